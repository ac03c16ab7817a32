/*
 * Posts a form request with the stored token and the given parameters, then passes the parsed
 * Result, or null on a network or parse failure, to onResult.
 */
package com.zaltenia.base.mvvm

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.http.BaseHttpConfig
import com.sw.basiclib.http.ClassCallBack
import com.sw.basiclib.http.Result
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * Treats only resultCode 1 as success; a null result or any other code yields null.
 */
fun <T> Result<T>?.ok(): T? = if (this?.resultCode == 1) resultBody else null

inline fun <reified T> request(path: String, vararg params: Pair<String, Any?>, crossinline onResult: (Result<T>?) -> Unit) {
    val call = OkHttpUtils.post().url(BaseHttpConfig.BASE_URL + path).addParams("token", SpUser.getToken())
    params.forEach { call.addParams(it.first, it.second?.toString()) }
    call.build().execute(object : ClassCallBack<Result<T>>() {
        override fun onError(call: Call, e: Exception, id: Int) = onResult(null)

        override fun onResponse(response: Result<T>?, id: Int) = onResult(response)
    })
}
