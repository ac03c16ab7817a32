package com.zaltenia.module.main.cash.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sw.basiclib.http.Result
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import com.zaltenia.module.main.cash.bean.AddCashBean
import com.zaltenia.module.main.cash.bean.GoldWithdrawListBean
import com.zaltenia.module.main.cash.bean.RedWithdrawListBean

open class AddCashViewModel : ViewModel() {
    val addCashResult = MutableLiveData<Triple<AddCashBean?, Boolean, String?>>()

    fun addCash(type: Int, isDouble: Boolean) = request<AddCashBean>("task/addCash", "type" to type, "isDouble" to isDouble) {
        addCashResult.value = Triple(it.ok(), isDouble, it?.message)
    }
}

class CashViewModel : AddCashViewModel() {
    val redWithdrawalListResult = MutableLiveData<List<RedWithdrawListBean.Item>>()
    val goldWithdrawalListResult = MutableLiveData<List<GoldWithdrawListBean.Item>>()
    val withdrawResult = MutableLiveData<Result<Any>?>()

    fun getRedWithdrawalList() = request<List<RedWithdrawListBean.Item>>("cash/redList") { r -> r.ok()?.let { redWithdrawalListResult.value = it } }

    fun getGoldWithdrawalList() = request<List<GoldWithdrawListBean.Item>>("cash/goldList") { r -> r.ok()?.let { goldWithdrawalListResult.value = it } }

    fun redWithdraw(id: Int) = request<Any>("cash/redWithdraw", "id" to id) { withdrawResult.value = it }

    fun goldWithdraw(id: Int) = request<Any>("cash/goldWithdraw", "id" to id) { withdrawResult.value = it }
}
