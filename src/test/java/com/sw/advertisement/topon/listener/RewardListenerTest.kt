package com.sw.advertisement.topon.listener

import android.app.Activity
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.appstore.check_relation.SpCheckRelation
import com.sw.basiclib.cache.Sp
import com.sw.basiclib.entity.SwRewardBean
import com.sw.basiclib.widgets.loading.LoadingDialog
import com.sw.floatwindow.FloatWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import startServer
import stubs.host.StubServer
import until

@RunWith(RobolectricTestRunner::class)
class RewardListenerTest {
    private lateinit var activity: Activity
    private lateinit var tip: View
    private lateinit var dialog: LoadingDialog
    private val calls = ArrayList<String>()
    private val callback = object : RewardVideoAdCallBack {
        override fun onAdShow() { calls.add("show") }
        override fun onAdComplete() { calls.add("complete window=${tip.parent != null}") }
        override fun onRewardedAdClosed() { calls.add("closed") }
        override fun onError(message: String) { calls.add("error $message") }
        override fun onReward(bean: SwRewardBean) { calls.add("reward ${bean.ecpm} ${bean.showId}") }
    }

    @Before
    fun setUp() {
        startServer()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        tip = View(activity)
        FloatWindow.init().setContentView(tip)
        dialog = LoadingDialog(activity).apply { show() }
        AdConfig.FIRST_OPEN_APP = true
        TopOnWaterfallFlowGroupHelper.save(arrayOf(group(50.0, 2), group(200.0, 3)))
    }

    private fun group(ecpm: Double, userValue: Int) = TopOnWaterfallFlowGroupHelper.Group().also { it.ecpm = ecpm; it.userValue = userValue }

    private fun reports() = StubServer.events.map { "${it["kind"]} ${it["name"]}" }

    private fun assertPlayed() {
        val showId = calls.last().split(" ")[2]
        assertEquals(listOf("show", "complete window=true", "closed", "reward 100.0 $showId"), calls)
        assertFalse(dialog.isShowing)
        assertEquals(2, SpUserValue.getUserValue())
        assertEquals(1, Sp.get().getInt("reward_video_show_time", 0))
        assertFalse(AdConfig.FIRST_OPEN_APP)
        until { reports().size == 2 }
        assertEquals(listOf("ks WATCH_AD", "reward_cpm reward_video"), reports().sorted())
    }

    @Test
    fun rewardVideoLoadsShowsAndRewardsOnClose() {
        val ad = ATRewardVideoAd(activity, AdConfig.REWARD_VIDEO_ID)
        ad.setAdListener(RewardListener(activity, AdConfig.REWARD_VIDEO_ID, AdConfig.INSERT_ID, "", ad, callback, dialog))
        ad.load()
        until { calls.size == 4 }
        assertPlayed()
    }

    @Test
    fun autoRewardVideoShowsAndRewardsOnClose() {
        ATRewardVideoAutoAd.init(activity, arrayOf("auto"))
        ATRewardVideoAutoAd.show(activity, "auto", AutoRewardListener(activity, "auto", AdConfig.INSERT_ID, "", callback, dialog))
        until { calls.size == 4 }
        assertPlayed()
    }

    @Test
    fun appStoreReportOnlyWhenRelated() {
        val listener = AutoRewardListener(activity, "auto", AdConfig.INSERT_ID, "", callback, dialog)
        listener.onReward(ATAdInfo(1, "n", 10.0, 0))
        SpCheckRelation.saveRelation(true)
        listener.onReward(ATAdInfo(1, "n", 10.0, 0))
        until { reports().size == 5 }
        assertEquals(1, reports().count { it == "appstore reward_cpm" })
    }

    @Test
    fun closeWithoutRewardToastsUnlessAdxAndSkipsWindowFor101188() {
        val listener = RewardListener(activity, "r", "i", "", ATRewardVideoAd(activity, "r"), callback, dialog)
        listener.onRewardedVideoAdPlayStart(ATAdInfo(101188, "n", 1.0, 0))
        assertNull(tip.parent)
        listener.onRewardedVideoAdClosed(ATAdInfo(66, "adx", 1.0, 0))
        assertNull(ShadowToast.getLatestToast())
        listener.onRewardedVideoAdClosed(ATAdInfo(1, "n", 1.0, 0))
        assertEquals("观看完整视频才能获取奖励哦", ShadowToast.getTextOfLatestToast())
        assertFalse(calls.any { it.startsWith("reward") })
    }

    @Test
    fun loadAndPlayFailuresReportErrorsAndCancelDialog() {
        val ad = ATRewardVideoAd(activity, "")
        ad.setAdListener(RewardListener(activity, "", "i", "", ad, callback, dialog))
        ad.load()
        until { calls.size == 2 }
        assertEquals("error placement id is empty", calls[0])
        assertEquals("error load RewardVideo  AdError.message: code:4001,desc:placement id is empty", calls[1])
        assertFalse(dialog.isShowing)
        calls.clear()
        AutoRewardListener(activity, "auto", "i", "", callback, null).onRewardedVideoAdPlayFailed(AdError("1", "d"), ATAdInfo(1, "n", 1.0, 0))
        assertEquals(listOf("error code:1,desc:d", "error load RewardVideo  AdError.message: code:1,desc:d"), calls)
    }
}
