/*
 * Application subclass that exposes itself through the base singleton and, when asked, initializes
 * the TopOn SDK with the configured app id and key.
 */
package com.zaltenia.base

import android.content.Context
import com.anythink.core.api.ATSDK
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseApplication

class MyApplication : BaseApplication() {
    companion object {
        fun getInstance(): MyApplication = BaseApplication.getInstance() as MyApplication

        fun initAdSdk(context: Context) = ATSDK.init(context, AdConfig.TOP_ON_APP_ID, AdConfig.TOP_ON_APP_KEY)
    }
}
