/*
 * No-op task that TaskCreator returns for any ID it does not recognise.
 */
package com.renrafen.ysd.app

import com.effective.android.anchors.Task

/**
 * 初始化占位符
 */
class InitDefault : Task(TASK_ID, true)
{
    companion object
    {
        const val TASK_ID = "0"
    }

    override fun run(name: String)
    {
    }
}
