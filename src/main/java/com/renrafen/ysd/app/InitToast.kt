/*
 * Startup task that initialises the toast library with the app context and places toasts at the
 * bottom, with a vertical offset of getDp(100).
 */
package com.renrafen.ysd.app

import android.view.Gravity

import com.renrafen.library.base.getAppContext
import com.renrafen.library.ext.getDp
import com.effective.android.anchors.Task
import com.hjq.toast.ToastUtils

/**
 * 吐司初始化
 */
class InitToast : Task(TASK_ID, false)
{
    companion object
    {
        const val TASK_ID = "4"
    }

    override fun run(name: String)
    {
        ToastUtils.init(getAppContext())
        //设置Toast的位置
        ToastUtils.setGravity(Gravity.BOTTOM, 0, getDp(100))
    }
}
