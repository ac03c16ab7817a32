/*
 * Adapts ad and dialog callbacks to the main activity. Rewards add cash through its view model,
 * and interstitial visibility is mirrored in a flag. Confirms either start a doubled reward video,
 * finish the current activity, or come from a widget prompt.
 */
package com.zaltenia.module.main

import com.sw.basiclib.advertisement.callback.InterstitialAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.base.BaseApplication
import com.sw.basiclib.entity.SwRewardBean
import com.zaltenia.advertisement.AdManage
import com.zaltenia.dialog.ConfirmListener
import com.zaltenia.dialog.ExitDialog
import com.zaltenia.dialog.MessageDialog
import com.zaltenia.module.main.task.dialog.GoldRewardDoubleDialog

/**
 * Defaults to type 6 with no doubling; the double listener passes its own type with isDouble set
 * to true.
 */
class RewardCallBack(private val activity: MainActivity, private val type: Int = 6, private val isDouble: Boolean = false) : RewardVideoAdCallBack {
    override fun onReward(bean: SwRewardBean) = activity.viewModel.addCash(type, isDouble)
}

class InsertAdCallBack(private val activity: MainActivity) : InterstitialAdCallBack {
    override fun onAdShow() = run { activity.isInsertVisible = true }

    override fun onAdClose() = run { activity.isInsertVisible = false }
}

class GoldRewardDoubleDialogListener(private val activity: MainActivity) : GoldRewardDoubleDialog.Listener {
    override fun onDouble(type: Int) {
        AdManage.getInstance()?.showRewardVideoAd(activity, RewardCallBack(activity, type, true))
    }
}

class ExitDialogListener : ExitDialog.Listener {
    override fun onConfirm() {
        // Finishes whichever activity the application last saw created or resumed, which need not
        // be the activity hosting this dialog.
        BaseApplication.getInstance().currentActivity?.finish()
    }
}

class WidgetInDialog : MessageDialog("看视频领元宝，奖励直接到账", "去观看") {
    interface Listener : ConfirmListener

    fun setListener(listener: Listener) = apply { onConfirm = listener::onConfirm }
}
