/*
 * Records the first day this check runs as the register day, then reports whether today's ISO date
 * still matches it.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.cache.Sp;

import java.time.LocalDate;

public class SpRetained {
    public static boolean isRegisterFirstDay() {
        String today = LocalDate.now().toString();
        if (!Sp.get().contains("register_day")) {
            Sp.get().edit().putString("register_day", today).apply();
        }
        return today.equals(Sp.get().getString("register_day", today));
    }
}
