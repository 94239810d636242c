package com.renrafen.library.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** 打开 [clazz]，[bundle] 作为 Intent 的 extras */
fun Context.jump(clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
