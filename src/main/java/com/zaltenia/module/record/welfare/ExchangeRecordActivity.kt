package com.zaltenia.module.record.welfare

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import com.zaltenia.extensions.dec2Str

class RecordBean(val money: Double, val kind: String)

class ExchangeRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        request<List<RecordBean>>("cash/records") { r ->
            val rows = r.ok().orEmpty().map { "${if (it.kind == "red") "红包" else "元宝"}提现 ${dec2Str(it.money)}元" }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        }
    }
}
