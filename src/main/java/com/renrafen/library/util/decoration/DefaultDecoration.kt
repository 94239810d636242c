package com.renrafen.library.util.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：在相邻的项之间留出 setDivider 设置的间距
 */
class DefaultDecoration : RecyclerView.ItemDecoration() {

    /** 列表方向，默认竖直列表 */
    var orientation = DividerOrientation.VERTICAL

    private var size = 1

    /** 分割线宽度（px） */
    fun setDivider(width: Int = 1) {
        size = width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) return
        when (orientation) {
            DividerOrientation.VERTICAL -> if (position < count - 1) outRect.bottom = size
            DividerOrientation.HORIZONTAL -> if (position < count - 1) outRect.right = size
            DividerOrientation.GRID -> {
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                if (position % spanCount < spanCount - 1) outRect.right = size
                if (position / spanCount < (count - 1) / spanCount) outRect.bottom = size
            }
        }
    }
}
