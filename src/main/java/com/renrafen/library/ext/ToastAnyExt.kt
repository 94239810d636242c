package com.renrafen.library.ext

/** "文字".toast() 的写法，null 不显示 */
fun Any?.toast() {
    toast(this)
}
