package com.renrafen.library.ext

import com.renrafen.library.util.XLog

private const val TAG = "library"

/** 以 error 级别打印（受 setMvvmHelperLog 控制） */
fun String.logE(tag: String = TAG) {
    XLog.e(tag, this)
}

fun logE(msg: String?) {
    XLog.e(TAG, msg.toString())
}
