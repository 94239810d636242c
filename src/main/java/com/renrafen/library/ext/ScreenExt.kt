package com.renrafen.library.ext

/** 屏幕宽度（px） */
val screenWidth: Int
    get() = getScreenWidth()

/** 12.dp：dp 转 px */
val Int.dp: Int
    get() = getDp(this)
