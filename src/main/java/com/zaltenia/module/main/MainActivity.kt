package com.zaltenia.module.main

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.zaltenia.advertisement.AdManage
import com.zaltenia.base.MyApplication
import com.zaltenia.base.StatusBarHelper
import com.zaltenia.base.mvvm.BaseMvvmActivity
import com.zaltenia.cache.SpGuide
import com.zaltenia.config.Config
import com.zaltenia.dialog.ExitDialog
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.GetGoldWithdrawCheckCountEvent
import com.zaltenia.event.LoginStatusEvent
import com.zaltenia.event.MainViewEvent
import com.zaltenia.event.NewUserGuideBagEvent
import com.zaltenia.event.NewUserGuideEvent
import com.zaltenia.event.NewUserGuideRankingEvent
import com.zaltenia.event.SwitchMainTabEvent
import com.zaltenia.event.UserAccountEvent
import com.zaltenia.event.VideoControlEvent
import com.zaltenia.event.VideoReadyEvent
import com.zaltenia.module.login.LoginActivity
import com.zaltenia.module.main.cash.adapter.GoldWithDrawAdapter
import com.zaltenia.module.main.cash.bean.GoldWithdrawListBean
import com.zaltenia.module.main.tab.MainTabHelper
import com.zaltenia.module.main.task.dialog.GoldRewardDialog
import com.zaltenia.module.main.task.dialog.GoldRewardDoubleDialog
import com.zaltenia.module.record.welfare.ExchangeRecordActivity
import com.zaltenia.module.splash.SplashActivity
import com.zaltenia.module.update.UpdateViewModel
import com.zaltenia.utils.AppInfoUtils
import com.zaltenia.utils.DialogHelper
import com.zaltenia.utils.InviteSchemeHelper
import com.zaltenia.widget.OnFastClickListener
import com.silas.toast.ToastUtil
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.tt_event.TtEventEnum
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.floatwindow.FloatWindow

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sw.app.R
import sw.app.databinding.ActivityMainBinding

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {

    @SuppressLint("SetTextI18n")
    override fun initResume() {
        if (!SpUser.getUserInfo().invited) {
            val inviteCode = InviteSchemeHelper.inviteCode
            // The invite code is used only for users not yet invited, and only when it parses as
            // an Int. Non-numeric codes are ignored.
            if (inviteCode != null && inviteCode.toIntOrNull() != null) {
                viewModel.getShareCodeInfo(inviteCode)
            }
        }
    }

    override fun initData() {
        // The ad SDK is initialized before the waterfall group and today's ad count are requested.
        MyApplication.initAdSdk(MyApplication.getInstance())
        viewModel.getWaterfallFlowGroup()
        viewModel.getTodayAdCount()
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        if (!SpUser.checkLogin()) {
            binding.tvLogin.visibility = View.VISIBLE
        } else {
            binding.tvLogin.visibility = View.GONE
        }
        // Automatic ads start only for logged-in users. loginStatusEvent runs initAutoAd again on
        // every login change.
        if (SpUser.checkLogin()) {
            AdManage.getInstance()?.initAutoAd(this)
        }
        MainTabHelper(this).init(binding.tabLayout, binding.mainViewPager)

        if (SpGuide.getGuide()) {
            initTimer()
        }

        KsEventReportHelper.apiReport(this, KsEventEnum.OPEN_APP)
        TtEventReportHelper.apiReport(this, TtEventEnum.OpenApp)
        KsEventReportHelper.apiReport(this, KsEventEnum.ACTIVE)

        val tipView = LayoutInflater.from(this).inflate(R.layout.layout_video_reward_tip, null)
        FloatWindow.init().setContentView(tipView)
            .setAbsoluteXY(0, 60)
        // The version check starts 2.5 s after the view is set up, not during startup.
        Handler().postDelayed({
            ViewModelProvider(this)[UpdateViewModel::class.java].getVersionInfo(this)
        }, 2500)
        StatusBarHelper.initGradientViewGroup(this, binding.flPadding)
        // The launch type is only stored here. It is acted on in onVideoReadyEvent, so the action
        // waits until the local video is ready. onNewIntent acts on a new type right away.
        intentType = intent.getIntExtra("type", 0)
        sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
    }

    // 1： 弹窗后观看激励视频
    // 2： 查看兑换记录
    private var intentType = 0
    /**
     * Type 1 sends a logged-out user to login and shows no dialog. Any type other than 1 or 2 does
     * nothing.
     */
    private fun initPendingIntent(type: Int) {
        when (type) {
            1 -> {
                if (!SpUser.checkLogin()) {
                    startActivity(LoginActivity::class.java)
                    return
                } else {
                    DialogHelper.show(this, WidgetInDialog().setListener(object :
                        WidgetInDialog.Listener {
                        override fun onConfirm() {
                            AdManage.getInstance()?.showRewardVideoAd(this@MainActivity, RewardCallBack(this@MainActivity))
                        }
                    }))
                }
            }
            2 -> {
                startActivity(ExchangeRecordActivity::class.java)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val type = intent.getIntExtra("type", 0)
        initPendingIntent(type)
    }

    private var mAppTimer: Timer? = null
    private var mAppTimerTask: TimerTask? = null
    /**
     * Seconds counted while visible since the last insert ad attempt.
     */
    private var mInsertTime = 0

    /**
     * While true, a due insert ad is skipped for that round.
     */
    var isInsertVisible = false
    private var isMainVisible = true
    fun initTimer() {
        if (mAppTimer == null) {
            mAppTimer = Timer()
        }
        // Runs once a second on the Timer's background thread, not the main thread, starting with
        // no delay.
        val task = object : TimerTask() {
            override fun run() {
                val openDiyAutoReward = SpInitConfig.openDiyAutoReward()
                if (openDiyAutoReward) {
                    val adList = SpInitConfig.getInitConfig().adList
                    // Each ad entry keeps its own seconds counter. When it reaches the shared
                    // cacheTime it goes back to 0 and that posId is loaded again. The updated list
                    // is saved every tick.
                    adList.forEach {
                        it.cacheTime = it.cacheTime + 1
                        if (it.cacheTime >= SpInitConfig.getInitConfig().cacheTime) {
                            it.cacheTime = 0
                            AdManage.getInstance()?.initDiyAutoAd(this@MainActivity, it.posId)
                        }
                    }
                    val config = SpInitConfig.getInitConfig().setAdList(adList)
                    SpInitConfig.saveInitConfig(config)
                }
                // Seconds only count while this activity is between onResume and onPause, so time
                // spent on other screens does not bring an insert ad closer.
                if (isMainVisible) {
                    mInsertTime++
                }
                // True only when Config.INSERT_TIME is at least 1 and the visible-second count has
                // reached it, so a value of 0 or less never shows insert ads. With INSERT_TIME =
                // 30, the ad is requested after 30 seconds in the foreground.
                if (Config.INSERT_TIME in 1..mInsertTime) {
                    // The counter resets before the isInsertVisible check, so a round skipped
                    // because an insert ad is already showing waits a full interval again.
                    mInsertTime = 0
                    if (isInsertVisible) {
                        return
                    }
                    AdManage.getInstance()?.showInsertAd(this@MainActivity, InsertAdCallBack(this@MainActivity))
                }
            }
        }
        mAppTimerTask = task
        mAppTimer?.schedule(task, 0, 1000)

        // The countdown runs 60 s with 1 s ticks. onFinish fetches unread data and restarts it, so
        // unread data is polled once a minute until onDestroy stops it.
        notificationTimer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(time: Long) {
            }

            override fun onFinish() {
                viewModel.getUnReadData()
                notificationTimer.start()
            }

            override fun onCancel() {
            }
        })
        notificationTimer.start()
    }

    override fun onResume() {
        super.onResume()
        isMainVisible = true
    }

    override fun onPause() {
        super.onPause()
        isMainVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mAppTimer?.cancel()
        notificationTimer.stop()
    }

    override fun initListener() {
        binding.tvLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(LoginActivity::class.java)
            }
        })
        // Guide step 1 selects tab 2 and shows step 2. Step 2 selects tab 3 and shows step 3. Step
        // 3 closes the guide.
        binding.clTask1.clTask1.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.tabLayout.getTabAt(2)?.select()
                binding.clTask1.clTask1.visibility = View.INVISIBLE
                binding.clTask2.clTask2.visibility = View.VISIBLE
            }
        })
        binding.clTask2.clTask2.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.tabLayout.getTabAt(3)?.select()
                binding.clTask1.clTask1.visibility = View.INVISIBLE
                binding.clTask2.clTask2.visibility = View.INVISIBLE
                binding.clTask3.clTask3.visibility = View.VISIBLE
            }
        })
        binding.clTask3.clTask3.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.clGuide.visibility = View.GONE
                binding.clTask1.clTask1.visibility = View.INVISIBLE
                binding.clTask2.clTask2.visibility = View.INVISIBLE
                binding.clTask3.clTask3.visibility = View.INVISIBLE
                // Finishing the guide starts the ad and notification timers. Saving the flag makes
                // onNewUserGuide return early and lets initView start the timers on later
                // launches.
                initTimer()
                EventBusHelper.post(VideoControlEvent(2))
                SpGuide.setGuide()
            }
        })
        binding.clRanking.clRankingTitle.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.clGuide.visibility = View.GONE
                binding.clRanking.clRankingTitle.visibility = View.INVISIBLE
                SpGuide.setRankingGuide()
            }
        })
        binding.clBag.clBagTitle.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.clGuide.visibility = View.GONE
                binding.clBag.clBagTitle.visibility = View.INVISIBLE
                SpGuide.setRankingBagGuide()
            }
        })
    }

    private fun showPopWindow() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_wx_get_money, null)
        val window = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(BitmapDrawable())
        window.showAtLocation(binding.root, Gravity.TOP, 0, 0)
        // The popup closes itself after 3 seconds.
        Handler().postDelayed({ window.dismiss() }, 3000)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getShareCodeInfoResult.observe(this) { }
        viewModel.getUnReadDataResult.observe(this) {
            if (it) {
                showSignNotification()
                showPopWindow()
            }
        }
        viewModel.addCashResult.observe(this) {
            if (it.first != null) {
                EventBusHelper.post(GetGoldWithdrawCheckCountEvent())
                EventBusHelper.post(GetGoldWithdrawCheckCountEvent())
                // Only reward types 6, 7 and 9 show a dialog. Other types only trigger the count
                // refresh above.
                if (it.first?.type == 6 || it.first?.type == 7 || it.first?.type == 9) {
                    // Less than 1 gold means nothing was won. The user gets a toast and no dialog.
                    if (it.first?.getGold!! < 1) {
                        ToastUtil.showAtCenter("元宝被瓜分完啦，下次早点来哦")
                        return@observe
                    }
                    // second decides the dialog. false shows the double-reward dialog, and true
                    // shows the plain reward dialog with third.
                    if (!it.second) {
                        DialogHelper.show(this, GoldRewardDoubleDialog(it.first?.getGold!!, it.first?.getRewardGold!!, it.first?.type!!, false).setListener(GoldRewardDoubleDialogListener(this)))
                        return@observe
                    }
                    val dialog = GoldRewardDialog(it.first?.getGold!!, it.first?.getRewardGold!!, it.third!!)
                    DialogHelper.show(this, dialog.setListener(object : GoldRewardDialog.Listener {
                        override fun dismiss() {
                        }
                    }))
                }
            }
        }
        // Account fields are cached first, and MainViewEvent is posted afterwards so subscribers
        // read the new values.
        viewModel.getUserAccountResult.observe(this) {
            if (it != null) {
                SpUser.setGold(it.gold)
                SpUser.setGold1(it.gold1)
                SpUser.setGold2(it.gold2)
                SpUser.setGold3(it.gold3)
                SpUser.setGold4(it.gold4)
                SpUser.setBalance(it.balance)
                SpUser.setScore(it.integral)
                SpUser.setWheelCount(it.wheelCount)
                SpUser.setVideoCount(it.videoCount)
                SpUser.setLevel(it.level)
                EventBusHelper.post(MainViewEvent())
            }
        }
    }

    private fun showSignNotification() {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating one with an existing id again
        // leaves the channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "到账通知", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = "微信打款到账通知"
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        //RemoteViews表示通知的自定义布局
        val views = RemoteViews(packageName, R.layout.layout_notification_wx_get_money)
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("type", 1)
        // Request code and notification id are both 10088. FLAG_CANCEL_CURRENT replaces the
        // earlier PendingIntent, and notify with the same id replaces the earlier notification, so
        // at most one of these is shown.
        val pendingIntent = PendingIntent.getActivity(this, 10088, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        views.setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        views.setTextViewText(R.id.tv_notification_app_name, AppInfoUtils.getAppName(this))

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(AppInfoUtils.getAppName(this))
            .setSilent(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCustomContentView(views)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        mNotificationManager.notify(10088, notification)
    }

    private val CHANNEL_ID = "channel_id"

    /**
     * 切换tab
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onSwitchMainTabEvent(event: SwitchMainTabEvent) {
        binding.tabLayout.getTabAt(event.position)?.select()
    }

    /**
     * 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusEvent(event: LoginStatusEvent) {
        // initAutoAd runs for both login and logout. A logout also returns to the first tab.
        AdManage.getInstance()?.initAutoAd(this)
        if (!event.isLogin) {
            binding.tvLogin.visibility = View.VISIBLE
            binding.tabLayout.getTabAt(0)?.select()
        } else {
            viewModel.getTodayAdCount()
            binding.tvLogin.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAccountEvent(event: UserAccountEvent) {
        viewModel.getUserAccount()
    }

    /**
     * 监测返回键
     */
    override fun onBackPressed() {
        DialogHelper.show(this, ExitDialog().setListener(ExitDialogListener()))
    }

    /**
     * 每分钟拉取一次未读数据
     */
    private val notificationTimer = CountDownTimerSupport(60 * 1000, 1000)


    /**
     * 提现新用户任务1
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserGuide(event: NewUserGuideEvent) {
        // Once the guide is done it is never shown again. Video control 1 is posted only while the
        // guide is shown.
        if (SpGuide.getGuide()) {
            return
        }
        EventBusHelper.post(VideoControlEvent(1))
        binding.clTask2.tvCoinHint.text = buildSpannedString {
            color(resources.getColor(R.color.red_f84900)) { append("0/") }
            append("3000")
        }
        binding.clTask2.tvBalanceHint.text = buildSpannedString {
            append("离提现")
            scale(1.2f) { bold { color(resources.getColor(R.color.red_f84900)) { append("0.3") } } }
            color(resources.getColor(R.color.red_f84900)) { append("元") }
            append("仅差")
            scale(1.2f) { bold { color(resources.getColor(R.color.red_f84900)) { append("3000") } } }
            color(resources.getColor(R.color.red_f84900)) { append("元宝") }
        }
        binding.clGuide.visibility = View.VISIBLE
        binding.clTask1.clTask1.visibility = View.VISIBLE
        binding.clTask2.clTask2.visibility = View.INVISIBLE
        binding.clTask3.clTask3.visibility = View.INVISIBLE
        binding.clRanking.clRankingTitle.visibility = View.INVISIBLE
        val items = ArrayList<GoldWithdrawListBean.Item>()
        (1..9).forEach { _ -> items.add(GoldWithdrawListBean.Item()) }
        val goldWithDrawAdapter = GoldWithDrawAdapter()
        binding.clTask3.rvGoldWithdrawList.adapter = goldWithDrawAdapter
        binding.clTask3.rvGoldWithdrawList.layoutManager = GridLayoutManager(this, 3)
        goldWithDrawAdapter.setNewInstance(items)
    }

    /**
     * 新用户排行榜引导
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserGuideRankingEvent(event: NewUserGuideRankingEvent) {
        if (SpGuide.getRankingGuide()) {
            return
        }
        binding.tabLayout.getTabAt(1)?.select()
        binding.clGuide.visibility = View.VISIBLE
        binding.clTask1.clTask1.visibility = View.INVISIBLE
        binding.clTask2.clTask2.visibility = View.INVISIBLE
        binding.clTask3.clTask3.visibility = View.INVISIBLE
        // The "my bag" hint in the ranking guide shows only when a bag item exists.
        if (SpGuide.getHasBagItem()) {
            binding.clRanking.tvMyBag.visibility = View.VISIBLE
        } else {
            binding.clRanking.tvMyBag.visibility = View.GONE
        }
        binding.clRanking.clRankingTitle.visibility = View.VISIBLE
    }

    /**
     * 新用户背包引导
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserGuideBagEvent(event: NewUserGuideBagEvent) {
        if (SpGuide.getRankingBagGuide()) {
            return
        }
        binding.tabLayout.getTabAt(1)?.select()
        binding.clGuide.visibility = View.VISIBLE
        binding.clTask1.clTask1.visibility = View.INVISIBLE
        binding.clTask2.clTask2.visibility = View.INVISIBLE
        binding.clTask3.clTask3.visibility = View.INVISIBLE
        binding.clRanking.clRankingTitle.visibility = View.INVISIBLE
        binding.clBag.clBagTitle.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGoldWithdrawCheckCountEvent(event: GetGoldWithdrawCheckCountEvent) {
        viewModel.getTodayAdCount()
    }

    /**
     * 本地视频初始化ready
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoReadyEvent(event: VideoReadyEvent) {
        initPendingIntent(intentType)
        viewModel.getUnReadData()
    }

    override fun getLayout(): Int = R.layout.activity_main

    override fun initIntentData() {
    }

    /**
     * eventBus注册
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
