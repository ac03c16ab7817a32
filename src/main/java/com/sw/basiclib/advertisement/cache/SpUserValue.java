/*
 * Stores the user value chosen by the waterfall tier check; it reads 0 until one is saved.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.cache.Sp;

public class SpUserValue {
    public static int getUserValue() {
        return Sp.get().getInt("user_value", 0);
    }

    public static void setUserValue(int value) {
        Sp.get().edit().putInt("user_value", value).apply();
    }
}
