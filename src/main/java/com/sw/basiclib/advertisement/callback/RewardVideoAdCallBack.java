/*
 * Reports reward-video lifecycle events. Every hook except onReward has an empty default, so
 * callers need to implement only the reward handler.
 */
package com.sw.basiclib.advertisement.callback;

import com.sw.basiclib.entity.SwRewardBean;

public interface RewardVideoAdCallBack {
    default void onAdShow() {
    }

    default void onAdComplete() {
    }

    default void onAdClicked() {
    }

    default void onRewardedAdClosed() {
    }

    default void onError(String message) {
    }

    void onReward(SwRewardBean bean);
}
