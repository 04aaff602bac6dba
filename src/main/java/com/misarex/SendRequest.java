/*
 * Thin client for the server's endpoints. Each static method builds one request with OkHttpUtils
 * and passes the caller's callback to execute. Most methods send a form POST; fetchToken sends a
 * GET and getUpFile sends a file part. Nothing is stored between calls. The caller supplies the
 * session token each time, and no method reads or checks the reply. Addresses come from an APIUrls
 * constant, from APIUrls.URL_DOMAIN plus a fixed path, or from a url argument.
 */
package com.misarex;

import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.Callback;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UserInfo;

import java.io.File;

/**
 * 服务端接口：每个方法把 token 和参数 POST 到对应的 APIUrls 地址，结果交给 callback（主线程）
 */
public final class SendRequest {

    /** 用户登录 */
    public static void login(String account, String pwd, StringCallback callback) {
        // The account is sent under the field name "phone". There is no token field here, unlike
        // most methods below.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_LOGIN_PHONE)
                .addParams("phone", account)
                .addParams("password", pwd)
                .build().execute(callback);
    }

    /** 注册（type 为"注册"）或找回密码（type 为"重置密码"），code 为短信验证码 */
    public static void UserRegisterOrResetPassword(String phone, String password, String code, StringCallback callback, String type) {
        // Only the exact string "重置密码" selects the reset endpoint. Any other value, including "注册"
        // or null, goes to registration; equals on the literal cannot throw on null.
        String url = "重置密码".equals(type) ? APIUrls.URL_POST_USER_FORGOT_PASSWORD : APIUrls.URL_POST_USER_PHONE_REGISTER;
        OkHttpUtils.post().url(url)
                .addParams("phone", phone)
                .addParams("password", password)
                .addParams("code", code)
                .build().execute(callback);
    }

    /** 图形验证码（返回图片） */
    public static void getBitmapCode(String phone, Callback callback) {
        // Takes the base Callback type, so the caller's callback decides how to turn the image
        // body into an object.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_VERIFY_CODE)
                .addParams("phone", phone)
                .build().execute(callback);
    }

    /** 发送短信验证码，code 为图形验证码 */
    public static void sendCode(String phone, String code, StringCallback callback) {
        // The captcha typed by the user travels in the "code" field, the same field name that
        // registration uses for the SMS code.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_CREATE_AUTHCODE)
                .addParams("phone", phone)
                .addParams("code", code)
                .build().execute(callback);
    }

    /** 获取个人信息 */
    public static void loadUserInfo(String token, StringCallback callback) {
        // A token-only request; the reply is passed to the callback unparsed.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_LOAD_USERINFO)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 修改个人信息 */
    public static void upDataUserinfo(UserInfo userInfo, StringCallback callback) {
        // Every value is read from userInfo, so a null userInfo throws before any request is
        // built. sex is converted to text with String.valueOf, e.g. 1 becomes "1".
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_UPDATE_USERINFO)
                .addParams("token", userInfo.getToken())
                .addParams("name", userInfo.getName())
                .addParams("icon", userInfo.getIcon())
                .addParams("sex", String.valueOf(userInfo.getSex()))
                .addParams("info", userInfo.getInfo())
                .build().execute(callback);
    }

    /** 修改个人号 */
    public static void updateUserNum(String token, String number, StringCallback callback) {
        // The new number is sent as given, with no format check on this side.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_UPDATE_USERNUM)
                .addParams("token", token)
                .addParams("number", number)
                .build().execute(callback);
    }

    /** 加载其他用户信息，cgid 可为 null */
    public static void loadOtherUserInfo(String token, String uid, String cgid, StringCallback callback) {
        // cgid is added unconditionally, so a null value reaches addParams as is.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_LOAD_OTHER_USERINFO)
                .addParams("token", token)
                .addParams("uid", uid)
                .addParams("cgid", cgid)
                .build().execute(callback);
    }

    /** 获取用户简要列表，uids 以逗号分隔 */
    public static void getSimpleUserList(String token, String uids, StringCallback callback) {
        // uids is a single joined string such as "12,15,40". It is neither split nor validated
        // here.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_LIST)
                .addParams("token", token)
                .addParams("uids", uids)
                .build().execute(callback);
    }

    /** 检测支付密码 */
    public static void checkPayPassword(String token, String payPassword, StringCallback callback) {
        // payPassword goes into the form exactly as given; this method does not transform it.
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_CHECK_PAYPWD)
                .addParams("token", token)
                .addParams("payPassword", payPassword)
                .build().execute(callback);
    }

    /** 修改支付密码 */
    public static void updatePayPassword(String token, String oldPassword, String password, StringCallback callback) {
        // The old and new passwords travel in one request, under "oldPassword" and "password".
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_UPDATE_PAYPWD)
                .addParams("token", token)
                .addParams("oldPassword", oldPassword)
                .addParams("password", password)
                .build().execute(callback);
    }

    /** 设置允许添加好友 */
    public static void updateUserAddFriendsSetting(String token, int addFriendSetting, StringCallback callback) {
        // The int setting becomes decimal text, so 0 is sent as "0".
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_ADD_FRIENDS_SETTING)
                .addParams("token", token)
                .addParams("addFriendSetting", String.valueOf(addFriendSetting))
                .build().execute(callback);
    }

    /** 好友列表 */
    public static void getFriendsList(String token, StringCallback callback) {
        // Token-only request, the same shape as getBlacklist.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_GET_FRIENDSLIST)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 查找好友 */
    public static void SearchFriends(String token, String condition, StringCallback callback) {
        // condition is a single free-text field, passed through unchanged.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_SEARCH_FRIENDS)
                .addParams("token", token)
                .addParams("condition", condition)
                .build().execute(callback);
    }

    /** 添加好友 */
    public static void addFriends(String token, String fid, StringCallback callback) {
        // fid names the other user. addFriends, blockFriends, restoreBlacklist and delFriends send
        // the same two fields and differ only by endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_ADD_FRIENDS)
                .addParams("token", token)
                .addParams("fid", fid)
                .build().execute(callback);
    }

    /** 屏蔽好友 */
    public static void blockFriends(String token, String fid, StringCallback callback) {
        // The same token and fid pair as addFriends, sent to the block endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_BLOCK_FRIENDS)
                .addParams("token", token)
                .addParams("fid", fid)
                .build().execute(callback);
    }

    /** 移出黑名单 */
    public static void restoreBlacklist(String token, String fid, StringCallback callback) {
        // The same token and fid pair, sent to the endpoint that reverses blockFriends.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_RESTORE_FRIENDS)
                .addParams("token", token)
                .addParams("fid", fid)
                .build().execute(callback);
    }

    /** 删除好友 */
    public static void delFriends(String token, String fid, StringCallback callback) {
        // The same token and fid pair, sent to the delete endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_DEL_FRIENDS)
                .addParams("token", token)
                .addParams("fid", fid)
                .build().execute(callback);
    }

    /** 黑名单列表 */
    public static void getBlacklist(String token, StringCallback callback) {
        // Token-only request that lists blocked users.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_GET_BLOCKLIST)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 设置好友备注 */
    public static void upFriends(String token, String fid, String remark, StringCallback callback) {
        // remark is sent as given. Its length and emptiness are not checked here.
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_REMARK_FRIENDS)
                .addParams("token", token)
                .addParams("fid", fid)
                .addParams("remark", remark)
                .build().execute(callback);
    }

    /** 好友申请通知分页 */
    public static void friendsNoticePager(String token, String size, String cursor, StringCallback callback) {
        // size and cursor are already strings and are passed through untouched, so the caller
        // formats them.
        OkHttpUtils.post().url(APIUrls.URL_POST_NOTICE_FRIENDS_NOTICEPAGER)
                .addParams("token", token)
                .addParams("size", size)
                .addParams("cursor", cursor)
                .build().execute(callback);
    }

    /** 同意好友申请，id 为通知 id */
    public static void agreeNotice(String token, String id, StringCallback callback) {
        // id is the notification id from the notice pager. disagreeNotice sends the same fields to
        // another endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_NOTICE_AGREE_NOTICE)
                .addParams("token", token)
                .addParams("id", id)
                .build().execute(callback);
    }

    /** 拒绝好友申请，id 为通知 id */
    public static void disagreeNotice(String token, String id, StringCallback callback) {
        // Mirror of agreeNotice; only the endpoint differs.
        OkHttpUtils.post().url(APIUrls.URL_POST_NOTICE_DISAGREE_NOTICE)
                .addParams("token", token)
                .addParams("id", id)
                .build().execute(callback);
    }

    /** 创建群聊，uids 以逗号分隔（含自己） */
    public static void createChatGroup(String token, String name, String uids, StringCallback callback) {
        // The group name and member list go in one request; uids uses the same comma-joined form
        // as getSimpleUserList.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_CTRATE_CHATGROUP)
                .addParams("token", token)
                .addParams("name", name)
                .addParams("uids", uids)
                .build().execute(callback);
    }

    /** 我创建的群聊 */
    public static void getCreateChatGroupList(String token, String uid, StringCallback callback) {
        // uid is sent explicitly next to the token. getJoinChatGroupList has the same shape.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_GETCHAT_GROUPLIST)
                .addParams("token", token)
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /** 我加入的群聊 */
    public static void getJoinChatGroupList(String token, String uid, StringCallback callback) {
        // Same parameters as getCreateChatGroupList; only the endpoint differs.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_JSON_CHATGROUP)
                .addParams("token", token)
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /** 群聊信息 */
    public static void loadChatGroupInfo(String token, String cgid, GenericsCallback<?> callback) {
        // Takes GenericsCallback<?>, so the caller's callback converts the reply to its own typed
        // object. The wildcard accepts any type argument.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_LOAD_CHATGROUP_INFO)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .build().execute(callback);
    }

    /** 退出群聊 */
    public static void exitGroup(String token, String cgid, StringCallback callback) {
        // Token and cgid only; the caller's own membership is what the request names.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_EXIT_GROUP)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .build().execute(callback);
    }

    /** 拉人进群，uids 以逗号分隔 */
    public static void joinChatGroup(String token, String cgid, String uids, StringCallback callback) {
        // The same cgid and comma-joined uids shape as exitUserList; the two differ only by
        // endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_JOIN_CHATGROUP)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("uids", uids)
                .build().execute(callback);
    }

    /** 群主移出成员，uids 以逗号分隔 */
    public static void exitUserList(String token, String cgid, String uids, StringCallback callback) {
        // Same fields as joinChatGroup, sent to the member-removal endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_EXIT_USER_LIST)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("uids", uids)
                .build().execute(callback);
    }

    /** 群主同意邀请进群 */
    public static void applyJoinChatGroup(String token, String inviteInfo, String cgid, String messageId, StringCallback callback) {
        // inviteInfo and messageId are opaque strings here and are forwarded without inspection.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_APPLYJOIN_CHATGROUP)
                .addParams("token", token)
                .addParams("inviteInfo", inviteInfo)
                .addParams("cgid", cgid)
                .addParams("messageId", messageId)
                .build().execute(callback);
    }

    /** 修改群名称 */
    public static void upGroup(String token, String cgid, String name, StringCallback callback) {
        // The new name is sent as given, with no length or empty check on this side.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_UPDATE_GROUP)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("name", name)
                .build().execute(callback);
    }

    /** 发布群公告 */
    public static void publishNotify(String token, String cgid, String notify, StringCallback callback) {
        // notify carries the full notice text in a single form field.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_PUBLISH_NOTIFY)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("notify", notify)
                .build().execute(callback);
    }

    /** 设置进群验证（"0"/"1"） */
    public static void setCheckJoin(String token, String cgid, String check, StringCallback callback) {
        // check is forwarded verbatim. The method does not restrict it to "0" or "1".
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_CHECK_JOIN)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("check", check)
                .build().execute(callback);
    }

    /** 群人数 */
    public static void getGroupNumber(String token, String cgid, StringCallback callback) {
        // Token and cgid only; the count comes back in the raw reply.
        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_GROUP_NUMBER)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .build().execute(callback);
    }

    /** 是否在群中 */
    public static void isInChatGroup(String token, String cgid, String uid, StringCallback callback) {
        // Sends uid alongside token and cgid, so the user being asked about is given explicitly.
        OkHttpUtils.post().url(APIUrls.ChatGroup_ISINCHATGROUP)
                .addParams("token", token)
                .addParams("cgid", cgid)
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /** 领取红包 */
    public static void openRedHongbao(String token, String redId, StringCallback callback) {
        // redId selects the red envelope. loadRedRecord sends the same two fields.
        OkHttpUtils.post().url(APIUrls.URL_POST_REDENVELOPE_GET)
                .addParams("token", token)
                .addParams("redId", redId)
                .build().execute(callback);
    }

    /** 红包领取记录 */
    public static void loadRedRecord(String token, String redId, StringCallback callback) {
        // Same fields as openRedHongbao, sent to the record endpoint.
        OkHttpUtils.post().url(APIUrls.URL_POST_LOADREDENVERECORD)
                .addParams("token", token)
                .addParams("redId", redId)
                .build().execute(callback);
    }

    /** 音视频来电推送 */
    public static void pushAVChatMsg(String token, String touid, String title, String content, String extra, StringCallback callback) {
        // All five values are strings forwarded verbatim. extra is not built or parsed here.
        OkHttpUtils.post().url(APIUrls.URL_POST_PUSH_PUSH)
                .addParams("token", token)
                .addParams("touid", touid)
                .addParams("title", title)
                .addParams("content", content)
                .addParams("extra", extra)
                .build().execute(callback);
    }

    /** 全部插件列表 */
    public static void getPluginList(String token, GenericsCallback<?> callback) {
        // A typed callback, like getPluginsInfo; only the token is sent.
        OkHttpUtils.post().url(APIUrls.URL_POST_PLUGINS_ALLLISET)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 单个插件信息 */
    public static void getPluginsInfo(String token, String pid, GenericsCallback<?> callback) {
        // pid selects one plugin; the callback converts the reply to its typed result.
        OkHttpUtils.post().url(APIUrls.URL_POST_PLUGINSINFO)
                .addParams("token", token)
                .addParams("pid", pid)
                .build().execute(callback);
    }

    /** 举报，reportUid 为被举报的用户或群 */
    public static void reportUser(String token, String uid, String reportUid, String content, StringCallback callback) {
        // Both uid and reportUid are sent, so the reporter is named explicitly as well as the
        // target.
        OkHttpUtils.post().url(APIUrls.URL_POST_REPORT_USER)
                .addParams("token", token)
                .addParams("uid", uid)
                .addParams("reportUid", reportUid)
                .addParams("content", content)
                .build().execute(callback);
    }

    /** 微信获取 access_token（GET） */
    public static void fetchToken(String url, Callback callback) {
        // The only GET request here. The full url, including any query, comes from the caller, and
        // no token or parameters are added.
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    /** 上传文件到存储服务，字段名 file */
    public static void getUpFile(File file, StringCallback callback) {
        // Multipart upload with one part named "file" whose filename is file.getName(), e.g.
        // "a.jpg". A null file throws before the request is built.
        OkHttpUtils.post().url(APIUrls.URL_UPLOAD_FILES)
                .addFile("file", file.getName(), file)
                .build().execute(callback);
    }

    /** 视频列表（url 由 H5 传入） */
    public static void getBannerListByCid(String url, String token, String cid, String cursor, String keyword, StringCallback callback) {
        // The endpoint comes from the url argument rather than from APIUrls. The four fields are
        // sent as given.
        OkHttpUtils.post().url(url)
                .addParams("token", token)
                .addParams("cid", cid)
                .addParams("cursor", cursor)
                .addParams("keyword", keyword)
                .build().execute(callback);
    }

    /** 视频分页列表（url 由 H5 传入） */
    public static void getArticleList(String url, String token, Integer pageNum, Integer pageSize, StringCallback callback) {
        // Integer values go through String.valueOf, so pageNum 2 is sent as "2" and a null Integer
        // is sent as "null".
        OkHttpUtils.post().url(url)
                .addParams("token", token)
                .addParams("pageNum", String.valueOf(pageNum))
                .addParams("pageSize", String.valueOf(pageSize))
                .build().execute(callback);
    }

    /** 文章详情（关注/点赞/评论数） */
    public static void articleDetailsByAid(String aid, String token, StringCallback callback) {
        // The path is appended to APIUrls.URL_DOMAIN with no separator added. Every method below
        // builds its address the same way.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "article/articleDetailsByAid")
                .addParams("aid", aid)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 关注 */
    public static void addUser(String fansId, String focusId, String token, StringCallback callback) {
        // Both ids go in one request; which field holds which id decides the direction of the
        // follow.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "follow/addUser")
                .addParams("fansId", fansId)
                .addParams("focusId", focusId)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 点赞 */
    public static void addSupport(String uid, String type, String typeId, String token, StringCallback callback) {
        // The uid, type, typeId and token fields are the same as in deleteSupport; only the path
        // differs.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "support/addSupport")
                .addParams("uid", uid)
                .addParams("type", type)
                .addParams("typeId", typeId)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 取消点赞 */
    public static void deleteSupport(String uid, String type, String typeId, String token, StringCallback callback) {
        // The same four fields as addSupport, sent to the delete path.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "support/deleteSupport")
                .addParams("uid", uid)
                .addParams("type", type)
                .addParams("typeId", typeId)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 文章评论 */
    public static void getPagerWebCommentInfo(String aid, String token, StringCallback callback) {
        // aid selects the article; no page parameters are sent.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/getPagerWebCommentInfo")
                .addParams("aid", aid)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 评论详情 */
    public static void getCommentDetailsInfo(String id, String token, StringCallback callback) {
        // id selects one comment.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/getCommentDetailsInfo")
                .addParams("id", id)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 添加评论 */
    public static void addComment(String content, String type, String typeId, String token, StringCallback callback) {
        // type and typeId are forwarded as given, with the content and token.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/addComment")
                .addParams("content", content)
                .addParams("type", type)
                .addParams("typeId", typeId)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 评论分页 */
    public static void getCommentList(Long type, Long typeId, Integer pageNum, Integer pageSize, String token, StringCallback callback) {
        // The Long and Integer arguments pass through String.valueOf, so 5L is sent as "5" and a
        // null is sent as "null".
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/getCommentList")
                .addParams("type", String.valueOf(type))
                .addParams("typeId", String.valueOf(typeId))
                .addParams("pageNum", String.valueOf(pageNum))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 发表评论或回复 */
    public static void addNewComment(Long replyUserid, Long replyCommentId, Long commentType, Long commentTypeId, String content, String token, StringCallback callback) {
        // The four Long ids are converted with String.valueOf, so a null replyUserid or
        // replyCommentId is sent as the text "null".
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/addNewComment")
                .addParams("replyUserid", String.valueOf(replyUserid))
                .addParams("replyCommentId", String.valueOf(replyCommentId))
                .addParams("commentType", String.valueOf(commentType))
                .addParams("commentTypeId", String.valueOf(commentTypeId))
                .addParams("content", content)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 删除评论 */
    public static void deleteComment(Integer id, String token, StringCallback callback) {
        // The Integer id becomes text, e.g. 42 becomes "42".
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "comment/deleteComment")
                .addParams("id", String.valueOf(id))
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 上报观看时长 */
    public static void addLookVideoTimes(String uid, String aid, String time, StringCallback callback) {
        // Sends no token; uid identifies the viewer. time is an already formatted string.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "article/addLookVideoTimes")
                .addParams("uid", uid)
                .addParams("aid", aid)
                .addParams("time", time)
                .build().execute(callback);
    }

    /** 观看计时 */
    public static void postReceiveTime(String token, String aid, StringCallback callback) {
        // Token and article id only.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "job/postReceiveTime")
                .addParams("token", token)
                .addParams("aid", aid)
                .build().execute(callback);
    }

    /** 领取观看奖励 */
    public static void postReceiveAwards(String token, String jobToken, StringCallback callback) {
        // jobToken is a separate value from the session token and goes under its own field.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "job/postReceiveAwards")
                .addParams("token", token)
                .addParams("jobToken", jobToken)
                .build().execute(callback);
    }

    /** 地图数据 */
    public static void getSpotDataMap(String cateName, String time, String day, String week, String month, String token, StringCallback callback) {
        // All six values are strings forwarded verbatim; none are defaulted when empty.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "spot/getSpotDataMap")
                .addParams("cateName", cateName)
                .addParams("time", time)
                .addParams("day", day)
                .addParams("week", week)
                .addParams("month", month)
                .addParams("token", token)
                .build().execute(callback);
    }

    /** 地图分类列表 */
    public static void getSpotDataList(String token, StringCallback callback) {
        // Token-only request.
        OkHttpUtils.post().url(APIUrls.URL_DOMAIN + "spot/getSpotDataList")
                .addParams("token", token)
                .build().execute(callback);
    }
}
