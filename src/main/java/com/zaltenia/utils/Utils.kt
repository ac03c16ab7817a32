package com.zaltenia.utils

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import java.util.TimeZone

object AppInfoUtils {
    fun getAppName(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()
}

object InviteSchemeHelper {
    var inviteCode: String? = null
}

object DialogHelper {
    fun show(activity: FragmentActivity, dialog: DialogFragment) = dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)

    fun show(fragment: Fragment, dialog: DialogFragment) = dialog.show(fragment.childFragmentManager, dialog.javaClass.simpleName)
}

object ImageUtils {
    fun loadRound(view: ImageView, url: String?) {
        Glide.with(view).load(url).circleCrop().into(view)
    }
}

object LaunchAppWidgetHelper {
    fun launch(activity: Activity, provider: Class<*>) {
        val manager = AppWidgetManager.getInstance(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(ComponentName(activity, provider), null, null)
        }
    }
}

object CalendarEventUtil {
    private fun calendarId(context: Context): Long =
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else -1
        } ?: -1

    fun hasEvent(context: Context, title: String): Int {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
            calendarId(context) < 0
        ) return -1
        return context.contentResolver.query(Events.CONTENT_URI, arrayOf(Events._ID), "${Events.TITLE} = ?", arrayOf(title), null)
            ?.use { if (it.count > 0) 1 else 0 } ?: 0
    }

    fun deleteEvent(context: Context, title: String) =
        context.contentResolver.delete(Events.CONTENT_URI, "${Events.TITLE} = ?", arrayOf(title))

    fun addEvent(context: Context, title: String, description: String, start: Long, reminderMinutes: Int) {
        val calendarId = calendarId(context)
        if (calendarId < 0) return
        val event = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, title)
            put(Events.DESCRIPTION, description)
            put(Events.DTSTART, start)
            put(Events.DTEND, start + 60 * 60 * 1000)
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
        }
        val eventId = context.contentResolver.insert(Events.CONTENT_URI, event)!!.lastPathSegment
        context.contentResolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
            put(Reminders.EVENT_ID, eventId)
            put(Reminders.MINUTES, reminderMinutes)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        })
    }
}
