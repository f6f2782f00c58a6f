package com.github.obtevo;

public final class R {
    private R() {}

    public static final class attr {
        public static int layout_horizontalSpacing = 2130969444;
        public static int layout_newLine = 2130969452;
        public static int layout_verticalSpacing = 2130969460;
        public static int my_bt_all_line = 2130969650;
        public static int my_bt_border_color = 2130969651;
        public static int my_bt_border_dashGap = 2130969652;
        public static int my_bt_border_dashWidth = 2130969653;
        public static int my_bt_border_width = 2130969654;
        public static int my_bt_bottom_line = 2130969655;
        public static int my_bt_corner_bottomLeftRadius = 2130969656;
        public static int my_bt_corner_bottomRightRadius = 2130969657;
        public static int my_bt_corner_radius = 2130969658;
        public static int my_bt_corner_topLeftRadius = 2130969659;
        public static int my_bt_corner_topRightRadius = 2130969660;
        public static int my_bt_left_line = 2130969661;
        public static int my_bt_normal_drawable = 2130969662;
        public static int my_bt_press = 2130969663;
        public static int my_bt_press_drawable = 2130969664;
        public static int my_bt_right_line = 2130969665;
        public static int my_bt_solid = 2130969666;
        public static int my_bt_top_line = 2130969667;
        public static int my_checkbox_checked = 2130969668;
        public static int my_checkbox_checked_color = 2130969669;
        public static int my_checkbox_checked_drawable = 2130969670;
        public static int my_checkbox_normal = 2130969671;
        public static int my_checkbox_normal_color = 2130969672;
        public static int my_et_border_color = 2130969673;
        public static int my_et_border_dashGap = 2130969674;
        public static int my_et_border_dashWidth = 2130969675;
        public static int my_et_border_width = 2130969676;
        public static int my_et_clearIcon = 2130969677;
        public static int my_et_corner_bottomLeftRadius = 2130969678;
        public static int my_et_corner_bottomRightRadius = 2130969679;
        public static int my_et_corner_radius = 2130969680;
        public static int my_et_corner_topLeftRadius = 2130969681;
        public static int my_et_corner_topRightRadius = 2130969682;
        public static int my_et_hiddenClear = 2130969683;
        public static int my_et_solid = 2130969684;
        public static int my_fl_all_line = 2130969685;
        public static int my_fl_border_color = 2130969686;
        public static int my_fl_border_dashGap = 2130969687;
        public static int my_fl_border_dashWidth = 2130969688;
        public static int my_fl_border_width = 2130969689;
        public static int my_fl_bottom_line = 2130969690;
        public static int my_fl_corner_bottomLeftRadius = 2130969691;
        public static int my_fl_corner_bottomRightRadius = 2130969692;
        public static int my_fl_corner_radius = 2130969693;
        public static int my_fl_corner_topLeftRadius = 2130969694;
        public static int my_fl_corner_topRightRadius = 2130969695;
        public static int my_fl_left_line = 2130969696;
        public static int my_fl_press = 2130969697;
        public static int my_fl_right_line = 2130969698;
        public static int my_fl_solid = 2130969699;
        public static int my_fl_top_line = 2130969700;
        public static int my_iv_bottomLeftRadius = 2130969701;
        public static int my_iv_bottomRightRadius = 2130969702;
        public static int my_iv_radius = 2130969703;
        public static int my_iv_topLeftRadius = 2130969704;
        public static int my_iv_topRightRadius = 2130969705;
        public static int my_ll_all_line = 2130969706;
        public static int my_ll_border_color = 2130969707;
        public static int my_ll_border_dashGap = 2130969708;
        public static int my_ll_border_dashWidth = 2130969709;
        public static int my_ll_border_width = 2130969710;
        public static int my_ll_bottom_line = 2130969711;
        public static int my_ll_corner_bottomLeftRadius = 2130969712;
        public static int my_ll_corner_bottomRightRadius = 2130969713;
        public static int my_ll_corner_radius = 2130969714;
        public static int my_ll_corner_topLeftRadius = 2130969715;
        public static int my_ll_corner_topRightRadius = 2130969716;
        public static int my_ll_left_line = 2130969717;
        public static int my_ll_press = 2130969718;
        public static int my_ll_right_line = 2130969719;
        public static int my_ll_solid = 2130969720;
        public static int my_ll_top_line = 2130969721;
        public static int my_radio_checked = 2130969722;
        public static int my_radio_checked_color = 2130969723;
        public static int my_radio_checked_drawable = 2130969724;
        public static int my_radio_normal = 2130969725;
        public static int my_radio_normal_color = 2130969726;
        public static int my_rl_all_line = 2130969727;
        public static int my_rl_border_color = 2130969728;
        public static int my_rl_border_dashGap = 2130969729;
        public static int my_rl_border_dashWidth = 2130969730;
        public static int my_rl_border_width = 2130969731;
        public static int my_rl_bottom_line = 2130969732;
        public static int my_rl_corner_bottomLeftRadius = 2130969733;
        public static int my_rl_corner_bottomRightRadius = 2130969734;
        public static int my_rl_corner_radius = 2130969735;
        public static int my_rl_corner_topLeftRadius = 2130969736;
        public static int my_rl_corner_topRightRadius = 2130969737;
        public static int my_rl_left_line = 2130969738;
        public static int my_rl_press = 2130969739;
        public static int my_rl_right_line = 2130969740;
        public static int my_rl_solid = 2130969741;
        public static int my_rl_top_line = 2130969742;
        public static int my_tv_all_line = 2130969743;
        public static int my_tv_border_color = 2130969744;
        public static int my_tv_border_dashGap = 2130969745;
        public static int my_tv_border_dashWidth = 2130969746;
        public static int my_tv_border_width = 2130969747;
        public static int my_tv_bottom_line = 2130969748;
        public static int my_tv_corner_bottomLeftRadius = 2130969749;
        public static int my_tv_corner_bottomRightRadius = 2130969750;
        public static int my_tv_corner_radius = 2130969751;
        public static int my_tv_corner_topLeftRadius = 2130969752;
        public static int my_tv_corner_topRightRadius = 2130969753;
        public static int my_tv_left_line = 2130969754;
        public static int my_tv_press = 2130969755;
        public static int my_tv_right_line = 2130969756;
        public static int my_tv_solid = 2130969757;
        public static int my_tv_top_line = 2130969758;

        private attr() {}
    }

    public static final class drawable {
        public static int textclear = 2131233417;

        private drawable() {}
    }

    public static final class id {
        public static int bottom = 2131296433;
        public static int left = 2131297055;
        public static int right = 2131297378;
        public static int top = 2131297631;

        private id() {}
    }

    public static final class string {
        public static int app_name = 2131886118;

        private string() {}
    }

    public static final class styleable {
        public static int FlowLayout_android_gravity = 0;
        public static int FlowLayout_itemSpacing = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int FlowLayout_Layout_android_layout_gravity = 0;
        public static int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
        public static int FlowLayout_LayoutParams_layout_newLine = 1;
        public static int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static int MyButton_my_bt_all_line = 0;
        public static int MyButton_my_bt_border_color = 1;
        public static int MyButton_my_bt_border_dashGap = 2;
        public static int MyButton_my_bt_border_dashWidth = 3;
        public static int MyButton_my_bt_border_width = 4;
        public static int MyButton_my_bt_bottom_line = 5;
        public static int MyButton_my_bt_corner_bottomLeftRadius = 6;
        public static int MyButton_my_bt_corner_bottomRightRadius = 7;
        public static int MyButton_my_bt_corner_radius = 8;
        public static int MyButton_my_bt_corner_topLeftRadius = 9;
        public static int MyButton_my_bt_corner_topRightRadius = 10;
        public static int MyButton_my_bt_left_line = 11;
        public static int MyButton_my_bt_normal_drawable = 12;
        public static int MyButton_my_bt_press = 13;
        public static int MyButton_my_bt_press_drawable = 14;
        public static int MyButton_my_bt_right_line = 15;
        public static int MyButton_my_bt_solid = 16;
        public static int MyButton_my_bt_top_line = 17;
        public static int MyCheckBox_my_checkbox_checked = 0;
        public static int MyCheckBox_my_checkbox_checked_color = 1;
        public static int MyCheckBox_my_checkbox_checked_drawable = 2;
        public static int MyCheckBox_my_checkbox_normal = 3;
        public static int MyCheckBox_my_checkbox_normal_color = 4;
        public static int MyEditText_my_et_border_color = 0;
        public static int MyEditText_my_et_border_dashGap = 1;
        public static int MyEditText_my_et_border_dashWidth = 2;
        public static int MyEditText_my_et_border_width = 3;
        public static int MyEditText_my_et_clearIcon = 4;
        public static int MyEditText_my_et_corner_bottomLeftRadius = 5;
        public static int MyEditText_my_et_corner_bottomRightRadius = 6;
        public static int MyEditText_my_et_corner_radius = 7;
        public static int MyEditText_my_et_corner_topLeftRadius = 8;
        public static int MyEditText_my_et_corner_topRightRadius = 9;
        public static int MyEditText_my_et_hiddenClear = 10;
        public static int MyEditText_my_et_solid = 11;
        public static int MyFrameLayout_my_fl_all_line = 0;
        public static int MyFrameLayout_my_fl_border_color = 1;
        public static int MyFrameLayout_my_fl_border_dashGap = 2;
        public static int MyFrameLayout_my_fl_border_dashWidth = 3;
        public static int MyFrameLayout_my_fl_border_width = 4;
        public static int MyFrameLayout_my_fl_bottom_line = 5;
        public static int MyFrameLayout_my_fl_corner_bottomLeftRadius = 6;
        public static int MyFrameLayout_my_fl_corner_bottomRightRadius = 7;
        public static int MyFrameLayout_my_fl_corner_radius = 8;
        public static int MyFrameLayout_my_fl_corner_topLeftRadius = 9;
        public static int MyFrameLayout_my_fl_corner_topRightRadius = 10;
        public static int MyFrameLayout_my_fl_left_line = 11;
        public static int MyFrameLayout_my_fl_press = 12;
        public static int MyFrameLayout_my_fl_right_line = 13;
        public static int MyFrameLayout_my_fl_solid = 14;
        public static int MyFrameLayout_my_fl_top_line = 15;
        public static int MyImageView_my_iv_bottomLeftRadius = 0;
        public static int MyImageView_my_iv_bottomRightRadius = 1;
        public static int MyImageView_my_iv_radius = 2;
        public static int MyImageView_my_iv_topLeftRadius = 3;
        public static int MyImageView_my_iv_topRightRadius = 4;
        public static int MyLinearLayout_my_ll_all_line = 0;
        public static int MyLinearLayout_my_ll_border_color = 1;
        public static int MyLinearLayout_my_ll_border_dashGap = 2;
        public static int MyLinearLayout_my_ll_border_dashWidth = 3;
        public static int MyLinearLayout_my_ll_border_width = 4;
        public static int MyLinearLayout_my_ll_bottom_line = 5;
        public static int MyLinearLayout_my_ll_corner_bottomLeftRadius = 6;
        public static int MyLinearLayout_my_ll_corner_bottomRightRadius = 7;
        public static int MyLinearLayout_my_ll_corner_radius = 8;
        public static int MyLinearLayout_my_ll_corner_topLeftRadius = 9;
        public static int MyLinearLayout_my_ll_corner_topRightRadius = 10;
        public static int MyLinearLayout_my_ll_left_line = 11;
        public static int MyLinearLayout_my_ll_press = 12;
        public static int MyLinearLayout_my_ll_right_line = 13;
        public static int MyLinearLayout_my_ll_solid = 14;
        public static int MyLinearLayout_my_ll_top_line = 15;
        public static int MyRadioButton_my_radio_checked = 0;
        public static int MyRadioButton_my_radio_checked_color = 1;
        public static int MyRadioButton_my_radio_checked_drawable = 2;
        public static int MyRadioButton_my_radio_normal = 3;
        public static int MyRadioButton_my_radio_normal_color = 4;
        public static int MyRelativeLayout_my_rl_all_line = 0;
        public static int MyRelativeLayout_my_rl_border_color = 1;
        public static int MyRelativeLayout_my_rl_border_dashGap = 2;
        public static int MyRelativeLayout_my_rl_border_dashWidth = 3;
        public static int MyRelativeLayout_my_rl_border_width = 4;
        public static int MyRelativeLayout_my_rl_bottom_line = 5;
        public static int MyRelativeLayout_my_rl_corner_bottomLeftRadius = 6;
        public static int MyRelativeLayout_my_rl_corner_bottomRightRadius = 7;
        public static int MyRelativeLayout_my_rl_corner_radius = 8;
        public static int MyRelativeLayout_my_rl_corner_topLeftRadius = 9;
        public static int MyRelativeLayout_my_rl_corner_topRightRadius = 10;
        public static int MyRelativeLayout_my_rl_left_line = 11;
        public static int MyRelativeLayout_my_rl_press = 12;
        public static int MyRelativeLayout_my_rl_right_line = 13;
        public static int MyRelativeLayout_my_rl_solid = 14;
        public static int MyRelativeLayout_my_rl_top_line = 15;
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
        public static int[] FlowLayout = { 16842927, 2130969357, 2130969480 };
        public static int[] FlowLayout_Layout = { 16842931 };
        public static int[] FlowLayout_LayoutParams = { 2130969444, 2130969452, 2130969460 };
        public static int[] MyButton = { 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667 };
        public static int[] MyCheckBox = { 2130969668, 2130969669, 2130969670, 2130969671, 2130969672 };
        public static int[] MyEditText = { 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684 };
        public static int[] MyFrameLayout = { 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700 };
        public static int[] MyImageView = { 2130969701, 2130969702, 2130969703, 2130969704, 2130969705 };
        public static int[] MyLinearLayout = { 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721 };
        public static int[] MyRadioButton = { 2130969722, 2130969723, 2130969724, 2130969725, 2130969726 };
        public static int[] MyRelativeLayout = { 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742 };
        public static int[] MyTextView = { 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130970375, 2130970376 };

        private styleable() {}
    }
}
