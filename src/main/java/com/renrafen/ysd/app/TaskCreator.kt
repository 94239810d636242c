/*
 * Maps each task ID string from the Anchors project to a new task instance. Any unknown ID yields
 * InitDefault, which does nothing, so a mistyped ID fails silently.
 */
package com.renrafen.ysd.app

import com.effective.android.anchors.Task

/**
 * Task Creator类
 */
object TaskCreator : com.effective.android.anchors.TaskCreator
{
    override fun createTask(taskName: String): Task
    {
        return when (taskName)
        {
            InitNetWork.TASK_ID  -> InitNetWork()
            InitComm.TASK_ID     -> InitComm()
            InitUtils.TASK_ID    -> InitUtils()
            InitToast.TASK_ID    -> InitToast()
            InitApkUpdate.TASK_ID -> InitApkUpdate()
            else                 -> InitDefault()
        }
    }
}
