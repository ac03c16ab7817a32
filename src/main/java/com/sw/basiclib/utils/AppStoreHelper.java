/*
 * Reads the CHANNEL meta-data value from the manifest and reports whether it names one of a fixed
 * set of app stores.
 */
package com.sw.basiclib.utils;

import android.content.pm.PackageManager;

import com.sw.basiclib.base.BaseApplication;

import java.util.Arrays;

public class AppStoreHelper {
    public static boolean isAppStore() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            String channel = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
            return Arrays.asList("huawei", "xiaomi", "oppo", "vivo", "honor", "yingyongbao").contains(channel);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package is not found. A missing CHANNEL key gives
            // null, which matches no entry in the list.
            return false;
        }
    }
}
