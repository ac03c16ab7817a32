package com.sw.log;

import android.util.Log;

public class KLog {
    public static void e(String msg) {
        Log.e("KLog", msg);
    }
}
