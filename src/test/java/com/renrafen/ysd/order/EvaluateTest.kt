/*
 * Runs EvaluateActivity on a finished order of two goods. It types text into each row, attaches a
 * photo to the second row through PictureSelector's result listener and confirms the submit. A
 * missing-file upload first shows the loading dialog closing on failure. A real PNG written to the
 * cache then reaches the server's uploads. The final checks read the server: the order is marked
 * evaluated, and each goods holds one comment, with only the second carrying the uploaded file's
 * address.
 */
package com.renrafen.ysd.order

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.renrafen.ysd.R
import com.renrafen.ysd.ServerTest
import com.renrafen.ysd.ui.order.activity.EvaluateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

class EvaluateTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun evaluationOfTwoGoodsReachesTheServerPerGoods() {
        val order = addOrder(logIn(), "4", "102", "104")
        val screen = launch<EvaluateActivity> { EvaluateActivity.startActivity(it, order.id.toString()) }
        val rows = screen.findViewById<RecyclerView>(R.id.rc_view)
        // Rows bind asynchronously, so text is set only once a row exists.
        waitFor { rows.childCount > 0 }
        rows.row(0).findViewById<EditText>(R.id.et_evaluate).setText("很甜")
        rows.row(1).findViewById<EditText>(R.id.et_evaluate).setText("新鲜")

        // A photo for the second goods, from the gallery as PictureSelector hands it back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The first cell of a row's image grid opens the picker.
        rows.row(1).findViewById<RecyclerView>(R.id.rc_img).row(0).performClick()
        waitFor { shadowOf(screen).nextStartedActivity?.component?.className?.startsWith("com.luck.picture") == true }
        // A photo gone before it is sent: the upload fails and its loading ends.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = File(app.cacheDir, "gone.png").path }))
        // The failed upload of the missing file must have closed its loading dialog before the
        // next pick.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        val photo = File(app.cacheDir, "photo.png")
        // An 8x8 PNG gives the upload a real file to read.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path }))
        // The wait covers both the upload reaching the server and the loading dialog closing.
        waitFor { server.uploads.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing != true }

        tap(screen.findViewById<TextView>(R.id.tv_ok))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("是否提交评价？", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { screen.isFinishing && ShadowToast.getTextOfLatestToast() == "评价成功" }
        // The submit marks the stub order as evaluated.
        assertEquals(1, order.isEvaluate)
        val comments = listOf("102", "104").map { server.goods[it]!!.comments.single() }
        assertEquals(listOf("很甜", "新鲜"), comments.map { it.content })
        // The first goods has no images. The second holds the address of the one stored upload, so
        // the failed attempt stored nothing.
        assertEquals(listOf(emptyList(), listOf(StubServer.BASE + "files/" + server.uploads.keys.single())), comments.map { it.imgs })
    }
}
