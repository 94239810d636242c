/*
 * Provides the openMain and fragment helpers that the category and bridge tests also use, and
 * checks the home tab. The home tab tests cover server lists, banners, row clicks, the offline
 * cache and the jump from the category grid to the category tab. openMain saves a logged-in user
 * to UserCache before building MainActivity, so its first requests carry a token. fragment returns
 * the single attached fragment of a type.
 */
package com.renrafen.ysd

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.main.adapter.CategoryRightAdapter
import com.renrafen.ysd.ui.main.adapter.CategoryTopAdapter
import com.renrafen.ysd.ui.main.fragment.CategoryFragment
import com.renrafen.ysd.ui.main.fragment.HomeFragment
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the main screen at [page] as a logged-in user with a complete profile. */
fun ServerTest.openMain(page: Int = 0): MainActivity {
    val user = server.byMobile("13800138000")
    // All three values must be saved before the activity is built, since its first requests start
    // during setup.
    UserCache.saveUserId(user.id); UserCache.saveUserNickname(user.nickName); UserCache.saveUserToken(server.login(user.mobile))
    // "currPage" picks the tab the main screen opens on.
    val intent = Intent(Intent.ACTION_MAIN).setClassName("com.renrafen.ysd", MainActivity::class.java.name).putExtra("currPage", page)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/**
 * single() throws if no fragment of that type is attached, or more than one.
 */
inline fun <reified F> MainActivity.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

class HomeTest : ServerTest() {
    // Reads any BaseQuickAdapter's rows as SimpleGoodsBean ids.
    private fun ids(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as SimpleGoodsBean).id }

    @Test
    fun homeTabListsServersBannersAndGoodsAndCachesThem() {
        val activity = openMain()
        val home = activity.fragment<HomeFragment>()
        val onSale = server.goods.values.filter { it.state == 1 }
        // Expected lists: limit sale holds on-sale goods with a limit price, new goods the 10
        // newest, and hot goods all on-sale goods by sales, highest first.
        val limit = onSale.filter { !it.limitPrice.isNullOrEmpty() }.map { it.id }
        val new = onSale.sortedByDescending { it.createTime }.take(10).map { it.id }
        val hot = onSale.sortedByDescending { it.salesNum }.map { it.id }
        // Lists cached by an earlier start may show first; the server's replace them.
        waitFor { ids(home.mViewBind.rcLimitSale) == limit && ids(home.mViewBind.rcNewGoods) == new && ids(home.mViewBind.rcHotGoods) == hot }
        val firstHot = home.mViewBind.rcHotGoods.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(onSale.maxByOrNull { it.salesNum }!!.title, firstHot.findViewById<TextView>(R.id.tv_name).text.toString())

        // A banner opens its goods; one whose target is "0" opens nothing.
        val pager = home.mViewBind.bannerHome.viewPager
        // One pager page per server banner.
        assertEquals(server.banners.size, pager.adapter!!.count)
        (pager.adapter!!.instantiateItem(pager, 0) as View).performClick()
        // Banner 0 opens details for goods "101".
        assertEquals("101", shadowOf(activity).nextStartedActivity.getStringExtra("goodsId"))
        (pager.adapter!!.instantiateItem(pager, 2) as View).performClick()
        // Banner 2 is the one whose target is "0", so nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // A goods row opens its details.
        firstHot.performClick()
        assertEquals(GoodsDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Next start with the server down: the cached goods show, the new goods cut to 3.
        server.stop()
        // Built without "currPage", so it opens on the tab that holds HomeFragment.
        val cached = Robolectric.buildActivity(MainActivity::class.java).setup().get().fragment<HomeFragment>()
        assertEquals(ids(home.mViewBind.rcHotGoods), ids(cached.mViewBind.rcHotGoods))
        // The cached new-goods list keeps only its first 3 of the 10 ids.
        assertEquals(ids(home.mViewBind.rcNewGoods).take(3), ids(cached.mViewBind.rcNewGoods))
        assertEquals(ids(home.mViewBind.rcLimitSale), ids(cached.mViewBind.rcLimitSale))
    }

    @Test
    fun tappingACategoryShowsItOnTheCategoryTab() {
        val activity = openMain()
        val home = activity.fragment<HomeFragment>()
        // The grid exists only once the top pager has its adapter.
        waitFor { home.mViewBind.topViewPager.adapter != null }
        // findViewById returns the first grid with this id inside the pager.
        val grid = home.mViewBind.topViewPager.findViewById<RecyclerView>(R.id.item_home_top_category)
        // The grid names must follow server.categories order.
        assertEquals(server.categories.map { it.categoryName },
            (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() })
        // Position 1 is the second category, the one held in vegetables below.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.mDataBind.mainViewPager.currentItem == 1 }
        // Pager index 1 and navigationTwo must agree, so the bar and the page stay in step.
        assertEquals(R.id.navigationTwo, activity.mDataBind.mainNavigation.selectedItemId)
        val category = activity.fragment<CategoryFragment>()
        val vegetables = server.categories[1]
        assertEquals(vegetables.id, (category.mViewBind.rcTop.adapter as CategoryTopAdapter).currCategory!!.id)
        // The first child's goods show on the right.
        val leafy = server.goods.values.filter { it.categoryId2 == vegetables.childList[0].id }.map { it.id }
        // Polls, because the first child's goods arrive from the server after the tab switch.
        waitFor { (category.mViewBind.rcRight.adapter as CategoryRightAdapter).data.map { it.id } == leafy }
    }
}
