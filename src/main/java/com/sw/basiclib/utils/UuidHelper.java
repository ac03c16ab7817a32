/*
 * Reads device identifiers: the telephony device id, the wlan0 MAC address as colon-separated hex,
 * and the Android ID.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;

public class UuidHelper {
    public static String getIMIEStatus(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getMacAddress(Context context) throws Exception {
        byte[] mac = NetworkInterface.getByName("wlan0").getHardwareAddress();
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            // Each byte becomes two uppercase hex digits and a colon. Bytes 0A and 1B give
            // "0A:1B:", and the trailing colon is then cut off.
            sb.append(String.format("%02X:", b));
        }
        return sb.substring(0, sb.length() - 1);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
