/*
 * Builds the endpoint addresses the client calls, as string constants. Three static fields form
 * the bases for all the others. A fixed download host prefixes the protocol and service pages. A
 * storage base and a domain base are both read from BaseApplication.getInstance().getWebUserInfo()
 * when the class is first initialized. Because the fields are static final, those reads happen
 * once, and later changes to the user info are never seen. The application instance and its user
 * info must therefore exist before the first access to any non-constant field. Each endpoint is
 * its base followed by a fixed path.
 */
package com.misarex.asynchttp;

import com.baselibrary.BaseApplication;

/**
 * 各种APIUrls
 */
public class APIUrls {
	// 客户端的一些服务内容地址
	public static final String URL_DOWNLOAD = "http://download.app.example";
	// 客户端的使用协议
	public static final String URL_PROTOCOL = URL_DOWNLOAD + "/service/protocol.html";
	/**
	 * This field and the two above it are built only from literals, so they are compile-time
	 * constants. The compiler inlines them where they are used, which means reading them does not
	 * trigger the class initialization that calls BaseApplication. Here the value is the download
	 * host followed by "/service/service.html".
	 */
	public static final String URL_SERVICE = URL_DOWNLOAD + "/service/service.html";

	// 存储服务
	public static final String URL_STORAGE = BaseApplication.getInstance().getWebUserInfo().getStorageUrl();
	/**
	 * The value ends with "?session=", so callers append the session value directly to get a
	 * request address, for example base S giving S + "/storage/createSecurityToken?session=" +
	 * token. No encoding happens here, so the appended value goes in exactly as given. Like every
	 * URL_STORAGE field, it is fixed when the class initializes. If getStorageUrl returns null,
	 * string concatenation turns the base into the text "null".
	 */
	public static final String URL_STORAGE_CreateSecurityToken = URL_STORAGE + "/storage/createSecurityToken?session=";
	/**
	 * The storage base is used as returned, with no slash added, so each storage path starts with
	 * "/". A base that already ends in a slash would produce a double slash in the joined address,
	 * since the concatenation here does nothing to normalize it.
	 */
	public static final String URL_UPLOAD_FILES = URL_STORAGE + "/storage/handle";
	/**
	 * The address has no query part, so any video identifier or parameters must be sent by the
	 * caller apart from this string. It shares the storage base with the two fields above.
	 */
	public static final String URL_VIDEO_DOWNLOAD = URL_STORAGE + "/storage/videoDownloadUrl";
	/**
	 * 服务端域名，取自 WebUserInfo
	 */
	public static final String URL_DOMAIN = BaseApplication.getInstance().getWebUserInfo().getDomain() + "/";
	/**
	 * This reads getDomain again rather than reusing URL_DOMAIN, then adds the same "/" suffix.
	 * The chat-group, push and isInChatGroup endpoints are built on this base, while the user,
	 * friends, notice and other groups use URL_DOMAIN. Because of the added "/", all paths joined
	 * to it below start without a slash, for example base D giving D + "/chat/exitGroup". A null
	 * domain becomes "null/" through string concatenation.
	 */
	public static final String URL_CHAT_DOMAIN = BaseApplication.getInstance().getWebUserInfo().getDomain() + "/";
	/**
	 * This is a third field with the same make-up, getDomain plus "/". Static fields initialize in
	 * textual order, so it is computed after the two domain fields above during the same class
	 * initialization.
	 */
	public static final String SERVICE_URL = BaseApplication.getInstance().getWebUserInfo().getDomain() + "/";

	/** 客户端获取上传模板信息 **/
	public static final String URL_POST_TEMPLATE_INFO = URL_DOMAIN + "user/register";
	// 客户端举报
	public static final String URL_POST_REPORT_USER = URL_DOMAIN + "web/reportUser/add";

	// 1、用户注册
	public static final String URL_POST_USER_PHONE_REGISTER = URL_DOMAIN + "user/register";
	// 2、用户注册_多用户
	public static final String URL_POST_USER_PHONE_REGISTER_USER = URL_DOMAIN + "user/registerUser";
	// 3、手机生成验证码
	public static final String URL_POST_USER_CREATE_AUTHCODE = URL_DOMAIN + "user/createAuthCode";
	// 4、验证码
	public static final String URL_POST_USER_VERIFY_CODE = URL_DOMAIN + "user/verifyCode";
	// 5、用户登录_多平台
	public static final String URL_POST_USER_LOGIN_PHONE = URL_DOMAIN + "user/loginByPassword";
	// 6、根据手机找回密码
	public static final String URL_POST_USER_FORGOT_PASSWORD = URL_DOMAIN + "user/forgotPassword";
	// 7、修改用户信息
	public static final String URL_POST_USER_UPDATE_USERINFO = URL_DOMAIN + "user/updateUserInfo";
	// 8、用户获取个人信息
	public static final String URL_POST_USER_LOAD_USERINFO = URL_DOMAIN + "user/loadUserInfo";
	// 9、加载其他用户消息
	public static final String URL_POST_USER_LOAD_OTHER_USERINFO = URL_DOMAIN + "user/loadOtherUserInfo";

	// 10、获取用户简要列表
	public static final String URL_POST_USER_LIST = URL_DOMAIN + "user/getSimpleUserList";

	// 11、检测支付密码
	public static final String URL_POST_USER_CHECK_PAYPWD = URL_DOMAIN + "user/checkPayPassword";
	// 12、修改支付密码
	public static final String URL_POST_USER_UPDATE_PAYPWD = URL_DOMAIN + "user/updatePayPasswordByPassword";
	// 13、修改个人号
	public static final String URL_POST_USER_UPDATE_USERNUM = URL_DOMAIN + "user/updateUserNum";
	// 14、获取通讯录的唯一手机号
	public static final String URL_POST_USER_MATCH_USER_PHONE = URL_DOMAIN + "user/matchUserPhone";
	// 15、获取MiniToken
	public static final String URL_POST_USER_GETMINITOKEN = URL_DOMAIN + "user/getMiniToken";
	// 16、设置允许添加好友
	public static final String URL_POST_USER_ADD_FRIENDS_SETTING = URL_DOMAIN + "user/updateUserAddFriendsSetting";
	// 17、更新最新版本
	public static final String URL_POST_NEW_VERSION = URL_DOMAIN + "version/getNewVersionList";

	/*
	 * 二：好友管理
	 */
	// 1、好友获取列表
	public static final String URL_POST_FRIENDS_GET_FRIENDSLIST = URL_DOMAIN + "friends/getFriendsList";
	// 1、好友获取新的列表
	public static final String URL_POST_FRIENDS_GET_NEW_FRIENDSLIST = URL_DOMAIN + "friends/getNewsFriendsList";

	// 2、好友查找好友
	public static final String URL_POST_FRIENDS_SEARCH_FRIENDS = URL_DOMAIN + "friends/searchFriends";
	// 3、好友添加好友
	public static final String URL_POST_FRIENDS_ADD_FRIENDS = URL_DOMAIN + "friends/addFriends";
	// 4、屏蔽新的好友
	public static final String URL_POST_FRIENDS_BLOCK_FRIENDS = URL_DOMAIN + "friends/blockFriends";
	// 5、 恢复新的好友
	public static final String URL_POST_FRIENDS_RESTORE_FRIENDS = URL_DOMAIN + "friends/restoreFriends";
	// 6、 删除新的好友
	public static final String URL_POST_FRIENDS_DEL_FRIENDS = URL_DOMAIN + "friends/delFriends";

	// 7、 被屏蔽列表
	public static final String URL_POST_FRIENDS_GET_BLOCKLIST = URL_DOMAIN + "friends/getBlockList";

	// 8、 设置好友备注
	public static final String URL_POST_FRIENDS_REMARK_FRIENDS = URL_DOMAIN + "friends/remarkFriends";

	/*
	 * 三：通知
	 */
	// 1、系统通知分页
	public static final String URL_POST_NOTICE_SYSTEM_NOTICEPAGER = URL_DOMAIN + "notice/systemNoticePager";
	// 2、已经同意或者已经申请加好友
	public static final String URL_POST_NOTICE_FRIENDS_NOTICEPAGER = URL_DOMAIN + "notice/friendsNoticePager";

	// 3、操作同意
	public static final String URL_POST_NOTICE_AGREE_NOTICE = URL_DOMAIN + "notice/agreeNotice";

	// 4、操作不同意
	public static final String URL_POST_NOTICE_DISAGREE_NOTICE = URL_DOMAIN + "notice/disagreeNotice";

	// 5、删除单个通知
	public static final String URL_POST_NOTICE_DELETE_NOTICE = URL_DOMAIN + "notice/delNotice";
	/*
	 * 四：聊天群
	 */

	// 1获去群聊列表
	public static final String URL_POST_CHAT_GETCHAT_GROUPLIST = URL_CHAT_DOMAIN + "chat/getChatGroupList";
	// 2加入的聊天群json对象列表
	public static final String URL_POST_CHAT_JSON_CHATGROUP = URL_CHAT_DOMAIN + "chat/myJoinChatGroup";
	// 3创建聊天群
	public static final String URL_POST_CHAT_CTRATE_CHATGROUP = URL_CHAT_DOMAIN + "chat/createChatGroup";
	// 4加载聊天群(搜索)
	public static final String URL_POST_CHAT_LOAD_CHATGROUP_INFO = URL_CHAT_DOMAIN + "chat/loadChatGroupInfo";
	// 5加载聊天群(新)
	public static final String URL_POST_CHAT_LOAD_NEW_CHATGROUP_INFO = URL_CHAT_DOMAIN + "chat/loadNewChatGroupInfo";
	// 7退出群聊
	public static final String URL_POST_CHAT_EXIT_GROUP = URL_CHAT_DOMAIN + "chat/exitGroup";
	// 8申请加群
	public static final String URL_POST_CHAT_APPLYJOIN_CHATGROUP = URL_CHAT_DOMAIN + "chat/applyJoinChatGroup";
	// 9加群审核
	public static final String URL_POST_CHAT_JOIN_CHATGROUP = URL_CHAT_DOMAIN + "chat/joinChatGroup";
	// 10获取待审核加群列表
	public static final String URL_POST_CHAT_EXIT_USER_LIST = URL_CHAT_DOMAIN + "chat/exitUserList";
	// 11修改群聊信息(群聊天头像和群简介)
	public static final String URL_POST_CHAT_UPDATE_GROUP = URL_CHAT_DOMAIN + "chat/updateChatGroup";
	// 12群聊通知的发布
	public static final String URL_POST_CHAT_PUBLISH_NOTIFY = URL_CHAT_DOMAIN + "chat/publishNotify";
	// 13是否开启验证
	public static final String URL_POST_CHAT_CHECK_JOIN = URL_CHAT_DOMAIN + "chat/setCheckJoin";
	// 14获得聊天群的人数
	public static final String URL_POST_CHAT_GROUP_NUMBER = URL_CHAT_DOMAIN + "chat/getChatGroupNumber";

	// 15加群同意或不同意(三个状态)
	public static final String URL_POST_CHAT_GROUP_JOINCHECK = URL_CHAT_DOMAIN + "chat/joinCheckChatGroup";

	// 16转让群主给其他成员
	public static final String URL_POST_CHAT_GROUP_GAINCREATER = URL_CHAT_DOMAIN + "chat/gainCreaterToOther";

	/*
	 * 五：地区
	 */

	// 1获取地区接口
	public static final String URL_GET_AREA_GET_ALLAREA_LISET = URL_DOMAIN + "area/getAllAreaList";

	/*
	 * 六：插件接口
	 */
	// 1、获取首页插件列表
	public static final String URL_POST_PLUGINS_LIST_HOME = URL_DOMAIN + "plugins/getPluginsListByHome";

	// 2、获取单个插件信息
	public static final String URL_POST_PLUGINSINFO = URL_DOMAIN + "plugins/getPluginsInfo";

	// 3、获取全部插件列表
	public static final String URL_POST_PLUGINS_ALLLISET = URL_DOMAIN + "plugins/getAllList";
	/*
	 * 七：插件接口
	 */
	// 1、获取单个插件信息
	public static final String URL_POST_PLUGINS_PLUGINSINFO = URL_DOMAIN + "plugins/getPluginsInfo";

	/*
	 * 八：系统通知
	 */
	// 1、获取系统通知
	public static final String URL_POST_SYSTEM_GETSYSTEMINFO = URL_DOMAIN + "system/getSystemInfo";
	// 2、获取系统最总新消息
	public static final String URL_POST_SYSTEM_GETNEWSSYSTEMINFO = URL_DOMAIN + "system/getNewsSystemInfo";

	// 3、新消息数量通知
	public static final String URL_POST_SYSTEM_MSGNUMBER = URL_DOMAIN + "systemMsg/getSystemMsgNumber";

	/*
	 * 九：红包
	 */
	// 1、发送红包
	public static final String URL_POST_SEND_ENVELOPE = URL_DOMAIN + "redEnvelope/sendEnvelope";

	// 2、查看红包
	public static final String URL_POST_LOAD_REDENVELOPE = URL_DOMAIN + "redEnvelope/loadRedEnvelope";

	// 3、领取红包
	public static final String URL_POST_REDENVELOPE_GET = URL_DOMAIN + "redEnvelope/getRedEnvelope";
	// 4、红包收发记录
	public static final String URL_POST_LOADREDENVERECORD = URL_DOMAIN + "redEnvelope/loadRedEnvelopeRecord";
	/*
	 * 十：推送
	 */
	// 1、单个推送
	public static final String URL_POST_PUSH_PUSH = URL_CHAT_DOMAIN + "push/push";

	// 2、批量推送
	public static final String URL_POST_PUSH_BATCHPUSH = URL_CHAT_DOMAIN + "push/batchPush";

	// 是否在聊天群中
	public static final String ChatGroup_ISINCHATGROUP = URL_CHAT_DOMAIN + "chat/isInChatGroup";

}
