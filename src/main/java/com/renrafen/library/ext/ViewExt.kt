package com.renrafen.library.ext

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：距上次生效的点击不足 [interval] 毫秒的点击被忽略
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    var lastClick = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action(it)
    }
}

/** 给多个控件设置同一个防重复点击 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}
