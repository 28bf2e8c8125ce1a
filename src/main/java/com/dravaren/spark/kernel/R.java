package com.dravaren.spark.kernel;

public final class R {
    public static final class drawable {
        public static final int splash=0x7f020008;
        public static final int splashscreen=0x7f020009;
		public static final int taptap=0x7f02000c;
    }
    public static final class id {
        public static final int splashscreen=0x7f060018;
        public static final int webview=0x7f060014;
    }
    public static final class layout {
        public static final int splashscreen=0x7f030008;
        public static final int webhost=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int low_memory_warning=0x7f050001;
    }
    public static final class style {
        public static final int SplashScreen=0x7f040003;
		public static final int WebHost=0x7f040004;
		public static final int RealName=0x7f040005;
    }
}
