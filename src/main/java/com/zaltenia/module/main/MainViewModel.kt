package com.zaltenia.module.main

import androidx.lifecycle.MutableLiveData
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import com.zaltenia.cache.SpGoldWithdraw
import com.zaltenia.cache.SpRedWithdraw
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.GoldWithdrawAdEvent
import com.zaltenia.module.main.cash.fragment.AddCashViewModel

class TodayAdCountBean(val goldWithdraw: Int, val redWithdraw: Int)

class UserAccountBean(
    val gold: Int, val gold1: Int, val gold2: Int, val gold3: Int, val gold4: Int, val balance: Double,
    val integral: Int, val wheelCount: Int, val videoCount: Int, val level: Int
)

class MainViewModel : AddCashViewModel() {
    val getShareCodeInfoResult = MutableLiveData<Boolean>()
    val getUnReadDataResult = MutableLiveData<Boolean>()
    val getUserAccountResult = MutableLiveData<UserAccountBean?>()

    fun getShareCodeInfo(code: String) = request<Boolean>("user/shareCode", "code" to code) { r ->
        if (r.ok() == true) SpUser.setUserInfo(SpUser.getUserInfo().also { it.invited = true })
        getShareCodeInfoResult.value = r.ok() == true
    }

    fun getWaterfallFlowGroup() = request<Array<TopOnWaterfallFlowGroupHelper.Group>>("ad/waterfall") { r ->
        r.ok()?.let { TopOnWaterfallFlowGroupHelper.save(it) }
    }

    fun getTodayAdCount() = request<TodayAdCountBean>("ad/todayCount") { r ->
        r.ok()?.let {
            SpGoldWithdraw.setGoldWithdraw(it.goldWithdraw)
            SpRedWithdraw.setRedWithdraw(it.redWithdraw)
            EventBusHelper.post(GoldWithdrawAdEvent())
        }
    }

    fun getUnReadData() = request<Boolean>("user/unRead") { getUnReadDataResult.value = it.ok() == true }

    fun getUserAccount() = request<UserAccountBean>("user/account") { getUserAccountResult.value = it.ok() }
}
