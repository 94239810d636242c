/*
 * Adds a white title bar with a back button to activities built on BaseVBActivity. getTitleBarView
 * inflates it, keeps its CustomToolBar in mToolbar and sends back taps to onBackPressed.
 * initImmersionBar later uses mToolbar, so the title bar must already be built when showToolBar()
 * is true.
 */
package com.renrafen.ysd.app.base

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseVBActivity
import com.renrafen.library.base.BaseViewModel
import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.app.widget.CustomToolBar
import com.gyf.immersionbar.ImmersionBar

/**
 * 新的Activity基类
 */
abstract class BaseNewActivity<VM : BaseViewModel, VB : ViewDataBinding> :
    BaseVBActivity<VM, VB>() {


    /**
     * Assigned only in getTitleBarView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mToolbar: CustomToolBar

    /**
     * 根据需求：可以是已经定制的titaBbar
     * 例如: CustomToolBar，
     * 也可以是新建的  TitleBarLayout，而不继承基类
     * 实在不行，例如 ConstraintLayout
     */
    override fun getTitleBarView(): View {
        val titleBar = LayoutInflater.from(this)
            .inflate(R.layout.layout_titlebar_view, null)
        mToolbar = titleBar.findViewById(R.id.customToolBar)
        mToolbar.setBackgroundResource(R.color.white)
        mToolbar.initBack {
            onBackPressed()
        }
        return titleBar
    }

    /**
     *
     * 如果继承基类的 titileBar
     * 设置默认 黑色字体的状态栏
     *
     * 如果不使用状态栏，
     * 可以重新此方法，改逻辑
     */
    override fun initImmersionBar() {

        //状态栏 如果有个titlebar
        // 这里只是默认的
        // 如果有需求，自己子类从写方法
        if (showToolBar()) {
            // Pads the status bar to sit above the toolbar and gives it dark icons so they show on
            // the white background.
            ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init()
        }


    }

}
