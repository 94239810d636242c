package com.renrafen.library.ext

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.renrafen.library.base.appContext

/** 屏幕宽度（px） */
fun getScreenWidth(): Int = appContext.resources.displayMetrics.widthPixels

/** 屏幕高度（px） */
fun getScreenHeight(): Int = appContext.resources.displayMetrics.heightPixels

/** dp 转 px */
fun dp2px(dp: Float): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()

/** dp 转 px */
fun getDp(value: Int): Int = dp2px(value.toFloat())

/** 导航栏是否显示：屏幕实际高度大于可用高度 */
@Suppress("DEPRECATION")
fun isNavigationBarShow(windowManager: WindowManager): Boolean {
    val display = windowManager.defaultDisplay
    val size = Point()
    val realSize = Point()
    display.getSize(size)
    display.getRealSize(realSize)
    return realSize.y != size.y
}

/** 导航栏高度（px） */
fun getNavigationBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
