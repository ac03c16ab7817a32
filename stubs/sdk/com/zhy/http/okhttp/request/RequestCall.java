// Stand-in for okhttputils: an okhttp3 POST answered on the main looper.
package com.zhy.http.okhttp.request;

import android.os.*;
import com.zhy.http.okhttp.callback.Callback;
import java.io.IOException;
import okhttp3.*;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final boolean form;
    private final FormBody.Builder params = new FormBody.Builder();
    private String url, content = "";
    private MediaType mediaType;

    public RequestCall(boolean form) { this.form = form; }

    public RequestCall url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall addParams(String k, String v) {
        params.add(k, v == null ? "" : v);
        return this;
    }

    public RequestCall content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() { return this; }

    public <T> void execute(Callback<T> callback) {
        Handler h = new Handler(Looper.getMainLooper());
        RequestBody body = form ? params.build() : RequestBody.create(mediaType, content);
        // Every callback gets id 0, since this stub has no id() setter; okhttputils passes the id
        // set on its builder.
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                h.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T t = callback.parseNetworkResponse(response, 0);
                    h.post(() -> callback.onResponse(t, 0));
                } catch (Exception e) {
                    h.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
