/*
 * Connects the app's layout resources to the binding classes built for them, for the androidx data
 * binding library. A static SparseIntArray turns each R.layout id into an internal id from 1 to
 * 118. getDataBinder then requires a tag on the root view and picks one of three switch methods by
 * (id - 1) / 50. That method compares the tag text with the one string it accepts and either
 * constructs the matching BindingImpl or throws. Two nested holder classes give reverse lookups:
 * tag string to R.layout id, and binding-property id to property name. collectDependencies lists
 * the other mappers that answer for layouts these tables do not hold.
 */
package com.veltera.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.databinding.ActivityAboutUsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddNewFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddPhoneContactsBindingImpl;
import com.veltera.im.databinding.ActivityBlacklistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupInfoBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupManagerBindingImpl;
import com.veltera.im.databinding.ActivityChatMessageBindingImpl;
import com.veltera.im.databinding.ActivityChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ActivityClipImageBindingImpl;
import com.veltera.im.databinding.ActivityComplaintsBindingImpl;
import com.veltera.im.databinding.ActivityCreateChatGroupBindingImpl;
import com.veltera.im.databinding.ActivityCustomEmotionBindingImpl;
import com.veltera.im.databinding.ActivityFriendChatSettingBindingImpl;
import com.veltera.im.databinding.ActivityFriendInfoSettingBindingImpl;
import com.veltera.im.databinding.ActivityGroupUserListBindingImpl;
import com.veltera.im.databinding.ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityHongBaoDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImImageViewDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImMediaBindingImpl;
import com.veltera.im.databinding.ActivityImNoticeBindingImpl;
import com.veltera.im.databinding.ActivityImRegisterForgotPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ActivityImchatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityInviteInfoBindingImpl;
import com.veltera.im.databinding.ActivityJoinGroupActicityBindingImpl;
import com.veltera.im.databinding.ActivityLoginLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMainLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMapLocationBindingImpl;
import com.veltera.im.databinding.ActivityMapPositionBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLtemInfoBindingImpl;
import com.veltera.im.databinding.ActivityPayPassWordManagerLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPersonalEditLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPluginListBindingImpl;
import com.veltera.im.databinding.ActivityQrcodeLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBindingImpl;
import com.veltera.im.databinding.ActivitySettingsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityShareChatListBindingImpl;
import com.veltera.im.databinding.ActivityShareGroupListBindingImpl;
import com.veltera.im.databinding.ActivityShareUserListBindingImpl;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBindingImpl;
import com.veltera.im.databinding.ActivityTestMain2BindingImpl;
import com.veltera.im.databinding.ActivityTestMainBindingImpl;
import com.veltera.im.databinding.ActivityUpdateUserLayoutBindingImpl;
import com.veltera.im.databinding.ActivityUserIconBindingImpl;
import com.veltera.im.databinding.ActivityUserInfoLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVideoChatactivityBindingImpl;
import com.veltera.im.databinding.ActivityVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVoicechatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityWebViewBindingImpl;
import com.veltera.im.databinding.ActivityWxUserRegisterBindingImpl;
import com.veltera.im.databinding.ChatBottomLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextPanelLayoutBindingImpl;
import com.veltera.im.databinding.ChatTopBarLayoutBindingImpl;
import com.veltera.im.databinding.DialogSettingLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainMyLayoutBindingImpl;
import com.veltera.im.databinding.ImagDetailsPagerBindingImpl;
import com.veltera.im.databinding.ItemAddFrirndListLayoutBindingImpl;
import com.veltera.im.databinding.ItemBlacklistListBindingImpl;
import com.veltera.im.databinding.ItemChatBottomEmotionLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatBottomIocnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatGroupListBindingImpl;
import com.veltera.im.databinding.ItemChatGroupUserListBindingImpl;
import com.veltera.im.databinding.ItemChatListComeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListNoticeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListOwnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ItemContactListBindingImpl;
import com.veltera.im.databinding.ItemContactListHeaderBindingImpl;
import com.veltera.im.databinding.ItemCustomEmotionListBindingImpl;
import com.veltera.im.databinding.ItemHongbaoReceiveListBindingImpl;
import com.veltera.im.databinding.ItemInventroyBindingImpl;
import com.veltera.im.databinding.ItemMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.ItemMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.ItemMyCollectionTypeListBindingImpl;
import com.veltera.im.databinding.ItemPhoneContactListBindingImpl;
import com.veltera.im.databinding.ItemPluginListBindingImpl;
import com.veltera.im.databinding.ItemSelectedFeiendListBindingImpl;
import com.veltera.im.databinding.ItemUserListBindingImpl;
import com.veltera.im.databinding.ItemVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ItemVoiceChatLayoutBindingImpl;
import com.veltera.im.databinding.LayoutSendMessageBarBindingImpl;
import com.veltera.im.databinding.MergePanelContentBindingImpl;
import com.veltera.im.databinding.MessageAudioLayoutBindingImpl;
import com.veltera.im.databinding.MessageEmotionLayoutBindingImpl;
import com.veltera.im.databinding.MessageHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.MessageImageLayoutBindingImpl;
import com.veltera.im.databinding.MessageLocationLayoutBindingImpl;
import com.veltera.im.databinding.MessageNameCardLayoutBindingImpl;
import com.veltera.im.databinding.MessagePluginLayoutBindingImpl;
import com.veltera.im.databinding.MessageTextLayoutBindingImpl;
import com.veltera.im.databinding.MessageVideoLayoutBindingImpl;
import com.veltera.im.databinding.PersonalTopBarLayoutBindingImpl;
import com.veltera.im.databinding.SubPanelContentBindingImpl;
import com.veltera.im.databinding.ViewChatImageMenuBindingImpl;
import com.veltera.im.databinding.ViewChatOnlongLayoutBindingImpl;
import com.veltera.im.databinding.ViewCollectionOnlongPopupBindingImpl;
import com.veltera.im.databinding.ViewForwardLayoutBindingImpl;
import com.veltera.im.databinding.ViewFriendCardLayoutBindingImpl;
import com.veltera.im.databinding.ViewGameLicensedLoginBindingImpl;
import com.veltera.im.databinding.ViewGameLoginBindingImpl;
import com.veltera.im.databinding.ViewImImageviewBindingImpl;
import com.veltera.im.databinding.ViewImSelecteImageviewBindingImpl;
import com.veltera.im.databinding.ViewItemLayoutBindingImpl;
import com.veltera.im.databinding.ViewMenuChatBindingImpl;
import com.veltera.im.databinding.ViewMenuMainBindingImpl;
import com.veltera.im.databinding.ViewMessageListBindingImpl;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.ViewPageGalleryItemBindingImpl;
import com.veltera.im.databinding.ViewPaymentMethodSpinnerLayoutBindingImpl;
import com.veltera.im.databinding.ViewRedPayPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ViewUserInfoMenuMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every method depends only on its arguments and the static tables.
 * Any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are small integers kept apart from R.layout ids so the switch methods can be
   * split by range. Each constant must be unique and lie between 1 and 118. Each must appear once
   * as a value in INTERNAL_LAYOUT_ID_LOOKUP and once as a case in the switch method for its range.
   * No constant is 0, because a lookup miss in the SparseIntArray returns 0 and callers read 0 as
   * "not handled here".
   */
  private static final int LAYOUT_ACTIVITYABOUTUSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYADDFRIENDLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYADDPHONECONTACTS = 4;

  private static final int LAYOUT_ACTIVITYBLACKLISTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCHATGROUPINFO = 6;

  private static final int LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCHATGROUPMANAGER = 8;

  private static final int LAYOUT_ACTIVITYCHATMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYCHOICEFRIENDLIST = 10;

  private static final int LAYOUT_ACTIVITYCLIPIMAGE = 11;

  private static final int LAYOUT_ACTIVITYCOMPLAINTS = 12;

  private static final int LAYOUT_ACTIVITYCREATECHATGROUP = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMEMOTION = 14;

  private static final int LAYOUT_ACTIVITYFRIENDCHATSETTING = 15;

  private static final int LAYOUT_ACTIVITYFRIENDINFOSETTING = 16;

  private static final int LAYOUT_ACTIVITYGROUPUSERLIST = 17;

  private static final int LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYHONGBAODETAILS = 19;

  /**
   * Values rise with the layout name in character order, not in declaration order. "activity_im_"
   * comes before "activity_imc" because the underscore sorts ahead of lower-case letters, so
   * activity_imchat_layout gets 24 even though it is declared above ids 20 to 23. Moving a
   * declaration changes nothing. Changing a value can move the layout into another range, and then
   * its case must move into that range's switch method.
   */
  private static final int LAYOUT_ACTIVITYIMCHATLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS = 20;

  private static final int LAYOUT_ACTIVITYIMMEDIA = 21;

  private static final int LAYOUT_ACTIVITYIMNOTICE = 22;

  private static final int LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYINVITEINFO = 25;

  private static final int LAYOUT_ACTIVITYJOINGROUPACTICITY = 26;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYMAINLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYMAPLOCATION = 29;

  private static final int LAYOUT_ACTIVITYMAPPOSITION = 30;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO = 32;

  private static final int LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYPERSONALEDITLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYPLUGINLIST = 35;

  private static final int LAYOUT_ACTIVITYQRCODELAYOUT = 36;

  private static final int LAYOUT_ACTIVITYSENDREDGROUPLAYOUT = 37;

  private static final int LAYOUT_ACTIVITYSENDREDLAYOUT = 38;

  private static final int LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN = 39;

  private static final int LAYOUT_ACTIVITYSETTINGSLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYSHARECHATLIST = 41;

  private static final int LAYOUT_ACTIVITYSHAREGROUPLIST = 42;

  private static final int LAYOUT_ACTIVITYSHAREUSERLIST = 43;

  private static final int LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT = 44;

  private static final int LAYOUT_ACTIVITYTESTMAIN = 45;

  private static final int LAYOUT_ACTIVITYTESTMAIN2 = 46;

  private static final int LAYOUT_ACTIVITYUPDATEUSERLAYOUT = 47;

  private static final int LAYOUT_ACTIVITYUSERICON = 48;

  private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 49;

  /**
   * Id 50 is the last of the first range: (50 - 1) / 50 = 0, so activity_video_chatactivity is
   * built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCHATACTIVITY = 50;

  /**
   * Id 51 opens the second range: (51 - 1) / 50 = 1, which is why activity_video_group_layout is
   * the first case of internalGetViewDataBinding1 rather than the last of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYVIDEOGROUPLAYOUT = 51;

  private static final int LAYOUT_ACTIVITYVOICECHATLAYOUT = 52;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 53;

  private static final int LAYOUT_ACTIVITYWXUSERREGISTER = 54;

  private static final int LAYOUT_CHATBOTTOMLAYOUT = 55;

  private static final int LAYOUT_CHATEDITTEXTLAYOUT = 56;

  private static final int LAYOUT_CHATEDITTEXTPANELLAYOUT = 57;

  private static final int LAYOUT_CHATTOPBARLAYOUT = 58;

  private static final int LAYOUT_DIALOGSETTINGLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTMAINMESSAGELAYOUT = 61;

  private static final int LAYOUT_FRAGMENTMAINMYLAYOUT = 62;

  private static final int LAYOUT_IMAGDETAILSPAGER = 63;

  private static final int LAYOUT_ITEMADDFRIRNDLISTLAYOUT = 64;

  private static final int LAYOUT_ITEMBLACKLISTLIST = 65;

  private static final int LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT = 66;

  private static final int LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT = 67;

  private static final int LAYOUT_ITEMCHATGROUPLIST = 68;

  private static final int LAYOUT_ITEMCHATGROUPUSERLIST = 69;

  private static final int LAYOUT_ITEMCHATLISTCOMELAYOUT = 70;

  private static final int LAYOUT_ITEMCHATLISTNOTICELAYOUT = 71;

  private static final int LAYOUT_ITEMCHATLISTOWNLAYOUT = 72;

  private static final int LAYOUT_ITEMCHOICEFRIENDLIST = 73;

  private static final int LAYOUT_ITEMCONTACTLIST = 74;

  private static final int LAYOUT_ITEMCONTACTLISTHEADER = 75;

  private static final int LAYOUT_ITEMCUSTOMEMOTIONLIST = 76;

  private static final int LAYOUT_ITEMHONGBAORECEIVELIST = 77;

  private static final int LAYOUT_ITEMINVENTROY = 78;

  private static final int LAYOUT_ITEMMAINFRIENDLISTLAYOUT = 79;

  private static final int LAYOUT_ITEMMAINMESSAGELAYOUT = 80;

  private static final int LAYOUT_ITEMMYCOLLECTIONTYPELIST = 81;

  private static final int LAYOUT_ITEMPHONECONTACTLIST = 82;

  private static final int LAYOUT_ITEMPLUGINLIST = 83;

  private static final int LAYOUT_ITEMSELECTEDFEIENDLIST = 84;

  private static final int LAYOUT_ITEMUSERLIST = 85;

  private static final int LAYOUT_ITEMVIDEOGROUPLAYOUT = 86;

  private static final int LAYOUT_ITEMVOICECHATLAYOUT = 87;

  private static final int LAYOUT_LAYOUTSENDMESSAGEBAR = 88;

  private static final int LAYOUT_MERGEPANELCONTENT = 89;

  private static final int LAYOUT_MESSAGEAUDIOLAYOUT = 90;

  private static final int LAYOUT_MESSAGEEMOTIONLAYOUT = 91;

  private static final int LAYOUT_MESSAGEHONGBAOLAYOUT = 92;

  private static final int LAYOUT_MESSAGEIMAGELAYOUT = 93;

  private static final int LAYOUT_MESSAGELOCATIONLAYOUT = 94;

  private static final int LAYOUT_MESSAGENAMECARDLAYOUT = 95;

  private static final int LAYOUT_MESSAGEPLUGINLAYOUT = 96;

  private static final int LAYOUT_MESSAGETEXTLAYOUT = 97;

  private static final int LAYOUT_MESSAGEVIDEOLAYOUT = 98;

  private static final int LAYOUT_PERSONALTOPBARLAYOUT = 99;

  /**
   * Id 100 closes the second range: (100 - 1) / 50 = 1, so sub_panel_content is still built by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SUBPANELCONTENT = 100;

  /**
   * Id 101 gives (101 - 1) / 50 = 2 and starts the third range, built by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWCHATIMAGEMENU = 101;

  private static final int LAYOUT_VIEWCHATONLONGLAYOUT = 102;

  private static final int LAYOUT_VIEWCOLLECTIONONLONGPOPUP = 103;

  private static final int LAYOUT_VIEWFORWARDLAYOUT = 104;

  private static final int LAYOUT_VIEWFRIENDCARDLAYOUT = 105;

  private static final int LAYOUT_VIEWGAMELICENSEDLOGIN = 106;

  private static final int LAYOUT_VIEWGAMELOGIN = 107;

  private static final int LAYOUT_VIEWIMIMAGEVIEW = 108;

  private static final int LAYOUT_VIEWIMSELECTEIMAGEVIEW = 109;

  private static final int LAYOUT_VIEWITEMLAYOUT = 110;

  private static final int LAYOUT_VIEWMENUCHAT = 111;

  private static final int LAYOUT_VIEWMENUMAIN = 112;

  private static final int LAYOUT_VIEWMESSAGELIST = 113;

  private static final int LAYOUT_VIEWOPENHONGBAOLAYOUT = 114;

  private static final int LAYOUT_VIEWPAGEGALLERYITEM = 115;

  private static final int LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT = 116;

  private static final int LAYOUT_VIEWREDPAYPASSWORDLAYOUT = 117;

  /**
   * 118 is the highest internal id, and it matches the capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. An id above 150 would give a group of
   * 3 or more. getDataBinder has no case for that group, so it would return null for that layout
   * without any error.
   */
  private static final int LAYOUT_VIEWUSERINFOMENUMAIN = 118;

  /**
   * Keys are R.layout resource ids; values are the internal ids above. SparseIntArray.get returns
   * 0 for a key it does not hold. So a layout that belongs to a dependency mapper, or that has no
   * binding at all, reads as 0 rather than throwing. The initial capacity of 118 equals the number
   * of put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(118);

  static {
    // Runs once during class initialization, before any static or instance method of this class
    // can run. Nothing writes to the array afterwards. The JVM completes class initialization
    // before other threads can use the class, so concurrent readers see the finished table. Each
    // of the 118 puts uses a different R.layout key, so none overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us_layout, LAYOUT_ACTIVITYABOUTUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend_layout, LAYOUT_ACTIVITYADDFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_friend_layout, LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_phone_contacts, LAYOUT_ACTIVITYADDPHONECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist_layout, LAYOUT_ACTIVITYBLACKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_info, LAYOUT_ACTIVITYCHATGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_list_layout, LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_manager, LAYOUT_ACTIVITYCHATGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message, LAYOUT_ACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_friend_list, LAYOUT_ACTIVITYCHOICEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints, LAYOUT_ACTIVITYCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat_group, LAYOUT_ACTIVITYCREATECHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_emotion, LAYOUT_ACTIVITYCUSTOMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_chat_setting, LAYOUT_ACTIVITYFRIENDCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_info_setting, LAYOUT_ACTIVITYFRIENDINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user_list, LAYOUT_ACTIVITYGROUPUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_voice_video_choicefriendlist_layout, LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hong_bao_details, LAYOUT_ACTIVITYHONGBAODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_image_view_details, LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_media, LAYOUT_ACTIVITYIMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_notice, LAYOUT_ACTIVITYIMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_register_forgot_password_layout, LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT);
    // activity_imchat_layout receives internal id 24 here. The puts in this stretch run 20, 21,
    // 22, 23, 24 in order, while the constant declarations list 24 before 20. Only the key-value
    // pairing matters; order of insertion has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imchat_layout, LAYOUT_ACTIVITYIMCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_info, LAYOUT_ACTIVITYINVITEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_group_acticity, LAYOUT_ACTIVITYJOINGROUPACTICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_position, LAYOUT_ACTIVITYMAPPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_layout, LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_ltem_info, LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pass_word_manager_layout, LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit_layout, LAYOUT_ACTIVITYPERSONALEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plugin_list, LAYOUT_ACTIVITYPLUGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_layout, LAYOUT_ACTIVITYQRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_group_layout, LAYOUT_ACTIVITYSENDREDGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_layout, LAYOUT_ACTIVITYSENDREDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_chat_groupa_announ, LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_layout, LAYOUT_ACTIVITYSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_chat_list, LAYOUT_ACTIVITYSHARECHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_group_list, LAYOUT_ACTIVITYSHAREGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_user_list, LAYOUT_ACTIVITYSHAREUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account_layout, LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main, LAYOUT_ACTIVITYTESTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main2, LAYOUT_ACTIVITYTESTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_layout, LAYOUT_ACTIVITYUPDATEUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_icon, LAYOUT_ACTIVITYUSERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_layout, LAYOUT_ACTIVITYUSERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chatactivity, LAYOUT_ACTIVITYVIDEOCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_group_layout, LAYOUT_ACTIVITYVIDEOGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voicechat_layout, LAYOUT_ACTIVITYVOICECHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_user_register, LAYOUT_ACTIVITYWXUSERREGISTER);
    // From this line on the values cross 55 and belong to the second range. Which switch method
    // builds a layout is decided only by the number stored here, not by the position of the line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bottom_layout, LAYOUT_CHATBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_layout, LAYOUT_CHATEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_panel_layout, LAYOUT_CHATEDITTEXTPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_top_bar_layout, LAYOUT_CHATTOPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_layout, LAYOUT_DIALOGSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_friend_list_layout, LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_layout, LAYOUT_FRAGMENTMAINMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_my_layout, LAYOUT_FRAGMENTMAINMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imag_details_pager, LAYOUT_IMAGDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_frirnd_list_layout, LAYOUT_ITEMADDFRIRNDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blacklist_list, LAYOUT_ITEMBLACKLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_emotion_layout, LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_iocn_layout, LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_list, LAYOUT_ITEMCHATGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_user_list, LAYOUT_ITEMCHATGROUPUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_come_layout, LAYOUT_ITEMCHATLISTCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_notice_layout, LAYOUT_ITEMCHATLISTNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_own_layout, LAYOUT_ITEMCHATLISTOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_friend_list, LAYOUT_ITEMCHOICEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_header, LAYOUT_ITEMCONTACTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_emotion_list, LAYOUT_ITEMCUSTOMEMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hongbao_receive_list, LAYOUT_ITEMHONGBAORECEIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventroy, LAYOUT_ITEMINVENTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_friend_list_layout, LAYOUT_ITEMMAINFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_message_layout, LAYOUT_ITEMMAINMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection_type_list, LAYOUT_ITEMMYCOLLECTIONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_contact_list, LAYOUT_ITEMPHONECONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plugin_list, LAYOUT_ITEMPLUGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_feiend_list, LAYOUT_ITEMSELECTEDFEIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group_layout, LAYOUT_ITEMVIDEOGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_chat_layout, LAYOUT_ITEMVOICECHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_message_bar, LAYOUT_LAYOUTSENDMESSAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_panel_content, LAYOUT_MERGEPANELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_audio_layout, LAYOUT_MESSAGEAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_emotion_layout, LAYOUT_MESSAGEEMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_hongbao_layout, LAYOUT_MESSAGEHONGBAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_image_layout, LAYOUT_MESSAGEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_location_layout, LAYOUT_MESSAGELOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_name_card_layout, LAYOUT_MESSAGENAMECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_plugin_layout, LAYOUT_MESSAGEPLUGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_text_layout, LAYOUT_MESSAGETEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_video_layout, LAYOUT_MESSAGEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_top_bar_layout, LAYOUT_PERSONALTOPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_panel_content, LAYOUT_SUBPANELCONTENT);
    // First entry of the third range, id 101. The remaining puts up to 118 all route to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_image_menu, LAYOUT_VIEWCHATIMAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_onlong_layout, LAYOUT_VIEWCHATONLONGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_onlong_popup, LAYOUT_VIEWCOLLECTIONONLONGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_forward_layout, LAYOUT_VIEWFORWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_friend_card_layout, LAYOUT_VIEWFRIENDCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_licensed_login, LAYOUT_VIEWGAMELICENSEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_login, LAYOUT_VIEWGAMELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_imageview, LAYOUT_VIEWIMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_selecte_imageview, LAYOUT_VIEWIMSELECTEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_layout, LAYOUT_VIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_chat, LAYOUT_VIEWMENUCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_main, LAYOUT_VIEWMENUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_list, LAYOUT_VIEWMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_hongbao_layout, LAYOUT_VIEWOPENHONGBAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_gallery_item, LAYOUT_VIEWPAGEGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method_spinner_layout, LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_red_pay_password_layout, LAYOUT_VIEWREDPAYPASSWORDLAYOUT);
    // Last entry, id 118. After this line the table holds exactly the layouts that the three
    // switch methods know how to construct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info_menu_main, LAYOUT_VIEWUSERINFOMENUMAIN);
  }

  /**
   * Builds bindings for internal ids 1 to 50. For each id it compares the view's tag with the
   * single tag string that layout accepts. On a match it returns a new binding built from the
   * component and the view. Otherwise it throws IllegalArgumentException naming the layout and the
   * tag received. getDataBinder calls this method only for ids where (id - 1) / 50 is 0. Returning
   * null therefore only happens if such an id had no case below.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case order inside the switch does not matter, because every label is a distinct compile-time
    // constant. What matters is that every id in 1..50 has a case here and no case here uses an id
    // outside that range.
    switch(internalId) {
      // The tag must equal "layout/activity_about_us_layout_0" exactly. equals is called on the
      // literal, not on the tag. A tag of another type, such as an Integer, therefore compares
      // false and reaches the throw below instead of causing a cast or a null dereference.
      case  LAYOUT_ACTIVITYABOUTUSLAYOUT: {
        if ("layout/activity_about_us_layout_0".equals(tag)) {
          return new ActivityAboutUsLayoutBindingImpl(component, view);
        }
        // Reached when the layout id is known but the view's tag text differs, for example a view
        // inflated from another layout passed under this id. String concatenation calls toString
        // on the tag, so the message shows the actual value received.
        throw new IllegalArgumentException("The tag for activity_about_us_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDLAYOUT: {
        if ("layout/activity_add_friend_layout_0".equals(tag)) {
          return new ActivityAddFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT: {
        if ("layout/activity_add_new_friend_layout_0".equals(tag)) {
          return new ActivityAddNewFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPHONECONTACTS: {
        if ("layout/activity_add_phone_contacts_0".equals(tag)) {
          return new ActivityAddPhoneContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_phone_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLISTLAYOUT: {
        if ("layout/activity_blacklist_layout_0".equals(tag)) {
          return new ActivityBlacklistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPINFO: {
        if ("layout/activity_chat_group_info_0".equals(tag)) {
          return new ActivityChatGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT: {
        if ("layout/activity_chat_group_list_layout_0".equals(tag)) {
          return new ActivityChatGroupListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPMANAGER: {
        if ("layout/activity_chat_group_manager_0".equals(tag)) {
          return new ActivityChatGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMESSAGE: {
        if ("layout/activity_chat_message_0".equals(tag)) {
          return new ActivityChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOICEFRIENDLIST: {
        if ("layout/activity_choice_friend_list_0".equals(tag)) {
          return new ActivityChoiceFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPIMAGE: {
        if ("layout/activity_clip_image_0".equals(tag)) {
          return new ActivityClipImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTS: {
        if ("layout/activity_complaints_0".equals(tag)) {
          return new ActivityComplaintsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHATGROUP: {
        if ("layout/activity_create_chat_group_0".equals(tag)) {
          return new ActivityCreateChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_chat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMEMOTION: {
        if ("layout/activity_custom_emotion_0".equals(tag)) {
          return new ActivityCustomEmotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDCHATSETTING: {
        if ("layout/activity_friend_chat_setting_0".equals(tag)) {
          return new ActivityFriendChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINFOSETTING: {
        if ("layout/activity_friend_info_setting_0".equals(tag)) {
          return new ActivityFriendInfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPUSERLIST: {
        if ("layout/activity_group_user_list_0".equals(tag)) {
          return new ActivityGroupUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_user_list is invalid. Received: " + tag);
      }
      // The accepted tag is the whole long name plus "_0". A shortened or partial name does not
      // match, because only exact equality is tested.
      case  LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT: {
        if ("layout/activity_group_voice_video_choicefriendlist_layout_0".equals(tag)) {
          return new ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_voice_video_choicefriendlist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHONGBAODETAILS: {
        if ("layout/activity_hong_bao_details_0".equals(tag)) {
          return new ActivityHongBaoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hong_bao_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS: {
        if ("layout/activity_im_image_view_details_0".equals(tag)) {
          return new ActivityImImageViewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_image_view_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMMEDIA: {
        if ("layout/activity_im_media_0".equals(tag)) {
          return new ActivityImMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMNOTICE: {
        if ("layout/activity_im_notice_0".equals(tag)) {
          return new ActivityImNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT: {
        if ("layout/activity_im_register_forgot_password_layout_0".equals(tag)) {
          return new ActivityImRegisterForgotPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_register_forgot_password_layout is invalid. Received: " + tag);
      }
      // Case for id 24. It sits among the ids 20 to 23 and belongs in this method because (24 - 1)
      // / 50 = 0.
      case  LAYOUT_ACTIVITYIMCHATLAYOUT: {
        if ("layout/activity_imchat_layout_0".equals(tag)) {
          return new ActivityImchatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imchat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEINFO: {
        if ("layout/activity_invite_info_0".equals(tag)) {
          return new ActivityInviteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINGROUPACTICITY: {
        if ("layout/activity_join_group_acticity_0".equals(tag)) {
          return new ActivityJoinGroupActicityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_group_acticity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINLAYOUT: {
        if ("layout/activity_login_layout_0".equals(tag)) {
          return new ActivityLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINLAYOUT: {
        if ("layout/activity_main_layout_0".equals(tag)) {
          return new ActivityMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPLOCATION: {
        if ("layout/activity_map_location_0".equals(tag)) {
          return new ActivityMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPPOSITION: {
        if ("layout/activity_map_position_0".equals(tag)) {
          return new ActivityMapPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT: {
        if ("layout/activity_my_collection_list_layout_0".equals(tag)) {
          return new ActivityMyCollectionListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO: {
        if ("layout/activity_my_collection_list_ltem_info_0".equals(tag)) {
          return new ActivityMyCollectionListLtemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection_list_ltem_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT: {
        if ("layout/activity_pay_pass_word_manager_layout_0".equals(tag)) {
          return new ActivityPayPassWordManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pass_word_manager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALEDITLAYOUT: {
        if ("layout/activity_personal_edit_layout_0".equals(tag)) {
          return new ActivityPersonalEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUGINLIST: {
        if ("layout/activity_plugin_list_0".equals(tag)) {
          return new ActivityPluginListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plugin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODELAYOUT: {
        if ("layout/activity_qrcode_layout_0".equals(tag)) {
          return new ActivityQrcodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDGROUPLAYOUT: {
        if ("layout/activity_send_red_group_layout_0".equals(tag)) {
          return new ActivitySendRedGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_red_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDLAYOUT: {
        if ("layout/activity_send_red_layout_0".equals(tag)) {
          return new ActivitySendRedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_red_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN: {
        if ("layout/activity_setting_chat_groupa_announ_0".equals(tag)) {
          return new ActivitySettingChatGroupaAnnounBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_chat_groupa_announ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSLAYOUT: {
        if ("layout/activity_settings_layout_0".equals(tag)) {
          return new ActivitySettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARECHATLIST: {
        if ("layout/activity_share_chat_list_0".equals(tag)) {
          return new ActivityShareChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREGROUPLIST: {
        if ("layout/activity_share_group_list_0".equals(tag)) {
          return new ActivityShareGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREUSERLIST: {
        if ("layout/activity_share_user_list_0".equals(tag)) {
          return new ActivityShareUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT: {
        if ("layout/activity_switch_account_layout_0".equals(tag)) {
          return new ActivitySwitchAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_account_layout is invalid. Received: " + tag);
      }
      // The activity_test_main case accepts only "layout/activity_test_main_0". A view tagged
      // "layout/activity_test_main2_0" does not match here even though it starts with the same
      // text; it is matched only by the next case, id 46.
      case  LAYOUT_ACTIVITYTESTMAIN: {
        if ("layout/activity_test_main_0".equals(tag)) {
          return new ActivityTestMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTMAIN2: {
        if ("layout/activity_test_main2_0".equals(tag)) {
          return new ActivityTestMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEUSERLAYOUT: {
        if ("layout/activity_update_user_layout_0".equals(tag)) {
          return new ActivityUpdateUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERICON: {
        if ("layout/activity_user_icon_0".equals(tag)) {
          return new ActivityUserIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOLAYOUT: {
        if ("layout/activity_user_info_layout_0".equals(tag)) {
          return new ActivityUserInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. The next id, 51, must not be added here, because
      // getDataBinder never sends it to this method.
      case  LAYOUT_ACTIVITYVIDEOCHATACTIVITY: {
        if ("layout/activity_video_chatactivity_0".equals(tag)) {
          return new ActivityVideoChatactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_chatactivity is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder returns this null to its caller
    // unchanged, the same result it gives for an unknown layout.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same tag test, constructor call and
   * exception as internalGetViewDataBinding0. Splitting the ids by range keeps each method to at
   * most 50 cases. A mismatched tag still throws here rather than falling back to another method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this method: id 51 gives (51 - 1) / 50 = 1, so activity_video_group_layout
      // is routed here.
      case  LAYOUT_ACTIVITYVIDEOGROUPLAYOUT: {
        if ("layout/activity_video_group_layout_0".equals(tag)) {
          return new ActivityVideoGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECHATLAYOUT: {
        if ("layout/activity_voicechat_layout_0".equals(tag)) {
          return new ActivityVoicechatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voicechat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXUSERREGISTER: {
        if ("layout/activity_wx_user_register_0".equals(tag)) {
          return new ActivityWxUserRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_user_register is invalid. Received: " + tag);
      }
      // Worked case for id 55. A view tagged "layout/chat_bottom_layout_0" yields a new
      // ChatBottomLayoutBindingImpl. A view tagged "layout/chat_bottom_layout_1", or anything
      // else, raises IllegalArgumentException with that text in the message.
      case  LAYOUT_CHATBOTTOMLAYOUT: {
        if ("layout/chat_bottom_layout_0".equals(tag)) {
          return new ChatBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATEDITTEXTLAYOUT: {
        if ("layout/chat_edittext_layout_0".equals(tag)) {
          return new ChatEdittextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_edittext_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATEDITTEXTPANELLAYOUT: {
        if ("layout/chat_edittext_panel_layout_0".equals(tag)) {
          return new ChatEdittextPanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_edittext_panel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTOPBARLAYOUT: {
        if ("layout/chat_top_bar_layout_0".equals(tag)) {
          return new ChatTopBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_top_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGLAYOUT: {
        if ("layout/dialog_setting_layout_0".equals(tag)) {
          return new DialogSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT: {
        if ("layout/fragment_main_friend_list_layout_0".equals(tag)) {
          return new FragmentMainFriendListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_friend_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMESSAGELAYOUT: {
        if ("layout/fragment_main_message_layout_0".equals(tag)) {
          return new FragmentMainMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMYLAYOUT: {
        if ("layout/fragment_main_my_layout_0".equals(tag)) {
          return new FragmentMainMyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_my_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGDETAILSPAGER: {
        if ("layout/imag_details_pager_0".equals(tag)) {
          return new ImagDetailsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for imag_details_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDFRIRNDLISTLAYOUT: {
        if ("layout/item_add_frirnd_list_layout_0".equals(tag)) {
          return new ItemAddFrirndListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_frirnd_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKLISTLIST: {
        if ("layout/item_blacklist_list_0".equals(tag)) {
          return new ItemBlacklistListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blacklist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT: {
        if ("layout/item_chat_bottom_emotion_layout_0".equals(tag)) {
          return new ItemChatBottomEmotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_bottom_emotion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT: {
        if ("layout/item_chat_bottom_iocn_layout_0".equals(tag)) {
          return new ItemChatBottomIocnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_bottom_iocn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPLIST: {
        if ("layout/item_chat_group_list_0".equals(tag)) {
          return new ItemChatGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPUSERLIST: {
        if ("layout/item_chat_group_user_list_0".equals(tag)) {
          return new ItemChatGroupUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLISTCOMELAYOUT: {
        if ("layout/item_chat_list_come_layout_0".equals(tag)) {
          return new ItemChatListComeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_come_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLISTNOTICELAYOUT: {
        if ("layout/item_chat_list_notice_layout_0".equals(tag)) {
          return new ItemChatListNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLISTOWNLAYOUT: {
        if ("layout/item_chat_list_own_layout_0".equals(tag)) {
          return new ItemChatListOwnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_own_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEFRIENDLIST: {
        if ("layout/item_choice_friend_list_0".equals(tag)) {
          return new ItemChoiceFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_friend_list is invalid. Received: " + tag);
      }
      // item_contact_list and item_contact_list_header, the next case, accept different tags.
      // Passing a header view under the item_contact_list layout id fails here even though the two
      // layouts have similar names.
      case  LAYOUT_ITEMCONTACTLIST: {
        if ("layout/item_contact_list_0".equals(tag)) {
          return new ItemContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTLISTHEADER: {
        if ("layout/item_contact_list_header_0".equals(tag)) {
          return new ItemContactListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMEMOTIONLIST: {
        if ("layout/item_custom_emotion_list_0".equals(tag)) {
          return new ItemCustomEmotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_emotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHONGBAORECEIVELIST: {
        if ("layout/item_hongbao_receive_list_0".equals(tag)) {
          return new ItemHongbaoReceiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hongbao_receive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTROY: {
        if ("layout/item_inventroy_0".equals(tag)) {
          return new ItemInventroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventroy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINFRIENDLISTLAYOUT: {
        if ("layout/item_main_friend_list_layout_0".equals(tag)) {
          return new ItemMainFriendListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_friend_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINMESSAGELAYOUT: {
        if ("layout/item_main_message_layout_0".equals(tag)) {
          return new ItemMainMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOLLECTIONTYPELIST: {
        if ("layout/item_my_collection_type_list_0".equals(tag)) {
          return new ItemMyCollectionTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_collection_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECONTACTLIST: {
        if ("layout/item_phone_contact_list_0".equals(tag)) {
          return new ItemPhoneContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUGINLIST: {
        if ("layout/item_plugin_list_0".equals(tag)) {
          return new ItemPluginListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plugin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDFEIENDLIST: {
        if ("layout/item_selected_feiend_list_0".equals(tag)) {
          return new ItemSelectedFeiendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_feiend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERLIST: {
        if ("layout/item_user_list_0".equals(tag)) {
          return new ItemUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGROUPLAYOUT: {
        if ("layout/item_video_group_layout_0".equals(tag)) {
          return new ItemVideoGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOICECHATLAYOUT: {
        if ("layout/item_voice_chat_layout_0".equals(tag)) {
          return new ItemVoiceChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_chat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSENDMESSAGEBAR: {
        if ("layout/layout_send_message_bar_0".equals(tag)) {
          return new LayoutSendMessageBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_send_message_bar is invalid. Received: " + tag);
      }
      // merge_panel_content is handled here like any other single-root layout, with its own single
      // tag. The array form of getDataBinder never constructs it.
      case  LAYOUT_MERGEPANELCONTENT: {
        if ("layout/merge_panel_content_0".equals(tag)) {
          return new MergePanelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_panel_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEAUDIOLAYOUT: {
        if ("layout/message_audio_layout_0".equals(tag)) {
          return new MessageAudioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_audio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEEMOTIONLAYOUT: {
        if ("layout/message_emotion_layout_0".equals(tag)) {
          return new MessageEmotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_emotion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEHONGBAOLAYOUT: {
        if ("layout/message_hongbao_layout_0".equals(tag)) {
          return new MessageHongbaoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_hongbao_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEIMAGELAYOUT: {
        if ("layout/message_image_layout_0".equals(tag)) {
          return new MessageImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGELOCATIONLAYOUT: {
        if ("layout/message_location_layout_0".equals(tag)) {
          return new MessageLocationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGENAMECARDLAYOUT: {
        if ("layout/message_name_card_layout_0".equals(tag)) {
          return new MessageNameCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_name_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEPLUGINLAYOUT: {
        if ("layout/message_plugin_layout_0".equals(tag)) {
          return new MessagePluginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_plugin_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETEXTLAYOUT: {
        if ("layout/message_text_layout_0".equals(tag)) {
          return new MessageTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEVIDEOLAYOUT: {
        if ("layout/message_video_layout_0".equals(tag)) {
          return new MessageVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALTOPBARLAYOUT: {
        if ("layout/personal_top_bar_layout_0".equals(tag)) {
          return new PersonalTopBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_top_bar_layout is invalid. Received: " + tag);
      }
      // Last case of this method, id 100; (100 - 1) / 50 = 1 keeps it here rather than in
      // internalGetViewDataBinding2.
      case  LAYOUT_SUBPANELCONTENT: {
        if ("layout/sub_panel_content_0".equals(tag)) {
          return new SubPanelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_panel_content is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 51..100. The null passes back through getDataBinder
    // to its caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 118, the remainder after two full groups of 50. The
   * tag check and failure behaviour match the other two switch methods. The highest id, 118, gives
   * (118 - 1) / 50 = 2, so it belongs here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this method: id 101 gives (101 - 1) / 50 = 2.
      case  LAYOUT_VIEWCHATIMAGEMENU: {
        if ("layout/view_chat_image_menu_0".equals(tag)) {
          return new ViewChatImageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_image_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATONLONGLAYOUT: {
        if ("layout/view_chat_onlong_layout_0".equals(tag)) {
          return new ViewChatOnlongLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_onlong_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOLLECTIONONLONGPOPUP: {
        if ("layout/view_collection_onlong_popup_0".equals(tag)) {
          return new ViewCollectionOnlongPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_collection_onlong_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORWARDLAYOUT: {
        if ("layout/view_forward_layout_0".equals(tag)) {
          return new ViewForwardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_forward_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFRIENDCARDLAYOUT: {
        if ("layout/view_friend_card_layout_0".equals(tag)) {
          return new ViewFriendCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friend_card_layout is invalid. Received: " + tag);
      }
      // view_game_licensed_login and view_game_login are separate layouts with separate tags. Each
      // tag matches only its own case.
      case  LAYOUT_VIEWGAMELICENSEDLOGIN: {
        if ("layout/view_game_licensed_login_0".equals(tag)) {
          return new ViewGameLicensedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_licensed_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGAMELOGIN: {
        if ("layout/view_game_login_0".equals(tag)) {
          return new ViewGameLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMIMAGEVIEW: {
        if ("layout/view_im_imageview_0".equals(tag)) {
          return new ViewImImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_im_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMSELECTEIMAGEVIEW: {
        if ("layout/view_im_selecte_imageview_0".equals(tag)) {
          return new ViewImSelecteImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_im_selecte_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMLAYOUT: {
        if ("layout/view_item_layout_0".equals(tag)) {
          return new ViewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUCHAT: {
        if ("layout/view_menu_chat_0".equals(tag)) {
          return new ViewMenuChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUMAIN: {
        if ("layout/view_menu_main_0".equals(tag)) {
          return new ViewMenuMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGELIST: {
        if ("layout/view_message_list_0".equals(tag)) {
          return new ViewMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENHONGBAOLAYOUT: {
        if ("layout/view_open_hongbao_layout_0".equals(tag)) {
          return new ViewOpenHongbaoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_hongbao_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAGEGALLERYITEM: {
        if ("layout/view_page_gallery_item_0".equals(tag)) {
          return new ViewPageGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT: {
        if ("layout/view_payment_method_spinner_layout_0".equals(tag)) {
          return new ViewPaymentMethodSpinnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method_spinner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREDPAYPASSWORDLAYOUT: {
        if ("layout/view_red_pay_password_layout_0".equals(tag)) {
          return new ViewRedPayPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_red_pay_password_layout is invalid. Received: " + tag);
      }
      // Last case, id 118. A new layout numbered 119 to 150 would also need its case added in this
      // method.
      case  LAYOUT_VIEWUSERINFOMENUMAIN: {
        if ("layout/view_user_info_menu_main_0".equals(tag)) {
          return new ViewUserInfoMenuMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_info_menu_main is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 101..118.
    return null;
  }

  /**
   * Entry point for a layout with one root view. It maps layoutId to an internal id and returns
   * null at once for layouts these tables do not hold, which leaves them to the dependency
   * mappers. It requires a non-null tag only for layouts that are known. It then hands the view to
   * the switch method for the id's range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No exception for an unknown layout: SparseIntArray yields 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts. A 0 skips the whole block, including the tag read,
    // and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here, so views of other
      // modules' layouts are never inspected by this mapper.
      final Object tag = view.getTag();
      // A known layout whose view carries no tag cannot be matched to its binding class. It fails
      // with a RuntimeException here instead of reaching a switch method, where a null tag would
      // otherwise produce the IllegalArgumentException message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked routing: id 24 gives (24 - 1) / 50 = 0; id 50 gives 49 / 50 = 0; both go to
        // internalGetViewDataBinding0. Subtracting 1 first keeps 50 in group 0 instead of group 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100; for example 89 gives 88 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 118; for example 118 gives 117 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts and for any group number other than 0, 1 or 2. With the highest
    // id at 118, no known layout reaches a missing group.
    return null;
  }

  /**
   * Entry point for a layout inflated with several root views. A null or empty array returns null.
   * For a known layout it still requires the first view to have a tag and throws RuntimeException
   * if it does not. No layout in these tables is built from an array, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0]; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is not handled here and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other roots are not read. A null first element
      // raises NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every layout, known or not, once the tag check has passed.
    return null;
  }

  /**
   * Reverse of the tag test in the switch methods. It turns a tag such as
   * "layout/activity_login_layout_0" into R.layout.activity_login_layout through
   * InnerLayoutIdLookup. Returns 0 for a null tag and for any tag not in the table, such as one
   * from a dependency module's layout. Calling it is the first use of InnerLayoutIdLookup, which
   * fills that table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag. A HashMap lookup with a null key would find no entry and
    // give the same 0.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed R.layout values, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup. SparseArray.get returns null
   * for a key it does not hold, so any id outside 0..41 yields null rather than an exception.
   * Example: 25 yields "name" and 0 yields "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers that answer for layouts outside these tables. The androidx data binding
   * library's merged mapper adds the mappers returned here. When getDataBinder above returns null
   * for a layout, one of them can still construct its binding.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with capacity 2 for the two entries. A caller that changes
    // the list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.veltera.baseim package. Layouts declared there are built by that mapper,
    // not by the switch methods here.
    result.add(new com.veltera.baseim.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table in a nested class. Its static block runs on first use of sKeys,
   * which is the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 42 matches the puts below, whose keys run without gaps from 0 to 41.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // "_all" at 0 is the id the data binding library uses to mean that every property has
      // changed, rather than one named property.
      sKeys.put(0, "_all");
      // The names follow character order, where capital letters sort before lower-case ones. That
      // is why "Message", "MyCollection" and "UserInfo" take ids 1 to 3 ahead of every lower-case
      // name.
      sKeys.put(1, "Message");
      sKeys.put(2, "MyCollection");
      sKeys.put(3, "UserInfo");
      sKeys.put(4, "addFriendSetting");
      sKeys.put(5, "addfrirnd");
      sKeys.put(6, "avatarUrl");
      sKeys.put(7, "bitmap");
      sKeys.put(8, "chatMessage");
      sKeys.put(9, "check");
      sKeys.put(10, "ctime");
      sKeys.put(11, "diamond");
      sKeys.put(12, "draft");
      sKeys.put(13, "editType");
      sKeys.put(14, "icon");
      sKeys.put(15, "id");
      sKeys.put(16, "info");
      sKeys.put(17, "initialLetter");
      sKeys.put(18, "inviteInfo");
      sKeys.put(19, "isFriends");
      sKeys.put(20, "isMes");
      sKeys.put(21, "link");
      sKeys.put(22, "mes");
      sKeys.put(23, "model");
      sKeys.put(24, "money");
      sKeys.put(25, "name");
      sKeys.put(26, "nickname");
      sKeys.put(27, "number");
      sKeys.put(28, "password");
      sKeys.put(29, "phone");
      sKeys.put(30, "pingin");
      sKeys.put(31, "remark");
      sKeys.put(32, "sendtime");
      sKeys.put(33, "sex");
      sKeys.put(34, "status");
      sKeys.put(35, "temp");
      sKeys.put(36, "title");
      sKeys.put(37, "titleText");
      sKeys.put(38, "type");
      sKeys.put(39, "user");
      // "userinfo" and "UserInfo" at 3 are distinct keys with distinct ids, because the ordering
      // and lookups are case-sensitive.
      sKeys.put(40, "userinfo");
      // Highest property id, 41; convertBrIdToString returns null for 42 and above.
      sKeys.put(41, "utime");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class. It is filled on the first call to getLayoutId
   * and only read afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 118 matches the number of layouts. The keys are the same 118 tag strings accepted
     * by the three switch methods, each with the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(118);

    static {
      // Renaming a layout means changing four things together: its R.layout key in
      // INTERNAL_LAYOUT_ID_LOOKUP, its tag literal and message in the switch method, and this key
      // and value. If any one is left out, getLayoutId or getDataBinder will disagree with the
      // rest.
      sKeys.put("layout/activity_about_us_layout_0", R.layout.activity_about_us_layout);
      sKeys.put("layout/activity_add_friend_layout_0", R.layout.activity_add_friend_layout);
      sKeys.put("layout/activity_add_new_friend_layout_0", R.layout.activity_add_new_friend_layout);
      sKeys.put("layout/activity_add_phone_contacts_0", R.layout.activity_add_phone_contacts);
      sKeys.put("layout/activity_blacklist_layout_0", R.layout.activity_blacklist_layout);
      sKeys.put("layout/activity_chat_group_info_0", R.layout.activity_chat_group_info);
      sKeys.put("layout/activity_chat_group_list_layout_0", R.layout.activity_chat_group_list_layout);
      sKeys.put("layout/activity_chat_group_manager_0", R.layout.activity_chat_group_manager);
      sKeys.put("layout/activity_chat_message_0", R.layout.activity_chat_message);
      sKeys.put("layout/activity_choice_friend_list_0", R.layout.activity_choice_friend_list);
      sKeys.put("layout/activity_clip_image_0", R.layout.activity_clip_image);
      sKeys.put("layout/activity_complaints_0", R.layout.activity_complaints);
      sKeys.put("layout/activity_create_chat_group_0", R.layout.activity_create_chat_group);
      sKeys.put("layout/activity_custom_emotion_0", R.layout.activity_custom_emotion);
      sKeys.put("layout/activity_friend_chat_setting_0", R.layout.activity_friend_chat_setting);
      sKeys.put("layout/activity_friend_info_setting_0", R.layout.activity_friend_info_setting);
      sKeys.put("layout/activity_group_user_list_0", R.layout.activity_group_user_list);
      sKeys.put("layout/activity_group_voice_video_choicefriendlist_layout_0", R.layout.activity_group_voice_video_choicefriendlist_layout);
      sKeys.put("layout/activity_hong_bao_details_0", R.layout.activity_hong_bao_details);
      sKeys.put("layout/activity_im_image_view_details_0", R.layout.activity_im_image_view_details);
      sKeys.put("layout/activity_im_media_0", R.layout.activity_im_media);
      sKeys.put("layout/activity_im_notice_0", R.layout.activity_im_notice);
      sKeys.put("layout/activity_im_register_forgot_password_layout_0", R.layout.activity_im_register_forgot_password_layout);
      sKeys.put("layout/activity_imchat_layout_0", R.layout.activity_imchat_layout);
      sKeys.put("layout/activity_invite_info_0", R.layout.activity_invite_info);
      sKeys.put("layout/activity_join_group_acticity_0", R.layout.activity_join_group_acticity);
      sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
      sKeys.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
      sKeys.put("layout/activity_map_location_0", R.layout.activity_map_location);
      sKeys.put("layout/activity_map_position_0", R.layout.activity_map_position);
      sKeys.put("layout/activity_my_collection_list_layout_0", R.layout.activity_my_collection_list_layout);
      sKeys.put("layout/activity_my_collection_list_ltem_info_0", R.layout.activity_my_collection_list_ltem_info);
      sKeys.put("layout/activity_pay_pass_word_manager_layout_0", R.layout.activity_pay_pass_word_manager_layout);
      sKeys.put("layout/activity_personal_edit_layout_0", R.layout.activity_personal_edit_layout);
      sKeys.put("layout/activity_plugin_list_0", R.layout.activity_plugin_list);
      sKeys.put("layout/activity_qrcode_layout_0", R.layout.activity_qrcode_layout);
      sKeys.put("layout/activity_send_red_group_layout_0", R.layout.activity_send_red_group_layout);
      sKeys.put("layout/activity_send_red_layout_0", R.layout.activity_send_red_layout);
      sKeys.put("layout/activity_setting_chat_groupa_announ_0", R.layout.activity_setting_chat_groupa_announ);
      sKeys.put("layout/activity_settings_layout_0", R.layout.activity_settings_layout);
      sKeys.put("layout/activity_share_chat_list_0", R.layout.activity_share_chat_list);
      sKeys.put("layout/activity_share_group_list_0", R.layout.activity_share_group_list);
      sKeys.put("layout/activity_share_user_list_0", R.layout.activity_share_user_list);
      sKeys.put("layout/activity_switch_account_layout_0", R.layout.activity_switch_account_layout);
      sKeys.put("layout/activity_test_main_0", R.layout.activity_test_main);
      sKeys.put("layout/activity_test_main2_0", R.layout.activity_test_main2);
      sKeys.put("layout/activity_update_user_layout_0", R.layout.activity_update_user_layout);
      sKeys.put("layout/activity_user_icon_0", R.layout.activity_user_icon);
      sKeys.put("layout/activity_user_info_layout_0", R.layout.activity_user_info_layout);
      sKeys.put("layout/activity_video_chatactivity_0", R.layout.activity_video_chatactivity);
      sKeys.put("layout/activity_video_group_layout_0", R.layout.activity_video_group_layout);
      sKeys.put("layout/activity_voicechat_layout_0", R.layout.activity_voicechat_layout);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_user_register_0", R.layout.activity_wx_user_register);
      sKeys.put("layout/chat_bottom_layout_0", R.layout.chat_bottom_layout);
      sKeys.put("layout/chat_edittext_layout_0", R.layout.chat_edittext_layout);
      sKeys.put("layout/chat_edittext_panel_layout_0", R.layout.chat_edittext_panel_layout);
      sKeys.put("layout/chat_top_bar_layout_0", R.layout.chat_top_bar_layout);
      sKeys.put("layout/dialog_setting_layout_0", R.layout.dialog_setting_layout);
      sKeys.put("layout/fragment_main_friend_list_layout_0", R.layout.fragment_main_friend_list_layout);
      sKeys.put("layout/fragment_main_message_layout_0", R.layout.fragment_main_message_layout);
      sKeys.put("layout/fragment_main_my_layout_0", R.layout.fragment_main_my_layout);
      // The key is the layout name with the "layout/" prefix and "_0" suffix; getLayoutId does no
      // trimming or case folding before the lookup.
      sKeys.put("layout/imag_details_pager_0", R.layout.imag_details_pager);
      sKeys.put("layout/item_add_frirnd_list_layout_0", R.layout.item_add_frirnd_list_layout);
      sKeys.put("layout/item_blacklist_list_0", R.layout.item_blacklist_list);
      sKeys.put("layout/item_chat_bottom_emotion_layout_0", R.layout.item_chat_bottom_emotion_layout);
      sKeys.put("layout/item_chat_bottom_iocn_layout_0", R.layout.item_chat_bottom_iocn_layout);
      sKeys.put("layout/item_chat_group_list_0", R.layout.item_chat_group_list);
      sKeys.put("layout/item_chat_group_user_list_0", R.layout.item_chat_group_user_list);
      sKeys.put("layout/item_chat_list_come_layout_0", R.layout.item_chat_list_come_layout);
      sKeys.put("layout/item_chat_list_notice_layout_0", R.layout.item_chat_list_notice_layout);
      sKeys.put("layout/item_chat_list_own_layout_0", R.layout.item_chat_list_own_layout);
      sKeys.put("layout/item_choice_friend_list_0", R.layout.item_choice_friend_list);
      sKeys.put("layout/item_contact_list_0", R.layout.item_contact_list);
      sKeys.put("layout/item_contact_list_header_0", R.layout.item_contact_list_header);
      sKeys.put("layout/item_custom_emotion_list_0", R.layout.item_custom_emotion_list);
      sKeys.put("layout/item_hongbao_receive_list_0", R.layout.item_hongbao_receive_list);
      sKeys.put("layout/item_inventroy_0", R.layout.item_inventroy);
      sKeys.put("layout/item_main_friend_list_layout_0", R.layout.item_main_friend_list_layout);
      sKeys.put("layout/item_main_message_layout_0", R.layout.item_main_message_layout);
      sKeys.put("layout/item_my_collection_type_list_0", R.layout.item_my_collection_type_list);
      sKeys.put("layout/item_phone_contact_list_0", R.layout.item_phone_contact_list);
      sKeys.put("layout/item_plugin_list_0", R.layout.item_plugin_list);
      sKeys.put("layout/item_selected_feiend_list_0", R.layout.item_selected_feiend_list);
      sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout/item_video_group_layout_0", R.layout.item_video_group_layout);
      sKeys.put("layout/item_voice_chat_layout_0", R.layout.item_voice_chat_layout);
      sKeys.put("layout/layout_send_message_bar_0", R.layout.layout_send_message_bar);
      sKeys.put("layout/merge_panel_content_0", R.layout.merge_panel_content);
      sKeys.put("layout/message_audio_layout_0", R.layout.message_audio_layout);
      sKeys.put("layout/message_emotion_layout_0", R.layout.message_emotion_layout);
      sKeys.put("layout/message_hongbao_layout_0", R.layout.message_hongbao_layout);
      sKeys.put("layout/message_image_layout_0", R.layout.message_image_layout);
      sKeys.put("layout/message_location_layout_0", R.layout.message_location_layout);
      sKeys.put("layout/message_name_card_layout_0", R.layout.message_name_card_layout);
      sKeys.put("layout/message_plugin_layout_0", R.layout.message_plugin_layout);
      sKeys.put("layout/message_text_layout_0", R.layout.message_text_layout);
      sKeys.put("layout/message_video_layout_0", R.layout.message_video_layout);
      sKeys.put("layout/personal_top_bar_layout_0", R.layout.personal_top_bar_layout);
      sKeys.put("layout/sub_panel_content_0", R.layout.sub_panel_content);
      sKeys.put("layout/view_chat_image_menu_0", R.layout.view_chat_image_menu);
      sKeys.put("layout/view_chat_onlong_layout_0", R.layout.view_chat_onlong_layout);
      sKeys.put("layout/view_collection_onlong_popup_0", R.layout.view_collection_onlong_popup);
      sKeys.put("layout/view_forward_layout_0", R.layout.view_forward_layout);
      sKeys.put("layout/view_friend_card_layout_0", R.layout.view_friend_card_layout);
      sKeys.put("layout/view_game_licensed_login_0", R.layout.view_game_licensed_login);
      sKeys.put("layout/view_game_login_0", R.layout.view_game_login);
      sKeys.put("layout/view_im_imageview_0", R.layout.view_im_imageview);
      sKeys.put("layout/view_im_selecte_imageview_0", R.layout.view_im_selecte_imageview);
      sKeys.put("layout/view_item_layout_0", R.layout.view_item_layout);
      sKeys.put("layout/view_menu_chat_0", R.layout.view_menu_chat);
      sKeys.put("layout/view_menu_main_0", R.layout.view_menu_main);
      sKeys.put("layout/view_message_list_0", R.layout.view_message_list);
      sKeys.put("layout/view_open_hongbao_layout_0", R.layout.view_open_hongbao_layout);
      sKeys.put("layout/view_page_gallery_item_0", R.layout.view_page_gallery_item);
      sKeys.put("layout/view_payment_method_spinner_layout_0", R.layout.view_payment_method_spinner_layout);
      sKeys.put("layout/view_red_pay_password_layout_0", R.layout.view_red_pay_password_layout);
      // Last entry. For any layout with an entry here, its R.layout value maps back through
      // INTERNAL_LAYOUT_ID_LOOKUP to an internal id between 1 and 118.
      sKeys.put("layout/view_user_info_menu_main_0", R.layout.view_user_info_menu_main);
    }
  }
}
