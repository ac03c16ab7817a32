package com.zaltenia.module.main.cash.fragment

import android.Manifest
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.cache.SpGuide
import com.zaltenia.cache.SpRedWithdraw
import com.zaltenia.cache.SpWidgetNotify
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.UserAccountEvent
import com.zaltenia.module.main.MainActivity
import com.zaltenia.module.record.welfare.ExchangeRecordActivity
import com.zaltenia.module.splash.SplashActivity
import com.zaltenia.provider.ReminderWidgetProvider
import com.zaltenia.utils.CalendarEventUtil
import confirmDialog
import launchMain
import login
import mainController
import nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import serverPost
import startServer
import stubs.host.StubServer
import stopTimer
import until

@RunWith(RobolectricTestRunner::class)
class CashFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        startServer()
    }

    private fun openCash(): CashFragment {
        main = launchMain()
        login(main)
        main.binding.tabLayout.getTabAt(3)!!.select()
        var cash: CashFragment? = null
        until { main.supportFragmentManager.fragments.any { it is CashFragment && it.isResumed && it.also { cash = it } != null } }
        return cash!!
    }

    private fun click(list: RecyclerView, position: Int) {
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun loginShowsUserAndAccountRefreshes() {
        val cash = openCash()
        assertEquals(View.GONE, main.binding.tvLogin.visibility)
        assertTrue(ATRewardVideoAutoAd.isAdReady(AdConfig.REWARD_VIDEO_ID))
        until { cash.binding.tvRedPacketCount.text == "0.3元" }
        assertEquals("wx_device-1", cash.binding.tvName.text)
        assertEquals("等级:1", cash.binding.tvLevel.text)
        serverPost("task/addCash", "token" to SpUser.getToken(), "type" to "6", "isDouble" to "false")
        EventBusHelper.post(UserAccountEvent())
        until { cash.binding.tvGoldCount.text == "500≈0.05元" }
    }

    @Test
    fun tiersSelectUnlessUsedUp() {
        StubServer.goldFrequency = 0
        val cash = openCash()
        until { cash.redAdapter.itemCount == 3 && cash.goldAdapter.itemCount == 3 }
        click(cash.binding.rvRedWithdrawList, 1)
        assertTrue(cash.redAdapter.data[1].isSelect)
        assertEquals("红包余额：0.3/1元", cash.binding.tvRedProgress.text)
        click(cash.binding.rvGoldWithdrawList, 0)
        assertFalse(cash.goldAdapter.data[0].isSelect)
    }

    @Test
    fun withdrawAfterFiveAdsPaysNotifiesAndRecords() {
        val cash = openCash()
        until { cash.redAdapter.itemCount == 3 && cash.goldAdapter.itemCount == 3 }
        cash.binding.tvRedWithdraw.performClick()
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast())
        click(cash.binding.rvGoldWithdrawList, 0)
        for (i in 1..5) {
            cash.binding.tvGoldWithdraw.performClick()
            confirmDialog()
            until { cash.binding.tvRewardVideoTime.text == if (i < 5) "今日未打卡（观看广告$i/5）" else "今日已打卡（观看广告5/5）" }
        }
        click(cash.binding.rvRedWithdrawList, 0)
        for (i in 1..5) {
            cash.binding.tvRedWithdraw.performClick()
            confirmDialog()
            until { SpRedWithdraw.getRedWithdraw() == i }
        }
        cash.binding.tvRedWithdraw.performClick()
        until { cash.redAdapter.data[0].state == 2 && cash.binding.tvRedPacketCount.text == "0元" }
        click(cash.binding.rvRedWithdrawList, 0)
        assertFalse(cash.redAdapter.data[0].isSelect)

        main.viewModel.getUnReadData()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until { notifications.getNotification(10088) != null }
        assertEquals("到账通知", app.getSystemService(NotificationManager::class.java).getNotificationChannel("channel_id").name)
        assertNotNull(shadowOf(app).latestPopupWindow)

        mainController.newIntent(Intent().putExtra("type", 2))
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java, nextStarted(main)).setup().get()
        val list = records.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        until { list.adapter?.count == 1 }
        assertTrue((list.adapter.getItem(0) as String).startsWith("红包提现 0.3元"))
    }

    @Test
    fun calendarReminderPromptsOnceADayAndWidgetOnce() {
        SpGuide.setGuide()
        val cash = openCash()
        assertTrue(SpWidgetNotify.getReminder())
        confirmDialog()
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        assertFalse(cash.binding.ivCalendarWarn.isSelected)
        main.binding.tabLayout.getTabAt(2)!!.select()
        main.binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        cash.binding.ivCalendarWarn.performClick()
        assertTrue(cash.binding.ivCalendarWarn.isSelected)
        assertEquals(1, CalendarEventUtil.hasEvent(app, cash.calendarEventTitle))
        stopTimer(main)
    }

    @Test
    fun reminderWidgetClickOpensSplashWithType1() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(ReminderWidgetProvider::class.java, sw.app.R.layout.widget_reminder)
        widgets.getViewFor(id).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("type", 0))
    }
}
