package com.renrafen.ysd

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start, not a test (surefire leaves it out unless -Dtest=AppStart): Robolectric as
 * the app's host launches the launcher Intent against the backend stand-in, opens each Activity
 * the app starts, and saves the screen in front as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : ServerTest() {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        lateinit var front: Activity
        repeat(5) {
            val type = Class.forName(intent?.component?.className ?: return@repeat)
            val next = Robolectric.buildActivity(type.asSubclass(Activity::class.java), intent).setup().get()
            front = next
            runCatching { waitFor(3000) { shadowOf(next).peekNextStartedActivity() != null } }
            intent = shadowOf(next).nextStartedActivity
        }
        val view = front.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Activity in front: ${front.javaClass.name}")
        println("Screen: ${file.absolutePath}")
    }
}
