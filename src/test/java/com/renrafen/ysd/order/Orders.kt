package com.renrafen.ysd.order

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renrafen.ysd.ServerTest
import com.renrafen.ysd.data.response.UserInfo
import com.renrafen.ysd.util.UserCache
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.math.BigDecimal
import java.time.Duration

/** Logs the seed user in on the server and saves it as LoginActivity does. */
fun ServerTest.logIn(mobile: String = "13800138000"): StubServer.User {
    server.login(mobile)
    val user = server.byMobile(mobile)
    UserCache.saveUser(Gson().fromJson(Gson().toJson(user), UserInfo::class.java))
    return user
}

/** Puts an order on the server in [state], one line per seed goods id, as app/order/create leaves it. */
fun ServerTest.addOrder(user: StubServer.User, state: String, vararg goodsIds: String = arrayOf("102")): StubServer.Order {
    val order = StubServer.Order()
    order.id = server.orders.size + 1
    order.userId = user.id; order.state = state; order.orderCode = "T${order.id}"; order.createTime = "2026-12-01 10:00:00"
    order.goodsList = goodsIds.mapIndexed { i, id ->
        val goods = server.goods[id]!!
        StubServer.OrderGoods().apply {
            this.id = "${order.id}0$i"; userId = user.id; goodsId = id; specId = "0"; num = 2 + i; realNum = "${num}.00"
            title = goods.title; headImg = goods.headImg; salesPrice = goods.salesPrice; specName = ""; salesUnit = goods.salesUnit
            price = BigDecimal(goods.salesPrice); realPrice = price.multiply(BigDecimal(num)); orderId = order.id
        }
    }.toMutableList()
    order.totalNum = order.goodsList.sumOf { it.num }.toString()
    order.totalMoney = order.goodsList.fold(BigDecimal.ZERO) { s, g -> s + g.realPrice }
    server.orders.add(order)
    return order
}

/** Clicks after the half second that clickNoRepeat ignores. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}

/** Builds the screen that [open] starts from another screen. */
inline fun <reified T : Activity> launch(open: (Activity) -> Unit): T {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    open(host)
    return Robolectric.buildActivity(T::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

/** Scrolls row [i] into view and gives it. */
fun RecyclerView.row(i: Int): View {
    scrollToPosition(i)
    shadowOf(Looper.getMainLooper()).idle()
    return findViewHolderForAdapterPosition(i)!!.itemView
}
