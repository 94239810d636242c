/*
 * Checks paging in the category tab's right-hand goods list against the stub server: a first page
 * of 10, a short second page that ends the list, and a child category that starts empty and later
 * fills. Each test seeds or clears server.goods before the fragment's first request. It then
 * scrolls the RecyclerView to trigger load-more. It waits on the adapter's data and on
 * server.lastParams, which holds the parameters of the last request to each path.
 */
package com.renrafen.ysd

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.renrafen.ysd.ui.main.adapter.CategoryRightAdapter
import com.renrafen.ysd.ui.main.fragment.CategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.StubServer

class CategoryTest : ServerTest() {
    @Test
    fun aCategoryOf15GoodsShowsAllAfterAShortPage2ThenEnds() {
        // The goods of this child are topped up to exactly 15, so a page of 10 leaves 5 for page
        // 2; with 3 already seeded the loop adds 12.
        val apples = server.categories[0].childList[0]
        val seeded = server.goods.values.count { it.categoryId2 == apples.id }
        for (i in 1..15 - seeded) server.goods["9$i"] = StubServer.Goods().apply {
            id = "9$i"; categoryId = "1"; categoryId2 = apples.id; title = "苹果$i"; salesPrice = "1.00"; createTime = "2023-01-01 00:00:00"
        }
        // Page 1 of the main screen is the category tab; rcRight is its goods list.
        val rv = openMain(1).fragment<CategoryFragment>().mViewBind.rcRight
        val adapter = rv.adapter as CategoryRightAdapter
        // Rows the RecyclerView has been told about (a data-set change or an insert).
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = adapter.data.size }
            // Taking the max means a later, smaller insert range cannot lower the count of rows
            // the view knows about.
            override fun onItemRangeInserted(start: Int, count: Int) { told = maxOf(told, start + count) }
        })
        // The first page must be in before scrolling, or there is no foot to reach.
        waitFor { adapter.data.size == 10 }
        repeat(30) { rv.scrollBy(0, rv.height) } // the user scrolls to the foot of the list
        // Data alone is not enough: the view must also have been notified, so that row 14 can be
        // laid out below.
        waitFor { adapter.data.size == 15 && told == 15 }
        val pages = mutableListOf(server.lastParams["app/goods/list"]!!["pageIndex"])
        // The list has ended: scrolling to its foot again asks for nothing more.
        repeat(30) { rv.scrollBy(0, rv.height) }
        // Runs pending work once; the sleep then gives any stray request time to land, which would
        // turn the second recorded pageIndex into "3".
        waitFor { true }
        Thread.sleep(500)
        pages += server.lastParams["app/goods/list"]!!["pageIndex"]
        assertEquals(listOf("2", "2"), pages)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // The rows must keep the same order as server.goods iterates.
        assertEquals(server.goods.values.filter { it.categoryId2 == apples.id }.map { it.id }, adapter.data.map { it.id })
        val last = rv.findViewHolderForAdapterPosition(14)!!.itemView
        assertEquals(adapter.data[14].title, last.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun anEmptyChildCategoryShowsTheEmptyViewThenPagesTheGoodsThatCome() {
        // This child is emptied, so its first request returns no goods.
        val oranges = server.categories[0].childList[1]
        server.goods.values.removeIf { it.categoryId2 == oranges.id }
        val category = openMain(1).fragment<CategoryFragment>()
        // Row 1 of the left list must be laid out before it can be clicked.
        waitFor { category.mViewBind.rcLeft.findViewHolderForAdapterPosition(1) != null }
        category.mViewBind.rcLeft.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val rv = category.mViewBind.rcRight
        // Both conditions are needed, because the request can be sent while the earlier child's
        // goods still show.
        waitFor { server.lastParams["app/goods/list"]?.get("categoryId2") == oranges.id && (rv.adapter as CategoryRightAdapter).data.isEmpty() }
        // While the data is empty, the empty view sits at adapter position 0.
        val empty = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("暂无商品", empty.findViewById<TextView>(R.id.tv_empty).text.toString())
        // 15 goods come: tapped again, the category shows its first page of 10 and loads the rest on scrolling.
        for (i in 1..15) server.goods["8$i"] = StubServer.Goods().apply {
            id = "8$i"; categoryId = "1"; categoryId2 = oranges.id; title = "橙子$i"; salesPrice = "1.00"; createTime = "2023-01-01 00:00:00"
        }
        category.mViewBind.rcLeft.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val adapter = rv.adapter as CategoryRightAdapter
        // The title check ensures the 10 rows are the new goods and not left over from before.
        waitFor { adapter.data.size == 10 && adapter.data[0].title.startsWith("橙子") }
        repeat(30) { rv.scrollBy(0, rv.height) }
        waitFor { adapter.data.size == 15 }
    }
}
