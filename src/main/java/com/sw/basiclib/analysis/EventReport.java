/*
 * Sends one analytics event as a form POST to the report endpoint, with the stored login token, a
 * kind, a name and the body serialized to JSON.
 */
package com.sw.basiclib.analysis;

import com.google.gson.Gson;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class EventReport {
    public static void report(String kind, String name, Object body) {
        // Both response handlers are empty, so callers never learn whether a report arrived.
        OkHttpUtils.post()
                .url(BaseHttpConfig.BASE_URL + "report/event")
                .addParams("token", SpUser.getToken())
                .addParams("kind", kind)
                .addParams("name", name)
                .addParams("body", new Gson().toJson(body))
                .build()
                .execute(new ClassCallBack<Result<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Result<Object> response, int id) {
                    }
                });
    }
}
