package com.sw.basiclib.analysis.appstore.check_relation

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sw.basiclib.cache.Sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serverPost
import startServer
import until

@RunWith(RobolectricTestRunner::class)
class CheckRelationHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val answers = ArrayList<Boolean>()

    @Before
    fun setUp() {
        startServer()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    private fun check() = CheckRelationHelper.checkRelation(context, "app") { answers.add(it) }

    @Test
    fun matchingStoreClickSavesRelationAndChannels() {
        serverPost("app/storeClick", "androidId" to "device-1", "channel" to "huawei", "childChannel" to "ad-7")
        check()
        until { answers.isNotEmpty() }
        assertEquals(listOf(true), answers)
        assertEquals("huawei", Sp.get().getString("channel", null))
        assertEquals("ad-7", Sp.get().getString("child_channel", null))
        check()
        assertEquals(listOf(true, true), answers)
    }

    @Test
    fun noMatchingClickAnswersFalseAndSavesNothing() {
        serverPost("app/storeClick", "androidId" to "other", "channel" to "huawei", "childChannel" to "ad-7")
        check()
        until { answers.isNotEmpty() }
        assertEquals(listOf(false), answers)
        assertFalse(SpCheckRelation.openA())
        assertNull(Sp.get().getString("channel", null))
    }

    @Test
    fun nonStoreChannelAnswersTrueAtOnce() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData.putString("CHANNEL", "official")
        check()
        assertEquals(listOf(true), answers)
        assertFalse(SpCheckRelation.openA())
    }
}
