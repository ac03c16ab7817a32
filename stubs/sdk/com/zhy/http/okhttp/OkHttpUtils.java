// Stand-in for okhttputils: POST builders.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Both return RequestCall itself, unlike okhttputils, which returns separate builder classes.
 */
public class OkHttpUtils {
    public static RequestCall post() { return new RequestCall(true); }

    public static RequestCall postString() { return new RequestCall(false); }
}
