package com.zaltenia.widget

import android.os.SystemClock
import android.view.View

abstract class OnFastClickListener : View.OnClickListener {
    private var lastClick = -500L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return
        lastClick = now
        onViewClick(view)
    }

    abstract fun onViewClick(view: View)
}
