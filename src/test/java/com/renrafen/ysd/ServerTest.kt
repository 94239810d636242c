package com.renrafen.ysd

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrafen.library.ext.ActivityStack
import com.luck.picture.lib.tools.DoubleUtils
import com.renrafen.ysd.util.UserCache
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import kotlinx.coroutines.job

/** True when every request this ViewModel started has answered. */
fun ViewModel.idle() = viewModelScope.coroutineContext.job.children.none()

/** Where the view stands on the screen. */
fun View.bounds() = IntArray(2).let { getLocationOnScreen(it); Rect(it[0], it[1], it[0] + width, it[1] + height) }

/**
 * Base of the app's tests: a fresh backend stand-in for each test, reached through the JVM's
 * proxy setting, so the app's own base URL stays as it is.
 */
@RunWith(HostRunner::class)
abstract class ServerTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        // Each test is a fresh start of the app: static state of the last test goes, as in a new process.
        RuntimeEnvironment.getApplication()
        ActivityStack.activities.clear()
        UserCache.cleanUserInfo()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // PictureSelector ignores a call within 800 ms, real time, of the last one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        server = StubServer.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
