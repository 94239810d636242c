package com.renrafen.library.ext

import android.app.Activity

/** 隐藏当前焦点的软键盘 */
fun Activity.hideOffKeyboard() {
    hideOffKeyboard(this)
}
