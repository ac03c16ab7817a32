/*
 * Drives the TopOn reward listeners through SDK callbacks and records each app-side callback as a
 * string in calls, so a whole play can be compared in one assertion. setUp attaches a tip view to
 * FloatWindow, shows a loading dialog and saves two waterfall groups. assertPlayed then checks the
 * call order, the dismissed dialog, the saved user value, the show counter, the cleared first-open
 * flag and the events the stub server received. The remaining tests feed chosen callbacks directly
 * to cover unrewarded closes, failures and null collaborators.
 */
package com.sw.advertisement.topon.listener

import AppTest
import android.app.Activity
import android.view.View
import com.anythink.core.api.*
import com.anythink.rewardvideo.api.*
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.appstore.check_relation.SpCheckRelation
import com.sw.basiclib.cache.Sp
import com.sw.basiclib.entity.SwRewardBean
import com.sw.basiclib.widgets.loading.LoadingDialog
import com.sw.floatwindow.FloatWindow
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.shadows.ShadowToast
import stubs.host.StubServer

class RewardListenerTest : AppTest() {
    private lateinit var activity: Activity
    private lateinit var tip: View
    private lateinit var dialog: LoadingDialog
    private val calls = ArrayList<String>()
    private val info = ATAdInfo(1, "n", 1.0, 0)
    private val error = AdError("1", "d")
    private val callback = object : RewardVideoAdCallBack {
        override fun onAdShow() { calls.add("show") }
        // Records whether the tip view has a parent at completion, which is how a test sees that
        // the float window was showing.
        override fun onAdComplete() { calls.add("complete window=${tip.parent != null}") }
        override fun onRewardedAdClosed() { calls.add("closed") }
        override fun onError(message: String) { calls.add("error $message") }
        override fun onReward(bean: SwRewardBean) { calls.add("reward ${bean.ecpm} ${bean.showId}") }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        tip = View(activity)
        FloatWindow.init().setContentView(tip)
        dialog = LoadingDialog(activity).apply { show() }
        AdConfig.FIRST_OPEN_APP = true
        // A played ad's reward carries ecpm 100.0, which lies between the groups' 50 and 200.
        // assertPlayed expects user value 2, the value of the 50 group.
        TopOnWaterfallFlowGroupHelper.save(arrayOf(group(50.0, 2), group(200.0, 3)))
    }

    private fun group(ecpm: Double, userValue: Int) = TopOnWaterfallFlowGroupHelper.Group().also { it.ecpm = ecpm; it.userValue = userValue }

    private fun reports() = StubServer.events.map { "${it["kind"]} ${it["name"]}" }

    private fun assertPlayed(vararg reports: String) {
        // The show id is the third word of the last entry, "reward 100.0 <id>", so the expected
        // list takes whatever id the reward carried.
        val showId = calls.last().split(" ")[2]
        assertEquals(listOf("show", "complete window=true", "closed", "reward 100.0 $showId"), calls)
        assertFalse(dialog.isShowing)
        assertEquals(2, SpUserValue.getUserValue())
        assertEquals(1, Sp.get().getInt("reward_video_show_time", 0))
        assertFalse(AdConfig.FIRST_OPEN_APP)
        until { reports().size == reports.size }
        // Reports reach the stub server on its own threads, so they are compared sorted, and
        // callers must pass the expected ones in sorted order.
        assertEquals(reports.toList(), reports().sorted())
    }

    @Test
    fun rewardVideoLoadsShowsAndRewardsOnClose() {
        val ad = ATRewardVideoAd(activity, AdConfig.REWARD_VIDEO_ID)
        ad.setAdListener(RewardListener(activity, AdConfig.REWARD_VIDEO_ID, AdConfig.INSERT_ID, "", ad, callback, dialog))
        ad.load()
        until { calls.size == 4 }
        assertPlayed("ks WATCH_AD", "reward_cpm reward_video")
    }

    @Test
    fun autoRewardVideoShowsAndRewardsOnCloseAndReportsToStoreWhenRelated() {
        // With a saved store relation, the auto ad is also expected to report appstore reward_cpm.
        SpCheckRelation.saveRelation(true)
        ATRewardVideoAutoAd.init(activity, arrayOf("auto"))
        ATRewardVideoAutoAd.show(activity, "auto", AutoRewardListener(activity, "auto", AdConfig.INSERT_ID, "", callback, dialog))
        until { calls.size == 4 }
        assertPlayed("appstore reward_cpm", "ks WATCH_AD", "reward_cpm reward_video")
    }

    @Test
    fun closeWithoutRewardToastsUnlessAdxAndSkipsWindowFor101188() {
        val listener = RewardListener(activity, "r", "i", "", ATRewardVideoAd(activity, "r"), callback, dialog)
        // Firm id 101188 is expected to start playing without attaching the tip view.
        listener.onRewardedVideoAdPlayStart(ATAdInfo(101188, "n", 1.0, 0))
        assertNull(tip.parent)
        listener.onReward(info)
        listener.onRewardedVideoAdClosed(info)
        // A close on a network named adx is expected to show no toast, while the next plain close
        // shows one; only the first close after onReward pays a reward.
        listener.onRewardedVideoAdClosed(ATAdInfo(66, "adx", 1.0, 0))
        assertNull(ShadowToast.getLatestToast())
        listener.onRewardedVideoAdClosed(info)
        assertEquals("观看完整视频才能获取奖励哦", ShadowToast.getTextOfLatestToast())
        assertEquals(1, calls.count { it.startsWith("reward") })
    }

    @Test
    fun loadAndPlayFailuresReportErrorsAndCancelDialog() {
        val ad = ATRewardVideoAd(activity, "")
        ad.setAdListener(RewardListener(activity, "", "i", "", ad, callback, dialog))
        ad.load()
        until { calls.size == 2 }
        assertEquals("error placement id is empty", calls[0])
        // The second error wraps the SDK's AdError text, and the double space is part of the
        // expected message.
        assertEquals("error load RewardVideo  AdError.message: code:4001,desc:placement id is empty", calls[1])
        assertFalse(dialog.isShowing)
        calls.clear()
        AutoRewardListener(activity, "auto", "i", "", callback, null).onRewardedVideoAdPlayFailed(error, info)
        assertEquals(listOf("error code:1,desc:d", "error load RewardVideo  AdError.message: code:1,desc:d"), calls)
        // No assertions follow: a null callback, dialog or activity only has to pass through
        // without throwing.
        AutoRewardListener(activity, "a", "i", "", null, null).run { onRewardedVideoAdPlayClicked(info); onRewardedVideoAdPlayFailed(error, info) }
        RewardListener(null, "", "i", "", ad, null, null).onRewardedVideoAdFailed(error)
    }
}
