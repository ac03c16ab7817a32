/*
 * Drives the withdrawal screen: a header with avatar, name, level, gold and balance, two
 * selectable withdrawal lists (red packet and gold), a daily ad check-in counter out of 5, and a
 * calendar reminder toggle. initView must run before initListener and initMainView, because it
 * creates the adapters and listHelper that those use. initResume redraws the header and refetches
 * both lists only when a user token exists. Item taps keep one selected item per list, tracked by
 * lastRedPosition and lastGoldPosition. Results from addCashResult open gold reward dialogs, and
 * EventBus events trigger the same redraws and refetches.
 */
package com.zaltenia.module.main.cash.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.zaltenia.advertisement.AdManage
import com.zaltenia.base.StatusBarHelper
import com.zaltenia.base.mvvm.BaseMvvmFragment
import com.zaltenia.cache.LocalCache
import com.zaltenia.cache.SpGoldWithdraw
import com.zaltenia.cache.SpGuide
import com.zaltenia.cache.SpRedWithdraw
import com.zaltenia.cache.SpWidgetNotify
import com.zaltenia.dialog.CalendarWarnDialog
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.GetGoldWithdrawCheckCountEvent
import com.zaltenia.event.GoldWithdrawAdEvent
import com.zaltenia.event.LoginStatusEvent
import com.zaltenia.event.MainViewEvent
import com.zaltenia.event.OnlyTodayRedPacketEvent
import com.zaltenia.event.ResetCashListEvent
import com.zaltenia.extensions.dec2Str
import com.zaltenia.module.main.cash.adapter.GoldWithDrawAdapter
import com.zaltenia.module.main.cash.adapter.RedWithDrawAdapter
import com.zaltenia.module.main.cash.bean.RedWithdrawListBean
import com.zaltenia.module.main.cash.dialog.GoldWithdrawTaskAlertDialog
import com.zaltenia.module.main.cash.dialog.RedWithdrawTaskAlertDialog
import com.zaltenia.module.main.task.dialog.GoldRewardDialog
import com.zaltenia.module.main.task.dialog.GoldRewardDoubleDialog
import com.zaltenia.module.main.video.helper.VideoHelper
import com.zaltenia.provider.ReminderWidgetProvider
import com.zaltenia.utils.AppInfoUtils
import com.zaltenia.utils.CalendarEventUtil
import com.zaltenia.utils.DialogHelper
import com.zaltenia.utils.ImageUtils
import com.zaltenia.utils.LaunchAppWidgetHelper
import com.silas.toast.ToastUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import sw.app.R
import sw.app.databinding.FragmentCashBinding

/**
 * 提现
 */
@RuntimePermissions
class CashFragment : BaseMvvmFragment<FragmentCashBinding, CashViewModel>() {

    // 红包提现
    lateinit var redAdapter: RedWithDrawAdapter

    // 元宝提现
    lateinit var goldAdapter: GoldWithDrawAdapter

    /**
     * Created in initView with this fragment and its binding; initMainView and both item click
     * handlers call it to draw progress, so initView has to run before those paths.
     */
    lateinit var listHelper: CashWithdrawListHelper

    /**
     * The same title is used to look up, delete and add the reminder, so changing it leaves
     * reminders created under the old title unfound and undeleted.
     */
    val calendarEventTitle = "有红包待提现"

    /**
     * Index of the selected red packet item, or -1 for none; it indexes redAdapter.data directly,
     * so it is reset to -1 whenever the red list is refetched by onResetCashListEvent or
     * onLoginStatusEvent.
     */
    var lastRedPosition = -1

    /**
     * Index of the selected gold item, or -1 for none; only the gold click handler writes it.
     */
    var lastGoldPosition = -1

    /**
     * Set to 0 each time the gold withdraw reward video is started from
     * showGoldWithdrawAlertDialog.
     */
    var getGoldType: Int = 0

    override fun getLayout(): Int {
        return R.layout.fragment_cash
    }

    override fun initData() {
    }

    override fun initIntentData() {
    }

    /**
     * The calendar and widget prompts appear only once SpGuide.getGuide() is true, and both lists
     * are refetched on every resume while a token exists.
     */
    override fun initResume() {
        initMainView()
        if (SpGuide.getGuide()) {
            checkCalendarWarn()
            checkWidgetNotify()
        }
        // Today's ad view count picks the label: 5 or more shows the green done text fixed at 5/5,
        // while 3, for example, shows 今日未打卡（观看广告3/5） in black.
        if (SpGoldWithdraw.getGoldWithdraw() >= 5) {
            binding.tvRewardVideoTime.text = "今日已打卡（观看广告5/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.green_1DA214))
        } else {
            binding.tvRewardVideoTime.text = "今日未打卡（观看广告${SpGoldWithdraw.getGoldWithdraw()}/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.black_0f0f0f))
        }
        // TextUtils.isEmpty treats null as empty, so with no token, meaning no logged-in user, no
        // list request is made.
        if (!TextUtils.isEmpty(SpUser.getToken())) {
            viewModel.getRedWithdrawalList()
            viewModel.getGoldWithdrawalList()
        }
    }

    /**
     * Also fills the rule text with the app name read at runtime and fetches both lists when a
     * token exists.
     */
    override fun initView() {
        StatusBarHelper.initGradientViewGroup(requireActivity(), binding.flPadding)
        listHelper = CashWithdrawListHelper(this, binding)
        binding.tvGoldRule.text = "提现须知：\n" +
                "1.用于微信实名制度，非实名用户无法提现，请务必将提现的微信号进行实名认证；\n" +
                "2.元宝单笔提现金额最低0.3，最高100；\n" +
                "3.每人每日可申请提现多次，若当日平台提现已满，请次日申请。用户每到达提现档次时都能直接提现到账；\n" +
                "4.${AppInfoUtils.getAppName(requireContext())}保留对本产品的最终解释权，若发现用户恶意作弊行为、外挂、等违规手段获得奖励，平台有权判定奖励无效，并且永久封禁账号包括扣除账号内所有余额，必要时平台将对违规者追究法律责任；"
        redAdapter = RedWithDrawAdapter()
        binding.rvRedWithdrawList.adapter = redAdapter
        goldAdapter = GoldWithDrawAdapter()
        binding.rvGoldWithdrawList.adapter = goldAdapter
        if (!TextUtils.isEmpty(SpUser.getToken())) {
            viewModel.getRedWithdrawalList()
            viewModel.getGoldWithdrawalList()
        }
    }

    override fun initListener() {
        CashListenerHelper(this, binding)
        // At most one red item stays marked because the previous selection is cleared first. An
        // item whose state is 2 cannot be selected, so tapping it only clears the old mark while
        // lastRedPosition keeps pointing at that old item.
        redAdapter.setOnItemClickListener { adapter, view, position ->
            if (lastRedPosition != -1) {
                (adapter.data[lastRedPosition] as RedWithdrawListBean.Item).isSelect = false
            }
            if ((adapter.data[position] as RedWithdrawListBean.Item).state != 2) {
                (adapter.data[position] as RedWithdrawListBean.Item).isSelect = true
                lastRedPosition = position
                listHelper.initRedProgress(position)
            }
            adapter.notifyDataSetChanged()
        }
        // Gold items follow the same rule, with frequency 0 as the case that cannot be selected;
        // progress is drawn from the item itself, not from its index.
        goldAdapter.setOnItemClickListener { adapter, view, position ->
            if (lastGoldPosition != -1) {
                goldAdapter.data[lastGoldPosition].isSelect = false
            }
            if (goldAdapter.data[position].frequency != 0) {
                goldAdapter.data[position].isSelect = true
                lastGoldPosition = position
                listHelper.goldProgress(goldAdapter.data[lastGoldPosition])
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        CashViewModelHelper(this, binding)
        // it.first is the withdrawal result, and null skips everything; it.second chooses between
        // the two dialogs and it.third is passed only to GoldRewardDialog.
        viewModel.addCashResult.observe(this) {
            if (it.first != null) {
                // Posted for every non-null result, before the type check, so subscribers refresh
                // their counts even when no dialog follows.
                EventBusHelper.post(GetGoldWithdrawCheckCountEvent())

                // Only types 6, 7 and 9 lead to a toast or a dialog; any other type ends after the
                // event is posted.
                if (it.first?.type == 6 || it.first?.type == 7 || it.first?.type == 9) {
                    // A gold amount below 1, such as 0, means nothing was won, so only the toast
                    // is shown; the !! throws if getGold is null.
                    if (it.first?.getGold!! < 1) {
                        ToastUtil.showAtCenter("元宝被瓜分完啦，下次早点来哦")
                    } else {
                        // 元宝奖励
                        if (!it.second) {
                            // When second is false, the double reward dialog is shown with the
                            // type and false; otherwise the plain reward dialog gets third in
                            // place of the type.
                            DialogHelper.show(this,
                                GoldRewardDoubleDialog(
                                    it.first?.getGold!!,
                                    it.first?.getRewardGold!!,
                                    it.first?.type!!,
                                    false
                                ).setListener(GoldRewardDoubleListener(this))
                            )
                        } else {
                            DialogHelper.show(this,
                                GoldRewardDialog(
                                    it.first?.getGold!!,
                                    it.first?.getRewardGold!!,
                                    it.third
                                ).setListener(GoldRewardListener(this))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化Fragment 基本配置
     */
    @SuppressLint("SetTextI18n")
    private fun initMainView() {
        // Reads every header value from SpUser on each call, which is why login, MainViewEvent and
        // openCalendarWarn all rerun it to pick up new values.
        ImageUtils.loadRound(binding.ivAvatar, SpUser.getUserInfo().imgUrl)
        binding.tvName.text = SpUser.getUserInfo().name
        binding.tvLevel.text = String.format("等级:%s", SpUser.getLevel().toString())
        if (SpGoldWithdraw.getGoldWithdraw() >= 5) {
            binding.tvRewardVideoTime.text = "今日已打卡（观看广告5/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.green_1DA214))
        } else {
            binding.tvRewardVideoTime.text = "今日未打卡（观看广告${SpGoldWithdraw.getGoldWithdraw()}/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.black_0f0f0f))
        }
        binding.tvGoldCount.text = "${SpUser.getGold()}≈${VideoHelper.getGoldMoney()}元"
        binding.tvRedPacketCount.text = "${dec2Str(SpUser.getBalance())}元"
        // hasEvent results -1 and 0 both give the unselected icon and 1 gives the selected one;
        // any other value leaves the icon unchanged.
        val checkEvent = CalendarEventUtil.hasEvent(requireContext(), calendarEventTitle)
        if (checkEvent == -1 || checkEvent == 0) {
            binding.ivCalendarWarn.visibility = View.VISIBLE
            binding.ivCalendarWarn.isSelected = false
        } else if (checkEvent == 1) {
            binding.ivCalendarWarn.visibility = View.VISIBLE
            binding.ivCalendarWarn.isSelected = true
        }
        // Redraws red progress for the kept selection, which is -1 when nothing is selected or
        // after a reset.
        listHelper.initRedProgress(lastRedPosition)
    }

    /**
     * 检查是否有添加过日历提醒
     */
    private fun checkCalendarWarn() {
        // An existing reminder (result 1) ends the check. Otherwise the prompt is shown at most
        // once per 24 hours; a prompt at 09:00 suppresses another until 09:00 the next day.
        val checkEvent = CalendarEventUtil.hasEvent(requireContext(), calendarEventTitle)
        if (checkEvent == -1 || checkEvent == 0) {
            binding.ivCalendarWarn.visibility = View.VISIBLE
            binding.ivCalendarWarn.isSelected = false
        } else if (checkEvent == 1) {
            binding.ivCalendarWarn.visibility = View.VISIBLE
            binding.ivCalendarWarn.isSelected = true
            return
        }
        if (System.currentTimeMillis() - LocalCache.getLong(
                "calendar_warn_last",
                0
            ) < 1000 * 60 * 60 * 24
        ) {
            // 一天提醒一次
            return
        }
        // The timestamp is stored before the dialog opens, so closing the dialog without
        // confirming still counts as that day's prompt.
        LocalCache.cache("calendar_warn_last", System.currentTimeMillis())
        DialogHelper.show(this,
            CalendarWarnDialog().setListener(object : CalendarWarnDialog.Listener {
                override fun onConfirm() {
                    // The generated permission check calls openCalendarWarn only when both
                    // calendar permissions are granted; otherwise it routes to the denied or
                    // never-ask handler.
                    this@CashFragment.openCalendarWarnWithPermissionCheck()
                }
            })
        )
    }

    /**
     * 检查是否可以提示用户创建widget
     */
    private fun checkWidgetNotify() {
        // The flag is stored before launching, so the widget prompt is attempted once per stored
        // flag, whether or not the user adds the widget.
        if (!SpWidgetNotify.getReminder()) {
            SpWidgetNotify.setReminder(true)
            LaunchAppWidgetHelper.launch(requireActivity(), ReminderWidgetProvider::class.java)
        }
    }

    /**
     * Not called within this class. On confirm it plays a reward video with a callback holding
     * this fragment; if AdManage.getInstance() returns null, nothing plays.
     */
    fun showGoldWithdrawAlertDialog() {
        DialogHelper.show(this,
            GoldWithdrawTaskAlertDialog().setListener(object :
                GoldWithdrawTaskAlertDialog.Listener {
                override fun onConfirm() {
                    getGoldType = 0
                    AdManage.getInstance()
                        ?.showRewardVideoAd(
                            requireActivity(),
                            GoldWithdrawRewardVideoCallBack(this@CashFragment)
                        )
                }
            })
        )
    }

    /**
     * Passes the stored red withdraw ad count with a goal of 5, then on confirm plays a reward
     * video whose callback holds this fragment.
     */
    fun showRedWithdrawAlertDialog() {
        DialogHelper.show(this, RedWithdrawTaskAlertDialog(
            SpRedWithdraw.getRedWithdraw(), 5
        ).setListener(object : RedWithdrawTaskAlertDialog.Listener {
            override fun onConfirm() {
                AdManage.getInstance()?.showRewardVideoAd(
                    requireActivity(),
                    RedWithdrawRewardVideoCallBack(this@CashFragment)
                )
            }
        }))
    }

    /**
     * 添加每日红包一天的日历提醒
     */
    @NeedsPermission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    fun openCalendarWarn() {
        // Deleting first leaves a single reminder under the title. The event time is getBeginTime
        // plus one day plus 8 hours, which is 08:00 tomorrow when getBeginTime is the start of
        // today.
        CalendarEventUtil.deleteEvent(requireContext(), calendarEventTitle)
        var date = DateUtil.addDay(DateUtil.getBeginTime(), 1)
        date = DateUtil.addHour(date, 8)
        // Below API level N (24) the add step is skipped, while the icon, toast and redraw that
        // follow run on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CalendarEventUtil.addEvent(
                requireContext(),
                calendarEventTitle,
                "今日您有红包待提现哦",
                date.time,
                0
            )
        }
        binding.ivCalendarWarn.isSelected = true
        ToastUtil.showAtCenter("提醒已打开")
        // initMainView queries the calendar again, so the icon ends up matching what hasEvent
        // reports.
        initMainView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the generated two-argument handler so the annotated methods run;
        // without this call, granting the permissions never reaches openCalendarWarn.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    @OnPermissionDenied(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    fun showDeniedForCalendar() {
        // A denial leaves the icon unselected and adds no reminder.
        binding.ivCalendarWarn.isSelected = false
    }


    @OnNeverAskAgain(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    fun showNeverAskForCalendar() {
        // The same outcome applies when the user has chosen never to be asked again; no settings
        // prompt is shown.
        binding.ivCalendarWarn.isSelected = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainViewEvent(event: MainViewEvent) {
        // Redraws the header only; neither list is fetched.
        initMainView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetCashListEvent(event: ResetCashListEvent) {
        // The selection is cleared before the new red list arrives, because the old index may not
        // fit the new data; only the red list is refetched.
        lastRedPosition = -1
        viewModel.getRedWithdrawalList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOnlyTodayRedPacketEvent(event: OnlyTodayRedPacketEvent) {
        // Refetches both lists while logged in but leaves both selection indexes unchanged.
        if (!TextUtils.isEmpty(SpUser.getToken())) {
            viewModel.getRedWithdrawalList()
            viewModel.getGoldWithdrawalList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldWithdrawAdEvent(event: GoldWithdrawAdEvent) {
        if (SpGoldWithdraw.getGoldWithdraw() >= 5) {
            binding.tvRewardVideoTime.text = "今日已打卡（观看广告5/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.green_1DA214))
        } else {
            binding.tvRewardVideoTime.text = "今日未打卡（观看广告${SpGoldWithdraw.getGoldWithdraw()}/5）"
            binding.tvRewardVideoTime.setTextColor(resources.getColor(R.color.black_0f0f0f))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        // Logout events do nothing here. On login the header is redrawn and both lists are
        // fetched, but only the red selection is cleared.
        if (event.isLogin) {
            initMainView()
            lastRedPosition = -1
            viewModel.getRedWithdrawalList()
            viewModel.getGoldWithdrawalList()
        }
    }
}
