package com.zaltenia.module.main.cash.bean

class AddCashBean(val type: Int, val getGold: Int, val getRewardGold: Int)

class RedWithdrawListBean {
    class Item(var id: Int = 0, var money: Double = 0.0, var state: Int = 0, var isSelect: Boolean = false)
}

class GoldWithdrawListBean {
    class Item(var id: Int = 0, var money: Double = 0.0, var gold: Int = 0, var frequency: Int = 0, var isSelect: Boolean = false)
}
