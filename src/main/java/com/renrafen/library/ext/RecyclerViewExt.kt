package com.renrafen.library.ext

import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.util.decoration.DefaultDecoration

/** 设置分割线：divider { setDivider(12.dp) } */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration().apply(block))
    return this
}
