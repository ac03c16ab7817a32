/*
 * Persists login and account state in shared preferences: the token, the user info as JSON, and
 * several counters and balances. A non-empty token counts as logged in, and other code uses this
 * to decide whether ads and requests go ahead. Reads return defaults when a key is missing.
 */
package com.sw.basiclib.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.cache.Sp;
import com.sw.basiclib.entity.UserInfoBean;

public class SpUser {
    public static UserInfoBean getUserInfo() {
        UserInfoBean bean = new Gson().fromJson(Sp.get().getString("user_info", null), UserInfoBean.class);
        // Gson gives null for a missing entry, and that null is replaced by an empty bean, so
        // callers never receive null.
        return bean == null ? new UserInfoBean() : bean;
    }

    public static void setUserInfo(UserInfoBean bean) {
        Sp.get().edit().putString("user_info", new Gson().toJson(bean)).apply();
    }

    public static String getToken() {
        return Sp.get().getString("token", "");
    }

    public static void setToken(String token) {
        Sp.get().edit().putString("token", token).apply();
    }

    public static boolean checkLogin() {
        // TextUtils.isEmpty treats both null and the empty string as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    private static void putInt(String key, int value) {
        Sp.get().edit().putInt(key, value).apply();
    }

    public static void setGold(int gold) {
        putInt("gold", gold);
    }

    public static int getGold() {
        return Sp.get().getInt("gold", 0);
    }

    public static void setGold1(int gold) {
        putInt("gold1", gold);
    }

    public static void setGold2(int gold) {
        putInt("gold2", gold);
    }

    public static void setGold3(int gold) {
        putInt("gold3", gold);
    }

    public static void setGold4(int gold) {
        putInt("gold4", gold);
    }

    public static void setBalance(double balance) {
        // Stored as a decimal string because preferences have no double type, so full precision
        // survives. getBalance parses the value back and uses "0" when it is absent.
        Sp.get().edit().putString("balance", String.valueOf(balance)).apply();
    }

    public static double getBalance() {
        return Double.parseDouble(Sp.get().getString("balance", "0"));
    }

    public static void setScore(int score) {
        putInt("score", score);
    }

    public static void setWheelCount(int count) {
        putInt("wheel_count", count);
    }

    public static void setVideoCount(int count) {
        putInt("video_count", count);
    }

    public static void setLevel(int level) {
        putInt("level", level);
    }

    public static int getLevel() {
        return Sp.get().getInt("level", 0);
    }
}
