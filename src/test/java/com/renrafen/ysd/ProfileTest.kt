/*
 * Tests the profile screens: PerfectInfoActivity for completing a new profile and UserInfoActivity
 * for renaming. Each test logs in on StubServer and stores that server user in UserCache through a
 * Gson round trip. It then drives the screen with tap, which idles the main looper for 600 ms
 * before each click. pickAvatar opens the photo choice, picks the album item, writes a small PNG
 * to the cache directory and hands it to PictureSelector's result listener as a cropped image.
 * Assertions then read StubServer's user record, its uploads and the cached user fields.
 */
package com.renrafen.ysd

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.Gson
import com.renrafen.ysd.data.response.UserInfo
import com.renrafen.ysd.ui.login.activity.PerfectInfoActivity
import com.renrafen.ysd.ui.mine.activity.UserInfoActivity
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

class ProfileTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun logIn(mobile: String): StubServer.User {
        server.login(mobile)
        val user = server.byMobile(mobile)
        // The Gson round trip carries over only the fields whose JSON names match UserInfo's.
        UserCache.saveUser(Gson().fromJson(Gson().toJson(user), UserInfo::class.java)) // as LoginActivity saves it
        return user
    }

    private fun tap(view: View) {
        // Idling 600 ms of looper time before each click lets pending work finish and puts time
        // between this tap and the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** Picks "相册" in the avatar list and hands back a cropped image the way PictureSelector does. */
    private fun pickAvatar(row: View): File {
        tap(row)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The picker screen is only checked for having started and is never built. The result is
        // delivered directly through the static listener below.
        waitFor { shadowOf(app).nextStartedActivity?.component?.className?.startsWith("com.luck.picture") == true }
        val file = File(app.cacheDir, "crop.png")
        // An 8x8 PNG is enough to upload and to compare byte for byte with what StubServer
        // received.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // path is a content URI while cutPath names the real file and isCut is set, so the app
        // must upload the cropped file.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = "content://media/1"; cutPath = file.path; isCut = true }))
        return file
    }

    @Test
    fun completingTheProfileStoresLogoNicknameAndGender() {
        val user = logIn("13600136000")
        val screen = Robolectric.buildActivity(PerfectInfoActivity::class.java).setup().get()
        val file = pickAvatar(screen.mDataBind.vHeadClick)
        waitFor { screen.mViewModel.userLogoLiveData.value != null } // the app has the uploaded logo
        screen.mDataBind.etUserName.setText("小明")
        // rb_men must reach the server as gender "1", as the assertions below check.
        screen.mDataBind.rgGender.check(R.id.rb_men)
        tap(screen.mDataBind.btnSave)
        toast("修改成功")
        assertTrue(screen.isFinishing)
        // single() also requires that exactly one upload took place.
        assertTrue(file.readBytes().contentEquals(server.uploads.values.single()))
        // The saved logo is StubServer.BASE plus "files/" plus the upload's key, so the user's
        // logo is the uploaded file's server URL.
        assertEquals(listOf("小明", "1", StubServer.BASE + "files/" + server.uploads.keys.single()), listOf(user.nickName, user.gender, user.logo))
        assertEquals(listOf(user.nickName, user.gender, user.logo), listOf(UserCache.getUserNickname(), UserCache.getUserGender(), UserCache.getUserLogo()))
    }

    @Test
    fun savingIsRefusedUntilAvatarNicknameAndGenderAreGiven() {
        logIn("13600136000")
        val screen = Robolectric.buildActivity(PerfectInfoActivity::class.java).setup().get()
        // Each tap shows the toast for only the first missing field, in the order avatar,
        // nickname, gender.
        tap(screen.mDataBind.btnSave)
        toast("请上传头像")
        pickAvatar(screen.mDataBind.vHeadClick)
        waitFor { screen.mViewModel.userLogoLiveData.value != null } // the app has the uploaded logo
        tap(screen.mDataBind.btnSave)
        toast("请输入昵称")
        screen.mDataBind.etUserName.setText("小明")
        tap(screen.mDataBind.btnSave)
        toast("请选择性别")
        // After three refused saves, there must be neither a finish nor a setInfo request.
        assertFalse(screen.isFinishing || server.lastParams.containsKey("app/user/setInfo"))
    }

    @Test
    fun aNicknameChangedInUserInfoReachesTheServer() {
        val user = logIn("13800138000")
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("果果", screen.mDataBind.tvUserNickname.text.toString())
        fun rename(name: String) {
            tap(screen.mDataBind.layoutUserName)
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            ((dialog.findViewById<ViewGroup>(android.R.id.custom)!!.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(name)
            // The appcompat BUTTON_POSITIVE has the same value as the framework constant, so it
            // selects the button of this framework dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        val logo = user.logo
        // An empty name must be refused without sending any setInfo request.
        rename("")
        assertFalse(server.lastParams.containsKey("app/user/setInfo"))
        rename("新名字")
        waitFor { screen.mDataBind.tvUserNickname.text.toString() == "新名字" }
        // Gender "2" and the earlier logo must stay as they were alongside the new nickname, so
        // the rename does not clear them on the server.
        assertEquals(listOf("新名字", "2", logo), listOf(user.nickName, user.gender, user.logo))
    }
}
