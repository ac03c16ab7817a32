package com.zaltenia.module.main.task.dialog

import com.zaltenia.dialog.MessageDialog

class GoldRewardDialog(gold: Int, rewardGold: Int, title: String?) : MessageDialog("${title ?: "恭喜获得"}：${gold}元宝，共${rewardGold}元宝") {
    interface Listener {
        fun dismiss()
    }

    fun setListener(listener: Listener) = apply { onDismiss = listener::dismiss }
}

class GoldRewardDoubleDialog(gold: Int, rewardGold: Int, private val type: Int, isDouble: Boolean) :
    MessageDialog("恭喜获得${gold}元宝，共${rewardGold}元宝，看视频再领一份", "翻倍领取") {
    interface Listener {
        fun onDouble(type: Int)
    }

    fun setListener(listener: Listener) = apply { onConfirm = { listener.onDouble(type) } }
}
