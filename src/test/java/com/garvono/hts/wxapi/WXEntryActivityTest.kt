package com.garvono.hts.wxapi

import android.app.Activity
import android.provider.Settings
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun signInHandsTheProfileToTheListenerAndFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        var profile: Map<String, String>? = null
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN) { _, _, data -> profile = data }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
        assertEquals("device-1", profile!!["openid"])
        assertTrue(entry.isFinishing)
    }
}
