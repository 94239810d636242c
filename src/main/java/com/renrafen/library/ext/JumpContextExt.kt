package com.renrafen.library.ext

import android.content.Context
import android.os.Bundle

/** jump(context, clazz) 的写法 */
fun jump(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
    context.jump(clazz, bundle)
}
