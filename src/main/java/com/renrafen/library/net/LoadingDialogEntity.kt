package com.renrafen.library.net

/**
 * 一次请求的加载状态：由 rxHttpRequest 发出，界面基类据此显示或关闭加载
 */
data class LoadingDialogEntity(
    var loadingType: Int = NONE,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = ""
) {
    companion object {
        /** 不显示加载 */
        const val NONE = 0
        /** 加载弹窗 */
        const val DIALOG = 1
        /** 整页加载 */
        const val PAGE = 2
        /** 界面自己处理（showCustomLoading / dismissCustomLoading） */
        const val CUSTOM = 3
    }
}
