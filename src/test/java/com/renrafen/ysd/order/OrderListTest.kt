/*
 * Tests the orders tab in MainActivity. openOrders starts MainActivity through
 * startActivityAndClearTask with an OrderType. page and list then find that type's OrderFragment
 * among HomeOrderFragment's child fragments, and read its rows through the OrderAdapter data. The
 * tests cover paging at twenty rows, newest first, switching tabs by posting an OrderType on
 * EventBus, the evaluate button refreshing after an EvaluateSuccess event, and a failed load
 * ending pull-to-refresh.
 */
package com.renrafen.ysd.order

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrafen.ysd.R
import com.renrafen.ysd.ServerTest
import com.renrafen.ysd.data.event.EvaluateSuccess
import com.renrafen.ysd.data.response.OrderBean
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.main.fragment.HomeOrderFragment
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.activity.EvaluateActivity
import com.renrafen.ysd.ui.order.adapter.OrderAdapter
import com.renrafen.ysd.ui.order.fragment.OrderFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OrderListTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the orders tab the way PayStatusActivity and the Mine shortcuts do. */
    private fun openOrders(type: OrderType): MainActivity {
        MainActivity.startActivityAndClearTask(app, type)
        // The started intent is taken off the application's queue and built as the activity.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * single() fails unless exactly one HomeOrderFragment and one OrderFragment of the type exist.
     */
    private fun MainActivity.page(type: OrderType) = supportFragmentManager.fragments.filterIsInstance<HomeOrderFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<OrderFragment>().single { it.orderType == type }

    private fun MainActivity.list(type: OrderType): RecyclerView = page(type).requireView().findViewById(R.id.rc_view)

    private val RecyclerView.orders: List<OrderBean> get() = (adapter as OrderAdapter).data

    @Test
    fun ordersShowUnderTheirStatesTwentyAPage() {
        val user = logIn()
        // The 25 orders get ids 1 to 25, with states cycling "1", "2", "4".
        repeat(25) { addOrder(user, listOf("1", "2", "4")[it % 3]) }
        val main = openOrders(OrderType.ALL)
        val all = main.list(OrderType.ALL)
        waitFor { all.orders.size == 20 }
        // The first page holds ids 25 down to 6: twenty rows, newest first.
        assertEquals((25 downTo 6).toList(), all.orders.map { it.id })
        var appended = 0 // rows the RecyclerView is told about after the first page
        all.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts at or after position 20 count, so a full reload would not pass as an
            // appended page.
            override fun onItemRangeInserted(start: Int, count: Int) { if (start >= 20) appended += count }
        })
        all.scrollToPosition(all.adapter!!.itemCount - 1)
        waitFor { all.orders.size == 25 }
        // Scrolling to the end loads the remaining 5 rows as an append.
        assertEquals(5, appended)

        EventBus.getDefault().post(OrderType.WAIT_PAY)
        val waitPay = main.list(OrderType.WAIT_PAY)
        // State "1" falls on it = 0, 3, …, 24, which is 9 orders.
        waitFor { waitPay.orders.size == 9 }
        assertEquals(setOf("1"), waitPay.orders.map { it.state }.toSet())
    }

    @Test
    fun finishedOrderIsEvaluatedFromItsRowAndTheListRefreshes() {
        val user = logIn()
        val done = addOrder(user, "4")
        val main = openOrders(OrderType.FINISH)
        val list = main.list(OrderType.FINISH)
        waitFor { list.orders.size == 1 }
        // The view holder is fetched again on each call, because a refresh may rebind the row.
        fun button() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_operate1)
        // A finished order that isn't evaluated offers the evaluate action.
        assertEquals("立即评价", button().text)
        button().performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EvaluateActivity::class.java.name, started.component!!.className)
        assertEquals(done.id.toString(), started.getStringExtra("orderId"))

        // The server is updated first, so the reload the event triggers returns the evaluated
        // order.
        done.isEvaluate = 1
        EventBus.getDefault().post(EvaluateSuccess())
        waitFor { list.orders.single().isEvaluate == 1 }
        // Once evaluated, the same button offers after-sale instead.
        assertEquals("申请售后", button().text)
    }

    @Test
    fun aFailedLoadStopsThePullToRefresh() {
        logIn()
        // With the server stopped, every load fails.
        server.stop()
        val page = openOrders(OrderType.ALL).page(OrderType.ALL)
        val start = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - start > 1000 } // the first loads have failed
        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.layout_refresh)
        refresh.isRefreshing = true
        // The flag is set by hand and a refresh is started directly. The failed load must then
        // clear the flag.
        page.onRefresh()
        waitFor { !refresh.isRefreshing }
    }
}
