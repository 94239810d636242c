/*
 * Shows goods in a two-column grid, and a tap opens GoodsDetailsActivity with that item's id.
 * newLiveData drives the list: null or an empty list shows the empty UI, and anything else
 * replaces the adapter's data. The data is requested once, after the observer is registered.
 */
package com.renrafen.ysd.ui.goods.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.databinding.ActivityNewGoodsBinding
import com.renrafen.ysd.ui.goods.adapter.NewGoodsListAdapter
import com.renrafen.ysd.ui.main.viewmodel.HomeViewModel
import com.gyf.immersionbar.ImmersionBar

class NewGoodsActivity : BaseNewActivity<HomeViewModel, ActivityNewGoodsBinding>() {

    private val newGoodsListAdapter: NewGoodsListAdapter by lazy {
        NewGoodsListAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            mToolbar.initBack("精选推荐", true) {
                onBackPressed()
            }
            rcGoodsList.layoutManager = GridLayoutManager(this@NewGoodsActivity, 2)
            newGoodsListAdapter.setOnItemClickListener { adapter, view, position ->
                GoodsDetailsActivity.startActivity(this@NewGoodsActivity, newGoodsListAdapter.data[position].id)
            }
            // Paging ends on the first load-more request. false keeps the end-of-list footer
            // visible instead of hiding it.
            newGoodsListAdapter.loadMoreModule.setOnLoadMoreListener {
                newGoodsListAdapter.loadMoreModule.loadMoreEnd(false)
            }
            rcGoodsList.adapter = newGoodsListAdapter
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.newLiveData.observe(this, {
            if (it == null || it.list.isNullOrEmpty())
                showEmptyUi()
            else {
                // setNewInstance replaces the list rather than appending to it.
                newGoodsListAdapter.setNewInstance(it.list)
            }
        })
        // The request is posted to the RecyclerView's queue, so it runs after the current setup
        // pass instead of inside it.
        mDataBind.rcGoodsList.post {
            mViewModel.getNewGoods(10000)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

}
