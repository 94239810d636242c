package com.renrafen.library.ext

import com.renrafen.library.base.BaseViewModel

/**
 * rxHttpRequest(viewModel) { } 的写法
 */
fun <VM : BaseViewModel> rxHttpRequest(viewModel: VM, block: HttpRequestDsl.() -> Unit) {
    viewModel.rxHttpRequest(block)
}
