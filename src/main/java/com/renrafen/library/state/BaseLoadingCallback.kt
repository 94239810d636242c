package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** 整页加载 */
class BaseLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_loading
}
