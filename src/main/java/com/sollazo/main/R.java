package com.sollazo.main;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_bottom_to_top_in = 2130771980;

    public static int anim_bottom_to_top_out = 2130771981;

    public static int in_from_bottom = 2130772002;

    public static int in_from_top = 2130772003;

    public static int out_from_bottom = 2130772017;

    public static int out_from_top = 2130772018;

    public static int slide_in_up = 2130772035;

    public static int slide_out_down = 2130772036;

    private anim() {}
  }

  public static final class attr {
    public static int marqueeview_is_resetLocation = 2130969505;

    public static int marqueeview_isclickalbe_stop = 2130969506;

    public static int marqueeview_repet_type = 2130969507;

    public static int marqueeview_text_color = 2130969508;

    public static int marqueeview_text_distance = 2130969509;

    public static int marqueeview_text_size = 2130969510;

    public static int marqueeview_text_speed = 2130969511;

    public static int marqueeview_text_startlocationdistance = 2130969512;

    public static int pstsDividerColor = 2130969831;

    public static int pstsDividerPadding = 2130969832;

    public static int pstsIndicatorColor = 2130969833;

    public static int pstsIndicatorHeight = 2130969834;

    public static int pstsScrollOffset = 2130969835;

    public static int pstsShouldExpand = 2130969836;

    public static int pstsTabBackground = 2130969837;

    public static int pstsTabPaddingLeftRight = 2130969838;

    public static int pstsTextAllCaps = 2130969839;

    public static int pstsUnderlineColor = 2130969840;

    public static int pstsUnderlineHeight = 2130969841;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099689;

    public static int blue = 2131099690;

    public static int c2e = 2131099699;

    public static int circle_synthetic = 2131099706;

    public static int colorAccent = 2131099707;

    public static int colorPrimary = 2131099708;

    public static int colorPrimaryDark = 2131099709;

    public static int color_bg = 2131099710;

    public static int color_line = 2131099711;

    public static int color_main = 2131099712;

    public static int color_main_gray = 2131099713;

    public static int color_team_mission_complete = 2131099714;

    public static int color_team_mission_incomplete = 2131099715;

    public static int demo_login_btn_text_color = 2131099722;

    public static int demo_login_tv_click_selector = 2131099723;

    public static int demo_main_tab_text_selector = 2131099724;

    public static int ease_conversation_color_item_name = 2131099907;

    public static int em_color_brand = 2131099981;

    public static int em_color_common_text_black = 2131099982;

    public static int em_color_error = 2131099983;

    public static int em_color_on_background = 2131099984;

    public static int em_color_warning = 2131099985;

    public static int em_login_color_bg = 2131099986;

    public static int em_login_color_btn_enable_left = 2131099987;

    public static int em_login_color_btn_enable_right = 2131099988;

    public static int em_login_color_btn_right_enable = 2131099989;

    public static int em_login_color_btn_right_unable = 2131099990;

    public static int em_login_color_btn_text_enable = 2131099991;

    public static int em_login_color_btn_text_unable = 2131099992;

    public static int em_login_color_btn_unable = 2131099993;

    public static int em_login_color_text = 2131099994;

    public static int em_main_color_tab_normal = 2131099995;

    public static int em_main_color_tab_selected = 2131099996;

    public static int em_sheet_item_title_color = 2131099997;

    public static int em_toast_color_bg = 2131099998;

    public static int em_toast_color_text = 2131099999;

    public static int emoji_background = 2131100000;

    public static int emoji_divider = 2131100001;

    public static int emoji_icons = 2131100002;

    public static int f6 = 2131100006;

    public static int global = 2131100010;

    public static int gray = 2131100012;

    public static int gray1 = 2131100013;

    public static int gray2 = 2131100014;

    public static int gray3 = 2131100015;

    public static int green = 2131100016;

    public static int green2 = 2131100017;

    public static int md_grey_700 = 2131100592;

    public static int navColor = 2131100648;

    public static int navigationBarColor = 2131100649;

    public static int red = 2131100718;

    public static int selector_text_color_main_tab = 2131100725;

    public static int statusBarColor = 2131100726;

    public static int textColorPrimary = 2131100733;

    public static int transparent = 2131100736;

    public static int white = 2131100737;

    private color() {}
  }

  public static final class dimen {
    public static int card_with_padding = 2131165269;

    public static int clip_frame_bar_height = 2131165273;

    public static int clip_frame_bar_width = 2131165274;

    public static int clip_frame_bar_width_outer = 2131165275;

    public static int clip_frame_item_width = 2131165276;

    public static int clip_frame_marginbottom = 2131165277;

    public static int clip_frame_marginleft = 2131165278;

    public static int clip_frame_marginright = 2131165279;

    public static int clip_frame_progressbar_width = 2131165280;

    public static int clip_recyclerview_paddingleft = 2131165281;

    public static int em_about_me_avatar_size = 2131165528;

    public static int em_common_item_height = 2131165529;

    public static int em_login_bg_radius = 2131165530;

    public static int em_login_margin_left = 2131165531;

    public static int em_login_margin_right = 2131165532;

    public static int em_login_margin_top = 2131165533;

    public static int em_login_padding_left = 2131165534;

    public static int em_login_padding_right = 2131165535;

    public static int em_login_server_hint_text_size = 2131165536;

    public static int em_login_text_size = 2131165537;

    public static int em_size_big = 2131165538;

    public static int em_size_big_notify = 2131165539;

    public static int em_size_normal = 2131165540;

    public static int em_size_small = 2131165541;

    public static int entry_textview_width = 2131165542;

    public static int grid_expected_size = 2131165546;

    public static int group_profile_face_margin_left = 2131165547;

    public static int group_profile_face_margin_right = 2131165548;

    public static int group_profile_face_margin_top = 2131165549;

    public static int group_profile_face_size = 2131165550;

    public static int group_profile_group_id_size = 2131165551;

    public static int group_profile_group_name_size = 2131165552;

    public static int group_profile_height = 2131165553;

    public static int group_profile_item_height = 2131165554;

    public static int group_profile_member_grid_padding_left_right = 2131165555;

    public static int group_profile_member_grid_padding_top = 2131165556;

    public static int group_profile_member_item_name_size = 2131165557;

    public static int group_profile_member_item_width = 2131165558;

    public static int min_distance = 2131165970;

    public static int progressbar_width = 2131166188;

    public static int screencap_item_width = 2131166189;

    public static int switch_thumb_height = 2131166195;

    public static int switch_thumb_padding = 2131166196;

    public static int switch_thumb_radius = 2131166197;

    public static int switch_thumb_width = 2131166198;

    public static int title_font_size = 2131166199;

    public static int video_clip_min_length = 2131166208;

    public static int video_clip_progressbar_width = 2131166209;

    private dimen() {}
  }

  public static final class drawable {
    public static int add_bottle_check_bg = 2131230883;

    public static int add_user_info_background = 2131230884;

    public static int add_user_name_background = 2131230885;

    public static int backgournd_vip_tips1 = 2131230904;

    public static int backgroud_add_bottle = 2131230905;

    public static int background_dao = 2131230909;

    public static int background_dialog_bottom = 2131230910;

    public static int background_dialog_center = 2131230911;

    public static int background_dialog_top = 2131230912;

    public static int background_fff_r10 = 2131230913;

    public static int background_fff_r12 = 2131230914;

    public static int background_fff_r16 = 2131230915;

    public static int background_fff_r20 = 2131230916;

    public static int background_fff_r26_top = 2131230917;

    public static int background_fff_r49 = 2131230919;

    public static int background_fff_r5 = 2131230920;

    public static int background_fff_r52 = 2131230921;

    public static int background_gradual = 2131230923;

    public static int background_level = 2131230924;

    public static int background_login = 2131230925;

    public static int background_login_xieyi = 2131230926;

    public static int background_me = 2131230927;

    public static int background_round_red = 2131230929;

    public static int background_shaixuan = 2131230930;

    public static int background_ti_xian = 2131230931;

    public static int background_unread = 2131230932;

    public static int background_vip_play = 2131230933;

    public static int background_vip_taocan = 2131230934;

    public static int background_yaoqing_bang = 2131230935;

    public static int background_yaoqing_bang_list = 2131230936;

    public static int background_yaoqing_details = 2131230937;

    public static int background_yaoqing_one = 2131230938;

    public static int background_yaoqing_three = 2131230939;

    public static int background_yaoqing_tixian = 2131230940;

    public static int background_yaoqing_two = 2131230941;

    public static int background_yaoqing_zhuanqian = 2131230942;

    public static int bg_btn_common_small = 2131230943;

    public static int bg_chat_face_item = 2131230944;

    public static int bg_chat_title_status = 2131230946;

    public static int bg_conversation_item = 2131230947;

    public static int bg_input_voice_0 = 2131230948;

    public static int bg_input_voice_1 = 2131230949;

    public static int bg_label_style1 = 2131230950;

    public static int bg_label_style1_checked = 2131230951;

    public static int bg_label_style1_normal = 2131230952;

    public static int bg_label_style1_textcolor = 2131230953;

    public static int bg_label_style2 = 2131230954;

    public static int bg_label_style2_checked = 2131230955;

    public static int bg_live_chat_indicator = 2131230956;

    public static int bg_video_comment_input = 2131230957;

    public static int black_back = 2131230960;

    public static int black_close = 2131230961;

    public static int black_dot = 2131230962;

    public static int bottle_add_btn = 2131230963;

    public static int bottle_list_bg = 2131230964;

    public static int btn_green = 2131230971;

    public static int bw = 2131230977;

    public static int bwnew = 2131230978;

    public static int c10_top_white_background = 2131230979;

    public static int c16_white_background = 2131230980;

    public static int c26_white_background = 2131230981;

    public static int c5_white_background = 2131230982;

    public static int change_cover_background = 2131230983;

    public static int chat_gif = 2131230987;

    public static int checked = 2131230991;

    public static int checked_bottle = 2131230992;

    public static int circle_blue = 2131230994;

    public static int circle_blue2 = 2131230995;

    public static int circle_orange = 2131230996;

    public static int circle_orange2 = 2131230997;

    public static int circle_orange3 = 2131230998;

    public static int common_tab_btn_textcolor = 2131231003;

    public static int custom_checkbox = 2131231010;

    public static int custom_cursor = 2131231011;

    public static int d_about_hx = 2131231012;

    public static int d_clear = 2131231013;

    public static int d_developer_set = 2131231014;

    public static int d_feedback = 2131231015;

    public static int d_pwd_hide = 2131231016;

    public static int d_pwd_show = 2131231017;

    public static int d_report_email = 2131231018;

    public static int d_set = 2131231019;

    public static int demo_cb_agreement_select = 2131231021;

    public static int demo_check_checked = 2131231022;

    public static int demo_check_selected = 2131231023;

    public static int demo_check_uncheck = 2131231024;

    public static int demo_check_unselect = 2131231025;

    public static int demo_login_btn_bg = 2131231026;

    public static int demo_login_btn_right_enable = 2131231027;

    public static int demo_login_btn_right_unable = 2131231028;

    public static int demo_login_et_bg = 2131231029;

    public static int demo_login_version_bg = 2131231030;

    public static int demo_main_more = 2131231031;

    public static int demo_main_tab_conversation_selector = 2131231032;

    public static int demo_main_tab_discover_selector = 2131231033;

    public static int demo_main_tab_friends_selector = 2131231034;

    public static int demo_main_tab_me_selector = 2131231035;

    public static int demo_toast_bg = 2131231036;

    public static int detail_share = 2131231042;

    public static int dongtai_gif = 2131231044;

    public static int ease_default_navigation_icon = 2131231178;

    public static int em_conversation_menu_group = 2131231265;

    public static int em_conversation_menu_video = 2131231266;

    public static int em_main_tab_conversation = 2131231267;

    public static int em_main_tab_conversation_selected = 2131231268;

    public static int em_main_tab_discover = 2131231269;

    public static int em_main_tab_discover_selected = 2131231270;

    public static int em_main_tab_friends = 2131231271;

    public static int em_main_tab_friends_selected = 2131231272;

    public static int em_main_tab_me = 2131231273;

    public static int em_main_tab_me_selected = 2131231274;

    public static int em_splash_bg = 2131231275;

    public static int em_splash_name = 2131231276;

    public static int em_toast_fail = 2131231277;

    public static int em_toast_success = 2131231278;

    public static int emoji_ios_category_people = 2131232953;

    public static int emotion_happy = 2131232955;

    public static int fish = 2131232957;

    public static int fish1 = 2131232958;

    public static int frend_tab_background = 2131232959;

    public static int frend_tab_item_background = 2131232960;

    public static int gaojishezhi_label_bg = 2131232961;

    public static int gps = 2131232962;

    public static int gradient_background = 2131232963;

    public static int ic_add_bottle_emoor = 2131232964;

    public static int ic_add_bottle_image = 2131232965;

    public static int ic_arrow_left = 2131232968;

    public static int ic_arrow_right = 2131232969;

    public static int ic_bg_add_bottle = 2131232970;

    public static int ic_bg_bottle_detail_top = 2131232971;

    public static int ic_bg_person_info = 2131232972;

    public static int ic_chanage_pay_type = 2131232979;

    public static int ic_change_head = 2131232980;

    public static int ic_clolor_vip = 2131232987;

    public static int ic_delete_hei_mingdan = 2131232989;

    public static int ic_face_bock_top = 2131233012;

    public static int ic_fead_add_img = 2131233013;

    public static int ic_free_user = 2131233014;

    public static int ic_gray_vip = 2131233016;

    public static int ic_head_camera = 2131233019;

    public static int ic_header_back = 2131233020;

    public static int ic_home_lao = 2131233021;

    public static int ic_home_ren = 2131233022;

    public static int ic_home_saixuan = 2131233023;

    public static int ic_im_chat_ext_img = 2131233024;

    public static int ic_im_chat_ext_location = 2131233025;

    public static int ic_im_chat_ext_toke = 2131233026;

    public static int ic_im_message = 2131233027;

    public static int ic_info_dizhi = 2131233028;

    public static int ic_info_edit = 2131233029;

    public static int ic_info_guanghzu = 2131233030;

    public static int ic_info_im = 2131233031;

    public static int ic_info_report = 2131233032;

    public static int ic_info_xihuan = 2131233033;

    public static int ic_infomation_more = 2131233034;

    public static int ic_information_chat = 2131233035;

    public static int ic_information_chat_bakcground = 2131233036;

    public static int ic_information_des_background = 2131233037;

    public static int ic_information_follow = 2131233038;

    public static int ic_information_follow_bakcground = 2131233039;

    public static int ic_information_item_follow = 2131233040;

    public static int ic_kefu = 2131233041;

    public static int ic_keyboard = 2131233042;

    public static int ic_level_bg = 2131233044;

    public static int ic_local = 2131233045;

    public static int ic_matching_degree_background = 2131233049;

    public static int ic_me_data_gray_vip = 2131233050;

    public static int ic_me_data_vip = 2131233051;

    public static int ic_me_facebook = 2131233052;

    public static int ic_me_gole = 2131233053;

    public static int ic_me_levle = 2131233054;

    public static int ic_me_shouyi = 2131233055;

    public static int ic_me_shouyinew = 2131233056;

    public static int ic_me_user_info = 2131233057;

    public static int ic_me_vip = 2131233058;

    public static int ic_me_yaoqing = 2131233059;

    public static int ic_message_search = 2131233061;

    public static int ic_paihangb = 2131233066;

    public static int ic_pay_wx = 2131233067;

    public static int ic_pay_yinh = 2131233068;

    public static int ic_pay_zfb = 2131233069;

    public static int ic_person_back = 2131233070;

    public static int ic_pinglun = 2131233072;

    public static int ic_real_people_type = 2131233076;

    public static int ic_report_no_select = 2131233077;

    public static int ic_select_login = 2131233080;

    public static int ic_setting = 2131233083;

    public static int ic_shaixuan_tixing = 2131233084;

    public static int ic_shaixuan_vip = 2131233085;

    public static int ic_shaixuan_xinghao = 2131233086;

    public static int ic_share = 2131233087;

    public static int ic_shouyi_background = 2131233092;

    public static int ic_shouyi_bg = 2131233093;

    public static int ic_show_new_bollte_arrow = 2131233094;

    public static int ic_sp = 2131233095;

    public static int ic_title_arrow_left_background = 2131233098;

    public static int ic_title_menu = 2131233099;

    public static int ic_unregister_no_select = 2131233100;

    public static int ic_update_bg = 2131233101;

    public static int ic_upload_background = 2131233102;

    public static int ic_upload_close = 2131233103;

    public static int ic_vip = 2131233104;

    public static int ic_vip_backgournd = 2131233105;

    public static int ic_vip_gonggao = 2131233106;

    public static int ic_vip_tips_img1 = 2131233107;

    public static int ic_vip_tips_img2 = 2131233108;

    public static int ic_vip_tips_img3 = 2131233109;

    public static int ic_vip_top_background = 2131233110;

    public static int ic_vip_type_background = 2131233111;

    public static int ic_yao_jingli = 2131233112;

    public static int ic_yaoqing_img1 = 2131233113;

    public static int ic_yaoqing_img2 = 2131233114;

    public static int ic_yaoqing_img3 = 2131233115;

    public static int ic_yaoqing_list = 2131233116;

    public static int ic_yaoqing_tips = 2131233117;

    public static int icon_close = 2131233122;

    public static int icon_direction_1_right = 2131233123;

    public static int icon_face_click = 2131233125;

    public static int icon_face_normal = 2131233126;

    public static int icon_keyboard_nor = 2131233127;

    public static int icon_keyboard_pressed = 2131233128;

    public static int icon_thread_destroy = 2131233131;

    public static int icon_thread_edit = 2131233132;

    public static int icon_thread_leave = 2131233133;

    public static int icon_thread_member = 2131233134;

    public static int im_message_num_bg = 2131233135;

    public static int image_close = 2131233136;

    public static int img = 2131233137;

    public static int item_label_get = 2131233139;

    public static int item_personal_data_layout_background = 2131233140;

    public static int iv_tab_one = 2131233141;

    public static int iv_tab_three = 2131233142;

    public static int iv_tab_two = 2131233143;

    public static int jiyu_icon = 2131233144;

    public static int lao = 2131233146;

    public static int laodaopingzi = 2131233147;

    public static int laopingzi = 2131233148;

    public static int layer_grey_shadow_button = 2131233149;

    public static int layer_no_shadow_button = 2131233150;

    public static int layer_no_shadow_orange_button = 2131233151;

    public static int layer_no_shadow_yellow_pannel = 2131233152;

    public static int layer_orange_lv = 2131233153;

    public static int layer_orange_shadow_button = 2131233154;

    public static int layer_red_shadow_button = 2131233155;

    public static int layer_write_button = 2131233156;

    public static int layer_yellow_close_shadow = 2131233157;

    public static int layout_yellow_pannel = 2131233158;

    public static int left_fade_gradient = 2131233159;

    public static int location = 2131233160;

    public static int location_2 = 2131233161;

    public static int login_background = 2131233162;

    public static int login_logo = 2131233163;

    public static int main_1 = 2131233175;

    public static int main_2 = 2131233176;

    public static int main_3 = 2131233177;

    public static int main_4 = 2131233178;

    public static int matching_degree_background = 2131233179;

    public static int matching_degree_details_background = 2131233180;

    public static int matching_degree_details_cround = 2131233181;

    public static int me = 2131233192;

    public static int me_gif = 2131233193;

    public static int my_location = 2131233234;

    public static int new_plp = 2131233236;

    public static int phone = 2131233280;

    public static int phone_pick = 2131233281;

    public static int piaoliuping_gif = 2131233282;

    public static int pic_bg_window = 2131233283;

    public static int picture = 2131233284;

    public static int pingzi_bg = 2131233285;

    public static int pingzixiaoxi = 2131233286;

    public static int plp = 2131233288;

    public static int pp = 2131233291;

    public static int progressbar = 2131233292;

    public static int pz = 2131233354;

    public static int radio_button_background = 2131233355;

    public static int radio_select = 2131233356;

    public static int radio_unselect = 2131233357;

    public static int rengpingzi = 2131233358;

    public static int renyaun = 2131233359;

    public static int renyuan = 2131233360;

    public static int renyuan_add = 2131233361;

    public static int ripple_selector_common_button = 2131233362;

    public static int ripple_selector_extra_button = 2131233363;

    public static int ripple_selector_mall_level_button = 2131233364;

    public static int ripple_selector_pack_cancel_sale = 2131233365;

    public static int ripple_selector_recharge_button = 2131233366;

    public static int ripple_write_button = 2131233367;

    public static int seek_bg = 2131233371;

    public static int seek_blue_bg = 2131233372;

    public static int selector_chat_face = 2131233374;

    public static int selector_chat_keyboard = 2131233375;

    public static int selector_checkbox = 2131233377;

    public static int selector_checkbox_pwd = 2131233378;

    public static int selector_main_tab_home = 2131233379;

    public static int selector_main_tab_mall = 2131233380;

    public static int selector_main_tab_me = 2131233381;

    public static int selector_main_tab_pack = 2131233382;

    public static int selector_synthetic_ball_choose_bg = 2131233383;

    public static int selector_write_button_combo = 2131233385;

    public static int send_comment = 2131233386;

    public static int setting = 2131233387;

    public static int shaixuan = 2131233388;

    public static int shape_ballen_edittext_bg = 2131233389;

    public static int shape_bg_4d60c9e7_radius_10dp = 2131233390;

    public static int shape_bg_c9ced6_radius_5dp = 2131233391;

    public static int shape_bg_color_accent_radius_5dp = 2131233392;

    public static int shape_bg_e6e6e6_radius_10dp = 2131233393;

    public static int shape_bg_white_radius_10dp = 2131233394;

    public static int shape_bg_white_top_radius_20dp = 2131233395;

    public static int shape_cross = 2131233396;

    public static int shape_invite_info_bg = 2131233399;

    public static int shape_invite_poster_left = 2131233400;

    public static int shape_invite_poster_right = 2131233401;

    public static int shape_mall_no_bg = 2131233402;

    public static int sharp_line = 2131233404;

    public static int sky_gradual = 2131233405;

    public static int smile = 2131233406;

    public static int splash_1212_bg = 2131233407;

    public static int splash_1212_label = 2131233408;

    public static int splash_1212_label2 = 2131233409;

    public static int splash_bg = 2131233410;

    public static int stroke_a7a7a7_1dp_radius_10dp = 2131233411;

    public static int stroke_white_1dp_bg_white60_radius_10dp = 2131233412;

    public static int switch_thumb_top = 2131233413;

    public static int switch_track_top = 2131233414;

    public static int thread_topic = 2131233418;

    public static int two_sanjiao = 2131233422;

    public static int unchecked_bottle = 2131233423;

    public static int vcv_et_bg = 2131233425;

    public static int vcv_et_cursor = 2131233426;

    public static int video_camera = 2131233427;

    public static int vip_label = 2131233428;

    public static int wang = 2131233431;

    public static int white_back = 2131233432;

    public static int wodepingzi = 2131233433;

    public static int wz1 = 2131233434;

    public static int wz2 = 2131233435;

    public static int yu = 2131233440;

    public static int zan = 2131233441;

    public static int zanle = 2131233442;

    private drawable() {}
  }

  public static final class id {
    public static int ClearList = 2131296267;

    public static int IgnoringReminders = 2131296272;

    public static int MassMessaging = 2131296275;

    public static int SearchHistory = 2131296288;

    public static int action_group = 2131296359;

    public static int action_more = 2131296366;

    public static int action_video = 2131296370;

    public static int addTime = 2131296374;

    public static int address = 2131296375;

    public static int adress = 2131296376;

    public static int avatar = 2131296415;

    public static int banner = 2131296417;

    public static int bar_age = 2131296420;

    public static int bar_high = 2131296421;

    public static int bar_weight = 2131296422;

    public static int basicmap = 2131296427;

    public static int bottom = 2131296433;

    public static int bottomLine = 2131296436;

    public static int btn = 2131296453;

    public static int btnAdd = 2131296454;

    public static int btnBack = 2131296455;

    public static int btnBuy = 2131296456;

    public static int btnCancel = 2131296457;

    public static int btnCombo = 2131296459;

    public static int btnConfirm = 2131296460;

    public static int btnCopyAddress = 2131296461;

    public static int btnDoGuess = 2131296462;

    public static int btnExtra = 2131296464;

    public static int btnGuess = 2131296465;

    public static int btnGuessInfo = 2131296466;

    public static int btnLogin = 2131296467;

    public static int btnLogout = 2131296468;

    public static int btnOk = 2131296469;

    public static int btnReceive = 2131296471;

    public static int btnRegister = 2131296472;

    public static int btnResetPwd = 2131296473;

    public static int btnSimLogin = 2131296474;

    public static int btnStart = 2131296475;

    public static int btnTryAgain = 2131296476;

    public static int btnUnDo = 2131296477;

    public static int btn_exit = 2131296483;

    public static int btn_face = 2131296484;

    public static int btn_hecheng = 2131296486;

    public static int btn_logout = 2131296487;

    public static int btn_more = 2131296488;

    public static int btn_okk = 2131296489;

    public static int btn_send = 2131296491;

    public static int btn_update = 2131296494;

    public static int btn_voice = 2131296495;

    public static int btn_voice_record = 2131296496;

    public static int btnok = 2131296497;

    public static int carBang = 2131296510;

    public static int carGuanz = 2131296511;

    public static int cb0 = 2131296513;

    public static int cb1 = 2131296514;

    public static int cb2 = 2131296515;

    public static int cb3 = 2131296516;

    public static int cb4 = 2131296517;

    public static int cb5 = 2131296518;

    public static int cb6 = 2131296519;

    public static int cb7 = 2131296520;

    public static int cb8 = 2131296521;

    public static int cb9 = 2131296522;

    public static int cbPwdVisible = 2131296523;

    public static int ceckBox = 2131296526;

    public static int chat_menu_thread = 2131296549;

    public static int chat_menu_video_call = 2131296551;

    public static int chat_menu_voice_call = 2131296552;

    public static int chat_msg_input_box = 2131296553;

    public static int checkBox = 2131296559;

    public static int check_style = 2131296560;

    public static int checkbox = 2131296562;

    public static int clBottom = 2131296568;

    public static int clHead = 2131296569;

    public static int clHeader = 2131296570;

    public static int clMatchingDegree = 2131296571;

    public static int clThree = 2131296572;

    public static int clTitle = 2131296573;

    public static int clTop = 2131296574;

    public static int clTwo = 2131296575;

    public static int cl_bottom = 2131296576;

    public static int cl_user = 2131296578;

    public static int commentList = 2131296589;

    public static int commentMember = 2131296590;

    public static int commentMember2 = 2131296591;

    public static int common_iv_right_icon = 2131296593;

    public static int common_tv_back = 2131296596;

    public static int common_tv_right_title = 2131296597;

    public static int common_tv_title = 2131296598;

    public static int content = 2131296604;

    public static int cslBanner = 2131296614;

    public static int cslCN = 2131296615;

    public static int cslEN = 2131296616;

    public static int cvMyGold = 2131296621;

    public static int date = 2131296624;

    public static int day = 2131296626;

    public static int dayAmount = 2131296627;

    public static int detail_toolbar = 2131296640;

    public static int drag_banner = 2131296659;

    public static int edAccount = 2131296683;

    public static int edAddress = 2131296684;

    public static int edCode = 2131296685;

    public static int edCodeInvite = 2131296686;

    public static int edCount = 2131296687;

    public static int edExtraAddress = 2131296688;

    public static int edExtraCount = 2131296689;

    public static int edName = 2131296690;

    public static int edNum = 2131296691;

    public static int edPrice = 2131296692;

    public static int edPwd = 2131296693;

    public static int edPwdConfirm = 2131296694;

    public static int edit = 2131296696;

    public static int edit_wrap = 2131296703;

    public static int em_main_nav_friends = 2131296709;

    public static int em_main_nav_home = 2131296710;

    public static int em_main_nav_me = 2131296711;

    public static int etAccount = 2131296740;

    public static int etContent = 2131296741;

    public static int etMoeny = 2131296742;

    public static int etName = 2131296743;

    public static int et_content = 2131296745;

    public static int et_dynamic = 2131296747;

    public static int et_name = 2131296749;

    public static int extend_chat_item_location = 2131296756;

    public static int extend_chat_item_picture = 2131296757;

    public static int extend_chat_item_take = 2131296758;

    public static int fake_status_bar = 2131296773;

    public static int flContent = 2131296785;

    public static int flMyBottle = 2131296786;

    public static int fl_fragment = 2131296788;

    public static int fl_like = 2131296789;

    public static int fl_pic = 2131296790;

    public static int fl_sex = 2131296791;

    public static int fl_shuxing = 2131296792;

    public static int fl_system_tip = 2131296793;

    public static int follow = 2131296801;

    public static int frag = 2131296803;

    public static int fragment_content = 2131296809;

    public static int friend = 2131296810;

    public static int friendGroup = 2131296811;

    public static int group_face = 2131296826;

    public static int group_intercept = 2131296827;

    public static int group_more = 2131296829;

    public static int group_top = 2131296832;

    public static int guessCount = 2131296835;

    public static int guessRecord = 2131296836;

    public static int guideline = 2131296837;

    public static int head = 2131296839;

    public static int header = 2131296841;

    public static int headerContainer = 2131296842;

    public static int hour = 2131296853;

    public static int huifu = 2131296854;

    public static int imTag = 2131296866;

    public static int image = 2131296867;

    public static int imgAddBall1 = 2131296869;

    public static int imgAddBall2 = 2131296870;

    public static int imgAddBall3 = 2131296871;

    public static int imgArrow = 2131296872;

    public static int imgAvatar = 2131296873;

    public static int imgBack = 2131296874;

    public static int imgBall = 2131296875;

    public static int imgBall1 = 2131296876;

    public static int imgBall2 = 2131296877;

    public static int imgBall3 = 2131296878;

    public static int imgCheck = 2131296879;

    public static int imgCheckCN = 2131296880;

    public static int imgCheckEN = 2131296881;

    public static int imgClearText = 2131296882;

    public static int imgClose = 2131296883;

    public static int imgMessage = 2131296885;

    public static int imgQRCode = 2131296886;

    public static int imgQRCodeBg = 2131296887;

    public static int imgRecord = 2131296888;

    public static int imgSetting = 2131296889;

    public static int imgStatus = 2131296890;

    public static int imgSwitchBall = 2131296891;

    public static int imgTabHome = 2131296892;

    public static int imgTabMall = 2131296893;

    public static int imgTabMe = 2131296894;

    public static int imgTabPack = 2131296895;

    public static int imgTabSynthetic = 2131296896;

    public static int imgTime = 2131296897;

    public static int input_container = 2131296909;

    public static int inputtip_list = 2131296912;

    public static int item_common_set = 2131296932;

    public static int ivAdd = 2131296942;

    public static int ivAddImage = 2131296943;

    public static int ivBack = 2131296944;

    public static int ivBang = 2131296945;

    public static int ivChangeHead = 2131296946;

    public static int ivClose = 2131296947;

    public static int ivDao = 2131296948;

    public static int ivDelete = 2131296949;

    public static int ivEdit = 2131296950;

    public static int ivHead = 2131296952;

    public static int ivHeadAdd = 2131296953;

    public static int ivHeadBg = 2131296954;

    public static int ivHeadOne = 2131296955;

    public static int ivHeadThree = 2131296956;

    public static int ivHeadTwo = 2131296957;

    public static int ivImg = 2131296959;

    public static int ivLang = 2131296960;

    public static int ivLeve = 2131296961;

    public static int ivLevel = 2131296962;

    public static int ivMatchingHead1 = 2131296963;

    public static int ivMatchingHead2 = 2131296964;

    public static int ivMenu = 2131296965;

    public static int ivMessageArrow = 2131296966;

    public static int ivMsgNum = 2131296967;

    public static int ivPhoto = 2131296968;

    public static int ivRealPeopleType = 2131296971;

    public static int ivReport = 2131296972;

    public static int ivRight = 2131296973;

    public static int ivSetting = 2131296975;

    public static int ivShare = 2131296976;

    public static int ivSmile = 2131296979;

    public static int ivTiXianIMG = 2131296980;

    public static int ivTips = 2131296981;

    public static int ivType = 2131296982;

    public static int ivVipType = 2131296983;

    public static int iv_1 = 2131296984;

    public static int iv_2 = 2131296985;

    public static int iv_3 = 2131296986;

    public static int iv_4 = 2131296987;

    public static int iv_5 = 2131296988;

    public static int iv_6 = 2131296989;

    public static int iv_7 = 2131296990;

    public static int iv_address = 2131296991;

    public static int iv_back = 2131296994;

    public static int iv_btn_back = 2131296995;

    public static int iv_btn_more = 2131296996;

    public static int iv_close = 2131296997;

    public static int iv_close_address = 2131296998;

    public static int iv_detail = 2131297000;

    public static int iv_head = 2131297009;

    public static int iv_header_back = 2131297010;

    public static int iv_img_one = 2131297014;

    public static int iv_level = 2131297015;

    public static int iv_share = 2131297024;

    public static int iv_tab_five = 2131297026;

    public static int iv_tab_four = 2131297027;

    public static int iv_tab_one = 2131297029;

    public static int iv_toast = 2131297032;

    public static int iv_type = 2131297037;

    public static int keyWord = 2131297045;

    public static int layout_title = 2131297053;

    public static int layout_title_white = 2131297054;

    public static int linNumberContent = 2131297061;

    public static int line1 = 2131297063;

    public static int line2 = 2131297064;

    public static int line3 = 2131297065;

    public static int llBottleNumber = 2131297071;

    public static int llBottom = 2131297072;

    public static int llCheckBoxGroup1 = 2131297073;

    public static int llCheckBoxGroup2 = 2131297074;

    public static int llCity = 2131297075;

    public static int llDizhi = 2131297076;

    public static int llFaceBook = 2131297078;

    public static int llInviteInfo = 2131297079;

    public static int llJianjie = 2131297080;

    public static int llLevel = 2131297083;

    public static int llLike = 2131297084;

    public static int llListTitle = 2131297085;

    public static int llMatchingDegree = 2131297086;

    public static int llNikeName = 2131297087;

    public static int llOne = 2131297088;

    public static int llPercent = 2131297089;

    public static int llProperty = 2131297090;

    public static int llPropertyLeftCount = 2131297091;

    public static int llSellCount = 2131297092;

    public static int llShaixuan = 2131297093;

    public static int llShengGao = 2131297094;

    public static int llShengRi = 2131297095;

    public static int llShouYi = 2131297096;

    public static int llSign = 2131297097;

    public static int llTag = 2131297098;

    public static int llThree = 2131297099;

    public static int llThreeRoot = 2131297100;

    public static int llTiXian = 2131297101;

    public static int llTiXing = 2131297102;

    public static int llTiZhong = 2131297103;

    public static int llTips1 = 2131297104;

    public static int llTizhong = 2131297105;

    public static int llTwo = 2131297106;

    public static int llTwoRoot = 2131297107;

    public static int llUpdata = 2131297108;

    public static int llVip = 2131297110;

    public static int llVipStatus = 2131297111;

    public static int llXingHao = 2131297112;

    public static int llYaoQin = 2131297113;

    public static int ll_1 = 2131297114;

    public static int ll_2 = 2131297115;

    public static int ll_3 = 2131297116;

    public static int ll_4 = 2131297117;

    public static int ll_5 = 2131297118;

    public static int ll_6 = 2131297119;

    public static int ll_7 = 2131297120;

    public static int ll_Guanz = 2131297121;

    public static int ll_age = 2131297123;

    public static int ll_back = 2131297124;

    public static int ll_content = 2131297128;

    public static int ll_copy = 2131297129;

    public static int ll_cover = 2131297130;

    public static int ll_delete = 2131297131;

    public static int ll_high = 2131297133;

    public static int ll_hui = 2131297134;

    public static int ll_le = 2131297135;

    public static int ll_location = 2131297137;

    public static int ll_ok = 2131297139;

    public static int ll_report = 2131297141;

    public static int ll_root = 2131297142;

    public static int ll_tab_five = 2131297143;

    public static int ll_tab_four = 2131297144;

    public static int ll_tab_one = 2131297145;

    public static int ll_tab_top = 2131297146;

    public static int ll_weight = 2131297149;

    public static int ll_xy = 2131297150;

    public static int loading = 2131297156;

    public static int lvPanel = 2131297161;

    public static int main = 2131297171;

    public static int mainlayout = 2131297172;

    public static int map = 2131297173;

    public static int message = 2131297204;

    public static int min = 2131297209;

    public static int month = 2131297212;

    public static int msv_layout = 2131297223;

    public static int name = 2131297249;

    public static int navimap = 2131297257;

    public static int nest = 2131297258;

    public static int nightmap = 2131297263;

    public static int payType = 2131297301;

    public static int photo_view = 2131297307;

    public static int pingiz = 2131297309;

    public static int plp = 2131297311;

    public static int pro = 2131297324;

    public static int progress = 2131297325;

    public static int radio_group = 2131297355;

    public static int recycler = 2131297360;

    public static int red_count = 2131297364;

    public static int refresh = 2131297365;

    public static int refreshLayout = 2131297366;

    public static int refresh_layout = 2131297367;

    public static int repet_continuous = 2131297369;

    public static int repet_interval = 2131297370;

    public static int repet_oncetime = 2131297371;

    public static int rlContent = 2131297386;

    public static int rlLanguage = 2131297387;

    public static int rlNickName = 2131297388;

    public static int rlTitle = 2131297390;

    public static int rl_content = 2131297392;

    public static int rl_dialog_title = 2131297393;

    public static int rl_edit = 2131297394;

    public static int rl_msg = 2131297397;

    public static int rl_search_root = 2131297399;

    public static int rl_title = 2131297400;

    public static int rl_view = 2131297403;

    public static int root = 2131297404;

    public static int rsmap = 2131297414;

    public static int rv = 2131297416;

    public static int rvCity = 2131297417;

    public static int rvDiQu = 2131297418;

    public static int rvDynamic = 2131297419;

    public static int rvFeedBackQas = 2131297420;

    public static int rvFeedBackType = 2131297421;

    public static int rvGuess = 2131297422;

    public static int rvHeiMingdan = 2131297423;

    public static int rvList = 2131297424;

    public static int rvMatchingListValue = 2131297425;

    public static int rvMatchingValue = 2131297426;

    public static int rvPersonalData = 2131297428;

    public static int rvPersonalType = 2131297429;

    public static int rvPhotos = 2131297430;

    public static int rvShaiXuan = 2131297431;

    public static int rvShare = 2131297432;

    public static int rvTiXing = 2131297433;

    public static int rvVip = 2131297434;

    public static int rvXingHao = 2131297435;

    public static int rv_comment2 = 2131297436;

    public static int sanjiao = 2131297444;

    public static int second = 2131297482;

    public static int segmentTabLayout = 2131297484;

    public static int space = 2131297509;

    public static int splitEdit1 = 2131297516;

    public static int swBtn = 2131297547;

    public static int sw_btn = 2131297548;

    public static int sx_btn = 2131297553;

    public static int tab = 2131297554;

    public static int tabData = 2131297555;

    public static int tabHome = 2131297556;

    public static int tabLayout = 2131297557;

    public static int tabMall = 2131297558;

    public static int tabMe = 2131297559;

    public static int tabPack = 2131297561;

    public static int tabSynthetic = 2131297562;

    public static int textView2 = 2131297586;

    public static int timepicker = 2131297605;

    public static int tips = 2131297607;

    public static int title = 2131297608;

    public static int toolbar = 2131297621;

    public static int top = 2131297631;

    public static int tv1 = 2131297651;

    public static int tv2 = 2131297652;

    public static int tv3 = 2131297653;

    public static int tv4 = 2131297654;

    public static int tvAccount = 2131297655;

    public static int tvAccountValue = 2131297656;

    public static int tvActually = 2131297657;

    public static int tvAdd = 2131297658;

    public static int tvAddress = 2131297659;

    public static int tvAll = 2131297660;

    public static int tvAmount = 2131297661;

    public static int tvAnQuan = 2131297662;

    public static int tvAvailableCount = 2131297663;

    public static int tvB = 2131297664;

    public static int tvBallNum = 2131297665;

    public static int tvBallValue = 2131297666;

    public static int tvBottomFollow = 2131297667;

    public static int tvBtnClear = 2131297668;

    public static int tvCancel = 2131297670;

    public static int tvChangeCover = 2131297672;

    public static int tvCity = 2131297674;

    public static int tvClose = 2131297676;

    public static int tvCondition = 2131297677;

    public static int tvConfirm = 2131297678;

    public static int tvContent = 2131297679;

    public static int tvCount = 2131297681;

    public static int tvCountAvailable = 2131297682;

    public static int tvCountValue = 2131297683;

    public static int tvDesc = 2131297685;

    public static int tvDestroyTotalValue = 2131297686;

    public static int tvDetail = 2131297687;

    public static int tvDetails = 2131297688;

    public static int tvDistance = 2131297689;

    public static int tvEmail = 2131297690;

    public static int tvEndTime = 2131297692;

    public static int tvEndTimeValue = 2131297693;

    public static int tvExtraAll = 2131297694;

    public static int tvFans = 2131297695;

    public static int tvFeedUnRead = 2131297696;

    public static int tvFeedback = 2131297697;

    public static int tvFollow = 2131297699;

    public static int tvFollowNumber = 2131297700;

    public static int tvForgetLoginPwd = 2131297701;

    public static int tvForgetPayPwd = 2131297702;

    public static int tvFree = 2131297703;

    public static int tvGetCode = 2131297704;

    public static int tvGoldNumber = 2131297705;

    public static int tvGoldOne = 2131297706;

    public static int tvGoldThree = 2131297707;

    public static int tvGoldTwo = 2131297708;

    public static int tvGuanZ = 2131297710;

    public static int tvHeiMingDan = 2131297711;

    public static int tvId = 2131297712;

    public static int tvIm = 2131297713;

    public static int tvInfo = 2131297714;

    public static int tvInviteCode = 2131297715;

    public static int tvInviteSubTitle = 2131297716;

    public static int tvJiYu = 2131297717;

    public static int tvJianagli = 2131297718;

    public static int tvLanguage = 2131297719;

    public static int tvLao = 2131297720;

    public static int tvLaoNum = 2131297721;

    public static int tvLastTime = 2131297722;

    public static int tvLeixing = 2131297723;

    public static int tvLevel = 2131297724;

    public static int tvLevelCon = 2131297725;

    public static int tvLevelValue = 2131297726;

    public static int tvLevle = 2131297727;

    public static int tvLike = 2131297728;

    public static int tvLink = 2131297729;

    public static int tvLogout = 2131297730;

    public static int tvMatchingValue = 2131297731;

    public static int tvMaxTixian = 2131297732;

    public static int tvMissionReward = 2131297733;

    public static int tvMissionRewardValue = 2131297734;

    public static int tvMissionStatus = 2131297735;

    public static int tvMissionStatusValue = 2131297736;

    public static int tvMsgNum = 2131297737;

    public static int tvMyFaceBack = 2131297738;

    public static int tvMyNum = 2131297739;

    public static int tvName = 2131297740;

    public static int tvNameOne = 2131297741;

    public static int tvNameThree = 2131297742;

    public static int tvNameTwo = 2131297743;

    public static int tvNewTixian = 2131297744;

    public static int tvNext = 2131297745;

    public static int tvNiMing = 2131297746;

    public static int tvNickName = 2131297747;

    public static int tvNo = 2131297748;

    public static int tvNoValue = 2131297749;

    public static int tvNotice = 2131297750;

    public static int tvNumber = 2131297751;

    public static int tvNumberOne = 2131297752;

    public static int tvNumberSelect = 2131297753;

    public static int tvNumberThree = 2131297754;

    public static int tvNumberTotal = 2131297755;

    public static int tvNumberTwo = 2131297756;

    public static int tvNumberValue = 2131297757;

    public static int tvOK = 2131297758;

    public static int tvOk = 2131297759;

    public static int tvOnlineTime = 2131297760;

    public static int tvOpenVip = 2131297761;

    public static int tvPaiMing = 2131297762;

    public static int tvPercent = 2131297763;

    public static int tvPerformance = 2131297764;

    public static int tvPinLun = 2131297765;

    public static int tvPlayCount = 2131297766;

    public static int tvPlayCountLeft = 2131297767;

    public static int tvPlayCountLeftTip = 2131297768;

    public static int tvPlayCountTip = 2131297769;

    public static int tvPrice = 2131297770;

    public static int tvPriceOld = 2131297771;

    public static int tvPriceValue = 2131297772;

    public static int tvPrivacy = 2131297773;

    public static int tvPropertyDate = 2131297774;

    public static int tvPropertyLeftCount = 2131297775;

    public static int tvPropertyLevel = 2131297776;

    public static int tvPropertyNo = 2131297777;

    public static int tvPropertyPlayCount = 2131297778;

    public static int tvPropertyPrice = 2131297779;

    public static int tvPropertySport = 2131297780;

    public static int tvPropertyStock = 2131297781;

    public static int tvQuanXian = 2131297782;

    public static int tvRegisterTime = 2131297784;

    public static int tvReng = 2131297785;

    public static int tvRengNum = 2131297786;

    public static int tvReword = 2131297787;

    public static int tvSaveQRCode = 2131297788;

    public static int tvSellCount = 2131297789;

    public static int tvSenType = 2131297790;

    public static int tvServiceFee = 2131297792;

    public static int tvServiceFeeTip = 2131297793;

    public static int tvServicePrice = 2131297794;

    public static int tvSetting = 2131297795;

    public static int tvShengGao = 2131297796;

    public static int tvShengRi = 2131297797;

    public static int tvShenggao = 2131297798;

    public static int tvSign = 2131297799;

    public static int tvSlogan = 2131297800;

    public static int tvSport = 2131297801;

    public static int tvSportValue = 2131297802;

    public static int tvStartTime = 2131297803;

    public static int tvStartTimeValue = 2131297804;

    public static int tvStatus = 2131297805;

    public static int tvStatusValue = 2131297806;

    public static int tvSubTitle = 2131297807;

    public static int tvSubmit = 2131297808;

    public static int tvSuer = 2131297809;

    public static int tvSyntheticCount = 2131297810;

    public static int tvTabHome = 2131297811;

    public static int tvTabMall = 2131297812;

    public static int tvTabMe = 2131297813;

    public static int tvTabPack = 2131297814;

    public static int tvTabSynthetic = 2131297815;

    public static int tvTag = 2131297816;

    public static int tvTeenager = 2131297817;

    public static int tvTelegram = 2131297818;

    public static int tvTiXian = 2131297819;

    public static int tvTiXianUser = 2131297820;

    public static int tvTiXing = 2131297821;

    public static int tvTiZhong = 2131297822;

    public static int tvTime = 2131297823;

    public static int tvTimeTip = 2131297824;

    public static int tvTimeValue = 2131297825;

    public static int tvTip = 2131297826;

    public static int tvTips = 2131297827;

    public static int tvTips1 = 2131297828;

    public static int tvTitle = 2131297829;

    public static int tvTixianJiLu = 2131297830;

    public static int tvTizhong = 2131297831;

    public static int tvTouzhu = 2131297832;

    public static int tvTouzhuValue = 2131297833;

    public static int tvTwitter = 2131297834;

    public static int tvType = 2131297835;

    public static int tvTypeName = 2131297836;

    public static int tvUnit = 2131297837;

    public static int tvUpdata = 2131297838;

    public static int tvUpload = 2131297839;

    public static int tvUser = 2131297840;

    public static int tvUserDes = 2131297841;

    public static int tvVersion = 2131297842;

    public static int tvVipStatus = 2131297843;

    public static int tvVipTime = 2131297844;

    public static int tvXieYi = 2131297845;

    public static int tvXinHao = 2131297846;

    public static int tvXingHao = 2131297847;

    public static int tvYaoQingBang = 2131297848;

    public static int tvYaoQingDetails = 2131297849;

    public static int tvYes = 2131297850;

    public static int tvYinSi = 2131297851;

    public static int tvYinSiSetting = 2131297852;

    public static int tv_1 = 2131297853;

    public static int tv_2 = 2131297854;

    public static int tv_3 = 2131297855;

    public static int tv_4 = 2131297856;

    public static int tv_5 = 2131297857;

    public static int tv_6 = 2131297858;

    public static int tv_address = 2131297861;

    public static int tv_age_buxian = 2131297862;

    public static int tv_age_max = 2131297863;

    public static int tv_age_min = 2131297864;

    public static int tv_btn_scan = 2131297866;

    public static int tv_cancel = 2131297867;

    public static int tv_content = 2131297872;

    public static int tv_dialog_message = 2131297879;

    public static int tv_dialog_title = 2131297880;

    public static int tv_dianzhan = 2131297881;

    public static int tv_dynamic = 2131297883;

    public static int tv_forget = 2131297891;

    public static int tv_header_title = 2131297893;

    public static int tv_high_buxian = 2131297894;

    public static int tv_high_max = 2131297895;

    public static int tv_high_min = 2131297896;

    public static int tv_name = 2131297905;

    public static int tv_nickName = 2131297906;

    public static int tv_notice = 2131297908;

    public static int tv_num = 2131297909;

    public static int tv_push = 2131297914;

    public static int tv_report = 2131297915;

    public static int tv_result = 2131297916;

    public static int tv_send = 2131297923;

    public static int tv_share = 2131297924;

    public static int tv_show_all = 2131297925;

    public static int tv_sixin = 2131297927;

    public static int tv_tab_five = 2131297931;

    public static int tv_tab_four = 2131297932;

    public static int tv_tab_one = 2131297933;

    public static int tv_time = 2131297938;

    public static int tv_title = 2131297940;

    public static int tv_title1 = 2131297941;

    public static int tv_title2 = 2131297942;

    public static int tv_title_center = 2131297943;

    public static int tv_title_right = 2131297944;

    public static int tv_toast_content = 2131297945;

    public static int tv_toast_title = 2131297946;

    public static int tv_userId = 2131297955;

    public static int tv_version = 2131297957;

    public static int tv_voice_record = 2131297959;

    public static int tv_weight_buxian = 2131297962;

    public static int tv_weight_max = 2131297963;

    public static int tv_weight_min = 2131297964;

    public static int tv_yue = 2131297965;

    public static int unRead = 2131297966;

    public static int update_content = 2131297977;

    public static int vBgLeft = 2131297986;

    public static int vBgRight = 2131297987;

    public static int vLine = 2131297988;

    public static int v_mask = 2131297990;

    public static int viewLine = 2131297997;

    public static int viewPager = 2131297998;

    public static int vp = 2131298012;

    public static int webView = 2131298016;

    public static int winRecord = 2131298018;

    public static int wz = 2131298027;

    public static int year = 2131298033;

    public static int zan = 2131298034;

    public static int zan_ly = 2131298035;

    public static int zan_tv = 2131298036;

    private id() {}
  }

  public static final class layout {
    public static int _xpopup_ext_time_picker = 2131492879;

    public static int activity_add_bottle = 2131492912;

    public static int activity_add_face_back = 2131492913;

    public static int activity_add_user_info = 2131492914;

    public static int activity_bottle_detail = 2131492915;

    public static int activity_chat = 2131492916;

    public static int activity_chat_setting = 2131492917;

    public static int activity_claimed = 2131492918;

    public static int activity_dialog_keyboard = 2131492919;

    public static int activity_dialog_keyboard_add = 2131492920;

    public static int activity_drag_img = 2131492921;

    public static int activity_edit_info = 2131492922;

    public static int activity_face_book = 2131492923;

    public static int activity_face_book_qas = 2131492924;

    public static int activity_feed_back_details1 = 2131492925;

    public static int activity_forget_password = 2131492926;

    public static int activity_guess = 2131492928;

    public static int activity_hei_ming_dan = 2131492929;

    public static int activity_info = 2131492930;

    public static int activity_invite_poster = 2131492931;

    public static int activity_jubao = 2131492932;

    public static int activity_level = 2131492933;

    public static int activity_login = 2131492934;

    public static int activity_login_ali = 2131492935;

    public static int activity_main = 2131492936;

    public static int activity_mall_record = 2131492937;

    public static int activity_map = 2131492938;

    public static int activity_matching_degree = 2131492939;

    public static int activity_message = 2131492943;

    public static int activity_new_setting = 2131492944;

    public static int activity_notice_detail = 2131492945;

    public static int activity_notice_list = 2131492946;

    public static int activity_person_information = 2131492947;

    public static int activity_person_information_details = 2131492948;

    public static int activity_play_count = 2131492949;

    public static int activity_play_count_record = 2131492950;

    public static int activity_receive_value = 2131492951;

    public static int activity_recharge = 2131492952;

    public static int activity_record_list = 2131492953;

    public static int activity_register = 2131492954;

    public static int activity_report = 2131492955;

    public static int activity_service = 2131492956;

    public static int activity_setting = 2131492957;

    public static int activity_shaixuan_lao = 2131492958;

    public static int activity_shaixuan_reng = 2131492959;

    public static int activity_shou_yi = 2131492960;

    public static int activity_shou_yi_list = 2131492961;

    public static int activity_splash = 2131492962;

    public static int activity_start_login = 2131492963;

    public static int activity_synthetic = 2131492964;

    public static int activity_synthetic_record = 2131492965;

    public static int activity_team_center = 2131492966;

    public static int activity_teenager = 2131492967;

    public static int activity_teenager_pwd = 2131492968;

    public static int activity_ti_xian_account = 2131492970;

    public static int activity_transfer = 2131492971;

    public static int activity_un_register = 2131492972;

    public static int activity_user_information_add = 2131492973;

    public static int activity_vip = 2131492974;

    public static int activity_web_view = 2131492975;

    public static int activity_with_draw = 2131492976;

    public static int activity_with_draw_record = 2131492977;

    public static int activity_yao_qing = 2131492978;

    public static int activity_yao_qing_bang = 2131492979;

    public static int activity_yao_qing_details = 2131492980;

    public static int activity_yin_si_setting = 2131492981;

    public static int actvitiy_up_dialog = 2131492982;

    public static int adapter_inputtips = 2131492983;

    public static int adapter_trips = 2131492984;

    public static int ballen_msv_empty_layout = 2131492989;

    public static int ballen_msv_error_layout = 2131492990;

    public static int ballen_msv_loading_layout = 2131492991;

    public static int ballen_title_bar = 2131492992;

    public static int banner_image = 2131492993;

    public static int basicmap_activity = 2131492994;

    public static int comment_list_item2_layout = 2131493004;

    public static int comment_list_item_layout = 2131493005;

    public static int custom_full_port = 2131493014;

    public static int demo_fragment_about_me = 2131493015;

    public static int demo_toast_layout = 2131493016;

    public static int dialog_add_acount = 2131493032;

    public static int dialog_bottle_number = 2131493033;

    public static int dialog_bottle_share = 2131493034;

    public static int dialog_buy_vip = 2131493035;

    public static int dialog_choose_city = 2131493037;

    public static int dialog_choose_info = 2131493038;

    public static int dialog_edit_info = 2131493040;

    public static int dialog_im_memu = 2131493041;

    public static int dialog_input_pay_pwd = 2131493042;

    public static int dialog_language_setting = 2131493043;

    public static int dialog_mall_buy = 2131493044;

    public static int dialog_modify_info_tip = 2131493045;

    public static int dialog_modify_nickname = 2131493046;

    public static int dialog_notice = 2131493047;

    public static int dialog_operate_success = 2131493048;

    public static int dialog_pack_sale = 2131493049;

    public static int dialog_pay = 2131493050;

    public static int dialog_privacy = 2131493051;

    public static int dialog_report = 2131493053;

    public static int dialog_shaixuan = 2131493054;

    public static int dialog_splash = 2131493055;

    public static int dialog_synthetic_choose = 2131493056;

    public static int dialog_synthetic_guess = 2131493057;

    public static int dialog_team_center_percent = 2131493059;

    public static int dialog_upload = 2131493060;

    public static int dialog_vip_contract = 2131493061;

    public static int fragment_add_user_head = 2131493199;

    public static int fragment_add_user_info = 2131493200;

    public static int fragment_add_user_name = 2131493201;

    public static int fragment_address_book = 2131493202;

    public static int fragment_dialog_comment = 2131493206;

    public static int fragment_follow = 2131493207;

    public static int fragment_group_edit = 2131493209;

    public static int fragment_home = 2131493210;

    public static int fragment_im = 2131493211;

    public static int fragment_mall = 2131493212;

    public static int fragment_mall_record = 2131493213;

    public static int fragment_mall_sale = 2131493214;

    public static int fragment_me = 2131493215;

    public static int fragment_mian_conversation = 2131493217;

    public static int fragment_mian_conversation_pvt = 2131493218;

    public static int fragment_my_bottle = 2131493219;

    public static int fragment_pack = 2131493220;

    public static int fragment_pack_child = 2131493221;

    public static int fragment_piaoliuping = 2131493222;

    public static int fragment_synthetic = 2131493224;

    public static int item_album_layout = 2131493227;

    public static int item_banner_scan_img = 2131493228;

    public static int item_bottle = 2131493229;

    public static int item_chat_share = 2131493230;

    public static int item_city = 2131493231;

    public static int item_claimed = 2131493232;

    public static int item_dynamic_layout = 2131493233;

    public static int item_feed_back_details = 2131493234;

    public static int item_feed_back_qas = 2131493235;

    public static int item_feed_back_type = 2131493236;

    public static int item_hei_ming_dan = 2131493237;

    public static int item_home_property = 2131493238;

    public static int item_label_get = 2131493239;

    public static int item_label_put = 2131493240;

    public static int item_level_adapter = 2131493241;

    public static int item_list_face = 2131493242;

    public static int item_mall_ball = 2131493243;

    public static int item_mall_buy_record = 2131493244;

    public static int item_money_log = 2131493246;

    public static int item_notice = 2131493247;

    public static int item_pack_ball = 2131493248;

    public static int item_personal_data_layout = 2131493249;

    public static int item_play_count_record = 2131493250;

    public static int item_report = 2131493251;

    public static int item_shai_xuan = 2131493252;

    public static int item_shoueyi_list = 2131493254;

    public static int item_synthetic_ball = 2131493255;

    public static int item_synthetic_ball_choose = 2131493256;

    public static int item_synthetic_guess = 2131493257;

    public static int item_synthetic_new_record = 2131493258;

    public static int item_synthetic_record = 2131493259;

    public static int item_synthetic_zhongqian_record = 2131493260;

    public static int item_team_invite_record = 2131493261;

    public static int item_team_percent = 2131493262;

    public static int item_tixian_account_adapter = 2131493263;

    public static int item_vip_paly_type = 2131493264;

    public static int item_vip_taocan = 2131493265;

    public static int item_yaoqing_bang = 2131493266;

    public static int item_yaoqing_details = 2131493267;

    public static int itme_matching_layout = 2131493268;

    public static int itme_matching_value_layout = 2131493269;

    public static int layout = 2131493270;

    public static int layout_conversation_default_empty = 2131493274;

    public static int layout_header = 2131493276;

    public static int layout_header_pack_child_destroy = 2131493277;

    public static int layout_main_tab = 2131493278;

    public static int layout_my_fllow_list = 2131493279;

    public static int layout_pingzi = 2131493280;

    public static int layout_ren = 2131493281;

    public static int layout_title = 2131493290;

    public static int layout_unread_message = 2131493291;

    public static int toast_view = 2131493390;

    public static int view_chat_face_page = 2131493392;

    public static int view_chat_indicator = 2131493393;

    public static int view_input = 2131493396;

    public static int view_input_face = 2131493397;

    public static int view_input_top_active = 2131493398;

    public static int view_input_top_msg = 2131493399;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_main_nav_menu = 2131623936;

    public static int demo_chat_menu = 2131623937;

    public static int demo_conversation_menu = 2131623938;

    public static int demo_thread_action_more = 2131623939;

    private menu() {}
  }

  public static final class mipmap {
    public static int d_about_hx = 2131689472;

    public static int d_clear = 2131689473;

    public static int d_developer_set = 2131689474;

    public static int d_feedback = 2131689475;

    public static int d_pwd_hide = 2131689476;

    public static int d_pwd_show = 2131689477;

    public static int d_report_email = 2131689478;

    public static int d_set = 2131689479;

    public static int demo_check_checked = 2131689480;

    public static int demo_check_selected = 2131689481;

    public static int demo_check_uncheck = 2131689482;

    public static int demo_check_unselect = 2131689483;

    public static int demo_main_more = 2131689484;

    public static int ease_default_navigation_icon = 2131689485;

    public static int em_main_tab_conversation = 2131689486;

    public static int em_main_tab_conversation_selected = 2131689487;

    public static int em_main_tab_discover = 2131689488;

    public static int em_main_tab_discover_selected = 2131689489;

    public static int em_main_tab_friends = 2131689490;

    public static int em_main_tab_friends_selected = 2131689491;

    public static int em_main_tab_me = 2131689492;

    public static int em_main_tab_me_selected = 2131689493;

    public static int huhuan = 2131689597;

    public static int ic_add_bottle_emoor = 2131689598;

    public static int ic_add_bottle_image = 2131689599;

    public static int ic_add_defalat_head = 2131689600;

    public static int ic_add_feed_back_img = 2131689601;

    public static int ic_all_read = 2131689602;

    public static int ic_arrow = 2131689603;

    public static int ic_arrow_down = 2131689604;

    public static int ic_arrow_down1 = 2131689605;

    public static int ic_back = 2131689606;

    public static int ic_ballen_slogan = 2131689607;

    public static int ic_bottle_jubao = 2131689608;

    public static int ic_checkbox_normal = 2131689609;

    public static int ic_checkbox_pwd_close = 2131689610;

    public static int ic_checkbox_pwd_open = 2131689611;

    public static int ic_checkbox_select = 2131689612;

    public static int ic_combo_backup = 2131689613;

    public static int ic_cross = 2131689614;

    public static int ic_dao = 2131689615;

    public static int ic_defate_head = 2131689616;

    public static int ic_delete_im_mes = 2131689617;

    public static int ic_dialog_close = 2131689618;

    public static int ic_dialog_item_check = 2131689619;

    public static int ic_dianzhan = 2131689620;

    public static int ic_dianzhan_yes = 2131689621;

    public static int ic_extra_success = 2131689622;

    public static int ic_face_bock_top = 2131689623;

    public static int ic_guanzhu_dizhi = 2131689624;

    public static int ic_header_back = 2131689625;

    public static int ic_home_message = 2131689626;

    public static int ic_home_notice = 2131689627;

    public static int ic_home_pingzi = 2131689628;

    public static int ic_home_switch_ball = 2131689629;

    public static int ic_im_list_more = 2131689630;

    public static int ic_info_defalt_head = 2131689631;

    public static int ic_info_report = 2131689632;

    public static int ic_info_setting = 2131689633;

    public static int ic_invite_copy = 2131689634;

    public static int ic_launcher = 2131689635;

    public static int ic_level_baiyin = 2131689636;

    public static int ic_level_baiyin_xiao = 2131689637;

    public static int ic_level_bg = 2131689638;

    public static int ic_level_huangjin = 2131689639;

    public static int ic_level_huangjin_xiao = 2131689640;

    public static int ic_level_qingtong = 2131689641;

    public static int ic_level_qingtong_xiao = 2131689642;

    public static int ic_level_xing = 2131689643;

    public static int ic_level_zhuanshi = 2131689644;

    public static int ic_level_zhuanshi_xiao = 2131689645;

    public static int ic_login_dao = 2131689646;

    public static int ic_login_logo = 2131689647;

    public static int ic_main_tab_home_normal = 2131689648;

    public static int ic_main_tab_home_select = 2131689649;

    public static int ic_main_tab_mall_normal = 2131689650;

    public static int ic_main_tab_mall_select = 2131689651;

    public static int ic_main_tab_me_normal = 2131689652;

    public static int ic_main_tab_me_select = 2131689653;

    public static int ic_main_tab_pack_normal = 2131689654;

    public static int ic_main_tab_pack_select = 2131689655;

    public static int ic_main_tab_synthetic = 2131689656;

    public static int ic_mall_record = 2131689657;

    public static int ic_me_contacts = 2131689658;

    public static int ic_me_copy = 2131689659;

    public static int ic_me_facebook = 2131689660;

    public static int ic_me_gole = 2131689661;

    public static int ic_me_levle = 2131689662;

    public static int ic_me_nickname_clear = 2131689663;

    public static int ic_me_recharge_detail = 2131689664;

    public static int ic_me_setting = 2131689665;

    public static int ic_me_share = 2131689666;

    public static int ic_me_shouyi = 2131689667;

    public static int ic_me_slap_record = 2131689668;

    public static int ic_me_team_center = 2131689669;

    public static int ic_me_top_bg = 2131689670;

    public static int ic_me_vip = 2131689671;

    public static int ic_me_yaoqing = 2131689672;

    public static int ic_pack_expired = 2131689673;

    public static int ic_pack_lapsed = 2131689674;

    public static int ic_play_count_submit = 2131689675;

    public static int ic_play_count_time = 2131689676;

    public static int ic_search_message = 2131689677;

    public static int ic_send_more_msg = 2131689678;

    public static int ic_send_more_vip = 2131689679;

    public static int ic_service_telegram = 2131689680;

    public static int ic_service_twitter = 2131689681;

    public static int ic_shaixuan_diqu = 2131689682;

    public static int ic_share = 2131689683;

    public static int ic_sy_record = 2131689684;

    public static int ic_synthetic_add = 2131689685;

    public static int ic_synthetic_arrow = 2131689686;

    public static int ic_system_tip = 2131689687;

    public static int ic_teenager_close = 2131689688;

    public static int ic_teenager_open = 2131689689;

    public static int ic_teenger1 = 2131689690;

    public static int ic_teenger2 = 2131689691;

    public static int ic_teenger3 = 2131689692;

    public static int ic_title_back = 2131689693;

    public static int ic_title_menu = 2131689694;

    public static int ic_vip_backgournd = 2131689695;

    public static int ic_vip_tips_img1 = 2131689696;

    public static int ic_vip_tips_img2 = 2131689697;

    public static int ic_vip_tips_img3 = 2131689698;

    public static int ic_vip_top_background = 2131689699;

    public static int ic_vip_type_background = 2131689700;

    public static int ic_yaoqing_bang = 2131689701;

    public static int ic_yaoqing_bang_num1 = 2131689702;

    public static int ic_yaoqing_bang_num2 = 2131689703;

    public static int ic_yaoqing_bang_num3 = 2131689704;

    public static int ic_yaoqing_bang_one = 2131689705;

    public static int ic_yaoqing_bang_three = 2131689706;

    public static int ic_yaoqing_bang_two = 2131689707;

    public static int ic_yaoqing_gold = 2131689708;

    public static int ic_yaoqing_img2 = 2131689709;

    public static int ic_yaoqing_jin = 2131689710;

    public static int ic_yaoqing_tips = 2131689711;

    public static int ic_yaoqing_tips1 = 2131689712;

    public static int ic_yaoqing_title_left = 2131689713;

    public static int ic_yaoqing_title_right = 2131689714;

    public static int ic_yaoqing_tong = 2131689715;

    public static int ic_yaoqing_yin = 2131689716;

    public static int ic_yaoqing_yinpai = 2131689717;

    public static int icon_face_delete = 2131689718;

    public static int icon_input_face = 2131689719;

    public static int icon_input_keyboard = 2131689720;

    public static int icon_input_more = 2131689721;

    public static int icon_input_voice = 2131689722;

    public static int icon_thread_destroy = 2131689723;

    public static int icon_thread_edit = 2131689724;

    public static int icon_thread_leave = 2131689725;

    public static int icon_thread_member = 2131689726;

    public static int iv_tab_one = 2131689727;

    public static int iv_tab_one_select = 2131689728;

    public static int iv_tab_three = 2131689729;

    public static int iv_tab_three_select = 2131689730;

    public static int iv_tab_two = 2131689731;

    public static int iv_tab_two_select = 2131689732;

    public static int jiaoyi_bg = 2131689733;

    public static int jilu_icon = 2131689734;

    public static int phone_pick = 2131689735;

    public static int pic_invite_poster = 2131689736;

    public static int shaixuan = 2131689737;

    public static int splash = 2131689738;

    public static int tab_selected = 2131689739;

    public static int thread_topic = 2131689740;

    public static int video_camera = 2131689741;

    public static int yellow_button = 2131689742;

    private mipmap() {}
  }

  public static final class string {
    public static int anzhuang_now = 2131886117;

    public static int back = 2131886121;

    public static int browser_select_error = 2131886130;

    public static int browser_select_tip = 2131886131;

    public static int burn_amount = 2131886136;

    public static int count_down_time_tip = 2131886165;

    public static int custom_slogan = 2131886166;

    public static int custom_title = 2131886167;

    public static int custom_toast = 2131886168;

    public static int daichujieguo = 2131886169;

    public static int demo_error_user_authentication_failed = 2131886170;

    public static int demo_login_dialog_cancel = 2131886171;

    public static int demo_login_dialog_confirm = 2131886172;

    public static int demo_login_dialog_content = 2131886173;

    public static int demo_login_dialog_content_privacy = 2131886174;

    public static int demo_login_dialog_title = 2131886175;

    public static int detail_title = 2131886176;

    public static int dialog_pay_btn_text = 2131886177;

    public static int dialog_pay_edittext_hint = 2131886178;

    public static int dialog_pay_sub_title = 2131886179;

    public static int dialog_pay_title = 2131886180;

    public static int dialog_privacy_title = 2131886181;

    public static int dialog_text_cancel = 2131886182;

    public static int dialog_text_confirm = 2131886183;

    public static int em_about_me_set = 2131886399;

    public static int em_conversation_menu_group = 2131886400;

    public static int em_conversation_menu_video = 2131886401;

    public static int em_header_group = 2131886402;

    public static int em_header_request = 2131886403;

    public static int em_login_agreement = 2131886404;

    public static int em_login_btn = 2131886405;

    public static int em_login_btn_info_incomplete = 2131886406;

    public static int em_login_code_empty = 2131886407;

    public static int em_login_error_send_code_later = 2131886408;

    public static int em_login_error_send_code_limit = 2131886409;

    public static int em_login_failed = 2131886410;

    public static int em_login_get_code_again = 2131886411;

    public static int em_login_get_code_again_time = 2131886412;

    public static int em_login_get_verification_code = 2131886413;

    public static int em_login_illegal_code = 2131886414;

    public static int em_login_im = 2131886415;

    public static int em_login_input_verification_code = 2131886416;

    public static int em_login_name_hint = 2131886417;

    public static int em_login_not_select_agreement = 2131886418;

    public static int em_login_out_hint = 2131886419;

    public static int em_login_password_hint = 2131886420;

    public static int em_login_phone_empty = 2131886421;

    public static int em_login_phone_illegal = 2131886422;

    public static int em_login_post_code = 2131886423;

    public static int em_login_server_configure = 2131886424;

    public static int em_login_token_hint = 2131886425;

    public static int em_login_tv_pwd = 2131886426;

    public static int em_login_tv_token = 2131886427;

    public static int em_main_add_contact_fail = 2131886428;

    public static int em_main_add_contact_success = 2131886429;

    public static int em_main_title_friends = 2131886430;

    public static int em_main_title_home = 2131886431;

    public static int em_main_title_me = 2131886432;

    public static int error_gif = 2131886436;

    public static int extra_address = 2131886447;

    public static int extra_address_empty_tip = 2131886448;

    public static int extra_address_tip = 2131886449;

    public static int extra_amount = 2131886450;

    public static int extra_amount_all = 2131886451;

    public static int extra_amount_least = 2131886452;

    public static int extra_available_amount_tip = 2131886453;

    public static int extra_btn_text = 2131886454;

    public static int extra_dialog_btn_text = 2131886455;

    public static int extra_dialog_tip = 2131886456;

    public static int extra_record_title = 2131886457;

    public static int extra_service_price = 2131886458;

    public static int extra_title = 2131886459;

    public static int failure_hecheng = 2131886462;

    public static int forget_btn_text = 2131886463;

    public static int forget_pwd_confirm = 2131886464;

    public static int forget_pwd_reset_ok = 2131886465;

    public static int forget_title_login = 2131886466;

    public static int forget_title_pay = 2131886467;

    public static int found_new_version = 2131886468;

    public static int fun_synthetic_btn_text = 2131886469;

    public static int haoma = 2131886473;

    public static int home_btn_text_retry = 2131886476;

    public static int home_dialog_pay_btn_text = 2131886477;

    public static int home_dialog_pay_sub_title = 2131886478;

    public static int home_dialog_pay_tip = 2131886479;

    public static int home_dialog_pay_title = 2131886480;

    public static int home_empty_tip = 2131886481;

    public static int home_property_date = 2131886482;

    public static int home_property_date_forever = 2131886483;

    public static int home_property_date_text = 2131886484;

    public static int home_property_left_count = 2131886485;

    public static int home_property_level = 2131886486;

    public static int home_property_no = 2131886487;

    public static int home_property_no_text = 2131886488;

    public static int home_property_play_count = 2131886489;

    public static int home_property_play_count_text = 2131886490;

    public static int home_property_price = 2131886491;

    public static int home_property_price_text = 2131886492;

    public static int home_property_sell_count = 2131886493;

    public static int home_property_sport = 2131886494;

    public static int home_property_stock = 2131886495;

    public static int home_start = 2131886496;

    public static int im_press_say = 2131886498;

    public static int im_unpress_stop = 2131886499;

    public static int invite_code = 2131886502;

    public static int invite_link = 2131886503;

    public static int invite_sub_title = 2131886504;

    public static int invite_title = 2131886505;

    public static int jingcai_jilu = 2131886507;

    public static int load_end = 2131886508;

    public static int load_fail = 2131886509;

    public static int loading = 2131886510;

    public static int localLogin = 2131886513;

    public static int login_account = 2131886514;

    public static int login_btn_text = 2131886515;

    public static int login_expired_tips = 2131886516;

    public static int login_forget_pwd = 2131886517;

    public static int login_pwd = 2131886518;

    public static int login_remember_pwd = 2131886519;

    public static int login_title = 2131886520;

    public static int logout = 2131886521;

    public static int main_tab_home = 2131886537;

    public static int main_tab_mall = 2131886538;

    public static int main_tab_me = 2131886539;

    public static int main_tab_pack = 2131886540;

    public static int main_tab_synthetic = 2131886541;

    public static int mall_btn_text_buy = 2131886542;

    public static int mall_buy_confirm = 2131886543;

    public static int mall_buy_count = 2131886544;

    public static int mall_buy_count_price = 2131886545;

    public static int mall_buy_count_tip = 2131886546;

    public static int mall_buy_success = 2131886547;

    public static int mall_level_all = 2131886548;

    public static int mall_record_count_buy = 2131886549;

    public static int mall_record_count_sale = 2131886550;

    public static int mall_record_level_buy = 2131886551;

    public static int mall_record_level_sale = 2131886552;

    public static int mall_record_no = 2131886553;

    public static int mall_record_order_buy = 2131886554;

    public static int mall_record_order_sale = 2131886555;

    public static int mall_record_price_buy = 2131886556;

    public static int mall_record_price_sale = 2131886557;

    public static int mall_record_time_buy = 2131886558;

    public static int mall_record_time_sale = 2131886559;

    public static int mall_record_title = 2131886560;

    public static int mall_tab_sale_official = 2131886561;

    public static int mall_tab_sale_user = 2131886562;

    public static int me_btn_detail = 2131886585;

    public static int me_btn_extra = 2131886586;

    public static int me_btn_recharge = 2131886587;

    public static int me_btn_transfer = 2131886588;

    public static int me_contacts = 2131886589;

    public static int me_copy = 2131886590;

    public static int me_invite_poster = 2131886591;

    public static int me_main_value = 2131886592;

    public static int me_other_service = 2131886593;

    public static int me_rate = 2131886594;

    public static int me_receive = 2131886595;

    public static int me_sport_value = 2131886596;

    public static int me_team_center = 2131886597;

    public static int me_to_be_claimed = 2131886598;

    public static int me_today_destroy = 2131886599;

    public static int me_total_destroy = 2131886600;

    public static int me_view = 2131886601;

    public static int menu_thread_topic = 2131886602;

    public static int menu_video_call = 2131886603;

    public static int menu_voice_call = 2131886604;

    public static int message_forward_fail = 2131886605;

    public static int message_forward_success = 2131886606;

    public static int myapp_name = 2131886669;

    public static int no_result = 2131886670;

    public static int notice_detail_title = 2131886671;

    public static int notice_title = 2131886672;

    public static int pack_btn_price = 2131886673;

    public static int pack_btn_price_tip = 2131886674;

    public static int pack_btn_sale = 2131886675;

    public static int pack_btn_sale_cancel = 2131886676;

    public static int pack_btn_sale_count = 2131886677;

    public static int pack_btn_sale_count_available = 2131886678;

    public static int pack_btn_sale_count_tip = 2131886679;

    public static int pack_btn_sale_service_fee = 2131886680;

    public static int pack_destroy_total = 2131886681;

    public static int pack_sale_cancel_success = 2131886682;

    public static int pack_sale_success = 2131886683;

    public static int pack_tab_destory = 2131886684;

    public static int pack_tab_lapsed = 2131886685;

    public static int pack_tab_owner = 2131886686;

    public static int pack_tab_saling = 2131886687;

    public static int permission_denied = 2131886693;

    public static int phone_number = 2131886694;

    public static int play_count_btn_text = 2131886697;

    public static int play_count_left = 2131886698;

    public static int play_count_pay_gas_success = 2131886699;

    public static int play_count_submit_success = 2131886700;

    public static int play_count_submit_tip = 2131886701;

    public static int play_count_time = 2131886702;

    public static int play_count_tip = 2131886703;

    public static int play_record_count = 2131886704;

    public static int play_record_end_time = 2131886705;

    public static int play_record_sport = 2131886706;

    public static int play_record_start_time = 2131886707;

    public static int play_record_title = 2131886708;

    public static int price_unit_bmt = 2131886709;

    public static int price_unit_bmt_only = 2131886710;

    public static int receive_actually = 2131886789;

    public static int receive_btn_text = 2131886790;

    public static int receive_count = 2131886791;

    public static int receive_detail = 2131886792;

    public static int receive_service_fee = 2131886793;

    public static int receive_success = 2131886794;

    public static int receive_title_main = 2131886795;

    public static int receive_title_sport = 2131886796;

    public static int recharge_address = 2131886797;

    public static int recharge_copy_address = 2131886798;

    public static int recharge_qrcode_save_success = 2131886799;

    public static int recharge_record_title = 2131886800;

    public static int recharge_save_qrcode = 2131886801;

    public static int recharge_title = 2131886802;

    public static int register_account = 2131886803;

    public static int register_account_tip = 2131886804;

    public static int register_code = 2131886805;

    public static int register_code_get = 2131886806;

    public static int register_code_invite = 2131886807;

    public static int register_code_invite_tip = 2131886808;

    public static int register_code_tip = 2131886809;

    public static int register_phone_number = 2131886810;

    public static int register_privacy = 2131886811;

    public static int register_privacy_tip = 2131886812;

    public static int register_pwd = 2131886813;

    public static int register_pwd_confirm = 2131886814;

    public static int register_pwd_confirm_tip = 2131886815;

    public static int register_pwd_not_equal = 2131886816;

    public static int register_pwd_tip = 2131886817;

    public static int register_read_privacy_tip = 2131886818;

    public static int register_title = 2131886819;

    public static int service_btn_text = 2131886824;

    public static int service_email = 2131886825;

    public static int service_telegram = 2131886826;

    public static int service_title = 2131886827;

    public static int service_twitter = 2131886828;

    public static int setting_avatar = 2131886829;

    public static int setting_btn_text = 2131886830;

    public static int setting_btn_text_complete = 2131886831;

    public static int setting_email = 2131886832;

    public static int setting_language = 2131886833;

    public static int setting_language_dialog_btn_text = 2131886834;

    public static int setting_language_english = 2131886835;

    public static int setting_language_traditional = 2131886836;

    public static int setting_login_pwd = 2131886837;

    public static int setting_nickname = 2131886838;

    public static int setting_nickname_set = 2131886839;

    public static int setting_nickname_tip = 2131886840;

    public static int setting_pay_pwd = 2131886841;

    public static int setting_title = 2131886842;

    public static int setting_version = 2131886843;

    public static int shu = 2131886844;

    public static int step_dialog_cancel_text = 2131886865;

    public static int step_dialog_content = 2131886866;

    public static int step_dialog_ok_text = 2131886867;

    public static int step_dialog_title = 2131886868;

    public static int step_ignore_battery_optimizations_tip = 2131886869;

    public static int step_notify_content = 2131886870;

    public static int step_notify_description = 2131886871;

    public static int step_notify_name = 2131886872;

    public static int step_permission_denied = 2131886873;

    public static int step_sensor_not_available = 2131886874;

    public static int step_sensor_not_support = 2131886875;

    public static int step_service_description = 2131886876;

    public static int success_hecheng = 2131886877;

    public static int switch_msg = 2131886878;

    public static int synthetic_btn_empty_ball_tip = 2131886879;

    public static int synthetic_btn_text = 2131886880;

    public static int synthetic_btn_text_confirm = 2131886881;

    public static int synthetic_condition = 2131886882;

    public static int synthetic_guess_combo = 2131886883;

    public static int synthetic_guess_combo_1 = 2131886884;

    public static int synthetic_guess_end = 2131886885;

    public static int synthetic_guess_ok = 2131886886;

    public static int synthetic_other_choose_tip = 2131886887;

    public static int synthetic_property_count = 2131886888;

    public static int synthetic_property_date = 2131886889;

    public static int synthetic_property_date_forever = 2131886890;

    public static int synthetic_property_level = 2131886891;

    public static int synthetic_property_no = 2131886892;

    public static int synthetic_property_play_count = 2131886893;

    public static int synthetic_property_sport = 2131886894;

    public static int synthetic_record_level = 2131886895;

    public static int synthetic_record_no = 2131886896;

    public static int synthetic_record_status = 2131886897;

    public static int synthetic_record_status_complete = 2131886898;

    public static int synthetic_record_time = 2131886899;

    public static int synthetic_record_title = 2131886900;

    public static int synthetic_service_fee = 2131886901;

    public static int synthetic_success_tip = 2131886902;

    public static int synthetic_tip = 2131886903;

    public static int team_ball_num = 2131886906;

    public static int team_invite_record = 2131886907;

    public static int team_invite_time = 2131886908;

    public static int team_main_value = 2131886909;

    public static int team_mission_reward = 2131886910;

    public static int team_mission_status = 2131886911;

    public static int team_mission_status_complete = 2131886912;

    public static int team_mission_status_incomplete = 2131886913;

    public static int team_performance = 2131886914;

    public static int team_record_account = 2131886915;

    public static int team_reward = 2131886916;

    public static int team_title = 2131886917;

    public static int thanks_participation = 2131886918;

    public static int thread_destroy = 2131886919;

    public static int thread_edit = 2131886920;

    public static int thread_leave = 2131886921;

    public static int thread_member = 2131886922;

    public static int time = 2131886923;

    public static int to_receive = 2131886925;

    public static int total_guess = 2131886926;

    public static int touzhu = 2131886927;

    public static int transfer_account = 2131886928;

    public static int transfer_account_tip = 2131886929;

    public static int transfer_btn_text_all = 2131886930;

    public static int transfer_btn_text_confirm = 2131886931;

    public static int transfer_count_available = 2131886932;

    public static int transfer_dialog_tip = 2131886933;

    public static int transfer_number = 2131886934;

    public static int transfer_number_tip = 2131886935;

    public static int transfer_record_title = 2131886936;

    public static int transfer_title = 2131886937;

    public static int twenty_end = 2131886938;

    public static int update_now = 2131886939;

    public static int version_code = 2131886940;

    public static int weihu = 2131886941;

    public static int ying = 2131886974;

    public static int zhongqian = 2131886975;

    public static int zhongqian_haoma = 2131886976;

    public static int zhuangtai = 2131886977;

    private string() {}
  }

  public static final class style {
    public static int AnimDownToTop = 2131951619;

    public static int Assist_Style = 2131951627;

    public static int Ballen_AppTheme = 2131951628;

    public static int Dialog_Light = 2131951908;

    public static int DialogFullScreen = 2131951909;

    public static int DialogFullScreen_NoDim = 2131951910;

    public static int RadioButtonWithoutCircle = 2131951973;

    public static int TransparentActivityTheme = 2131952395;

    public static int WelcomeTheme = 2131952397;

    public static int ballen_edittext = 2131952782;

    public static int ballen_edittext2 = 2131952783;

    public static int checkboxStyle = 2131952789;

    public static int em_login_bottom_layout = 2131953079;

    public static int em_login_btn = 2131953080;

    public static int em_login_et_input = 2131953081;

    public static int em_login_tv_other = 2131953082;

    public static int main_bottom_btn_style = 2131953083;

    public static int main_bottom_view_normal = 2131953084;

    public static int main_bottom_view_selected = 2131953085;

    public static int roundStyle = 2131953086;

    private style() {}
  }

  public static final class styleable {
    public static int MarqueeView_marqueeview_is_resetLocation = 0;

    public static int MarqueeView_marqueeview_isclickalbe_stop = 1;

    public static int MarqueeView_marqueeview_repet_type = 2;

    public static int MarqueeView_marqueeview_text_color = 3;

    public static int MarqueeView_marqueeview_text_distance = 4;

    public static int MarqueeView_marqueeview_text_size = 5;

    public static int MarqueeView_marqueeview_text_speed = 6;

    public static int MarqueeView_marqueeview_text_startlocationdistance = 7;

    public static int PagerSlidingTabStrip_pstsDividerColor = 0;

    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;

    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;

    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

    public static int PagerSlidingTabStrip_pstsScrollOffset = 4;

    public static int PagerSlidingTabStrip_pstsShouldExpand = 5;

    public static int PagerSlidingTabStrip_pstsTabBackground = 6;

    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;

    public static int PagerSlidingTabStrip_pstsTextAllCaps = 8;

    public static int PagerSlidingTabStrip_pstsUnderlineColor = 9;

    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 10;

    public static int[] MarqueeView = new int[] {
      2130969505,
      2130969506,
      2130969507,
      2130969508,
      2130969509,
      2130969510,
      2130969511,
      2130969512
    };

    public static int[] PagerSlidingTabStrip = new int[] {
      2130969831,
      2130969832,
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841
    };

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths_private = 2132082689;

    public static int file_paths_public = 2132082690;

    public static int locales_config = 2132082692;

    public static int network_security_config = 2132082693;

    private xml() {}
  }
}
