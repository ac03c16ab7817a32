/*
 * Checks WeChat sign-in end to end. A profile request through UMShareAPI is expected to start
 * WXEntryActivity. Creating that activity from the captured intent is then expected to hand the
 * profile map to the request's listener and to finish the activity.
 */
package com.garvono.hts.wxapi

import AppTest
import android.app.Activity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class WXEntryActivityTest : AppTest() {
    @Test
    fun signInHandsTheProfileToTheListenerAndFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var profile: Map<String, String>? = null
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN) { _, _, data -> profile = data }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
        assertEquals("device-1", profile!!["openid"])
        assertTrue(entry.isFinishing)
    }
}
