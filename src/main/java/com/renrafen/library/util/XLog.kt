package com.renrafen.library.util

import android.util.Log

/** 库的日志开关 */
internal var logEnabled = true

/** 打开或关闭库的日志（XLog、logE、LogInterceptor） */
fun setMvvmHelperLog(isLog: Boolean) {
    logEnabled = isLog
}

object XLog {

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (logEnabled) Log.e(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (logEnabled) Log.d(tag, msg)
    }
}
