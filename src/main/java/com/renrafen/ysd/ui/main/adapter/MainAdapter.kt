package com.renrafen.ysd.ui.main.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renrafen.ysd.ui.main.fragment.CategoryFragment
import com.renrafen.ysd.ui.main.fragment.HomeFragment
import com.renrafen.ysd.ui.main.fragment.HomeOrderFragment
import com.renrafen.ysd.ui.main.fragment.MineFragment
import com.renrafen.ysd.ui.main.fragment.ShopCarFragment

class MainAdapter(private val fa: FragmentActivity) : FragmentStateAdapter(fa) {

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_CATEGORY = 1
        const val PAGE_SHOP_CAR = 2
        const val PAGE_ORDER = 3
        const val PAGE_MINE = 4
    }

    /**
     * One instance per page, built once. Keys 0 to 4 stay contiguous, so size() is the page count.
     */
    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(PAGE_HOME, HomeFragment())
        fragments.put(PAGE_CATEGORY, CategoryFragment())
        fragments.put(PAGE_SHOP_CAR, ShopCarFragment.newInstance(false))
        fragments.put(PAGE_ORDER, HomeOrderFragment())
        fragments.put(PAGE_MINE, MineFragment())
    }

    /**
     * Positions outside 0 to 4 find no entry and throw here.
     */
    override fun createFragment(position: Int) = fragments[position]!!

    /**
     * Returns the page's fragment shown in the activity (after a recreation, the one restored there
     * under the pager's tag "f" plus its position) once its view exists, else the instance held in
     * the array.
     */
    fun getHomeOrderFragment() = (fa.supportFragmentManager.findFragmentByTag("f$PAGE_ORDER")?.takeIf { it.view != null } ?: fragments[PAGE_ORDER]) as HomeOrderFragment

    override fun getItemCount() = fragments.size()

}
