/*
 * Launches MainActivity against the stub server and checks tabs, event-bus tab switching, the
 * new-user guide sequence, insert-ad and unread-poll timers, launch-intent types, the exit dialog,
 * invite links and the update prompt. Timers are driven by pausing the controller or advancing the
 * main looper by set durations, so each wait depends on those clock moves. Config.INSERT_TIME is
 * static and is set back to 30 at the end of the test that changes it.
 */
package com.zaltenia.module.main

import AppTest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.advertisement.AdManage
import com.zaltenia.cache.SpGuide
import com.zaltenia.config.Config
import com.zaltenia.event.*
import com.zaltenia.module.login.LoginActivity
import com.zaltenia.module.main.task.dialog.GoldRewardDialog
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubs.host.StubServer

class MainActivityTest : AppTest() {
    /**
     * Visibility of the five guide overlays in this order: task 1, task 2, task 3, ranking title,
     * bag title.
     */
    private fun MainActivity.guides() = with(binding) {
        listOf(clTask1.clTask1, clTask2.clTask2, clTask3.clTask3, clRanking.clRankingTitle, clBag.clBagTitle).map { it.visibility == View.VISIBLE }
    }

    @Test
    fun launchOpensMainWithTabsLoginAndTabEvents() {
        val main = launchMain()
        assertEquals(4, main.binding.tabLayout.tabCount)
        assertEquals(View.VISIBLE, main.binding.tvLogin.visibility)
        EventBusHelper.post(SwitchMainTabEvent(2))
        assertEquals(2, main.binding.tabLayout.selectedTabPosition)
        EventBusHelper.post(LoginStatusEvent(false))
        // A logged-out status event is expected to send the tabs back to the first one.
        assertEquals(0, main.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun guidesWalkThroughTabsAndAreSavedOnce(): Unit = with(launchMain()) {
        until { binding.clGuide.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, false, false), guides())
        // 3000 is the first gold tier's 0.3 times 10000, as the stub server lists it, with no gold
        // earned yet.
        assertEquals("0/3000", binding.clTask2.tvCoinHint.text.toString())
        assertEquals("离提现0.3元仅差3000元宝", binding.clTask2.tvBalanceHint.text.toString())
        binding.clTask1.clTask1.performClick()
        assertEquals(2, binding.tabLayout.selectedTabPosition)
        binding.clTask2.clTask2.performClick()
        assertEquals(3, binding.tabLayout.selectedTabPosition)
        assertEquals(9, binding.clTask3.rvGoldWithdrawList.adapter!!.itemCount)
        binding.clTask3.clTask3.performClick()
        assertEquals(View.GONE, binding.clGuide.visibility)
        EventBusHelper.post(NewUserGuideEvent())
        // Once finished, the guide is expected not to reappear for a repeat event.
        assertEquals(View.GONE, binding.clGuide.visibility)
        EventBusHelper.post(NewUserGuideRankingEvent())
        assertEquals(1, binding.tabLayout.selectedTabPosition)
        assertEquals(listOf(false, false, false, true, false), guides())
        assertEquals(View.GONE, binding.clRanking.tvMyBag.visibility)
        binding.clRanking.clRankingTitle.performClick()
        EventBusHelper.post(NewUserGuideBagEvent())
        assertEquals(listOf(false, false, false, false, true), guides())
        binding.clBag.clBagTitle.performClick()
        assertTrue(SpGuide.getGuide() && SpGuide.getRankingGuide() && SpGuide.getRankingBagGuide())
        mainController.destroy()
    }

    @Test
    fun timersShowInsertAdsPreloadAndPollUnread() {
        // Sets a two-second insert timer; the stub's cacheTime of 1 is what app/initConfig
        // returns.
        Config.INSERT_TIME = 2
        SpGuide.setGuide()
        StubServer.cacheTime = 1
        val main = launchMain()
        until { main.isInsertVisible }
        until(6) { !main.isInsertVisible }
        mainController.pause()
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idle()
        // Three real seconds pass while paused, yet no insert ad is expected to appear.
        assertFalse(main.isInsertVisible)
        mainController.resume()
        // The field is read through reflection because AdManage keeps the preloaded ad in a
        // private field.
        val diyAd = AdManage::class.java.getDeclaredField("diyAd").apply { isAccessible = true }
        until { (diyAd.get(AdManage.getInstance()) as ATRewardVideoAd).isAdReady }
        var polls = 0
        main.viewModel.getUnReadDataResult.observeForever { polls++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        until { polls == 2 }
        mainController.destroy()
        diyAd.set(AdManage.getInstance(), null)
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        // After destroy, the cleared field is expected to stay null, so nothing reloads the ad.
        assertNull(diyAd.get(AdManage.getInstance()))
        Config.INSERT_TIME = 30
    }

    @Test
    fun launchTypesAndRewardDialogs() {
        val main = launchMain()
        mainController.newIntent(Intent().putExtra("type", 1))
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        login(main)
        mainController.newIntent(Intent().putExtra("type", 1))
        // Once logged in, the same launch type raises two dialogs before the gold reward dialog. A
        // third launch is expected to end in the toast instead.
        confirmDialog()
        confirmDialog()
        until { main.supportFragmentManager.fragments.any { it is GoldRewardDialog } }
        mainController.newIntent(Intent().putExtra("type", 1))
        confirmDialog()
        until { ShadowToast.getTextOfLatestToast() == "元宝被瓜分完啦，下次早点来哦" }
    }

    @Test
    fun backOpensExitDialogAndConfirmFinishes() {
        val main = launchMain()
        main.onBackPressed()
        confirmDialog()
        assertTrue(main.isFinishing)
    }

    @Test
    fun numericInviteCodeIsSentOnceForNewUsers() {
        // After a reset nextId is 1000, so this login creates user 1000, the inviter that the
        // link's code names.
        serverPost("user/login", "openid" to "inviter")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("garvono://invite?code=1000"))
        login(launchMain(link))
        // The first launch came before login, and the stub server refuses user/shareCode without a
        // token, so invited stays false until the second launch.
        assertFalse(SpUser.getUserInfo().invited)
        launchMain(link)
        until { SpUser.getUserInfo().invited }
    }

    @Test
    fun newerVersionShowsUpdateDialog() {
        // This is one above the default of 22 set by reset, so the app sees a newer version.
        StubServer.versionCode = 23
        launchMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    }
}
