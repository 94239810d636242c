/*
 * Runs the home screen: a banner carousel, a paged grid of categories and three goods sections
 * (limited sale, new goods, hot goods), all driven by a HomeViewModel. initView sets up the lists,
 * wires clicks, then fills the goods sections from the view model's cache before asking it for
 * fresh data. Every result comes back through the LiveData observers in initObserver, which
 * rebuild the matching section. The fragment owns each goods list and passes it to its adapter
 * once, so refreshes must change that same list object rather than replace it.
 */
package com.renrafen.ysd.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewFragment
import com.renrafen.ysd.data.response.BannerBean
import com.renrafen.ysd.data.response.CategoryBean
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.databinding.FragmentHomeBinding
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.main.adapter.BannerViewHolder
import com.renrafen.ysd.ui.main.adapter.HomeCategoryAdapter
import com.renrafen.ysd.ui.main.adapter.HotGoodsAdapter
import com.renrafen.ysd.ui.main.adapter.LimitGoodsAdapter
import com.renrafen.ysd.ui.main.adapter.NewGoodsAdapter
import com.renrafen.ysd.ui.main.viewmodel.HomeViewModel
import com.renrafen.ysd.util.UserCache
import com.gyf.immersionbar.ImmersionBar
import com.zhouwei.mzbanner.MZBannerView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.jetbrains.anko.dip

class HomeFragment : BaseNewFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * The banner holds this list so that a page click can map a page index back to its item.
     */
    private val bannerData = arrayListOf<BannerBean>()
    private val limitGoodsData = arrayListOf<SimpleGoodsBean>()
    /**
     * The adapter is built on the list object itself, so later updates clear and refill it in
     * place and then notify the adapter.
     */
    private val limitGoodsAdapter = LimitGoodsAdapter(limitGoodsData)
    private val newGoodsData = arrayListOf<SimpleGoodsBean>()
    private val newGoodsAdapter = NewGoodsAdapter(newGoodsData)
    private val hotGoodsData = arrayListOf<SimpleGoodsBean>()
    private val hotGoodsAdapter = HotGoodsAdapter(hotGoodsData)

    private val bannerHeight: Float by lazy { getScreenWidth() * 260 / 375f }
    private val topColor: Int by lazy { resources.getColor(R.color.trans) }
    private val titleColor: Int by lazy { resources.getColor(R.color.colorMain) }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.bannerHome.setIndicatorVisible(true)
        mViewBind.bannerHome.setIndicatorAlign(MZBannerView.IndicatorAlign.RIGHT)
        // A page whose hrefId is empty or "0" opens nothing; any other value is passed to the
        // goods detail screen as the goods id.
        mViewBind.bannerHome.setBannerPageClickListener { _: View?, i: Int ->
            if (activity != null) {
                val item = bannerData[i]
                if (TextUtils.isEmpty(item.hrefId) || TextUtils.equals("0", item.hrefId)) return@setBannerPageClickListener
                GoodsDetailsActivity.startActivity(requireActivity(), item.hrefId)
            }
        }

        // The limited-sale list scrolls horizontally, new goods is a vertical list and hot goods
        // is a two-column grid.
        mViewBind.rcLimitSale.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rcLimitSale.adapter = limitGoodsAdapter

        mViewBind.rcNewGoods.layoutManager = LinearLayoutManager(context)
        mViewBind.rcNewGoods.adapter = newGoodsAdapter

        mViewBind.rcHotGoods.layoutManager = GridLayoutManager(context, 2)
        mViewBind.rcHotGoods.adapter = hotGoodsAdapter

        initListener()
        initData()
    }

    private fun initData() {
        // Cached lists go through the same update functions as network results, so the sections
        // can show before any request finishes.
        val limitGoodsCache = mViewModel.getLimitGoodsByCache()
        updateLimitViewByData(limitGoodsCache)
        val newGoodsCache = mViewModel.getNewGoodsByCache(3)
        updateNewGoodsByData(newGoodsCache)
        val hotGoodsCache = mViewModel.getHotGoodsByCache()
        updateHotGoodsByData(hotGoodsCache)

        // The network requests start only after the cached data is on screen, so a later result
        // replaces the cached list.
        refreshData()
    }

    private fun refreshData() {
        // Each call's result arrives through its LiveData in initObserver, not as a return value.
        mViewModel.getHomeBannerList()
        mViewModel.getCategoryList()
        mViewModel.getLimitGoods()
        mViewModel.getNewGoods(10)
        mViewModel.getHotGoods(50)
    }

    private fun initListener() {
        // Pull-to-refresh repeats all five requests; only the banner and category observers turn
        // the spinner off.
        mViewBind.layoutRefresh.setOnRefreshListener {
            refreshData()
        }
        mViewBind.tvSearch.clickNoRepeat {
            // The search page opens in the web activity with the stored user token added as a
            // query parameter.
            JsCommonActivity.startActivity(requireActivity(), "https://h5.shop.example/search?token=" + UserCache.getUserToken(), false, requireActivity().resources.getColor(R.color.white), true)
        }
        mViewBind.tvLimitMore.clickNoRepeat {
            JsCommonActivity.startActivity(requireActivity(), "https://h5.shop.example/activity?token=" + UserCache.getUserToken(), "活动限时购")
        }
        mViewBind.tvNewMore.clickNoRepeat {
            JsCommonActivity.startActivity(requireActivity(), "https://h5.shop.example/new/goods?token=" + UserCache.getUserToken(), "精选推荐")
        }
        // Each item click reads the id from the backing list at the clicked position, so the list
        // must match what the adapter shows.
        limitGoodsAdapter.setOnItemClickListener { _, _, position -> GoodsDetailsActivity.startActivity(requireActivity(), limitGoodsData[position].id) }
        newGoodsAdapter.setOnItemClickListener { _, _, position -> GoodsDetailsActivity.startActivity(requireActivity(), newGoodsData[position].id) }
        hotGoodsAdapter.setOnItemClickListener { _, _, position -> GoodsDetailsActivity.startActivity(requireActivity(), hotGoodsData[position].id) }
    }

    override fun initObserver() {
        super.initObserver()
        // A null result or a null list leaves the previous banner pages in place; a null or empty
        // list hides the banner.
        mViewModel.bannerLiveData.observe(this) {
            mViewBind.layoutRefresh.isRefreshing = false
            if (it != null && it.list != null) {
                mViewBind.bannerHome.visibility = View.VISIBLE
                bannerData.clear()
                bannerData.addAll(it.list!!)
                mViewBind.bannerHome.setPages(bannerData) { BannerViewHolder() }
            }
            // This runs after the block above, so a non-null but empty list is first applied and
            // then hidden.
            if (it?.list.isNullOrEmpty()) mViewBind.bannerHome.visibility = View.GONE
        }
        mViewModel.categoryLiveData.observe(this) {
            mViewBind.layoutRefresh.isRefreshing = false
            if (it != null && it.list != null) {
                mViewBind.topViewPager.visibility = View.VISIBLE
                // Split the categories into pages of 10
                val dataList = arrayListOf<ArrayList<CategoryBean>>()
                val categories = it.list!!
                // This is ceiling division: 23 categories give 23 / 10 = 2, plus 1 for the
                // remainder of 3, so 3 pages.
                var pageCount = categories.size / 10
                if (categories.size % 10 > 0) pageCount++
                if (pageCount > 0) {
                    for (pageIndex in 0 until pageCount) {
                        val pageList = arrayListOf<CategoryBean>()
                        // Caps the last page at the list size: page 2 of 23 covers indices 20
                        // until 23.
                        val indexEnd = if (pageIndex * 10 + 10 > categories.size) categories.size else pageIndex * 10 + 10
                        for (index in pageIndex * 10 until indexEnd) {
                            pageList.add(categories[index])
                        }
                        dataList.add(pageList)
                    }
                }
                activity?.let { activity ->
                    val targetHeight = when {
                        dataList.size > 1 -> {
                            mViewBind.topMagic.visibility = View.VISIBLE
                            (getScreenWidth() / 5 + activity.dip(20)) * 2
                        }
                        dataList.size == 1 -> {
                            mViewBind.topMagic.visibility = View.GONE
                            if (dataList[0].size > 5) {
                                (getScreenWidth() / 5 + activity.dip(20)) * 2
                            } else {
                                getScreenWidth() / 5 + activity.dip(20)
                            }
                        }
                        else -> {
                            mViewBind.topMagic.visibility = View.GONE
                            getScreenWidth() / 5 + activity.dip(20)
                        }
                    }
                    // The height is changed by copying the constraints of layoutContent, setting
                    // the pager's height and applying them back.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(mViewBind.layoutContent)
                    constraintSet.constrainHeight(R.id.top_view_pager, targetHeight)
                    constraintSet.applyTo(mViewBind.layoutContent)
                    // Each emission builds a new adapter and navigator from the new pages rather
                    // than updating the old ones.
                    mViewBind.topViewPager.adapter = HomeCategoryAdapter(dataList, activity)
                    val commonNavigator = CommonNavigator(activity)
                    commonNavigator.isAdjustMode = false
                    commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        // One indicator title per category page.
                        override fun getCount(): Int = dataList.size
                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                            simplePagerTitleView.normalColor = 0
                            simplePagerTitleView.selectedColor = 0
                            simplePagerTitleView.text = "12"
                            simplePagerTitleView.textSize = 2f
                            // Tapping a title moves the pager to that title's page.
                            simplePagerTitleView.setOnClickListener { mViewBind.topViewPager.currentItem = index }
                            return simplePagerTitleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            val indicator = LinePagerIndicator(context)
                            // The indicator line is 5dp tall and twice as wide.
                            val lineHeight = activity.dip(5f).toFloat()
                            indicator.lineHeight = lineHeight
                            indicator.lineWidth = lineHeight * 2f
                            indicator.setColors(activity.resources.getColor(R.color.colorMain))
                            return indicator
                        }
                    }
                    mViewBind.topMagic.navigator = commonNavigator
                    // Links the indicator to the pager so it follows swipes and page changes.
                    ViewPagerHelper.bind(mViewBind.topMagic, mViewBind.topViewPager)
                }
            }
            if (it?.list.isNullOrEmpty()) mViewBind.topViewPager.visibility = View.GONE
        }
        mViewModel.limitLiveData.observe(this) {
            // Network results use the same update path as the cached lists in initData.
            updateLimitViewByData(it?.list)
        }
        mViewModel.newLiveData.observe(this) {
            updateNewGoodsByData(it?.list)
        }
        mViewModel.hotLiveData.observe(this) {
            updateHotGoodsByData(it?.list)
        }
    }

    /**
     * A null argument leaves the current list and visibility unchanged. A non-null one replaces
     * the list and shows the card. The card is hidden whenever the list ends up empty, including
     * after an empty non-null result.
     */
    private fun updateLimitViewByData(data: ArrayList<SimpleGoodsBean>?) {
        data?.let {
            mViewBind.cardLimitSale.visibility = View.VISIBLE
            limitGoodsData.clear()
            limitGoodsData.addAll(it)
            limitGoodsAdapter.notifyDataSetChanged()
        }
        if (limitGoodsData.isEmpty()) {
            mViewBind.cardLimitSale.visibility = View.GONE
        }
    }

    /**
     * Same rules as updateLimitViewByData, applied to the new-goods card and its list.
     */
    private fun updateNewGoodsByData(data: ArrayList<SimpleGoodsBean>?) {
        data?.let {
            mViewBind.cardNewGoods.visibility = View.VISIBLE
            newGoodsData.clear()
            newGoodsData.addAll(it)
            newGoodsAdapter.notifyDataSetChanged()
        }
        if (newGoodsData.isEmpty()) {
            mViewBind.cardNewGoods.visibility = View.GONE
        }
    }

    /**
     * Same rules again, but the whole hotGroup is shown or hidden together with the grid.
     */
    private fun updateHotGoodsByData(data: ArrayList<SimpleGoodsBean>?) {
        data?.let {
            mViewBind.hotGroup.visibility = View.VISIBLE
            hotGoodsData.clear()
            hotGoodsData.addAll(it)
            hotGoodsAdapter.notifyDataSetChanged()
        }
        if (hotGoodsData.isEmpty()) {
            mViewBind.hotGroup.visibility = View.GONE
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Applied each time the fragment becomes visible, so ImmersionBar offsets layoutTop below
        // the status bar when this tab is shown again.
        ImmersionBar.with(this)
            .titleBar(mViewBind.layoutTop)
            .init()
    }
}
