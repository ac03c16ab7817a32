/*
 * Drives one rewarded video ad object: it shows the ad from onRewardedVideoAdLoaded, forwards each
 * play event to a RewardVideoAdCallBack and records reward statistics. isPlayed stops any later
 * load from showing once the first play starts, so the reload begun in onRewardedVideoAdPlayStart
 * only refills the ad. The again-callbacks pay their reward to the callback at once, without
 * isReward or the statistics onReward records. The loading dialog is cancelled once, by whichever
 * of play start, again-play start, close or a failure comes first.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.silas.toast.ToastUtil;
import com.silas.umeng.statistics.StatisticsHelper;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.base.BaseApplication;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.entity.SwRewardBean;
import com.sw.basiclib.event.anim.AnimStatusEvent;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.utils.UserTypeHelper;
import com.sw.basiclib.widgets.loading.LoadingDialog;
import com.sw.floatwindow.FloatWindow;
import com.sw.log.KLog;

/**
 * Loads and shows a rewarded video: the ad is shown as soon as it first loads, and the "again"
 * callbacks cover a second play of the same ad. The main reward is held in isReward until it is
 * paid out on close.
 */
public class RewardListener implements ATRewardVideoExListener {
    private final String TAG = getClass().getSimpleName();

    private final Activity activity;
    /**
     * Must be non-null by play start, because onRewardedVideoAdPlayStart calls load on it without
     * a check.
     */
    private final ATRewardVideoAd mRewardVideoAd;
    /**
     * May be null; each call on it is guarded.
     */
    private RewardVideoAdCallBack callback;
    private LoadingDialog loadingDialog;
    /**
     * Cleared at the end of every close, so a reward cannot carry over to a later close of the
     * reused ad object.
     */
    private boolean isReward = false; //是否已获得奖励
    /**
     * Set on the first play start and never cleared, so this listener shows at most one ad through
     * onRewardedVideoAdLoaded.
     */
    private boolean isPlayed = false;
    private String rewardVideoAdPosId, interstitialAdPosId, scenarioId;

    public RewardListener(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId,
                          String scenarioId, ATRewardVideoAd mRewardVideoAd,
                          RewardVideoAdCallBack callback, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.mRewardVideoAd = mRewardVideoAd;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
        this.isReward = false;
    }

    @Override
    public void onAgainReward(ATAdInfo entity) {
        // The again-play reward goes straight to the callback with this play's eCPM and show id.
        // It leaves isReward alone and skips the counters and reports that onReward updates.
        Log.d(TAG, entity.toString());
        if (callback != null) {
            callback.onReward(new SwRewardBean((float) TopOnHelper.getEcpm(entity), entity.getShowId()));
        }
    }

    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
        // Unlike the first play, an again-play neither shows nor hides the floating window. The
        // cancel is a no-op if an earlier event already nulled the dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
        if (callback != null) {
            callback.onAdComplete();
        }
    }

    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
        // The callback first gets the short description, then rewardVideoError cancels the dialog
        // and sends the full error info with a prefix.
        if (callback != null) {
            callback.onError(adError.getDesc());
        }
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
    }

    /**
     * Shows only when the ad and activity are both present, no ad has played yet and the ad reports
     * ready. Otherwise the loaded ad stays unshown and no callback fires.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        if (mRewardVideoAd != null && activity != null) {
            if (!isPlayed && mRewardVideoAd.isAdReady()) {
                mRewardVideoAd.show(activity);
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // A load failure carries no ATAdInfo, so only the error is passed on and the dialog is
        // closed in rewardVideoError.
        if (callback != null) {
            callback.onError(adError.getDesc());
        }
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        // Set first so the load begun below cannot lead onRewardedVideoAdLoaded into a second
        // show.
        isPlayed = true;
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null) {
            callback.onAdShow();
        }
        // Firm id 101188 gets no floating window; every other network shows it over the current
        // activity and hides it again on end or close.
        if (entity.getNetworkFirmId() != 101188) {
            FloatWindow.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        }
        // Starts loading the next ad while this one plays. That ad stays loaded for the next
        // request and is not shown here.
        mRewardVideoAd.load();
        KLog.e("fuck==UserValue1:+" + SpUserValue.getUserValue());
        //检测瀑布流预设
        TopOnWaterfallFlowGroupHelper.checkWaterfallFlowGroup(TopOnHelper.getEcpm(entity));
        KLog.e("fuck==UserValue2:" + SpUserValue.getUserValue());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        if (callback != null) {
            callback.onAdComplete();
        }
        if (entity.getNetworkFirmId() != 101188) {
            FloatWindow.getInstance().hide();
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        if (callback != null) {
            // Same error path as a load failure, but the ATAdInfo of the failed play is not used.
            callback.onError(adError.getDesc());
        }
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Posted on every close, rewarded or not, before the callback hears of the close.
        EventBusHelper.post(new AnimStatusEvent(true));
        if (callback != null) {
            callback.onRewardedAdClosed();
        }
        // The main reward reaches the callback only here, and only if onReward fired for this ad.
        // Unrewarded ADX ads close without the toast.
        if (callback != null && isReward) {
            callback.onReward(new SwRewardBean((float) TopOnHelper.getEcpm(entity), entity.getShowId()));
        } else if (!isReward) {
            if (!TopOnHelper.isAdx(entity)) {
                ToastUtil.show("观看完整视频才能获取奖励哦");
            }
        }
        // Reset even when no reward was paid, so the next close needs a fresh onReward.
        isReward = false;
        if (entity.getNetworkFirmId() != 101188) {
            FloatWindow.getInstance().hide();
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onReward(ATAdInfo entity) {
        Log.e(TAG, entity.toString());
        isReward = true;
        // First-day registrants and retained users are counted under different event names.
        if (SpRetained.isRegisterFirstDay()) {
            StatisticsHelper.onEventObject(activity, "ad_reward");
        } else {
            StatisticsHelper.onEventObject(activity, "retained_ad_reward");
        }
        SpAdShowTimes.setLastRewardCpm(TopOnHelper.getEcpm(entity)); //设置单次激励视频展示Cpm
        SpAdShowTimes.addRewardVideoShowTime(); //添加激励视频展示次数
        // One bean feeds both reward-cpm reporters, and it captures FIRST_OPEN_APP as a string
        // before that flag is cleared below. If the flag starts true, the first reward reports
        // "true" and each later one reports "false".
        RewardInfoBean rewardInfoBean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(entity)),
                TopOnHelper.getAdn(entity), TopOnHelper.getRewardSegmentName(entity),
                String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), AdType.REWARD_VIDEO, entity.getShowId());
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
        AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean);
        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);
        // Cleared only after the bean is built, so only the first rewarded play sees true.
        AdConfig.FIRST_OPEN_APP = false;
    }

    /**
     * 激励视频展示失败或者加载失败时，关闭加载框并回调错误信息
     *
     * @param activity              上下文
     * @param rewardVideoAdPosId    激励视频广告位ID
     * @param interstitialAdPosId   插屏广告位ID
     * @param back                  视频播放状态回调接口
     * @param errorMessage          错误信息
     */
    private void rewardVideoError(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId,
                                  RewardVideoAdCallBack back, String errorMessage) {
        // Each failure path ends here, including a load failure that will never see a play start
        // or close, so the dialog cannot stay open.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (back != null) {
            back.onError("load RewardVideo  AdError.message: " + errorMessage);
        }
        KLog.e("fuck==load RewardVideo  AdError.message: " + errorMessage);
    }
}
