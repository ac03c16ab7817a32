/*
 * Gathers device identifiers and the WebView user agent with an app id, posts them as JSON to the
 * relation endpoint, and reports the outcome to a CheckRelationListener. checkRelation decides
 * whether a request is needed and builds the map. report sends the map asynchronously and, on
 * success, stores the relation flag, channel and child channel through SpCheckRelation. Every
 * listener call is skipped when the listener is null.
 */
package com.sw.basiclib.analysis.appstore.check_relation;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.silas.umeng.OaidHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.AppStoreHelper;
import com.sw.basiclib.utils.UuidHelper;
import com.sw.log.KLog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 检查应用商店关系
 */

public class CheckRelationHelper {

    /**
     * Computed once at class initialization from BaseHttpConfig.MINI_APP_URL.
     */
    private static String URL = BaseHttpConfig.MINI_APP_URL + "app/checkRelation";

    /**
     * 上报关系
     *
     * @param context
     * @param appId
     */
    public static void checkRelation(Context context, String appId, final CheckRelationListener listener) {
        // A request is sent only when isAppStore() is true and openA() is false; otherwise the
        // listener is told true at once, with no network call.
        if (AppStoreHelper.isAppStore() && !SpCheckRelation.openA()) {
            final Map<String, String> map = new HashMap<>();

            // If the IMEI lookup throws, the exception is printed and the imei key is left out, so
            // reporting still goes ahead.
            try {
                String imei = UuidHelper.getIMIEStatus(context);
                if (!TextUtils.isEmpty(imei)) {
                    map.put("imei", imei);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each identifier is added only when non-empty, so the body may carry any subset of
            // imei, oaid, mac, androidId and ua.
            String oaid = OaidHelper.getOaid(context);
            if (!TextUtils.isEmpty(oaid)) {
                map.put("oaid", oaid);
            }

            try {
                String mac = UuidHelper.getMacAddress(context);
                if (!TextUtils.isEmpty(mac)) {
                    map.put("mac", mac);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String androidId = UuidHelper.getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                map.put("androidId", androidId);
            }

            // getUserAgent returns an empty string on failure, which this check then drops.
            String userAgent = getUserAgent(context);
            if (!TextUtils.isEmpty(userAgent)) {
                map.put("ua", userAgent);
            }

            // appId is put without an emptiness check, unlike the identifiers above.
            map.put("appId", appId);

            KLog.e("dev==fuck==" + map.toString());
            // report returns before the response arrives, so the listener fires later from the
            // HTTP callback.
            report(map, listener);
        } else {
            if (listener != null)
                listener.onListen(true);
        }
    }

    /**
     * 上报
     *
     * @param map
     */
    private static void report(Map map, final CheckRelationListener checkRelationListener) {
        // Gson turns the map into a JSON string, which is posted as the raw body with a UTF-8 JSON
        // media type.
        OkHttpUtils.postString()
                .url(URL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result<AppStoreTfBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parsing failures report false and leave the stored values
                        // unchanged.
                        KLog.e("dev==fuck==" + e.getMessage());
                        if (checkRelationListener != null)
                            checkRelationListener.onListen(false);
                    }

                    @Override
                    public void onResponse(Result<AppStoreTfBean> response, int id) {
                        KLog.e("dev==fuck==" + response);
                        // Only result code 1 counts as success; the relation flag and both
                        // channels are saved before the listener is told true.
                        if (response != null && response.getResultCode() == 1) {
                            SpCheckRelation.saveRelation(true);
                            SpCheckRelation.saveChannel(response.getResultBody().getChannel());
                            SpCheckRelation.saveChildChannel(response.getResultBody().getChildChannel());
                            if (checkRelationListener != null)
                                checkRelationListener.onListen(true);
                        } else {
                            // A null response or any other result code reports false without
                            // saving anything.
                            if (checkRelationListener != null)
                                checkRelationListener.onListen(false);
                        }
                    }
                });
    }

    /**
     * Prevents some phones from blocking UserAgent acquisition
     *
     * @return ua
     */
    private static String getUserAgent(Context context) {
        // Builds a throwaway WebView only to read its default user agent, then destroys it; any
        // exception yields an empty string.
        try {
            WebView webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            String ua = webSettings.getUserAgentString();
            webView.destroy();
            return ua;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Receives true when the report succeeded or was not needed, and false on a request error or a
     * rejected result.
     */
    public interface CheckRelationListener {
        /**
         * 上报状态
         *
         * @param isSuccess
         */
        void onListen(boolean isSuccess);
    }
}
