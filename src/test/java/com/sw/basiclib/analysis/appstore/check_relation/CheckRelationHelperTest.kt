/*
 * Checks the store-relation lookup. CheckRelationHelper answers through a callback and saves
 * channel and child channel when the stub server's app/checkRelation finds a stored click. It
 * answers true at once for a non-store channel set in the manifest meta-data.
 */
package com.sw.basiclib.analysis.appstore.check_relation

import AppTest
import com.sw.basiclib.cache.Sp
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class CheckRelationHelperTest : AppTest() {
    private val answers = ArrayList<Boolean>()

    private fun check() = CheckRelationHelper.checkRelation(app, "app") { answers.add(it) }

    @Test
    fun matchingStoreClickSavesRelationAndChannels() {
        // The stub server matches the newest stored click whose imei, oaid, mac or androidId
        // equals the request's, so this click is expected to match this device.
        serverPost("app/storeClick", "androidId" to "device-1", "channel" to "huawei", "childChannel" to "ad-7")
        check()
        until { answers.isNotEmpty() }
        assertEquals(listOf(true), answers)
        assertEquals("huawei", Sp.get().getString("channel", null))
        assertEquals("ad-7", Sp.get().getString("child_channel", null))
        // No wait here: the second check is expected to answer from the saved relation at once.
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
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("CHANNEL", "official")
        check()
        assertEquals(listOf(true), answers)
        assertFalse(SpCheckRelation.openA())
    }
}
