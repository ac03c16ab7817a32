import android.os.Looper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.host.StubServer
import java.time.Duration

fun startServer(): String = StubServer.start().also { StubServer.reset() }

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
