/*
 * Drives the cash tab of MainActivity after login against the stub server. It covers the account
 * display and refresh, the five-ad rule before gold and red withdrawals, tier states and daily
 * limits, the unread notification, the exchange record list, the calendar reminder prompt and the
 * reminder widget. openCash launches and logs in, selects tab 3 and returns the resumed
 * CashFragment. click waits for a list row to be bound before clicking it.
 */
package com.zaltenia.module.main.cash.fragment

import AppTest
import android.Manifest
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.cache.*
import com.zaltenia.event.*
import com.zaltenia.module.main.MainActivity
import com.zaltenia.module.record.welfare.ExchangeRecordActivity
import com.zaltenia.module.splash.SplashActivity
import com.zaltenia.provider.ReminderWidgetProvider
import com.zaltenia.utils.CalendarEventUtil
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubs.host.StubServer

class CashFragmentTest : AppTest() {
    private lateinit var main: MainActivity

    private fun openCash(guideDone: Boolean = false): CashFragment {
        if (guideDone) SpGuide.setGuide()
        main = launchMain()
        login(main)
        main.binding.tabLayout.getTabAt(3)!!.select()
        var cash: CashFragment? = null
        // The also inside the predicate captures the fragment as soon as it is found resumed.
        until { main.supportFragmentManager.fragments.any { it is CashFragment && it.isResumed && it.also { cash = it } != null } }
        return cash!!
    }

    private fun click(list: RecyclerView, position: Int) {
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun loginShowsUserAndAccountRefreshes() = with(openCash()) {
        assertEquals(View.GONE, main.binding.tvLogin.visibility)
        assertTrue(ATRewardVideoAutoAd.isAdReady(AdConfig.REWARD_VIDEO_ID))
        // 0.3 is the stub user's starting balance.
        until { binding.tvRedPacketCount.text == "0.3元" }
        assertEquals("wx_device-1", binding.tvName.text)
        assertEquals("等级:1", binding.tvLevel.text)
        serverPost("task/addCash", "token" to SpUser.getToken(), "type" to "6", "isDouble" to "false")
        EventBusHelper.post(UserAccountEvent())
        // One undoubled type-6 claim pays 500 from the stub's daily pool. 500 gold shows as 0.05
        // yuan, the same 10000-to-1 ratio the stub uses for gold tiers.
        until { binding.tvGoldCount.text == "500≈0.05元" }
    }

    @Test
    fun withdrawAfterFiveAdsPaysNotifiesAndRecords() = with(openCash()) {
        until { redAdapter.itemCount == 3 && goldAdapter.itemCount == 3 }
        binding.tvRedWithdraw.performClick()
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast())
        click(binding.rvGoldWithdrawList, 0)
        // The stub server refuses a withdrawal until that kind's ad count for the day reaches 5,
        // so each pass is expected to move the counter by one.
        for (i in 1..5) {
            binding.tvGoldWithdraw.performClick()
            confirmDialog()
            until { binding.tvRewardVideoTime.text == if (i < 5) "今日未打卡（观看广告$i/5）" else "今日已打卡（观看广告5/5）" }
        }
        click(binding.rvRedWithdrawList, 0)
        // Tier 1 is 0.3 yuan and the balance is 0.3, so the progress reads full.
        assertEquals("红包余额：0.3/0.3元", binding.tvRedProgress.text)
        for (i in 1..5) {
            binding.tvRedWithdraw.performClick()
            confirmDialog()
            until { SpRedWithdraw.getRedWithdraw() == i }
        }
        binding.tvRedWithdraw.performClick()
        // The sixth press withdraws: the stub rounds 0.3 minus 0.3 to 0 and marks tier 1 done, and
        // cash/redList then lists it with state 2.
        until { redAdapter.data[0].state == 2 && binding.tvRedPacketCount.text == "0元" }
        click(binding.rvRedWithdrawList, 0)
        assertFalse(redAdapter.data[0].isSelect)
        // With goldFrequency 0 the stub lists frequency as 0 minus today's count, so tier 2 has no
        // withdrawals left and is expected not to be selectable.
        StubServer.goldFrequency = 0
        EventBusHelper.post(OnlyTodayRedPacketEvent())
        until { goldAdapter.data[1].frequency == 0 }
        click(binding.rvGoldWithdrawList, 1)
        assertFalse(goldAdapter.data[1].isSelect)

        // The withdrawal set the stub user's unread flag, which user/unRead returns once and then
        // clears. Notification 10088 and a popup are expected from it.
        main.viewModel.getUnReadData()
        val notifications = app.getSystemService(NotificationManager::class.java)
        until { shadowOf(notifications).getNotification(10088) != null }
        assertEquals("到账通知", notifications.getNotificationChannel("channel_id").name)
        assertNotNull(shadowOf(app).latestPopupWindow)

        mainController.newIntent(Intent().putExtra("type", 2))
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java, nextStarted(main)).setup().get()
        val list = records.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        until { list.adapter?.count == 1 }
        assertEquals("红包提现 0.3元", list.adapter.getItem(0))
    }

    @Test
    fun calendarReminderPromptsOnceADayAndWidgetOnce(): Unit = with(openCash(true)) {
        assertTrue(SpWidgetNotify.getReminder())
        confirmDialog()
        val request = shadowOf(main).lastRequestedPermission
        // -1 is PERMISSION_DENIED for both calendar permissions, so the warning icon is expected
        // to stay unselected.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        assertFalse(binding.ivCalendarWarn.isSelected)
        main.binding.tabLayout.getTabAt(2)!!.select()
        main.binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the tab and coming back on the same day is not expected to show the reminder
        // dialog again.
        assertFalse((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        binding.ivCalendarWarn.performClick()
        assertTrue(binding.ivCalendarWarn.isSelected)
        assertEquals(1, CalendarEventUtil.hasEvent(app, calendarEventTitle))
        mainController.destroy()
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
