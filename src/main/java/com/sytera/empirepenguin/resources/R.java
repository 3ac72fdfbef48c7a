package com.sytera.empirepenguin.resources;

public final class R {
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int ic_background=0x7f020018;
        public static final int ic_foreground=0x7f020019;
    }
    public static final class string {
        public static final int channel_description=0x7f05001d;
        public static final int channel_name=0x7f05001e;
        public static final int app_name=0x7f05001c;
    }
}
