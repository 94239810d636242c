package com.renrafen.library.ext

import com.hjq.toast.ToastUtils

/** 显示吐司，null 不显示 */
fun toast(msg: Any?) {
    if (msg != null) ToastUtils.show(msg.toString())
}
