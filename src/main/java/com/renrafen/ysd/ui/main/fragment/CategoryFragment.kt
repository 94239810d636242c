/*
 * Shows a three-pane category browser: a horizontal top list of categories, a vertical left list
 * of the selected category's children, and a paged right list of goods for the selected child.
 * When the view model's category data arrives, it fills the top list and selects one category: the
 * one whose id came in a HomeCategoryEvent, or else the first. Selecting a category refills the
 * left adapter, which reports a child through the Listener method updateGoodsData. That method
 * either shows the child's cached goods or requests page 1. Load-more requests the next page, and
 * each goods result replaces or extends the right list.
 */
package com.renrafen.ysd.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseEmptyView
import com.renrafen.ysd.app.base.BaseNewFragment
import com.renrafen.ysd.data.event.HomeCategoryEvent
import com.renrafen.ysd.data.response.CategoryBean
import com.renrafen.ysd.databinding.FragmentCategoryBinding
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.main.adapter.CategoryLeftAdapter
import com.renrafen.ysd.ui.main.adapter.CategoryRightAdapter
import com.renrafen.ysd.ui.main.adapter.CategoryTopAdapter
import com.renrafen.ysd.ui.main.viewmodel.CategoryViewModel
import com.renrafen.ysd.util.UserCache
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryFragment : BaseNewFragment<CategoryViewModel, FragmentCategoryBinding>(),
    CategoryLeftAdapter.Listener {
    /**
     * Set only by HomeCategoryEvent and never cleared, so every later category load tries to
     * preselect this id again.
     */
    private var categoryId: String? = null
    private val topAdapter by lazy {
        CategoryTopAdapter()
    }
    private val leftAdapter by lazy {
        CategoryLeftAdapter(this)
    }
    private val rightAdapter by lazy {
        CategoryRightAdapter()
    }

    /**
     * Its text switches between a loading message and a no-goods message through the loading
     * callbacks below.
     */
    private val rightEmptyView by lazy {
        BaseEmptyView(requireActivity())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this)
        //上面顶部分类adapter
        mViewBind.rcTop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rcTop.adapter = topAdapter
        topAdapter.setOnItemClickListener { adapter, view, i ->
            val category = topAdapter.getItem(i)
            topAdapter.updateSelect(category)
            // Passing lastIndex restores the child that was picked the last time this top category
            // was shown.
            leftAdapter.setNewInstance(category.childList, category.lastIndex)
        }
        //左边分类adapter
        mViewBind.rcLeft.layoutManager = LinearLayoutManager(context)
        mViewBind.rcLeft.adapter = leftAdapter
        leftAdapter.setOnItemClickListener { adapter, view, i ->
            val currCategory = topAdapter.currCategory
            // Records the picked child on the current top category, so coming back to it later
            // reselects the same row.
            currCategory?.lastIndex = i
            //左边选中分类
            leftAdapter.updateSelect(leftAdapter.getItem(i))
        }

        //右边商品adapter
        mViewBind.rcRight.layoutManager = LinearLayoutManager(context)
        rightAdapter.setOnItemClickListener { adapter, view, i ->
            GoodsDetailsActivity.startActivity(requireActivity(), rightAdapter.data[i].id)

        }
        // Requests the page after the one held by the selected child's goodsListBean; for example,
        // pageIndex 2 requests page 3 with 10 items. With no top category selected there is
        // nothing to load, so paging is ended.
        rightAdapter.loadMoreModule.setOnLoadMoreListener {
            val currCategory = leftAdapter.currCategory
            val category = topAdapter.currCategory
            if(category==null){
                rightAdapter.loadMoreModule.loadMoreEnd()
                return@setOnLoadMoreListener
            }
            currCategory?.let {
                val pageIndex: Int =  currCategory.goodsListBean.pageIndex + 1
                mViewModel.getGoodsList(it, category.id, pageIndex, 10)
            }

        }
        rightAdapter.setEmptyView(rightEmptyView)
        mViewBind.rcRight.adapter = rightAdapter

        mViewBind.tvSearch.clickNoRepeat {
            // The user's token is appended to the search page's query string.
            JsCommonActivity.startActivity(
                requireActivity(),
                "https://h5.shop.example/search?token=" + "${UserCache.getUserToken()}",
                false,
                requireActivity().resources.getColor(R.color.white),
                true
            )

        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            categoryLiveData.observe(this@CategoryFragment) {
                // The top list is refilled before the empty check, so an empty result still clears
                // the old categories.
                val result = it?.let { it1 ->
                    topAdapter.setNewInstance(it1.list)
                    if (it1.list.isNullOrEmpty()) {
                        return@let
                    }
                    if (categoryId != null) {
                        var selectIndex = it1.list.indexOfFirst {category->
                            TextUtils.equals(categoryId,category.id)
                        }
                        // If the event's id matches no category, the first category is used
                        // instead.
                        if(selectIndex==-1){
                            selectIndex=0
                        }
                        val category = it1.list[selectIndex]
                        topAdapter.updateSelect(category)

                        leftAdapter.setNewInstance(category.childList, category.lastIndex)
                        // Scrolls the top list so a preselected category outside the visible range
                        // comes into view.
                        mViewBind.rcTop.smoothScrollToPosition(selectIndex)
                    } else {
                        val category = it1.list[0]
                        topAdapter.updateSelect(category)

                        leftAdapter.setNewInstance(category.childList, category.lastIndex)
                    }
                }
                // result is null only when the emitted value is null; an empty list returns early
                // from let but still leaves result non-null.
                if (result == null) {
                    showEmptyUi()
                }
            }
            goodsLiveData.observe(this@CategoryFragment) {
                val goodsListBean = it?.goodsListBean

                if(it==null||goodsListBean==null){
                    // A missing result clears the goods list rather than keeping the previous
                    // child's goods on screen.
                    rightAdapter.setNewInstance(null)
                    return@observe
                }
                Log.e("111111", goodsListBean.pageIndex.toString())
                // Page 1 replaces the shown goods; later pages were appended to the same list, so the
                // RecyclerView is told before the load-more state is updated.
                if (goodsListBean.pageIndex == 1) {
                    // The right list is replaced on page 1, and paging is ended only when the
                    // server reports the last page.
                    rightAdapter.setNewInstance(goodsListBean.list)
                    if (goodsListBean.isEnd) {
                        rightAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    rightAdapter.notifyDataSetChanged()
                    if (goodsListBean.isEnd) {
                        rightAdapter.loadMoreModule.loadMoreEnd()

                    } else {
                        rightAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
        mViewModel.getCategoryList()
    }

    /**
     * While a request runs, the empty view shows a loading message instead of the no-goods text.
     */
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        rightEmptyView.setEmptyText("正在加载中...")
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        rightEmptyView.setEmptyText("暂无商品")
    }

    /**
     * Ignores a null item. A child with no cached goods triggers a page-1 request of 10 items
     * under the current top category. A child with cached goods shows them directly, without a
     * request.
     */
    override fun updateGoodsData(item: CategoryBean?) {
        if (item == null) {
            return
        }
        if (item.goodsListBean == null || item.goodsListBean.list == null || item.goodsListBean.list.size == 0) {
            val category = topAdapter.currCategory
            if(category==null){
                rightAdapter.loadMoreModule.loadMoreEnd()
                return
            }
            mViewModel.getGoodsList(item, category.id, 1, 10)

        } else {
            rightAdapter.setNewInstance(item.goodsListBean.list)
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches adapters and views. If the categories are not
     * loaded yet, only the id is stored, and the category observer applies it once the list
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeCategoryEvent) {
        categoryId = event.id
        if (topAdapter.data.isNotEmpty()) {

            var selectIndex = topAdapter.data.indexOfFirst {category->
                TextUtils.equals(categoryId,category.id)
            }
            if(selectIndex==-1){
                selectIndex=0
            }

            val category = topAdapter.data[selectIndex]

            topAdapter.updateSelect(category)

            leftAdapter.setNewInstance(category.childList, category.lastIndex)
            mViewBind.rcTop.smoothScrollToPosition(selectIndex)
        }
    }

    /**
     * Reapplied each time the fragment becomes visible, so the white status bar with dark text
     * holds after other screens change it.
     */
    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }
}
