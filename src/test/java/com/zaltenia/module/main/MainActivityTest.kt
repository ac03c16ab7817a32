package com.zaltenia.module.main

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.zaltenia.advertisement.AdManage
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.cache.SpGuide
import com.zaltenia.config.Config
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.LoginStatusEvent
import com.zaltenia.event.NewUserGuideBagEvent
import com.zaltenia.event.NewUserGuideEvent
import com.zaltenia.event.NewUserGuideRankingEvent
import com.zaltenia.event.SwitchMainTabEvent
import com.zaltenia.module.login.LoginActivity
import com.zaltenia.module.main.task.dialog.GoldRewardDialog
import confirmDialog
import launchMain
import mainController
import stopTimer
import login
import nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import serverPost
import startServer
import stubs.host.StubServer
import until
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        startServer()
    }

    private fun MainActivity.guides() = with(binding) {
        listOf(clTask1.clTask1, clTask2.clTask2, clTask3.clTask3, clRanking.clRankingTitle, clBag.clBagTitle).map { it.visibility == View.VISIBLE }
    }

    @Test
    fun launchOpensMainWithFourTabsAndLogin() {
        val main = launchMain()
        assertEquals(30, SpInitConfig.getInitConfig().cacheTime)
        assertEquals(4, main.binding.tabLayout.tabCount)
        assertEquals(View.VISIBLE, main.binding.tvLogin.visibility)
        main.binding.tvLogin.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun switchTabAndLogoutEvents() {
        val main = launchMain()
        login(main)
        EventBusHelper.post(SwitchMainTabEvent(2))
        assertEquals(2, main.binding.tabLayout.selectedTabPosition)
        EventBusHelper.post(LoginStatusEvent(false))
        assertEquals(View.VISIBLE, main.binding.tvLogin.visibility)
        assertEquals(0, main.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun guidesWalkThroughTabsAndAreSavedOnce() {
        val main = launchMain()
        until { main.binding.clGuide.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, false, false), main.guides())
        assertEquals("0/3000", main.binding.clTask2.tvCoinHint.text.toString())
        assertEquals("离提现0.3元仅差3000元宝", main.binding.clTask2.tvBalanceHint.text.toString())
        main.binding.clTask1.clTask1.performClick()
        assertEquals(2, main.binding.tabLayout.selectedTabPosition)
        main.binding.clTask2.clTask2.performClick()
        assertEquals(3, main.binding.tabLayout.selectedTabPosition)
        assertEquals(9, main.binding.clTask3.rvGoldWithdrawList.adapter!!.itemCount)
        main.binding.clTask3.clTask3.performClick()
        assertEquals(View.GONE, main.binding.clGuide.visibility)
        assertTrue(SpGuide.getGuide())
        EventBusHelper.post(NewUserGuideEvent())
        assertEquals(View.GONE, main.binding.clGuide.visibility)
        EventBusHelper.post(NewUserGuideRankingEvent())
        assertEquals(1, main.binding.tabLayout.selectedTabPosition)
        assertEquals(listOf(false, false, false, true, false), main.guides())
        assertEquals(View.GONE, main.binding.clRanking.tvMyBag.visibility)
        main.binding.clRanking.clRankingTitle.performClick()
        EventBusHelper.post(NewUserGuideBagEvent())
        assertEquals(listOf(false, false, false, false, true), main.guides())
        main.binding.clBag.clBagTitle.performClick()
        assertTrue(SpGuide.getRankingGuide() && SpGuide.getRankingBagGuide())
        stopTimer(main)
    }

    @Test
    fun timersShowInsertAdsPreloadAndPollUnread() {
        Config.INSERT_TIME = 2
        SpGuide.setGuide()
        StubServer.cacheTime = 1
        val main = launchMain()
        until { main.isInsertVisible }
        until(6) { !main.isInsertVisible }
        val diyAd = AdManage::class.java.getDeclaredField("diyAd").apply { isAccessible = true }
        assertTrue((diyAd.get(AdManage.getInstance()) as ATRewardVideoAd).isAdReady)
        var polls = 0
        main.viewModel.getUnReadDataResult.observeForever { polls++ }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        until { polls == 2 }
        stopTimer(main)
        Config.INSERT_TIME = 30
    }

    @Test
    fun launchTypesAndRewardDialogs() {
        val main = launchMain()
        mainController.newIntent(Intent().putExtra("type", 1))
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        login(main)
        mainController.newIntent(Intent().putExtra("type", 1))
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
        serverPost("user/login", "openid" to "inviter")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("garvono://invite?code=1000"))
        login(launchMain(link))
        assertFalse(SpUser.getUserInfo().invited)
        launchMain(link)
        until { SpUser.getUserInfo().invited }
    }

    @Test
    fun newerVersionShowsUpdateDialog() {
        StubServer.versionCode = 23
        launchMain()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    }
}
