package com.renrafen.ysd.app.ext

import android.content.Context

import com.renrafen.ysd.app.widget.CustomToolBar
import com.renrafen.ysd.data.response.GoodsDetailsBean

/**
 * @描述: 非扩展形式的公共函数（与 AppCommonExt 中的扩展函数同名，不能放在同一文件）
 */

/**
 * 显示加入购物车弹窗，同 context.showAddCar(goodsId, bean)
 */
fun showAddCar(context: Context, goodsId: String, bean: GoodsDetailsBean? = null) =
    context.showAddCar(goodsId, bean)

/**
 * 设置标题栏标题与返回键；black 为 true 时白底、深色标题与黑色返回键
 */
fun initBack(
    toolbar: CustomToolBar,
    title: String,
    black: Boolean = false,
    onBack: (toolbar: CustomToolBar) -> Unit
): CustomToolBar {
    return toolbar.initBack(titleStr = title, isWhite = black, onBack = onBack)
}
