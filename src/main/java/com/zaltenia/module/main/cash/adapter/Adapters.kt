package com.zaltenia.module.main.cash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenia.extensions.dec2Str
import com.zaltenia.module.main.cash.bean.GoldWithdrawListBean
import com.zaltenia.module.main.cash.bean.RedWithdrawListBean
import sw.app.R

class RedWithDrawAdapter : BaseQuickAdapter<RedWithdrawListBean.Item, BaseViewHolder>(R.layout.item_red_withdraw) {
    override fun convert(holder: BaseViewHolder, item: RedWithdrawListBean.Item) {
        holder.setText(R.id.tvMoney, if (item.state == 2) "已提现" else "${dec2Str(item.money)}元")
        holder.itemView.isSelected = item.isSelect
    }
}

class GoldWithDrawAdapter : BaseQuickAdapter<GoldWithdrawListBean.Item, BaseViewHolder>(R.layout.item_gold_withdraw) {
    override fun convert(holder: BaseViewHolder, item: GoldWithdrawListBean.Item) {
        holder.setText(R.id.tvMoney, "${dec2Str(item.money)}元").setText(R.id.tvGold, "${item.gold}元宝 剩${item.frequency}次")
        holder.itemView.isSelected = item.isSelect
    }
}
