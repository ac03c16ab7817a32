/*
 * Simple alert dialog fragments with a message and one confirm button. Subclasses fix the text and
 * route the confirm action to a typed listener. Both hooks default to no-ops, so without a
 * listener the confirm button only closes the dialog.
 */
package com.zaltenia.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

open class MessageDialog(private val message: String, private val confirm: String = "确定") : DialogFragment() {
    var onConfirm: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(confirm) { _, _ -> onConfirm() }
        .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling, for every way of closing, including the
        // confirm button.
        onDismiss()
    }
}

interface ConfirmListener {
    fun onConfirm()
}

class ExitDialog : MessageDialog("确定要退出吗？") {
    interface Listener : ConfirmListener

    fun setListener(listener: Listener) = apply { onConfirm = listener::onConfirm }
}

class CalendarWarnDialog : MessageDialog("开启日历提醒，每天提醒您来领红包", "开启提醒") {
    interface Listener : ConfirmListener

    fun setListener(listener: Listener) = apply { onConfirm = listener::onConfirm }
}
