/*
 * Pages a home-screen category grid through a ViewPager. Each inner list in data becomes one page,
 * holding a five-column grid of HomeCategoryItemAdapter cells. All page views are built once in
 * the constructor and cached in viewData at the same index as data. After that, instantiateItem
 * only attaches a cached view and destroyItem only detaches it. Tapping a cell posts a
 * HomeCategoryEvent with that category's id on the default EventBus.
 */
package com.renrafen.ysd.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.renrafen.ysd.R
import com.renrafen.ysd.data.event.HomeCategoryEvent
import com.renrafen.ysd.data.response.CategoryBean

import org.greenrobot.eventbus.EventBus

class HomeCategoryAdapter(val data: ArrayList<ArrayList<CategoryBean>>, context: Context): PagerAdapter() {

    /**
     * Holds one page view per entry of data, and index i serves pager position i.
     */
    private val viewData = arrayListOf<View>()

    init {
        //数据和view缓存起来
        data.forEach {
            viewData.add(createView(context, it))
        }
    }

    private fun createView(context: Context, item: ArrayList<CategoryBean>): View {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_home_top_category, null, false)

        //获取项目包裹的布局
        val layoutChild: View = itemView.findViewById(R.id.item_layout_root)

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.item_home_top_category)
        // The three branches cover a grid that already has this adapter, a grid with some other
        // adapter, and a grid with none. Only the last branch installs the five-column
        // GridLayoutManager.
        val adapter = recyclerView.adapter
        if (adapter != null) {
            if (adapter is HomeCategoryItemAdapter) { //普通刷新
                adapter.setNewInstance(item)
            } else { //rv已有其他适配器，重新创建
                val itemAdapter = HomeCategoryItemAdapter(item)
                // The handler reads from item, the list this page was built from, so position maps
                // directly to one category of this page.
                itemAdapter.setOnItemClickListener { _, _, position -> EventBus.getDefault().post(HomeCategoryEvent(item[position].id)) }
                recyclerView.adapter = itemAdapter
            }
        } else { //rv未使用
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            val itemAdapter = HomeCategoryItemAdapter(item)
            itemAdapter.setOnItemClickListener { _, _, position -> EventBus.getDefault().post(HomeCategoryEvent(item[position].id)) }
            recyclerView.adapter = itemAdapter
        }

        return itemView
    }


    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page acts as its own key object, because instantiateItem returns the view itself.
        return view == `object`
    }

    /**
     * Only detaches the view. It stays in viewData and is attached again the next time the pager
     * asks for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Any exception while attaching is printed and swallowed, and the cached view is returned
        // either way.
        try {
            // A view that still has a parent must be removed from it first, because Android throws
            // when a view that already has a parent is added to another ViewGroup.
            val viewParent = viewData[position].parent
            if (viewParent != null) {
                if (viewParent is ViewGroup) {
                    viewParent.removeView(viewData[position])
                    container.addView(viewData[position], 0)
                }
            } else {
                container.addView(viewData[position], 0)
            }

        }catch (e: Exception) {
            e.printStackTrace()
        }

        return viewData[position]
    }
}
