package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** 错误页：showErrorUi(message) 把 message 显示在 base_error_text */
class BaseErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_error
}
