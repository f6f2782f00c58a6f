/*
 * Maps this module's data-bound layout resources to the binding classes built over their inflated
 * views, for the androidx data binding library. A static SparseIntArray turns each R.layout id
 * into a private number from 1 to 95. getDataBinder splits that range into two switch methods of
 * at most 50 cases each, and each case checks the root view's tag string before constructing the
 * matching binding. getLayoutId runs the reverse path, from a tag string to an R.layout id,
 * through a HashMap held in a nested class. convertBrIdToString reads a one-entry table, and
 * collectDependencies returns new mappers from five other packages. The tables are filled once in
 * static initializers and only read by the shown methods.
 */
package com.sollazo.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.databinding.ActivityAddBottleBindingImpl;
import com.sollazo.main.databinding.ActivityAddFaceBackBindingImpl;
import com.sollazo.main.databinding.ActivityAddUserInfoBindingImpl;
import com.sollazo.main.databinding.ActivityBottleDetailBindingImpl;
import com.sollazo.main.databinding.ActivityChatSettingBindingImpl;
import com.sollazo.main.databinding.ActivityClaimedBindingImpl;
import com.sollazo.main.databinding.ActivityDialogKeyboardAddBindingImpl;
import com.sollazo.main.databinding.ActivityDialogKeyboardBindingImpl;
import com.sollazo.main.databinding.ActivityDragImgBindingImpl;
import com.sollazo.main.databinding.ActivityEditInfoBindingImpl;
import com.sollazo.main.databinding.ActivityFaceBookBindingImpl;
import com.sollazo.main.databinding.ActivityFaceBookQasBindingImpl;
import com.sollazo.main.databinding.ActivityFeedBackDetails1BindingImpl;
import com.sollazo.main.databinding.ActivityForgetPasswordBindingImpl;
import com.sollazo.main.databinding.ActivityGuessBindingImpl;
import com.sollazo.main.databinding.ActivityHeiMingDanBindingImpl;
import com.sollazo.main.databinding.ActivityInfoBindingImpl;
import com.sollazo.main.databinding.ActivityInvitePosterBindingImpl;
import com.sollazo.main.databinding.ActivityJubaoBindingImpl;
import com.sollazo.main.databinding.ActivityLevelBindingImpl;
import com.sollazo.main.databinding.ActivityLoginAliBindingImpl;
import com.sollazo.main.databinding.ActivityLoginBindingImpl;
import com.sollazo.main.databinding.ActivityMainBindingImpl;
import com.sollazo.main.databinding.ActivityMallRecordBindingImpl;
import com.sollazo.main.databinding.ActivityMessageBindingImpl;
import com.sollazo.main.databinding.ActivityNewSettingBindingImpl;
import com.sollazo.main.databinding.ActivityNoticeDetailBindingImpl;
import com.sollazo.main.databinding.ActivityNoticeListBindingImpl;
import com.sollazo.main.databinding.ActivityPlayCountBindingImpl;
import com.sollazo.main.databinding.ActivityPlayCountRecordBindingImpl;
import com.sollazo.main.databinding.ActivityReceiveValueBindingImpl;
import com.sollazo.main.databinding.ActivityRechargeBindingImpl;
import com.sollazo.main.databinding.ActivityRecordListBindingImpl;
import com.sollazo.main.databinding.ActivityRegisterBindingImpl;
import com.sollazo.main.databinding.ActivityReportBindingImpl;
import com.sollazo.main.databinding.ActivityServiceBindingImpl;
import com.sollazo.main.databinding.ActivitySettingBindingImpl;
import com.sollazo.main.databinding.ActivityShaixuanLaoBindingImpl;
import com.sollazo.main.databinding.ActivityShaixuanRengBindingImpl;
import com.sollazo.main.databinding.ActivityShouYiBindingImpl;
import com.sollazo.main.databinding.ActivityShouYiListBindingImpl;
import com.sollazo.main.databinding.ActivitySplashBindingImpl;
import com.sollazo.main.databinding.ActivityStartLoginBindingImpl;
import com.sollazo.main.databinding.ActivitySyntheticBindingImpl;
import com.sollazo.main.databinding.ActivitySyntheticRecordBindingImpl;
import com.sollazo.main.databinding.ActivityTeamCenterBindingImpl;
import com.sollazo.main.databinding.ActivityTeenagerBindingImpl;
import com.sollazo.main.databinding.ActivityTeenagerPwdBindingImpl;
import com.sollazo.main.databinding.ActivityTiXianAccountBindingImpl;
import com.sollazo.main.databinding.ActivityTransferBindingImpl;
import com.sollazo.main.databinding.ActivityUnRegisterBindingImpl;
import com.sollazo.main.databinding.ActivityUserInformationAddBindingImpl;
import com.sollazo.main.databinding.ActivityVipBindingImpl;
import com.sollazo.main.databinding.ActivityWebViewBindingImpl;
import com.sollazo.main.databinding.ActivityWithDrawBindingImpl;
import com.sollazo.main.databinding.ActivityWithDrawRecordBindingImpl;
import com.sollazo.main.databinding.ActivityYaoQingBangBindingImpl;
import com.sollazo.main.databinding.ActivityYaoQingBindingImpl;
import com.sollazo.main.databinding.ActivityYaoQingDetailsBindingImpl;
import com.sollazo.main.databinding.ActivityYinSiSettingBindingImpl;
import com.sollazo.main.databinding.BallenTitleBarBindingImpl;
import com.sollazo.main.databinding.FragmentAddUserHeadBindingImpl;
import com.sollazo.main.databinding.FragmentAddUserInfoBindingImpl;
import com.sollazo.main.databinding.FragmentAddUserNameBindingImpl;
import com.sollazo.main.databinding.FragmentHomeBindingImpl;
import com.sollazo.main.databinding.FragmentImBindingImpl;
import com.sollazo.main.databinding.FragmentMallBindingImpl;
import com.sollazo.main.databinding.FragmentMallRecordBindingImpl;
import com.sollazo.main.databinding.FragmentMallSaleBindingImpl;
import com.sollazo.main.databinding.FragmentMeBindingImpl;
import com.sollazo.main.databinding.FragmentMyBottleBindingImpl;
import com.sollazo.main.databinding.FragmentPackBindingImpl;
import com.sollazo.main.databinding.FragmentPackChildBindingImpl;
import com.sollazo.main.databinding.FragmentPiaoliupingBindingImpl;
import com.sollazo.main.databinding.FragmentSyntheticBindingImpl;
import com.sollazo.main.databinding.ItemBottleBindingImpl;
import com.sollazo.main.databinding.ItemClaimedBindingImpl;
import com.sollazo.main.databinding.ItemHomePropertyBindingImpl;
import com.sollazo.main.databinding.ItemMallBallBindingImpl;
import com.sollazo.main.databinding.ItemMallBuyRecordBindingImpl;
import com.sollazo.main.databinding.ItemMoneyLogBindingImpl;
import com.sollazo.main.databinding.ItemNoticeBindingImpl;
import com.sollazo.main.databinding.ItemPackBallBindingImpl;
import com.sollazo.main.databinding.ItemPlayCountRecordBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticBallBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticBallChooseBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticGuessBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticNewRecordBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticRecordBindingImpl;
import com.sollazo.main.databinding.ItemSyntheticZhongqianRecordBindingImpl;
import com.sollazo.main.databinding.ItemTeamInviteRecordBindingImpl;
import com.sollazo.main.databinding.ItemTeamPercentBindingImpl;
import com.sollazo.main.databinding.LayoutHeaderPackChildDestroyBindingImpl;
import com.sollazo.main.databinding.LayoutMainTabBindingImpl;
import com.sollazo.main.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides a DataBinderMapper callback. Instances carry no fields, since every
 * table is static, so any number of instances behave the same. Adding a data-bound layout takes
 * four matching edits: a numbered constant, a put in the static block, a case in the switch method
 * whose range covers the number, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. That keeps 0 free to mean "not a layout of this class", and getDataBinder relies on it
   * through its greater-than-zero test. A layout given the number 0 would be treated as unknown
   * and never bound.
   */
  private static final int LAYOUT_ACTIVITYADDBOTTLE = 1;

  private static final int LAYOUT_ACTIVITYADDFACEBACK = 2;

  private static final int LAYOUT_ACTIVITYADDUSERINFO = 3;

  private static final int LAYOUT_ACTIVITYBOTTLEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 5;

  private static final int LAYOUT_ACTIVITYCLAIMED = 6;

  private static final int LAYOUT_ACTIVITYDIALOGKEYBOARD = 7;

  private static final int LAYOUT_ACTIVITYDIALOGKEYBOARDADD = 8;

  private static final int LAYOUT_ACTIVITYDRAGIMG = 9;

  private static final int LAYOUT_ACTIVITYEDITINFO = 10;

  private static final int LAYOUT_ACTIVITYFACEBOOK = 11;

  private static final int LAYOUT_ACTIVITYFACEBOOKQAS = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAILS1 = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  /**
   * The numbers follow the alphabetical order of the layout names, but only the value matters for
   * dispatch. A new layout placed in the middle shifts every later number, so each shifted
   * constant must stay consistent with its case and switch method.
   */
  private static final int LAYOUT_ACTIVITYGUESS = 15;

  private static final int LAYOUT_ACTIVITYHEIMINGDAN = 16;

  private static final int LAYOUT_ACTIVITYINFO = 17;

  private static final int LAYOUT_ACTIVITYINVITEPOSTER = 18;

  private static final int LAYOUT_ACTIVITYJUBAO = 19;

  private static final int LAYOUT_ACTIVITYLEVEL = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYLOGINALI = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMALLRECORD = 24;

  private static final int LAYOUT_ACTIVITYMESSAGE = 25;

  private static final int LAYOUT_ACTIVITYNEWSETTING = 26;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 28;

  private static final int LAYOUT_ACTIVITYPLAYCOUNT = 29;

  private static final int LAYOUT_ACTIVITYPLAYCOUNTRECORD = 30;

  private static final int LAYOUT_ACTIVITYRECEIVEVALUE = 31;

  private static final int LAYOUT_ACTIVITYRECHARGE = 32;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 33;

  private static final int LAYOUT_ACTIVITYREGISTER = 34;

  private static final int LAYOUT_ACTIVITYREPORT = 35;

  private static final int LAYOUT_ACTIVITYSERVICE = 36;

  private static final int LAYOUT_ACTIVITYSETTING = 37;

  private static final int LAYOUT_ACTIVITYSHAIXUANLAO = 38;

  private static final int LAYOUT_ACTIVITYSHAIXUANRENG = 39;

  private static final int LAYOUT_ACTIVITYSHOUYI = 40;

  private static final int LAYOUT_ACTIVITYSHOUYILIST = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYSTARTLOGIN = 43;

  private static final int LAYOUT_ACTIVITYSYNTHETIC = 44;

  private static final int LAYOUT_ACTIVITYSYNTHETICRECORD = 45;

  private static final int LAYOUT_ACTIVITYTEAMCENTER = 46;

  private static final int LAYOUT_ACTIVITYTEENAGER = 47;

  private static final int LAYOUT_ACTIVITYTEENAGERPWD = 48;

  private static final int LAYOUT_ACTIVITYTIXIANACCOUNT = 49;

  /**
   * 50 is the last number that the bucket formula in getDataBinder sends to the first switch
   * method, because (50 - 1) / 50 = 0 in integer division. That is why activity_transfer closes
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYTRANSFER = 50;

  /**
   * 51 is the first number of the second bucket, because (51 - 1) / 50 = 1. That is why
   * activity_un_register opens internalGetViewDataBinding1. If a renumbering moves a layout across
   * this boundary, its case must move to the other method, or the call reaches a switch without
   * that case and returns null.
   */
  private static final int LAYOUT_ACTIVITYUNREGISTER = 51;

  private static final int LAYOUT_ACTIVITYUSERINFORMATIONADD = 52;

  private static final int LAYOUT_ACTIVITYVIP = 53;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 54;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 55;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 56;

  private static final int LAYOUT_ACTIVITYYAOQING = 57;

  private static final int LAYOUT_ACTIVITYYAOQINGBANG = 58;

  private static final int LAYOUT_ACTIVITYYAOQINGDETAILS = 59;

  private static final int LAYOUT_ACTIVITYYINSISETTING = 60;

  /**
   * Numbering continues without a gap after the activity_ layouts. The prefix of a constant's name
   * plays no part in dispatch; only its numeric value decides which switch method handles it.
   */
  private static final int LAYOUT_BALLENTITLEBAR = 61;

  private static final int LAYOUT_FRAGMENTADDUSERHEAD = 62;

  private static final int LAYOUT_FRAGMENTADDUSERINFO = 63;

  private static final int LAYOUT_FRAGMENTADDUSERNAME = 64;

  private static final int LAYOUT_FRAGMENTHOME = 65;

  private static final int LAYOUT_FRAGMENTIM = 66;

  private static final int LAYOUT_FRAGMENTMALL = 67;

  private static final int LAYOUT_FRAGMENTMALLRECORD = 68;

  private static final int LAYOUT_FRAGMENTMALLSALE = 69;

  private static final int LAYOUT_FRAGMENTME = 70;

  private static final int LAYOUT_FRAGMENTMYBOTTLE = 71;

  private static final int LAYOUT_FRAGMENTPACK = 72;

  private static final int LAYOUT_FRAGMENTPACKCHILD = 73;

  private static final int LAYOUT_FRAGMENTPIAOLIUPING = 74;

  private static final int LAYOUT_FRAGMENTSYNTHETIC = 75;

  /**
   * The item_ layouts run from 76 to 92. They all fall in the second bucket, since (76 - 1) / 50
   * and (92 - 1) / 50 both give 1.
   */
  private static final int LAYOUT_ITEMBOTTLE = 76;

  private static final int LAYOUT_ITEMCLAIMED = 77;

  private static final int LAYOUT_ITEMHOMEPROPERTY = 78;

  private static final int LAYOUT_ITEMMALLBALL = 79;

  private static final int LAYOUT_ITEMMALLBUYRECORD = 80;

  private static final int LAYOUT_ITEMMONEYLOG = 81;

  private static final int LAYOUT_ITEMNOTICE = 82;

  private static final int LAYOUT_ITEMPACKBALL = 83;

  private static final int LAYOUT_ITEMPLAYCOUNTRECORD = 84;

  private static final int LAYOUT_ITEMSYNTHETICBALL = 85;

  private static final int LAYOUT_ITEMSYNTHETICBALLCHOOSE = 86;

  private static final int LAYOUT_ITEMSYNTHETICGUESS = 87;

  private static final int LAYOUT_ITEMSYNTHETICNEWRECORD = 88;

  private static final int LAYOUT_ITEMSYNTHETICRECORD = 89;

  private static final int LAYOUT_ITEMSYNTHETICZHONGQIANRECORD = 90;

  private static final int LAYOUT_ITEMTEAMINVITERECORD = 91;

  private static final int LAYOUT_ITEMTEAMPERCENT = 92;

  private static final int LAYOUT_LAYOUTHEADERPACKCHILDDESTROY = 93;

  private static final int LAYOUT_LAYOUTMAINTAB = 94;

  /**
   * 95 is the highest number and equals the number of layouts. The initial capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are also 95. Pushing the count past
   * 100 would give (101 - 1) / 50 = 2, a bucket that getDataBinder has no case for.
   */
  private static final int LAYOUT_LAYOUTTITLE = 95;

  /**
   * Keyed by R.layout resource id, valued by the numbers above. The capacity of 95 holds every
   * entry put below without growing the backing arrays. A resource id that was never put here
   * reads back as 0, and getDataBinder treats 0 as "not handled".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Each put pairs one R.layout id with its own number, and no two puts share a number. As a
    // result, a number resolved here leads to exactly one case in the switch methods. The block
    // runs once, when the class is initialized, so the map is complete before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bottle, LAYOUT_ACTIVITYADDBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_face_back, LAYOUT_ACTIVITYADDFACEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user_info, LAYOUT_ACTIVITYADDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottle_detail, LAYOUT_ACTIVITYBOTTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claimed, LAYOUT_ACTIVITYCLAIMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_keyboard, LAYOUT_ACTIVITYDIALOGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_keyboard_add, LAYOUT_ACTIVITYDIALOGKEYBOARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drag_img, LAYOUT_ACTIVITYDRAGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_book, LAYOUT_ACTIVITYFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_book_qas, LAYOUT_ACTIVITYFACEBOOKQAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_details1, LAYOUT_ACTIVITYFEEDBACKDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess, LAYOUT_ACTIVITYGUESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hei_ming_dan, LAYOUT_ACTIVITYHEIMINGDAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_poster, LAYOUT_ACTIVITYINVITEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jubao, LAYOUT_ACTIVITYJUBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_ali, LAYOUT_ACTIVITYLOGINALI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_record, LAYOUT_ACTIVITYMALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_setting, LAYOUT_ACTIVITYNEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_count, LAYOUT_ACTIVITYPLAYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_count_record, LAYOUT_ACTIVITYPLAYCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_value, LAYOUT_ACTIVITYRECEIVEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shaixuan_lao, LAYOUT_ACTIVITYSHAIXUANLAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shaixuan_reng, LAYOUT_ACTIVITYSHAIXUANRENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shou_yi, LAYOUT_ACTIVITYSHOUYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shou_yi_list, LAYOUT_ACTIVITYSHOUYILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_login, LAYOUT_ACTIVITYSTARTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synthetic, LAYOUT_ACTIVITYSYNTHETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synthetic_record, LAYOUT_ACTIVITYSYNTHETICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_center, LAYOUT_ACTIVITYTEAMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager, LAYOUT_ACTIVITYTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_pwd, LAYOUT_ACTIVITYTEENAGERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ti_xian_account, LAYOUT_ACTIVITYTIXIANACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    // From this entry on, the stored numbers exceed 50. Lookups that land on these layouts are
    // therefore routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_register, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_information_add, LAYOUT_ACTIVITYUSERINFORMATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yao_qing, LAYOUT_ACTIVITYYAOQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yao_qing_bang, LAYOUT_ACTIVITYYAOQINGBANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yao_qing_details, LAYOUT_ACTIVITYYAOQINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yin_si_setting, LAYOUT_ACTIVITYYINSISETTING);
    // The entries after the activity_ group follow the same pattern. The value stored for a
    // resource id must equal the constant used as that layout's case label, or a lookup resolves
    // to a case for a different layout whose tag check then throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ballen_title_bar, LAYOUT_BALLENTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user_head, LAYOUT_FRAGMENTADDUSERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user_info, LAYOUT_FRAGMENTADDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user_name, LAYOUT_FRAGMENTADDUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_im, LAYOUT_FRAGMENTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_record, LAYOUT_FRAGMENTMALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_sale, LAYOUT_FRAGMENTMALLSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bottle, LAYOUT_FRAGMENTMYBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack, LAYOUT_FRAGMENTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack_child, LAYOUT_FRAGMENTPACKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piaoliuping, LAYOUT_FRAGMENTPIAOLIUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_synthetic, LAYOUT_FRAGMENTSYNTHETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottle, LAYOUT_ITEMBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_claimed, LAYOUT_ITEMCLAIMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_property, LAYOUT_ITEMHOMEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_ball, LAYOUT_ITEMMALLBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_buy_record, LAYOUT_ITEMMALLBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_log, LAYOUT_ITEMMONEYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack_ball, LAYOUT_ITEMPACKBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_count_record, LAYOUT_ITEMPLAYCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_ball, LAYOUT_ITEMSYNTHETICBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_ball_choose, LAYOUT_ITEMSYNTHETICBALLCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_guess, LAYOUT_ITEMSYNTHETICGUESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_new_record, LAYOUT_ITEMSYNTHETICNEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_record, LAYOUT_ITEMSYNTHETICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synthetic_zhongqian_record, LAYOUT_ITEMSYNTHETICZHONGQIANRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_invite_record, LAYOUT_ITEMTEAMINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_percent, LAYOUT_ITEMTEAMPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_pack_child_destroy, LAYOUT_LAYOUTHEADERPACKCHILDDESTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_tab, LAYOUT_LAYOUTMAINTAB);
    // Last entry, number 95. Its case sits at the end of internalGetViewDataBinding1, and its tag
    // is the last key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  /**
   * Handles internal numbers 1 through 50, one case each. A case accepts only the exact tag string
   * for its layout's root. For example, number 1 requires "layout/activity_add_bottle_0" and then
   * builds ActivityAddBottleBindingImpl from the component and view. Any other tag throws
   * IllegalArgumentException carrying the received value. A number without a case falls out of the
   * switch and yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId comes from getDataBinder's lookup table, so its range is 1 to 50 there. The tag
    // was already checked for null by that caller, so a null tag does not reach the equals calls
    // below on that path.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDBOTTLE: {
        // The string literal is the receiver of equals, so a null tag would give false rather than
        // throw. A tag of another type, such as an Integer, also just fails the match and leads to
        // the exception below.
        if ("layout/activity_add_bottle_0".equals(tag)) {
          return new ActivityAddBottleBindingImpl(component, view);
        }
        // This line is reached when the resource id was recognised but the root view carries a
        // different tag. One example is a view inflated from another layout being passed with this
        // layout's id. Throwing here stops a binding from being constructed over a view tree it
        // was not built for, and the message includes the received tag for diagnosis.
        throw new IllegalArgumentException("The tag for activity_add_bottle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFACEBACK: {
        if ("layout/activity_add_face_back_0".equals(tag)) {
          return new ActivityAddFaceBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_face_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDUSERINFO: {
        if ("layout/activity_add_user_info_0".equals(tag)) {
          return new ActivityAddUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOTTLEDETAIL: {
        if ("layout/activity_bottle_detail_0".equals(tag)) {
          return new ActivityBottleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSETTING: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLAIMED: {
        if ("layout/activity_claimed_0".equals(tag)) {
          return new ActivityClaimedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_claimed is invalid. Received: " + tag);
      }
      // activity_dialog_keyboard and activity_dialog_keyboard_add have separate numbers, 7 and 8.
      // Because equals compares whole strings, the longer tag with "_add" never satisfies this
      // case's check, even though it begins with the same text.
      case  LAYOUT_ACTIVITYDIALOGKEYBOARD: {
        if ("layout/activity_dialog_keyboard_0".equals(tag)) {
          return new ActivityDialogKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOGKEYBOARDADD: {
        if ("layout/activity_dialog_keyboard_add_0".equals(tag)) {
          return new ActivityDialogKeyboardAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_keyboard_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAGIMG: {
        if ("layout/activity_drag_img_0".equals(tag)) {
          return new ActivityDragImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drag_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new ActivityEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEBOOK: {
        if ("layout/activity_face_book_0".equals(tag)) {
          return new ActivityFaceBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEBOOKQAS: {
        if ("layout/activity_face_book_qas_0".equals(tag)) {
          return new ActivityFaceBookQasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_book_qas is invalid. Received: " + tag);
      }
      // The trailing "_0" after details1 belongs to the literal tag and is matched exactly like
      // every other character. A view tagged "layout/activity_feed_back_details1" without the
      // suffix would throw.
      case  LAYOUT_ACTIVITYFEEDBACKDETAILS1: {
        if ("layout/activity_feed_back_details1_0".equals(tag)) {
          return new ActivityFeedBackDetails1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_details1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUESS: {
        if ("layout/activity_guess_0".equals(tag)) {
          return new ActivityGuessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEIMINGDAN: {
        if ("layout/activity_hei_ming_dan_0".equals(tag)) {
          return new ActivityHeiMingDanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hei_ming_dan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPOSTER: {
        if ("layout/activity_invite_poster_0".equals(tag)) {
          return new ActivityInvitePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUBAO: {
        if ("layout/activity_jubao_0".equals(tag)) {
          return new ActivityJubaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jubao is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEVEL: {
        if ("layout/activity_level_0".equals(tag)) {
          return new ActivityLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
      }
      // activity_login is number 21 and activity_login_ali is number 22. Each tag only opens its
      // own case, so passing the login_ali view with the login resource id throws rather than
      // building the wrong binding.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINALI: {
        if ("layout/activity_login_ali_0".equals(tag)) {
          return new ActivityLoginAliBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_ali is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_mall_record here (24) and fragment_mall_record in the second method (68) differ
      // only in their prefix. The full-string comparison keeps them apart, and they are dispatched
      // to different switch methods.
      case  LAYOUT_ACTIVITYMALLRECORD: {
        if ("layout/activity_mall_record_0".equals(tag)) {
          return new ActivityMallRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSETTING: {
        if ("layout/activity_new_setting_0".equals(tag)) {
          return new ActivityNewSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_notice_list_0".equals(tag)) {
          return new ActivityNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
      }
      // activity_play_count (29) and activity_play_count_record (30) are adjacent. A caller that
      // swaps their resource ids gets an IllegalArgumentException from whichever case it lands in,
      // because the tags do not cross-match.
      case  LAYOUT_ACTIVITYPLAYCOUNT: {
        if ("layout/activity_play_count_0".equals(tag)) {
          return new ActivityPlayCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYCOUNTRECORD: {
        if ("layout/activity_play_count_record_0".equals(tag)) {
          return new ActivityPlayCountRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_count_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVEVALUE: {
        if ("layout/activity_receive_value_0".equals(tag)) {
          return new ActivityReceiveValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDLIST: {
        if ("layout/activity_record_list_0".equals(tag)) {
          return new ActivityRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICE: {
        if ("layout/activity_service_0".equals(tag)) {
          return new ActivityServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAIXUANLAO: {
        if ("layout/activity_shaixuan_lao_0".equals(tag)) {
          return new ActivityShaixuanLaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shaixuan_lao is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAIXUANRENG: {
        if ("layout/activity_shaixuan_reng_0".equals(tag)) {
          return new ActivityShaixuanRengBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shaixuan_reng is invalid. Received: " + tag);
      }
      // activity_shou_yi (40) and activity_shou_yi_list (41) follow the same rule. A shared name
      // prefix never lets one tag pass the other's check.
      case  LAYOUT_ACTIVITYSHOUYI: {
        if ("layout/activity_shou_yi_0".equals(tag)) {
          return new ActivityShouYiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shou_yi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOUYILIST: {
        if ("layout/activity_shou_yi_list_0".equals(tag)) {
          return new ActivityShouYiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shou_yi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTLOGIN: {
        if ("layout/activity_start_login_0".equals(tag)) {
          return new ActivityStartLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNTHETIC: {
        if ("layout/activity_synthetic_0".equals(tag)) {
          return new ActivitySyntheticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synthetic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNTHETICRECORD: {
        if ("layout/activity_synthetic_record_0".equals(tag)) {
          return new ActivitySyntheticRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synthetic_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEAMCENTER: {
        if ("layout/activity_team_center_0".equals(tag)) {
          return new ActivityTeamCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_center is invalid. Received: " + tag);
      }
      // activity_teenager (47) and activity_teenager_pwd (48) are handled by separate cases with
      // separate tags. The shorter tag is not a match for the longer one, or the other way round.
      case  LAYOUT_ACTIVITYTEENAGER: {
        if ("layout/activity_teenager_0".equals(tag)) {
          return new ActivityTeenagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENAGERPWD: {
        if ("layout/activity_teenager_pwd_0".equals(tag)) {
          return new ActivityTeenagerPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIXIANACCOUNT: {
        if ("layout/activity_ti_xian_account_0".equals(tag)) {
          return new ActivityTiXianAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ti_xian_account is invalid. Received: " + tag);
      }
      // Number 50, the last case of this method. Its tag check and constructor follow the same
      // contract as number 1 at the top.
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
    }
    // getDataBinder only passes numbers 1 to 50 here, and each of them has a case above. The null
    // return is therefore the fallback for a number with no case, which the caller passes on to
    // its own caller as "no binding".
    return null;
  }

  /**
   * Handles numbers 51 through 95 with the same check-the-tag-then-construct pattern. For example,
   * number 95 requires "layout/layout_title_0" and yields LayoutTitleBindingImpl, while any other
   * tag for number 95 throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels here are the absolute numbers from the constants, not values shifted down by
    // 50. internalId arrives unchanged from getDataBinder, which only used the subtraction and
    // division to choose this method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYUNREGISTER: {
        if ("layout/activity_un_register_0".equals(tag)) {
          return new ActivityUnRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFORMATIONADD: {
        if ("layout/activity_user_information_add_0".equals(tag)) {
          return new ActivityUserInformationAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_information_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_with_draw_0".equals(tag)) {
          return new ActivityWithDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
        if ("layout/activity_with_draw_record_0".equals(tag)) {
          return new ActivityWithDrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYAOQING: {
        if ("layout/activity_yao_qing_0".equals(tag)) {
          return new ActivityYaoQingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yao_qing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYAOQINGBANG: {
        if ("layout/activity_yao_qing_bang_0".equals(tag)) {
          return new ActivityYaoQingBangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yao_qing_bang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYAOQINGDETAILS: {
        if ("layout/activity_yao_qing_details_0".equals(tag)) {
          return new ActivityYaoQingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yao_qing_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYINSISETTING: {
        if ("layout/activity_yin_si_setting_0".equals(tag)) {
          return new ActivityYinSiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yin_si_setting is invalid. Received: " + tag);
      }
      // Number 61 is the first layout whose name does not begin with activity_. The case contract
      // is unchanged: one exact tag per number, and the binding is built from the component and
      // view.
      case  LAYOUT_BALLENTITLEBAR: {
        if ("layout/ballen_title_bar_0".equals(tag)) {
          return new BallenTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ballen_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDUSERHEAD: {
        if ("layout/fragment_add_user_head_0".equals(tag)) {
          return new FragmentAddUserHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_user_head is invalid. Received: " + tag);
      }
      // fragment_add_user_info (63) and activity_add_user_info (3) share everything after their
      // prefix. They live in different switch methods, and each accepts only its own full tag.
      case  LAYOUT_FRAGMENTADDUSERINFO: {
        if ("layout/fragment_add_user_info_0".equals(tag)) {
          return new FragmentAddUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDUSERNAME: {
        if ("layout/fragment_add_user_name_0".equals(tag)) {
          return new FragmentAddUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIM: {
        if ("layout/fragment_im_0".equals(tag)) {
          return new FragmentImBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_im is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALL: {
        if ("layout/fragment_mall_0".equals(tag)) {
          return new FragmentMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLRECORD: {
        if ("layout/fragment_mall_record_0".equals(tag)) {
          return new FragmentMallRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLSALE: {
        if ("layout/fragment_mall_sale_0".equals(tag)) {
          return new FragmentMallSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOTTLE: {
        if ("layout/fragment_my_bottle_0".equals(tag)) {
          return new FragmentMyBottleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bottle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPACK: {
        if ("layout/fragment_pack_0".equals(tag)) {
          return new FragmentPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pack is invalid. Received: " + tag);
      }
      // fragment_pack (72) and fragment_pack_child (73) are adjacent cases with distinct tags. A
      // pack_child root passed under the pack resource id throws here rather than producing a
      // FragmentPackBindingImpl.
      case  LAYOUT_FRAGMENTPACKCHILD: {
        if ("layout/fragment_pack_child_0".equals(tag)) {
          return new FragmentPackChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pack_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIAOLIUPING: {
        if ("layout/fragment_piaoliuping_0".equals(tag)) {
          return new FragmentPiaoliupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_piaoliuping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNTHETIC: {
        if ("layout/fragment_synthetic_0".equals(tag)) {
          return new FragmentSyntheticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synthetic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTLE: {
        if ("layout/item_bottle_0".equals(tag)) {
          return new ItemBottleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLAIMED: {
        if ("layout/item_claimed_0".equals(tag)) {
          return new ItemClaimedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_claimed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPROPERTY: {
        if ("layout/item_home_property_0".equals(tag)) {
          return new ItemHomePropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLBALL: {
        if ("layout/item_mall_ball_0".equals(tag)) {
          return new ItemMallBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLBUYRECORD: {
        if ("layout/item_mall_buy_record_0".equals(tag)) {
          return new ItemMallBuyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_buy_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONEYLOG: {
        if ("layout/item_money_log_0".equals(tag)) {
          return new ItemMoneyLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICE: {
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKBALL: {
        if ("layout/item_pack_ball_0".equals(tag)) {
          return new ItemPackBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pack_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYCOUNTRECORD: {
        if ("layout/item_play_count_record_0".equals(tag)) {
          return new ItemPlayCountRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_count_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNTHETICBALL: {
        if ("layout/item_synthetic_ball_0".equals(tag)) {
          return new ItemSyntheticBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNTHETICBALLCHOOSE: {
        if ("layout/item_synthetic_ball_choose_0".equals(tag)) {
          return new ItemSyntheticBallChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_ball_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNTHETICGUESS: {
        if ("layout/item_synthetic_guess_0".equals(tag)) {
          return new ItemSyntheticGuessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_guess is invalid. Received: " + tag);
      }
      // item_synthetic_new_record (88) and item_synthetic_record (89) overlap in their words but
      // not as whole strings, so each case accepts only its own root tag.
      case  LAYOUT_ITEMSYNTHETICNEWRECORD: {
        if ("layout/item_synthetic_new_record_0".equals(tag)) {
          return new ItemSyntheticNewRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_new_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNTHETICRECORD: {
        if ("layout/item_synthetic_record_0".equals(tag)) {
          return new ItemSyntheticRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNTHETICZHONGQIANRECORD: {
        if ("layout/item_synthetic_zhongqian_record_0".equals(tag)) {
          return new ItemSyntheticZhongqianRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synthetic_zhongqian_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMINVITERECORD: {
        if ("layout/item_team_invite_record_0".equals(tag)) {
          return new ItemTeamInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMPERCENT: {
        if ("layout/item_team_percent_0".equals(tag)) {
          return new ItemTeamPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_percent is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERPACKCHILDDESTROY: {
        if ("layout/layout_header_pack_child_destroy_0".equals(tag)) {
          return new LayoutHeaderPackChildDestroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_pack_child_destroy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINTAB: {
        if ("layout/layout_main_tab_0".equals(tag)) {
          return new LayoutMainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_tab is invalid. Received: " + tag);
      }
      // Number 95, the highest in the table and the last case. No stored number is larger, so no
      // layout of this class reaches the null return below through a missing case.
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
    }
    // Reached only for a number in 51 to 95 without a case, and every number in that range has one
    // above. The caller receives null in that event.
    return null;
  }

  /**
   * Binds a layout inflated into a single root view. The resource id is turned into an internal
   * number, a non-null tag is required, and a bucket is chosen by (number - 1) / 50; the chosen
   * switch method then checks the tag and constructs the binding. Example: activity_main is 23, so
   * (23 - 1) / 50 = 0 picks the first method, while fragment_home is 65, so (65 - 1) / 50 = 1
   * picks the second.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id never put in the static block gives 0. The id of a layout from another module
    // therefore yields 0 here, and so does any arbitrary int.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number is at least 1, so this test separates layouts of this class from all
    // others. Unknown ids skip straight to the null return without reading the view's tag, leaving
    // them for other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of other layouts are
      // not required by this method to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched against its expected tag.
        // Throwing here keeps a missing tag from being reported the same way as "layout not
        // handled", which is a null return.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division of number - 1 by 50 maps 1 to 50 onto 0, and 51 to 95 onto 1. Subtracting
      // 1 first is what keeps 50 in bucket 0, since 50 / 50 alone would give 1. No stored number
      // reaches bucket 2, which would need a number of 101 or more.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for ids this class does not know, and for a bucket outside 0 and 1, which the
    // present numbers cannot produce.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and for a layout not in the table. For a known layout it throws if the first view has no
   * tag and otherwise returns null, since this path constructs no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read. Neither case can cause a
    // NullPointerException or ArrayIndexOutOfBoundsException here; both give null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining array entries are not read on this
      // path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout table: takes a root tag string and returns the matching R.layout id, or
   * 0 when the tag is null or unknown. Example: "layout/fragment_me_0" returns
   * R.layout.fragment_me, while "layout/fragment_me_1" is not a key and returns 0. The 0 matches
   * the "unknown" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives 0 for null without touching the map. As a result, calls made only
    // with null tags leave InnerLayoutIdLookup uninitialized.
    if (tag == null) {
      return 0;
    }
    // This first read of sKeys is what initializes InnerLayoutIdLookup and fills its 95 entries.
    // The lookup uses exact String equality, so case or suffix differences miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns a null Integer. Unboxing that directly would throw
    // NullPointerException, so the conditional maps it to 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Only id 0 has a name, "_all". SparseArray.get
   * returns null for a key it does not hold, so any nonzero id gives null. The first call
   * initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding new mapper instances from five other packages in a
   * fixed order. The initial capacity of 5 matches the five adds, so the list does not grow.
   * Callers that modify the returned list affect only their own copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's base adapters mapper. The remaining four are
    // the mappers of the other packages named here, each constructed fresh.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    result.add(new com.veldenor.appframework.DataBinderMapperImpl());
    result.add(new com.veldenor.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding-variable id to name. As a static nested class, it is initialized
   * on the first access to sKeys, in practice the first convertBrIdToString call, and not when the
   * outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id registered, and it maps to "_all". No other variable
      // names are known to this mapper, so every other id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the table from tag string to resource id. Being a separate nested class, its 95-entry
   * map is built only when getLayoutId first reads sKeys with a non-null tag, rather than when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact root tag strings that the switch methods compare against, and valued by
     * R.layout ids. HashMap rounds the capacity of 95 up to a table of 128 buckets, whose resize
     * threshold at the default 0.75 load factor is 96, so the 95 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each key is the same literal tested by the matching switch case. A tag that getLayoutId
      // resolves will therefore pass the check in getDataBinder when given the returned id. A
      // spelling change to a tag must be made in both places, or one direction fails.
      sKeys.put("layout/activity_add_bottle_0", com.sollazo.main.R.layout.activity_add_bottle);
      sKeys.put("layout/activity_add_face_back_0", com.sollazo.main.R.layout.activity_add_face_back);
      sKeys.put("layout/activity_add_user_info_0", com.sollazo.main.R.layout.activity_add_user_info);
      sKeys.put("layout/activity_bottle_detail_0", com.sollazo.main.R.layout.activity_bottle_detail);
      sKeys.put("layout/activity_chat_setting_0", com.sollazo.main.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_claimed_0", com.sollazo.main.R.layout.activity_claimed);
      sKeys.put("layout/activity_dialog_keyboard_0", com.sollazo.main.R.layout.activity_dialog_keyboard);
      sKeys.put("layout/activity_dialog_keyboard_add_0", com.sollazo.main.R.layout.activity_dialog_keyboard_add);
      sKeys.put("layout/activity_drag_img_0", com.sollazo.main.R.layout.activity_drag_img);
      sKeys.put("layout/activity_edit_info_0", com.sollazo.main.R.layout.activity_edit_info);
      sKeys.put("layout/activity_face_book_0", com.sollazo.main.R.layout.activity_face_book);
      sKeys.put("layout/activity_face_book_qas_0", com.sollazo.main.R.layout.activity_face_book_qas);
      sKeys.put("layout/activity_feed_back_details1_0", com.sollazo.main.R.layout.activity_feed_back_details1);
      sKeys.put("layout/activity_forget_password_0", com.sollazo.main.R.layout.activity_forget_password);
      sKeys.put("layout/activity_guess_0", com.sollazo.main.R.layout.activity_guess);
      sKeys.put("layout/activity_hei_ming_dan_0", com.sollazo.main.R.layout.activity_hei_ming_dan);
      sKeys.put("layout/activity_info_0", com.sollazo.main.R.layout.activity_info);
      sKeys.put("layout/activity_invite_poster_0", com.sollazo.main.R.layout.activity_invite_poster);
      sKeys.put("layout/activity_jubao_0", com.sollazo.main.R.layout.activity_jubao);
      sKeys.put("layout/activity_level_0", com.sollazo.main.R.layout.activity_level);
      sKeys.put("layout/activity_login_0", com.sollazo.main.R.layout.activity_login);
      sKeys.put("layout/activity_login_ali_0", com.sollazo.main.R.layout.activity_login_ali);
      sKeys.put("layout/activity_main_0", com.sollazo.main.R.layout.activity_main);
      sKeys.put("layout/activity_mall_record_0", com.sollazo.main.R.layout.activity_mall_record);
      sKeys.put("layout/activity_message_0", com.sollazo.main.R.layout.activity_message);
      sKeys.put("layout/activity_new_setting_0", com.sollazo.main.R.layout.activity_new_setting);
      sKeys.put("layout/activity_notice_detail_0", com.sollazo.main.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", com.sollazo.main.R.layout.activity_notice_list);
      sKeys.put("layout/activity_play_count_0", com.sollazo.main.R.layout.activity_play_count);
      sKeys.put("layout/activity_play_count_record_0", com.sollazo.main.R.layout.activity_play_count_record);
      sKeys.put("layout/activity_receive_value_0", com.sollazo.main.R.layout.activity_receive_value);
      sKeys.put("layout/activity_recharge_0", com.sollazo.main.R.layout.activity_recharge);
      sKeys.put("layout/activity_record_list_0", com.sollazo.main.R.layout.activity_record_list);
      sKeys.put("layout/activity_register_0", com.sollazo.main.R.layout.activity_register);
      sKeys.put("layout/activity_report_0", com.sollazo.main.R.layout.activity_report);
      sKeys.put("layout/activity_service_0", com.sollazo.main.R.layout.activity_service);
      sKeys.put("layout/activity_setting_0", com.sollazo.main.R.layout.activity_setting);
      sKeys.put("layout/activity_shaixuan_lao_0", com.sollazo.main.R.layout.activity_shaixuan_lao);
      sKeys.put("layout/activity_shaixuan_reng_0", com.sollazo.main.R.layout.activity_shaixuan_reng);
      sKeys.put("layout/activity_shou_yi_0", com.sollazo.main.R.layout.activity_shou_yi);
      sKeys.put("layout/activity_shou_yi_list_0", com.sollazo.main.R.layout.activity_shou_yi_list);
      sKeys.put("layout/activity_splash_0", com.sollazo.main.R.layout.activity_splash);
      sKeys.put("layout/activity_start_login_0", com.sollazo.main.R.layout.activity_start_login);
      sKeys.put("layout/activity_synthetic_0", com.sollazo.main.R.layout.activity_synthetic);
      sKeys.put("layout/activity_synthetic_record_0", com.sollazo.main.R.layout.activity_synthetic_record);
      sKeys.put("layout/activity_team_center_0", com.sollazo.main.R.layout.activity_team_center);
      sKeys.put("layout/activity_teenager_0", com.sollazo.main.R.layout.activity_teenager);
      sKeys.put("layout/activity_teenager_pwd_0", com.sollazo.main.R.layout.activity_teenager_pwd);
      sKeys.put("layout/activity_ti_xian_account_0", com.sollazo.main.R.layout.activity_ti_xian_account);
      sKeys.put("layout/activity_transfer_0", com.sollazo.main.R.layout.activity_transfer);
      // The keys follow the same order as the numbered constants, though insertion order has no
      // effect on HashMap lookups. This entry corresponds to number 51, the first handled by the
      // second switch method.
      sKeys.put("layout/activity_un_register_0", com.sollazo.main.R.layout.activity_un_register);
      sKeys.put("layout/activity_user_information_add_0", com.sollazo.main.R.layout.activity_user_information_add);
      sKeys.put("layout/activity_vip_0", com.sollazo.main.R.layout.activity_vip);
      sKeys.put("layout/activity_web_view_0", com.sollazo.main.R.layout.activity_web_view);
      sKeys.put("layout/activity_with_draw_0", com.sollazo.main.R.layout.activity_with_draw);
      sKeys.put("layout/activity_with_draw_record_0", com.sollazo.main.R.layout.activity_with_draw_record);
      sKeys.put("layout/activity_yao_qing_0", com.sollazo.main.R.layout.activity_yao_qing);
      sKeys.put("layout/activity_yao_qing_bang_0", com.sollazo.main.R.layout.activity_yao_qing_bang);
      sKeys.put("layout/activity_yao_qing_details_0", com.sollazo.main.R.layout.activity_yao_qing_details);
      sKeys.put("layout/activity_yin_si_setting_0", com.sollazo.main.R.layout.activity_yin_si_setting);
      sKeys.put("layout/ballen_title_bar_0", com.sollazo.main.R.layout.ballen_title_bar);
      sKeys.put("layout/fragment_add_user_head_0", com.sollazo.main.R.layout.fragment_add_user_head);
      sKeys.put("layout/fragment_add_user_info_0", com.sollazo.main.R.layout.fragment_add_user_info);
      sKeys.put("layout/fragment_add_user_name_0", com.sollazo.main.R.layout.fragment_add_user_name);
      sKeys.put("layout/fragment_home_0", com.sollazo.main.R.layout.fragment_home);
      sKeys.put("layout/fragment_im_0", com.sollazo.main.R.layout.fragment_im);
      sKeys.put("layout/fragment_mall_0", com.sollazo.main.R.layout.fragment_mall);
      sKeys.put("layout/fragment_mall_record_0", com.sollazo.main.R.layout.fragment_mall_record);
      sKeys.put("layout/fragment_mall_sale_0", com.sollazo.main.R.layout.fragment_mall_sale);
      sKeys.put("layout/fragment_me_0", com.sollazo.main.R.layout.fragment_me);
      sKeys.put("layout/fragment_my_bottle_0", com.sollazo.main.R.layout.fragment_my_bottle);
      sKeys.put("layout/fragment_pack_0", com.sollazo.main.R.layout.fragment_pack);
      sKeys.put("layout/fragment_pack_child_0", com.sollazo.main.R.layout.fragment_pack_child);
      sKeys.put("layout/fragment_piaoliuping_0", com.sollazo.main.R.layout.fragment_piaoliuping);
      sKeys.put("layout/fragment_synthetic_0", com.sollazo.main.R.layout.fragment_synthetic);
      sKeys.put("layout/item_bottle_0", com.sollazo.main.R.layout.item_bottle);
      sKeys.put("layout/item_claimed_0", com.sollazo.main.R.layout.item_claimed);
      sKeys.put("layout/item_home_property_0", com.sollazo.main.R.layout.item_home_property);
      sKeys.put("layout/item_mall_ball_0", com.sollazo.main.R.layout.item_mall_ball);
      sKeys.put("layout/item_mall_buy_record_0", com.sollazo.main.R.layout.item_mall_buy_record);
      sKeys.put("layout/item_money_log_0", com.sollazo.main.R.layout.item_money_log);
      sKeys.put("layout/item_notice_0", com.sollazo.main.R.layout.item_notice);
      sKeys.put("layout/item_pack_ball_0", com.sollazo.main.R.layout.item_pack_ball);
      sKeys.put("layout/item_play_count_record_0", com.sollazo.main.R.layout.item_play_count_record);
      sKeys.put("layout/item_synthetic_ball_0", com.sollazo.main.R.layout.item_synthetic_ball);
      sKeys.put("layout/item_synthetic_ball_choose_0", com.sollazo.main.R.layout.item_synthetic_ball_choose);
      sKeys.put("layout/item_synthetic_guess_0", com.sollazo.main.R.layout.item_synthetic_guess);
      sKeys.put("layout/item_synthetic_new_record_0", com.sollazo.main.R.layout.item_synthetic_new_record);
      sKeys.put("layout/item_synthetic_record_0", com.sollazo.main.R.layout.item_synthetic_record);
      sKeys.put("layout/item_synthetic_zhongqian_record_0", com.sollazo.main.R.layout.item_synthetic_zhongqian_record);
      sKeys.put("layout/item_team_invite_record_0", com.sollazo.main.R.layout.item_team_invite_record);
      sKeys.put("layout/item_team_percent_0", com.sollazo.main.R.layout.item_team_percent);
      sKeys.put("layout/layout_header_pack_child_destroy_0", com.sollazo.main.R.layout.layout_header_pack_child_destroy);
      sKeys.put("layout/layout_main_tab_0", com.sollazo.main.R.layout.layout_main_tab);
      // Last of the 95 entries. The key count matches the number of constants, put calls and
      // switch cases elsewhere in the class.
      sKeys.put("layout/layout_title_0", com.sollazo.main.R.layout.layout_title);
    }
  }
}
