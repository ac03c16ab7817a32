/*
 * Logs in through WeChat. The platform profile's openid, name and avatar are posted to the login
 * endpoint. A successful reply stores the token and user info, notifies subscribers and closes the
 * screen. A failed request or a non-success result leaves the screen open with nothing stored.
 */
package com.zaltenia.module.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.UserInfoBean
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltenia.base.mvvm.ok
import com.zaltenia.base.mvvm.request
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.LoginStatusEvent
import com.zaltenia.event.UserAccountEvent
import sw.app.R

class LoginBean(val token: String, val userInfo: UserInfoBean)

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.btnWxLogin).setOnClickListener {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN) { _, _, data ->
                request<LoginBean>("user/login", "openid" to data["openid"], "name" to data["name"], "avatar" to data["iconurl"]) { r ->
                    r.ok()?.let {
                        // The token is saved before the events are posted, so subscribers already
                        // see the user as logged in.
                        SpUser.setToken(it.token)
                        SpUser.setUserInfo(it.userInfo)
                        EventBusHelper.post(LoginStatusEvent(true))
                        EventBusHelper.post(UserAccountEvent())
                        finish()
                    }
                }
            }
        }
    }
}
