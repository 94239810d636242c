package com.renrafen.library.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 确认弹窗：确定按钮执行 positiveAction（也可写作 callback、okClick、yesButton），取消按钮只关闭弹窗；
 * 取消文字（negativeButtonText、cancelText、cancelButtonText）为空时不显示取消按钮
 */
fun Activity.showDialogMessage(
    message: String,
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    callback: () -> Unit = positiveAction,
    okClick: () -> Unit = callback,
    yesButton: () -> Unit = okClick,
    cancelText: String = negativeButtonText,
    cancelButtonText: String = cancelText
) {
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> yesButton() }
    if (cancelButtonText.isNotEmpty()) builder.setNegativeButton(cancelButtonText, null)
    builder.show()
}

fun Fragment.showDialogMessage(
    message: String,
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    callback: () -> Unit = positiveAction,
    okClick: () -> Unit = callback,
    yesButton: () -> Unit = okClick,
    cancelText: String = negativeButtonText,
    cancelButtonText: String = cancelText
) {
    requireActivity().showDialogMessage(message, positiveButtonText, yesButton, cancelButtonText)
}

/** 权限被拒绝时说明原因，并可前往应用设置页开启 */
fun Context.showPermissionDialog(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton("去设置") { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton("取消", null)
        .show()
}

/** [owner] 销毁时关闭弹窗 */
fun Dialog.lifecycleOwner(owner: LifecycleOwner? = null): Dialog {
    owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    })
    return this
}
