package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** 空数据页 */
class BaseEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_empty
}
