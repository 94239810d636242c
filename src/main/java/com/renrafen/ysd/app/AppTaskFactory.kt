/*
 * Connects TaskCreator to the Anchors task factory. Also provides doJob, which busy-waits, drawing
 * random numbers until the given number of milliseconds has passed.
 */
package com.renrafen.ysd.app

import com.effective.android.anchors.Project

import java.util.Random

/**
 * TaskFactory
 */
class AppTaskFactory : Project.TaskFactory(TaskCreator)

/**
 * 模拟做一些工作
 */
fun doJob(millis: Long)
{
    val start = System.currentTimeMillis()
    var j: Int
    while (System.currentTimeMillis() < start + millis)
    {
        j = Random().nextInt(99)
        j %= 90
    }
}
