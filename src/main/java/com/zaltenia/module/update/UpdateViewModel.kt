package com.zaltenia.module.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import sw.app.BuildConfig

class VersionBean(val versionCode: Int, val versionName: String, val content: String, val url: String)

class UpdateViewModel : ViewModel() {
    fun getVersionInfo(activity: Activity) = request<VersionBean>("app/version") { r ->
        val version = r.ok()
        if (version != null && version.versionCode > BuildConfig.VERSION_CODE) {
            AlertDialog.Builder(activity)
                .setTitle("发现新版本 ${version.versionName}")
                .setMessage(version.content)
                .setPositiveButton("立即更新") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url))) }
                .show()
        }
    }
}
