// Stand-in for okhttputils: a response callback.
package com.zhy.http.okhttp.callback;

import okhttp3.*;

/**
 * Lacks okhttputils' onBefore, onAfter and inProgress hooks.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
