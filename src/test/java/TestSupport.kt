import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.garvono.hts.wxapi.WXEntryActivity
import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.module.login.LoginActivity
import com.zaltenia.module.main.MainActivity
import com.zaltenia.module.splash.SplashActivity
import java.time.Duration
import okhttp3.*
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.host.*

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app = RuntimeEnvironment.getApplication()
    lateinit var mainController: ActivityController<MainActivity>

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    fun until(seconds: Int = 10, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    fun serverPost(path: String, vararg params: Pair<String, String>): String {
        val form = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(StubServer.start() + path).post(form).build()
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }

    fun nextStarted(from: Activity): Intent {
        var intent: Intent? = null
        until { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun launchMain(splashIntent: Intent? = null): MainActivity {
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, "com.android.calendar")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        mainController = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup()
        return mainController.get()
    }

    fun login(main: MainActivity) {
        main.binding.tvLogin.performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(main)).setup().get()
        login.findViewById<android.view.View>(sw.app.R.id.btnWxLogin).performClick()
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(login)).create()
        until { SpUser.checkLogin() }
    }

    fun confirmDialog() {
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
