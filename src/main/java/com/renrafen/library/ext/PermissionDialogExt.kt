package com.renrafen.library.ext

import android.content.Context

/** showPermissionDialog(context, message) 的写法 */
fun showPermissionDialog(context: Context, message: String) {
    context.showPermissionDialog(message)
}
