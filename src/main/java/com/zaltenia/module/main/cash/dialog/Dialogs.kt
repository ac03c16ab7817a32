package com.zaltenia.module.main.cash.dialog

import com.zaltenia.dialog.ConfirmListener
import com.zaltenia.dialog.MessageDialog

class GoldWithdrawTaskAlertDialog : MessageDialog("今日观看5次视频即可提现元宝", "去观看") {
    interface Listener : ConfirmListener

    fun setListener(listener: Listener) = apply { onConfirm = listener::onConfirm }
}

class RedWithdrawTaskAlertDialog(count: Int, total: Int) : MessageDialog("观看视频（$count/$total）即可提现红包", "去观看") {
    interface Listener : ConfirmListener

    fun setListener(listener: Listener) = apply { onConfirm = listener::onConfirm }
}
