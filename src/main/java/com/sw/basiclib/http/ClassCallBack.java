/*
 * Parses an OkHttp response body with Gson into the type argument of the concrete subclass.
 */
package com.sw.basiclib.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class ClassCallBack<T> extends Callback<T> {
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Needs a direct subclass that fixes T, such as an anonymous ClassCallBack<Result<X>>;
        // otherwise this cast fails.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(response.body().string(), type.getActualTypeArguments()[0]);
    }
}
