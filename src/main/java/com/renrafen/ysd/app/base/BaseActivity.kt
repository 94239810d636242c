package com.renrafen.ysd.app.base

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseVBActivity
import com.renrafen.library.base.BaseViewModel

/**
 * 普通Activity基类：不带自定义标题栏（带标题栏的使用 BaseNewActivity）
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVBActivity<VM, DB>()
