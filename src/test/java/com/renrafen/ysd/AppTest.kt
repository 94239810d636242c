package com.renrafen.ysd

import com.renrafen.library.ext.toast
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.ui.login.activity.StartActivity
import com.renrafen.ysd.util.AppCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class AppTest : ServerTest() {
    @Test
    fun appInitialisesAndStartActivityOpens() {
        // The network task installed the client and base URL: the app's own request reaches the server.
        val code = runBlocking { UserRepository.getSmsCode("13800138000").await() }
        assertEquals(server.smsCodes["13800138000"], code)
        // DataCache is ready, and the toast is set up.
        AppCache.saveAgreePrivacy(true)
        assertTrue(AppCache.isAgreePrivacy())
        toast("hello")
        waitFor { ShadowToast.getTextOfLatestToast() == "hello" }

        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
