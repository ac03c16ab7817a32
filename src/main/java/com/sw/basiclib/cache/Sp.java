/*
 * Gives the private preferences file "sw", which every preference helper here reads and writes.
 */
package com.sw.basiclib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.sw.basiclib.base.BaseApplication;

public class Sp {
    public static SharedPreferences get() {
        return BaseApplication.getInstance().getSharedPreferences("sw", Context.MODE_PRIVATE);
    }
}
