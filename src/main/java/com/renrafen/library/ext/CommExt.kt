package com.renrafen.library.ext

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.renrafen.library.base.appContext
import rxhttp.wrapper.exception.ParseException

/** 隐藏 [view] 弹出的软键盘 */
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** 隐藏 [activity] 当前焦点的软键盘 */
fun hideOffKeyboard(activity: Activity) {
    hideKeyboard(activity.currentFocus ?: activity.window.decorView)
}

fun getCurrentProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()?.let { return it }
    }
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
}

/** 应用的版本名 */
fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

/** json 转对象，格式不对时返回 null */
fun <T> jsonToBean(json: String, clazz: Class<T>): T? = try {
    Gson().fromJson(json, clazz)
} catch (e: Exception) {
    null
}

/** 服务端返回的错误码（非服务端错误时为 -1） */
val Throwable.code: Int
    get() = (this as? ParseException)?.errorCode?.toIntOrNull() ?: -1
