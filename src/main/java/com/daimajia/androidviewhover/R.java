package com.daimajia.androidviewhover;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2131099735;
    }

    public static final class string {
        public static final int app_name = 2131427359;
    }
}
