package com.dravaren.featurepack;

public final class R
{
    public static final class drawable
    {
        public static final int auth_tip_button = 0x7f020000;
        public static final int back = 0x7f020001;
        public static final int bottom_line = 0x7f020002;
        public static final int button_shap = 0x7f020003;
        public static final int close = 0x7f020004;
        public static final int dialog_bg_round = 0x7f020005;
        public static final int shape_dialogtitlebg = 0x7f020007;
        public static final int splash = 0x7f020008;
        public static final int splashscreen = 0x7f020009;
        public static final int start_bg_round = 0x7f02000b;
        public static final int taptap = 0x7f02000c;
    }

    public static final class string
    {
        public static final int app_name = 0x7f050000;
    }

    public static final class id
    {
        public static final int bt_guest_tip_enter = 0x7f060008;
        public static final int bt_guest_tip_quit = 0x7f060009;
        public static final int bt_guest_tip_real = 0x7f060007;
        public static final int bt_submit = 0x7f060011;
        public static final int et_identify = 0x7f06000f;
        public static final int et_name = 0x7f06000e;
        public static final int et_phone = 0x7f060010;
        public static final int ib_pop_count_close = 0x7f060016;
        public static final int img1 = 0x7f060017;
        public static final int iv_auth_back = 0x7f06000b;
        public static final int iv_auth_close = 0x7f06000d;
        public static final int ll_auth_tip = 0x7f060012;
        public static final int ll_guest_tip_switch = 0x7f060005;
        public static final int ll_real_container = 0x7f06000a;
        public static final int ll_tip_container = 0x7f060002;
        public static final int real_webView = 0x7f060001;
        public static final int return_btn = 0x7f060000;
        public static final int tv_guest_tip_content = 0x7f060004;
        public static final int tv_guest_tip_title = 0x7f060003;
        public static final int tv_pop_count_content = 0x7f060015;
        public static final int tv_real_tip = 0x7f060013;
        public static final int tv_real_title = 0x7f06000c;
        public static final int tv_switch = 0x7f060006;
        public static final int webview = 0x7f060014;
    }

    public static final class style
    {
        public static final int InternalBrowser = 0x7f040002;
        public static final int dialog = 0x7f040001;
        public static final int tipDialog = 0x7f040000;
    }

    public static final class layout
    {
        public static final int activity_real_name = 0x7f030000;
        public static final int dialog_guest_tip = 0x7f030001;
        public static final int dialog_limit_tip = 0x7f030002;
        public static final int dialog_real_name = 0x7f030003;
        public static final int internalbrowser = 0x7f030004;
        public static final int pop_count_time = 0x7f030005;
        public static final int pop_count_time_tip = 0x7f030006;
        public static final int splashimage = 0x7f030007;
    }
}
