package com.veldenor.appframework;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int common_progressbar_loading_bg = 2130771995;

        private anim() {
        }
    }

    public static final class attr {
        public static int badge_color = 2130968699;
        public static int badge_defaultSize = 2130968700;
        public static int badge_ellipsisDigit = 2130968701;
        public static int badge_hideOnZero = 2130968702;
        public static int badge_numberEllipsis = 2130968703;
        public static int badge_strokeColor = 2130968704;
        public static int badge_strokeWidth = 2130968705;
        public static int banner_auto_loop = 2130968706;
        public static int banner_indicator_gravity = 2130968707;
        public static int banner_indicator_height = 2130968708;
        public static int banner_indicator_margin = 2130968709;
        public static int banner_indicator_marginBottom = 2130968710;
        public static int banner_indicator_marginLeft = 2130968711;
        public static int banner_indicator_marginRight = 2130968712;
        public static int banner_indicator_marginTop = 2130968713;
        public static int banner_indicator_normal_color = 2130968714;
        public static int banner_indicator_normal_width = 2130968715;
        public static int banner_indicator_radius = 2130968716;
        public static int banner_indicator_selected_color = 2130968717;
        public static int banner_indicator_selected_width = 2130968718;
        public static int banner_indicator_space = 2130968719;
        public static int banner_infinite_loop = 2130968720;
        public static int banner_loop_time = 2130968721;
        public static int banner_orientation = 2130968722;
        public static int banner_radius = 2130968723;
        public static int banner_round_bottom_left = 2130968724;
        public static int banner_round_bottom_right = 2130968725;
        public static int banner_round_top_left = 2130968726;
        public static int banner_round_top_right = 2130968727;
        public static int border_color = 2130968752;
        public static int border_width = 2130968753;
        public static int corner_bottom_left_radius = 2130968991;
        public static int corner_bottom_right_radius = 2130968992;
        public static int corner_radius = 2130968993;
        public static int corner_top_left_radius = 2130968995;
        public static int corner_top_right_radius = 2130968996;
        public static int defaultIcon = 2130969025;
        public static int inner_border_color = 2130969321;
        public static int inner_border_width = 2130969322;
        public static int is_circle = 2130969331;
        public static int is_cover_src = 2130969332;
        public static int lib_pub_riv_border_color = 2130969463;
        public static int lib_pub_riv_border_width = 2130969464;
        public static int lib_pub_riv_corner_radius = 2130969465;
        public static int lib_pub_riv_corner_radius_bottom_left = 2130969466;
        public static int lib_pub_riv_corner_radius_bottom_right = 2130969467;
        public static int lib_pub_riv_corner_radius_top_left = 2130969468;
        public static int lib_pub_riv_corner_radius_top_right = 2130969469;
        public static int lib_pub_riv_mutate_background = 2130969470;
        public static int lib_pub_riv_oval = 2130969471;
        public static int lib_pub_riv_tile_mode = 2130969472;
        public static int lib_pub_riv_tile_mode_x = 2130969473;
        public static int lib_pub_riv_tile_mode_y = 2130969474;
        public static int mask_color = 2130969513;
        public static int msv_animateViewChanges = 2130969638;
        public static int msv_emptyView = 2130969639;
        public static int msv_errorView = 2130969640;
        public static int msv_loadingView = 2130969641;
        public static int msv_viewState = 2130969642;
        public static int mv_backgroundColor = 2130969644;
        public static int mv_cornerRadius = 2130969645;
        public static int mv_isRadiusHalfHeight = 2130969646;
        public static int mv_isWidthHeightEqual = 2130969647;
        public static int mv_strokeColor = 2130969648;
        public static int mv_strokeWidth = 2130969649;
        public static int normal_drawable = 2130969768;
        public static int num = 2130969769;
        public static int selectedIcon = 2130969894;
        public static int selected_drawable = 2130969895;
        public static int sl_cornerRadius = 2130970000;
        public static int sl_dx = 2130970001;
        public static int sl_dy = 2130970002;
        public static int sl_shadowColor = 2130970003;
        public static int sl_shadowRadius = 2130970004;
        public static int tl_divider_color = 2130970306;
        public static int tl_divider_padding = 2130970307;
        public static int tl_divider_width = 2130970308;
        public static int tl_iconGravity = 2130970309;
        public static int tl_iconHeight = 2130970310;
        public static int tl_iconMargin = 2130970311;
        public static int tl_iconVisible = 2130970312;
        public static int tl_iconWidth = 2130970313;
        public static int tl_indicator_anim_duration = 2130970314;
        public static int tl_indicator_anim_enable = 2130970315;
        public static int tl_indicator_bounce_enable = 2130970316;
        public static int tl_indicator_color = 2130970317;
        public static int tl_indicator_corner_radius = 2130970318;
        public static int tl_indicator_gravity = 2130970319;
        public static int tl_indicator_height = 2130970320;
        public static int tl_indicator_margin_bottom = 2130970321;
        public static int tl_indicator_margin_left = 2130970322;
        public static int tl_indicator_margin_right = 2130970323;
        public static int tl_indicator_margin_top = 2130970324;
        public static int tl_indicator_style = 2130970325;
        public static int tl_indicator_width = 2130970326;
        public static int tl_indicator_width_equal_title = 2130970327;
        public static int tl_tab_padding = 2130970328;
        public static int tl_tab_space_equal = 2130970329;
        public static int tl_tab_width = 2130970330;
        public static int tl_textAllCaps = 2130970331;
        public static int tl_textBold = 2130970332;
        public static int tl_textSelectColor = 2130970333;
        public static int tl_textUnselectColor = 2130970334;
        public static int tl_textsize = 2130970335;
        public static int tl_underline_color = 2130970336;
        public static int tl_underline_gravity = 2130970337;
        public static int tl_underline_height = 2130970338;
        public static int tv_height = 2130970375;
        public static int tv_width = 2130970376;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099689;
        public static int colorAccent = 2131099707;
        public static int colorPrimary = 2131099708;
        public static int colorPrimaryDark = 2131099709;
        public static int color_main_gray = 2131099713;
        public static int common_color_eeeeee = 2131099716;
        public static int common_tittle_bar_bottom_line_color = 2131099717;
        public static int common_tittle_bar_title_color = 2131099718;
        public static int common_transparent = 2131099719;
        public static int common_windows_background = 2131099720;
        public static int default_shadow_color = 2131099721;
        public static int navigationBarColor = 2131100649;
        public static int statusBarColor = 2131100726;
        public static int textColorPrimary = 2131100733;
        public static int white = 2131100737;

        private color() {
        }
    }

    public static final class dimen {
        public static int common_bottom_tab_height = 2131165283;
        public static int common_margin_both_side = 2131165284;
        public static int default_corner_radius = 2131165297;
        public static int default_shadow_radius = 2131165298;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int appframework_bg_loading_dialog = 2131230886;
        public static int appframework_divider_recyclerview = 2131230887;
        public static int appframework_selector_base_quick_adapter_empty_btn = 2131230888;
        public static int appframework_selector_common_button = 2131230889;
        public static int background_chat_detail_fff_r10 = 2131230907;
        public static int background_chat_detail_fff_r15 = 2131230908;
        public static int background_dialog_bottom = 2131230910;
        public static int background_fff_r10 = 2131230913;
        public static int background_fff_r20 = 2131230916;
        public static int background_fff_r30 = 2131230918;
        public static int common_icon_back = 2131230999;
        public static int common_icon_close = 2131231000;
        public static int common_icon_close_2 = 2131231001;
        public static int common_loading_icon = 2131231002;
        public static int core_empty_pic_data = 2131231005;
        public static int core_empty_pic_net = 2131231006;
        public static int core_ic_network = 2131231007;
        public static int core_title_back = 2131231009;

        private drawable() {
        }
    }

    public static final class id {
        public static int BLOCK = 2131296257;
        public static int BOTH = 2131296258;
        public static int BOTTOM = 2131296259;
        public static int LEFT = 2131296273;
        public static int NONE = 2131296277;
        public static int NORMAL = 2131296278;
        public static int RIGHT = 2131296280;
        public static int SELECT = 2131296281;
        public static int TOP = 2131296289;
        public static int TRIANGLE = 2131296292;
        public static int banner_data_key = 2131296418;
        public static int banner_pos_key = 2131296419;
        public static int btnEmpty = 2131296463;
        public static int center = 2131296527;
        public static int clamp = 2131296579;
        public static int common_iv_title_close = 2131296594;
        public static int common_titleBar = 2131296595;
        public static int common_tv_back = 2131296596;
        public static int common_tv_right_title = 2131296597;
        public static int common_tv_title = 2131296598;
        public static int content = 2131296604;
        public static int empty = 2131296730;
        public static int error = 2131296739;
        public static int horizontal = 2131296851;
        public static int imgEmpty = 2131296884;
        public static int ivHead = 2131296952;
        public static int iv_tab_icon = 2131297028;
        public static int left = 2131297055;
        public static int left_back = 2131297058;
        public static int llEmpty = 2131297077;
        public static int ll_tap = 2131297147;
        public static int load_more_load_complete_view = 2131297152;
        public static int load_more_load_end_view = 2131297153;
        public static int load_more_load_fail_view = 2131297154;
        public static int load_more_loading_view = 2131297155;
        public static int loading = 2131297156;
        public static int loading_progress = 2131297158;
        public static int loading_text = 2131297159;
        public static int mirror = 2131297211;
        public static int next = 2131297262;
        public static int repeat = 2131297368;
        public static int right = 2131297378;
        public static int right_image = 2131297382;
        public static int right_text = 2131297384;
        public static int rtv_msg_tip = 2131297415;
        public static int rvCity = 2131297417;
        public static int rvShare = 2131297432;
        public static int text = 2131297578;
        public static int toolbar_title = 2131297623;
        public static int tvEmpty = 2131297691;
        public static int tvName = 2131297740;
        public static int tv_prompt = 2131297913;
        public static int tv_tab_title = 2131297934;
        public static int tv_tip = 2131297939;
        public static int vertical = 2131297991;
        public static int view_stub_content = 2131298002;
        public static int view_stub_toolbar = 2131298003;

        private id() {
        }
    }

    public static final class layout {
        public static int app_common_toolbar = 2131492986;
        public static int common_core_view_root = 2131493006;
        public static int common_title_bar = 2131493007;
        public static int common_toolbar = 2131493008;
        public static int core_dialog_loading = 2131493009;
        public static int dialog_bottle_share = 2131493034;
        public static int item_chat_share = 2131493230;
        public static int layout_base_quick_adapter_load_more_view = 2131493271;
        public static int layout_base_quick_adapter_status_view = 2131493272;
        public static int layout_tab_bottom = 2131493285;
        public static int layout_tab_left = 2131493286;
        public static int layout_tab_right = 2131493287;
        public static int layout_tab_top = 2131493289;
        public static int popup_top_permission_tip = 2131493361;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886118;
        public static int banner_adapter_null_error = 2131886122;
        public static int common_network_not_available = 2131886156;
        public static int core_loading = 2131886161;

        private string() {
        }
    }

    public static final class style {
        public static int BaseTheme = 2131951902;
        public static int Common_AppTheme = 2131951906;
        public static int WelcomeTheme = 2131952397;
        public static int core_dialog = 2131952793;
        public static int core_noActionBar = 2131952794;

        private style() {
        }
    }

    public static final class styleable {
        public static int BadgeView_badge_color = 0;
        public static int BadgeView_badge_defaultSize = 1;
        public static int BadgeView_badge_ellipsisDigit = 2;
        public static int BadgeView_badge_hideOnZero = 3;
        public static int BadgeView_badge_numberEllipsis = 4;
        public static int BadgeView_badge_strokeColor = 5;
        public static int BadgeView_badge_strokeWidth = 6;
        public static int Banner_banner_auto_loop = 0;
        public static int Banner_banner_indicator_gravity = 1;
        public static int Banner_banner_indicator_height = 2;
        public static int Banner_banner_indicator_margin = 3;
        public static int Banner_banner_indicator_marginBottom = 4;
        public static int Banner_banner_indicator_marginLeft = 5;
        public static int Banner_banner_indicator_marginRight = 6;
        public static int Banner_banner_indicator_marginTop = 7;
        public static int Banner_banner_indicator_normal_color = 8;
        public static int Banner_banner_indicator_normal_width = 9;
        public static int Banner_banner_indicator_radius = 10;
        public static int Banner_banner_indicator_selected_color = 11;
        public static int Banner_banner_indicator_selected_width = 12;
        public static int Banner_banner_indicator_space = 13;
        public static int Banner_banner_infinite_loop = 14;
        public static int Banner_banner_loop_time = 15;
        public static int Banner_banner_orientation = 16;
        public static int Banner_banner_radius = 17;
        public static int Banner_banner_round_bottom_left = 18;
        public static int Banner_banner_round_bottom_right = 19;
        public static int Banner_banner_round_top_left = 20;
        public static int Banner_banner_round_top_right = 21;
        public static int CommonTabLayout_tl_divider_color = 0;
        public static int CommonTabLayout_tl_divider_padding = 1;
        public static int CommonTabLayout_tl_divider_width = 2;
        public static int CommonTabLayout_tl_iconGravity = 3;
        public static int CommonTabLayout_tl_iconHeight = 4;
        public static int CommonTabLayout_tl_iconMargin = 5;
        public static int CommonTabLayout_tl_iconVisible = 6;
        public static int CommonTabLayout_tl_iconWidth = 7;
        public static int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static int CommonTabLayout_tl_indicator_color = 11;
        public static int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static int CommonTabLayout_tl_indicator_gravity = 13;
        public static int CommonTabLayout_tl_indicator_height = 14;
        public static int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static int CommonTabLayout_tl_indicator_margin_left = 16;
        public static int CommonTabLayout_tl_indicator_margin_right = 17;
        public static int CommonTabLayout_tl_indicator_margin_top = 18;
        public static int CommonTabLayout_tl_indicator_style = 19;
        public static int CommonTabLayout_tl_indicator_width = 20;
        public static int CommonTabLayout_tl_tab_padding = 21;
        public static int CommonTabLayout_tl_tab_space_equal = 22;
        public static int CommonTabLayout_tl_tab_width = 23;
        public static int CommonTabLayout_tl_textAllCaps = 24;
        public static int CommonTabLayout_tl_textBold = 25;
        public static int CommonTabLayout_tl_textSelectColor = 26;
        public static int CommonTabLayout_tl_textUnselectColor = 27;
        public static int CommonTabLayout_tl_textsize = 28;
        public static int CommonTabLayout_tl_underline_color = 29;
        public static int CommonTabLayout_tl_underline_gravity = 30;
        public static int CommonTabLayout_tl_underline_height = 31;
        public static int DrawableIndicator_normal_drawable = 0;
        public static int DrawableIndicator_selected_drawable = 1;
        public static int MsgView_mv_backgroundColor = 0;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        public static int MultiStateView_msv_animateViewChanges = 0;
        public static int MultiStateView_msv_emptyView = 1;
        public static int MultiStateView_msv_errorView = 2;
        public static int MultiStateView_msv_loadingView = 3;
        public static int MultiStateView_msv_viewState = 4;
        public static int MyTextView_my_tv_all_line = 0;
        public static int MyTextView_my_tv_border_color = 1;
        public static int MyTextView_my_tv_border_dashGap = 2;
        public static int MyTextView_my_tv_border_dashWidth = 3;
        public static int MyTextView_my_tv_border_width = 4;
        public static int MyTextView_my_tv_bottom_line = 5;
        public static int MyTextView_my_tv_corner_bottomLeftRadius = 6;
        public static int MyTextView_my_tv_corner_bottomRightRadius = 7;
        public static int MyTextView_my_tv_corner_radius = 8;
        public static int MyTextView_my_tv_corner_topLeftRadius = 9;
        public static int MyTextView_my_tv_corner_topRightRadius = 10;
        public static int MyTextView_my_tv_left_line = 11;
        public static int MyTextView_my_tv_press = 12;
        public static int MyTextView_my_tv_right_line = 13;
        public static int MyTextView_my_tv_solid = 14;
        public static int MyTextView_my_tv_top_line = 15;
        public static int MyTextView_tv_height = 16;
        public static int MyTextView_tv_width = 17;
        public static int NiceImageView_border_color = 0;
        public static int NiceImageView_border_width = 1;
        public static int NiceImageView_corner_bottom_left_radius = 2;
        public static int NiceImageView_corner_bottom_right_radius = 3;
        public static int NiceImageView_corner_radius = 4;
        public static int NiceImageView_corner_top_left_radius = 5;
        public static int NiceImageView_corner_top_right_radius = 6;
        public static int NiceImageView_inner_border_color = 7;
        public static int NiceImageView_inner_border_width = 8;
        public static int NiceImageView_is_circle = 9;
        public static int NiceImageView_is_cover_src = 10;
        public static int NiceImageView_mask_color = 11;
        public static int ShadowLayout_sl_cornerRadius = 0;
        public static int ShadowLayout_sl_dx = 1;
        public static int ShadowLayout_sl_dy = 2;
        public static int ShadowLayout_sl_shadowColor = 3;
        public static int ShadowLayout_sl_shadowRadius = 4;
        public static int SwitchButton_android_checked = 2;
        public static int SwitchButton_android_clickable = 1;
        public static int SwitchButton_android_enabled = 0;
        public static int indicator_defaultIcon = 0;
        public static int indicator_num = 1;
        public static int indicator_selectedIcon = 2;
        public static int lib_pub_RoundedImageView_android_scaleType = 0;
        public static int lib_pub_RoundedImageView_lib_pub_riv_border_color = 1;
        public static int lib_pub_RoundedImageView_lib_pub_riv_border_width = 2;
        public static int lib_pub_RoundedImageView_lib_pub_riv_corner_radius = 3;
        public static int lib_pub_RoundedImageView_lib_pub_riv_corner_radius_bottom_left = 4;
        public static int lib_pub_RoundedImageView_lib_pub_riv_corner_radius_bottom_right = 5;
        public static int lib_pub_RoundedImageView_lib_pub_riv_corner_radius_top_left = 6;
        public static int lib_pub_RoundedImageView_lib_pub_riv_corner_radius_top_right = 7;
        public static int lib_pub_RoundedImageView_lib_pub_riv_mutate_background = 8;
        public static int lib_pub_RoundedImageView_lib_pub_riv_oval = 9;
        public static int lib_pub_RoundedImageView_lib_pub_riv_tile_mode = 10;
        public static int lib_pub_RoundedImageView_lib_pub_riv_tile_mode_x = 11;
        public static int lib_pub_RoundedImageView_lib_pub_riv_tile_mode_y = 12;
        public static int[] BadgeView = {2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705};
        public static int[] Banner = {2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727};
        public static int[] CommonTabLayout = {2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311, 2130970312, 2130970313, 2130970314, 2130970315, 2130970316, 2130970317, 2130970318, 2130970319, 2130970320, 2130970321, 2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338};
        public static int[] DrawableIndicator = {2130969768, 2130969895};
        public static int[] MsgView = {2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649};
        public static int[] MultiStateView = {2130969638, 2130969639, 2130969640, 2130969641, 2130969642};
        public static int[] MyTextView = {2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130970375, 2130970376};
        public static int[] NiceImageView = {2130968752, 2130968753, 2130968991, 2130968992, 2130968993, 2130968995, 2130968996, 2130969321, 2130969322, 2130969331, 2130969332, 2130969513};
        public static int[] ShadowLayout = {2130970000, 2130970001, 2130970002, 2130970003, 2130970004};
        public static int[] SwitchButton = {android.R.attr.enabled, android.R.attr.clickable, android.R.attr.checked};
        public static int[] indicator = {2130969025, 2130969769, 2130969894};
        public static int[] lib_pub_RoundedImageView = {android.R.attr.scaleType, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_provider_paths = 2132082691;
        public static int network_security_config = 2132082693;

        private xml() {
        }
    }
}
