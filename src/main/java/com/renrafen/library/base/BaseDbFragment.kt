package com.renrafen.library.base

import androidx.databinding.ViewDataBinding

/**
 * Fragment 基类（DataBinding）：绑定类为 ViewDataBinding 的 BaseVbFragment，mDataBind 即 mViewBind
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbFragment<VM, DB>() {

    val mDataBind: DB get() = mViewBind
}
