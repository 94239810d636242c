package com.renrafen.ysd.app.base

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseDbFragment
import com.renrafen.library.base.BaseViewModel

/**
 * @描述: Fragment 基类
 * 注意：每个Fragment 都继承此类
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>()
