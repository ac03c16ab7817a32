/*
 * Runs every ad operation on the main thread through a shared Handler. The operations are: setting
 * up TopOn's automatic reward-video loading, preloading a custom reward ad, and showing
 * reward-video or interstitial ads. A reward show prefers the auto-loaded ad, then a ready
 * preloaded ad, and otherwise loads a fresh one. The listeners receive both the caller's callback
 * and the loading dialog.
 */
package com.zaltenia.advertisement

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.sw.advertisement.topon.listener.AutoRewardListener
import com.sw.advertisement.topon.listener.RewardListener
import com.sw.basiclib.advertisement.callback.InterstitialAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.widgets.loading.LoadingDialog

class AdManage {
    companion object {
        private val instance = AdManage()

        fun getInstance(): AdManage? = instance
    }

    private val main = Handler(Looper.getMainLooper())
    private var diyAd: ATRewardVideoAd? = null

    /**
     * Auto-loading is kept only for logged-in users; logging out removes the reward placement from
     * the auto loader.
     */
    fun initAutoAd(activity: Activity) = main.post {
        if (SpUser.checkLogin()) {
            ATRewardVideoAutoAd.init(activity, arrayOf(AdConfig.REWARD_VIDEO_ID))
        } else {
            ATRewardVideoAutoAd.removePlacementId(AdConfig.REWARD_VIDEO_ID)
        }
    }

    // A listener without an activity only preloads: it shows nothing when the ad is loaded.
    fun initDiyAutoAd(activity: Activity, posId: String) = main.post {
        // Replaces any earlier preloaded ad. showRewardVideoAd uses this ad later only if it
        // reports ready.
        diyAd = ATRewardVideoAd(activity, posId).apply {
            setAdListener(RewardListener(null, posId, AdConfig.INSERT_ID, "", this, null, null))
            load()
        }
    }

    fun showRewardVideoAd(activity: Activity, callback: RewardVideoAdCallBack) = main.post {
        // Shown at once and handed to whichever listener takes over the show.
        val dialog = LoadingDialog(activity).apply { show() }
        val posId = AdConfig.REWARD_VIDEO_ID
        if (ATRewardVideoAutoAd.isAdReady(posId)) {
            ATRewardVideoAutoAd.show(activity, posId, AutoRewardListener(activity, posId, AdConfig.INSERT_ID, "", callback, dialog))
        } else {
            // A ready auto ad was handled above. Here a ready preloaded ad is reused; otherwise a
            // new ad is created and loaded, and whether it shows depends on its listener. The
            // listener is replaced in both cases, so the preload-only listener stops applying.
            val ad = diyAd?.takeIf { it.isAdReady } ?: ATRewardVideoAd(activity, posId)
            ad.setAdListener(RewardListener(activity, posId, AdConfig.INSERT_ID, "", ad, callback, dialog))
            if (ad.isAdReady) ad.show(activity) else ad.load()
        }
    }

    fun showInsertAd(activity: Activity, callback: InterstitialAdCallBack) = main.post {
        // A new interstitial is created on each call and shown as soon as it loads. A load failure
        // is ignored, so the callback then gets neither onAdShow nor onAdClose.
        val ad = ATInterstitial(activity, AdConfig.INSERT_ID)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() = ad.show(activity)

            override fun onInterstitialAdLoadFail(error: AdError) {}

            override fun onInterstitialAdShow(info: ATAdInfo) = callback.onAdShow()

            override fun onInterstitialAdClose(info: ATAdInfo) = callback.onAdClose()
        })
        ad.load()
    }
}
