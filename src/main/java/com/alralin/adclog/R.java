package com.alralin.adclog;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131166256;
        public static final int mohist_utility_large_pad_min_width = 2131166257;

        private dimen() {
        }
    }

    public static final class string {
        public static final int hours_ago = 2131820811;
        public static final int minutes_ago = 2131820995;
        public static final int just_now = 2131820819;
        public static final int app_name = 2131820727;

        private string() {
        }
    }
}
