/*
 * Runs startup work only in the main process, which it finds by comparing the current process name
 * with the package name. In the main process, five startup tasks go to the Anchors scheduler,
 * which builds each task from its ID through AppTaskFactory. In any other process it only sets
 * Ktx.app, and when the process name is null it does nothing.
 */
package com.renrafen.ysd.app

import android.app.Application

import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getCurrentProcessName
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project

/**
 * 程序入口
 */
class App : Application()
{
    override fun onCreate()
    {
        super.onCreate()

        val name = getCurrentProcessName(this)
        if (name == packageName)
        {
            //主进程执行
            onMainProcessInit()
        }
        else
        {
            //子进程执行
            if (null != name)
            {
                onOtherProcessInit(name)
            }
        }
    }

    private fun onMainProcessInit()
    {
        // Tasks 1 to 4 are registered as anchors. Task 5, the update check, is added to the
        // project without being an anchor.
        AnchorsManager.getInstance().debuggable(false)
            .addAnchor(InitNetWork.TASK_ID, InitUtils.TASK_ID, InitComm.TASK_ID, InitToast.TASK_ID)
            .start(
                Project.Builder("app", AppTaskFactory())
                    .add(InitNetWork.TASK_ID)
                    .add(InitComm.TASK_ID)
                    .add(InitUtils.TASK_ID)
                    .add(InitToast.TASK_ID)
                    .add(InitApkUpdate.TASK_ID)
                    .build()
            )
    }

    private fun onOtherProcessInit(processName: String)
    {
        Ktx.app = this
    }
}
