/*
 * Checks how the app's response parser turns StubServer replies into results of UserRepository
 * calls. Success gives the data, and a failure gives a ParseException carrying the server's code
 * and message. Code 403 gives a TokenInvalidException together with a logout and a start of
 * LoginActivity. call runs each request on a background thread through CompletableFuture while
 * waitFor pumps the main looper, and returns the outcome as a Result. One test instead sends raw
 * bytes through NetHttpClient's OkHttp client to check that a binary body arrives unchanged.
 */
package com.renrafen.ysd

import com.renrafen.ysd.app.api.NetHttpClient
import com.renrafen.ysd.app.api.exception.TokenInvalidException
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.mine.activity.AboutUsActivity
import com.renrafen.ysd.util.UserCache
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.ParseException
import stubserver.StubServer
import java.util.concurrent.CompletableFuture

/** The app's ResponseParser on the backend stand-in's replies (issue 5). */
class ResponseParserTest : ServerTest() {

    /** Awaits off the main thread while the main looper runs, as the app's requests do. */
    private fun <T> call(request: () -> Await<T>): Result<T> {
        // Awaiting in runBlocking on the main thread would block the looper that waitFor must
        // pump. runCatching turns a failure into a value instead of failing the future.
        val future = CompletableFuture.supplyAsync { runCatching { runBlocking { request().await() } } }
        waitFor { future.isDone }
        return future.get()
    }

    @Test
    fun successGivesTheData() {
        UserCache.saveUserToken(server.login("13800138000"))
        val user = call { UserRepository.requestUserInfo() }.getOrThrow()
        assertEquals(server.byMobile("13800138000").id, user.id)
        assertEquals("13800138000", user.mobile)
    }

    @Test
    fun aBinaryBodyPassesTheAppsClientUnchanged() {
        // These bytes include values that are invalid as UTF-8, so any text decoding along the way
        // would change them.
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 0xff.toByte(), 0xfe.toByte(), 0, 0x80.toByte())
        server.uploads["photo.png"] = bytes
        val request = Request.Builder().url(StubServer.BASE + "files/photo.png").build()
        assertArrayEquals(bytes, NetHttpClient.defaultOkHttpClient.build().newCall(request).execute().body!!.bytes())
    }

    @Test
    fun otherCodeThrowsParseExceptionWithServerMessage() {
        // No SMS code was requested first, so the server answers with a non-403 code and the error
        // must be a plain ParseException.
        val error = call { UserRepository.login("13800138000", "123456") }.exceptionOrNull() as ParseException
        assertFalse(error is TokenInvalidException)
        assertEquals("500", error.errorCode)
        assertEquals("请先获取验证码", error.message)
    }

    @Test
    fun code403ClearsUserOpensLoginAndThrowsTokenInvalid() {
        // An activity is brought to the front first so that the start of LoginActivity can be read
        // from it.
        val front = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        UserCache.saveUserId("7")
        UserCache.saveUserToken("expired")
        val error = call { UserRepository.requestUserInfo() }.exceptionOrNull()
        assertTrue(error is TokenInvalidException)
        assertEquals("登录已失效，请重新登录", error!!.message)
        assertFalse(UserCache.isLogin())
        assertEquals("", UserCache.getUserToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(front).nextStartedActivity.component!!.className)
    }
}
