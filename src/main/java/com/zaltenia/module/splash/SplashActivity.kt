package com.zaltenia.module.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.analysis.appstore.check_relation.CheckRelationHelper
import com.sw.basiclib.entity.InitConfigBean
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import com.zaltenia.module.main.MainActivity
import com.zaltenia.utils.InviteSchemeHelper
import sw.app.BuildConfig

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.getQueryParameter("code")?.let { InviteSchemeHelper.inviteCode = it }
        CheckRelationHelper.checkRelation(this, BuildConfig.APPLICATION_ID) {
            request<InitConfigBean>("app/initConfig") { r ->
                r.ok()?.let { SpInitConfig.saveInitConfig(it) }
                startActivity(Intent(this, MainActivity::class.java).putExtra("type", intent.getIntExtra("type", 0)))
                finish()
            }
        }
    }
}
