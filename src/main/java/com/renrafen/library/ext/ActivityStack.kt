package com.renrafen.library.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录活动的 Activity（由 Ktx 注册），最后创建的在最后
 */
internal object ActivityStack : Application.ActivityLifecycleCallbacks {

    val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        activity.dismissLoadingExt()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** 当前（最后创建且未销毁的）Activity */
val currentActivity: Activity?
    get() = ActivityStack.activities.lastOrNull()

/** 结束所有活动的 Activity */
fun finishAllActivity() {
    ActivityStack.activities.toList().forEach { it.finish() }
}
