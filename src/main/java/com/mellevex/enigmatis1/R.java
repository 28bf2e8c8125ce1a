package com.mellevex.enigmatis1;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int auth_tip_button = 2130837504;
        public static final int back = 2130837505;
        public static final int bottom_line = 2130837506;
        public static final int button_shap = 2130837507;
        public static final int close = 2130837508;
        public static final int dialog_bg_round = 2130837509;
        public static final int icon = 2130837510;
        public static final int shape_dialogtitlebg = 2130837511;
        public static final int splash = 2130837512;
        public static final int splashscreen = 2130837513;
        public static final int splashscreen2 = 2130837514;
        public static final int start_bg_round = 2130837515;
        public static final int taptap = 2130837516;
    }

    public static final class layout {
        public static final int activity_real_name = 2130903040;
        public static final int dialog_guest_tip = 2130903041;
        public static final int dialog_limit_tip = 2130903042;
        public static final int dialog_real_name = 2130903043;
        public static final int internalbrowser = 2130903044;
        public static final int pop_count_time = 2130903045;
        public static final int pop_count_time_tip = 2130903046;
        public static final int splashimage = 2130903047;
        public static final int splashscreen = 2130903048;
        public static final int webhost = 2130903049;
    }

    public static final class style {
        public static final int ApplicationTheme = 2130968582;
        public static final int GameActivityTheme = 2130968583;
        public static final int InternalBrowser = 2130968578;
        public static final int RealName = 2130968581;
        public static final int SplashScreen = 2130968579;
        public static final int WebHost = 2130968580;
        public static final int dialog = 2130968577;
        public static final int tipDialog = 2130968576;
    }

    public static final class id {
        public static final int bt_guest_tip_enter = 2131099656;
        public static final int bt_guest_tip_quit = 2131099657;
        public static final int bt_guest_tip_real = 2131099655;
        public static final int bt_submit = 2131099665;
        public static final int et_identify = 2131099663;
        public static final int et_name = 2131099662;
        public static final int et_phone = 2131099664;
        public static final int ib_pop_count_close = 2131099670;
        public static final int img1 = 2131099671;
        public static final int iv_auth_back = 2131099659;
        public static final int iv_auth_close = 2131099661;
        public static final int ll_auth_tip = 2131099666;
        public static final int ll_guest_tip_switch = 2131099653;
        public static final int ll_real_container = 2131099658;
        public static final int ll_tip_container = 2131099650;
        public static final int real_webView = 2131099649;
        public static final int return_btn = 2131099648;
        public static final int splashscreen = 2131099672;
        public static final int tv_guest_tip_content = 2131099652;
        public static final int tv_guest_tip_title = 2131099651;
        public static final int tv_pop_count_content = 2131099669;
        public static final int tv_real_tip = 2131099667;
        public static final int tv_real_title = 2131099660;
        public static final int tv_switch = 2131099654;
        public static final int webview = 2131099668;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int low_memory_warning = 2131034113;
    }
}
