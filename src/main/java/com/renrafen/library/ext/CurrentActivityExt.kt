package com.renrafen.library.ext

import android.app.Activity

/** 当前（最后创建且未销毁的）Activity */
fun getCurrentActivity(): Activity? = currentActivity
