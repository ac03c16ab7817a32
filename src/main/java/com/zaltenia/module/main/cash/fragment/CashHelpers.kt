package com.zaltenia.module.main.cash.fragment

import com.silas.toast.ToastUtil
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.SwRewardBean
import com.zaltenia.advertisement.AdManage
import com.zaltenia.cache.SpGoldWithdraw
import com.zaltenia.cache.SpRedWithdraw
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.ResetCashListEvent
import com.zaltenia.event.UserAccountEvent
import com.zaltenia.extensions.dec2Str
import com.zaltenia.module.main.cash.bean.GoldWithdrawListBean
import com.zaltenia.module.main.task.dialog.GoldRewardDialog
import com.zaltenia.module.main.task.dialog.GoldRewardDoubleDialog
import com.zaltenia.widget.OnFastClickListener
import android.view.View
import sw.app.databinding.FragmentCashBinding

class CashWithdrawListHelper(private val fragment: CashFragment, private val binding: FragmentCashBinding) {
    fun initRedProgress(position: Int) {
        val item = fragment.redAdapter.data.getOrNull(position)
        binding.tvRedProgress.text = if (item == null) "" else "红包余额：${dec2Str(SpUser.getBalance())}/${dec2Str(item.money)}元"
    }

    fun goldProgress(item: GoldWithdrawListBean.Item) {
        binding.tvGoldProgress.text = "元宝：${SpUser.getGold()}/${item.gold}"
    }
}

class CashListenerHelper(fragment: CashFragment, binding: FragmentCashBinding) {
    init {
        binding.ivCalendarWarn.setOnClickListener { fragment.openCalendarWarnWithPermissionCheck() }
        binding.tvRedWithdraw.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) = when {
                fragment.lastRedPosition == -1 -> ToastUtil.showAtCenter("请选择提现金额")
                SpRedWithdraw.getRedWithdraw() < 5 -> fragment.showRedWithdrawAlertDialog()
                else -> fragment.viewModel.redWithdraw(fragment.redAdapter.data[fragment.lastRedPosition].id)
            }
        })
        binding.tvGoldWithdraw.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) = when {
                fragment.lastGoldPosition == -1 -> ToastUtil.showAtCenter("请选择提现金额")
                SpGoldWithdraw.getGoldWithdraw() < 5 -> fragment.showGoldWithdrawAlertDialog()
                else -> fragment.viewModel.goldWithdraw(fragment.goldAdapter.data[fragment.lastGoldPosition].id)
            }
        })
    }
}

class CashViewModelHelper(fragment: CashFragment, binding: FragmentCashBinding) {
    init {
        fragment.viewModel.redWithdrawalListResult.observe(fragment) { fragment.redAdapter.setNewInstance(it.toMutableList()) }
        fragment.viewModel.goldWithdrawalListResult.observe(fragment) { fragment.lastGoldPosition = -1; fragment.goldAdapter.setNewInstance(it.toMutableList()) }
        fragment.viewModel.withdrawResult.observe(fragment) {
            ToastUtil.showAtCenter(it?.message ?: "网络错误")
            if (it?.resultCode == 1) {
                EventBusHelper.post(ResetCashListEvent())
                EventBusHelper.post(UserAccountEvent())
            }
        }
    }
}

class GoldWithdrawRewardVideoCallBack(private val fragment: CashFragment) : RewardVideoAdCallBack {
    override fun onReward(bean: SwRewardBean) = fragment.viewModel.addCash(fragment.getGoldType, fragment.getGoldType != 0)
}

class RedWithdrawRewardVideoCallBack(private val fragment: CashFragment) : RewardVideoAdCallBack {
    override fun onReward(bean: SwRewardBean) = fragment.viewModel.addCash(10, false)
}

class GoldRewardDoubleListener(private val fragment: CashFragment) : GoldRewardDoubleDialog.Listener {
    override fun onDouble(type: Int) {
        fragment.getGoldType = type
        AdManage.getInstance()?.showRewardVideoAd(fragment.requireActivity(), GoldWithdrawRewardVideoCallBack(fragment))
    }
}

class GoldRewardListener(private val fragment: CashFragment) : GoldRewardDialog.Listener {
    override fun dismiss() = EventBusHelper.post(UserAccountEvent())
}
