package com.renrafen.ysd.app.base

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseVbFragment
import com.renrafen.library.base.BaseViewModel

/**
 * @描述: Framgent 基类
 * 注意：每个fragment 都继承此类,除非是确实不需要状态栏
 */
abstract class BaseNewFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVbFragment<VM, DB>()
