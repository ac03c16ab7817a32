/*
 * Sets a view's top padding to the system status-bar height and keeps its other paddings, so the
 * content starts below the bar.
 */
package com.zaltenia.base

import android.app.Activity
import android.view.View

object StatusBarHelper {
    fun initGradientViewGroup(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        view.setPadding(view.paddingLeft, activity.resources.getDimensionPixelSize(id), view.paddingRight, view.paddingBottom)
    }
}
