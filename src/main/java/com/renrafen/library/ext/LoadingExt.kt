package com.renrafen.library.ext

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renrafen.library.R
import java.util.WeakHashMap

/** 每个 Activity 一个加载弹窗 */
private val loadingDialogs = WeakHashMap<Activity, AlertDialog>()

fun Activity.showLoadingExt(message: String = "请求网络中...") {
    if (isFinishing) return
    val dialog = loadingDialogs.getOrPut(this) {
        AlertDialog.Builder(this)
            .setView(LayoutInflater.from(this).inflate(R.layout.base_loading, null))
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }
    dialog.show()
    dialog.findViewById<TextView>(R.id.base_loading_text)?.text = message
}

fun Activity.dismissLoadingExt() {
    loadingDialogs.remove(this)?.dismiss()
}
