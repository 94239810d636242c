/*
 * Startup task that initialises DataCache with the app context and turns off the library's MVVM
 * helper logging. It is an anchor in App.
 */
package com.renrafen.ysd.app

import com.renrafen.library.base.getAppContext
import com.renrafen.library.util.setMvvmHelperLog
import com.renrafen.library.util.cache.DataCache
import com.effective.android.anchors.Task

/**
 * 进行一些工具初始化
 *
 */
class InitUtils : Task(TASK_ID, true)
{
    companion object
    {
        const val TASK_ID = "3"
    }

    override fun run(name: String)
    {

        DataCache.initialize(getAppContext())
        setMvvmHelperLog(false)
    }
}
