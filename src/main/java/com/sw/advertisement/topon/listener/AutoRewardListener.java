/*
 * Relays the play events of a rewarded video to a RewardVideoAdCallBack and records reward
 * statistics. The ad is one the SDK shows through its auto event path. onReward only sets isReward
 * and reports the eCPM and show data, and the reward itself reaches the callback in
 * onRewardedVideoAdClosed, so onReward must fire before close for the user to be paid. The loading
 * dialog is cancelled at the first play start, close or failure. For networks other than firm id
 * 101188, the floating window is shown on play start and hidden on end or close.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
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

public class AutoRewardListener extends ATRewardVideoAutoEventListener {
    private final String TAG = getClass().getSimpleName();

    private final Activity activity;
    /**
     * May be null; every use of it is guarded, so a null callback only silences the events.
     */
    private RewardVideoAdCallBack callback;
    /**
     * Each cancel site sets this to null, so the dialog is cancelled at most once and later events
     * skip it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only here, in the constructor and in onReward, so once true it stays true for the life
     * of this listener.
     */
    private boolean isReward = false; //是否已获得奖励
    private String rewardVideoAdPosId, interstitialAdPosId, scenarioId;

    public AutoRewardListener(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId,
                              String scenarioId, RewardVideoAdCallBack callback, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
        this.isReward = false;
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null) {
            callback.onAdShow();
        }
        // Firm id 101188 gets no floating window; every other network shows it over the current
        // activity.
        if (entity.getNetworkFirmId() != 101188) {
            FloatWindow.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        }
        KLog.e("fuck==UserValue1:" + SpUserValue.getUserValue());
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
            callback.onError(adError.getFullErrorInfo());
        }
        // rewardVideoError cancels the loading dialog, logs the error and sends the full error
        // info, prefixed, to the callback.
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        EventBusHelper.post(new AnimStatusEvent(true));
        if (callback != null) {
            callback.onRewardedAdClosed();
        }
        // With isReward true, the callback gets this ad's eCPM as a float plus its show id. With
        // isReward false, a non-ADX ad shows the toast and an ADX ad closes silently. With
        // isReward true but a null callback, nothing is paid and no toast shows.
        if (isReward && callback != null) {
            callback.onReward(new SwRewardBean((float) TopOnHelper.getEcpm(entity), entity.getShowId()));
        } else if (!isReward) {
            if (!TopOnHelper.isAdx(entity)) {
                ToastUtil.show("观看完整视频才能获取奖励哦");
            }
        }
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
        // The same bean feeds both reward-cpm reporters. FIRST_OPEN_APP is read into it before
        // being cleared below, so the first reward since the flag was set reports true and later
        // ones report false.
        RewardInfoBean rewardInfoBean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(entity)),
                TopOnHelper.getAdn(entity), TopOnHelper.getRewardSegmentName(entity),
                String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), AdType.REWARD_VIDEO, entity.getShowId());
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
        AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean);
        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);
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
        // All failure paths pass through here, so the dialog closes even when no play start or
        // close will follow.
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
