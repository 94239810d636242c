/*
 * Shows one product's detail screen: banner, price, name, a detail list, a frame list, a parameter
 * list, a price trend chart, the newest comment and a cart count badge. The goods id comes from
 * the intent. onRequestData asks the view model for product data, cart count and (300 ms later)
 * comments, and initObserver draws each LiveData result as it arrives. The product observer caches
 * the bean in goodsDetailsBean, which the add-to-cart click and the chart labels read later. It
 * also requests price history 500 ms later, so the chart only loads after product data. An
 * EventBus subscription lives from initView to onDestroy and refreshes the cart count on each
 * AddCarEvent.
 */
package com.renrafen.ysd.ui.goods.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.showAddCar
import com.renrafen.ysd.data.event.AddCarEvent
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.data.response.PriceBean
import com.renrafen.ysd.databinding.ActivityGoodsDetailsBinding
import com.renrafen.ysd.ui.goods.adapter.CommentImgAdapter
import com.renrafen.ysd.ui.goods.adapter.FrameAdapter
import com.renrafen.ysd.ui.goods.adapter.GoodsBannerViewHolder
import com.renrafen.ysd.ui.goods.adapter.GoodsDetailsAdapter
import com.renrafen.ysd.ui.goods.adapter.GoodsInfoAdapter
import com.renrafen.ysd.ui.goods.viewmodel.GoodsViewModel
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.util.TimeUtils
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.util.glide.GlideApp
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.gyf.immersionbar.ImmersionBar
import com.zhouwei.mzbanner.MZBannerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.ArrayList

class GoodsDetailsActivity : BaseNewActivity<GoodsViewModel, ActivityGoodsDetailsBinding>() {

    companion object {
        /**
         * A null id only shows a toast and opens nothing; otherwise the id is stored under
         * "goodsId", the key the goodsId property reads back.
         */
        fun startActivity(context: Context, goodsId: String?) {
            if (goodsId == null) {
                toast("商品信息错误")
                return
            }
            jump(context, GoodsDetailsActivity::class.java, Bundle().apply {
                putString("goodsId", goodsId)
            })
        }
    }

    /**
     * Lazy, so the intent is read on first use; a missing extra falls back to "0", which is then
     * sent in every request.
     */
    private val goodsId by lazy {
        intent.getStringExtra("goodsId") ?: "0"
    }

    /**
     * Stays null until goodsLiveData delivers a non-null bean.
     */
    private var goodsDetailsBean: GoodsDetailsBean? = null //商品详情

    private val goodsDetailsAdapter by lazy {
        // When an item's height changes, both the detail RecyclerView and its container are laid
        // out again so the page grows with it; this is skipped once the activity is finishing.
        GoodsDetailsAdapter(object :GoodsDetailsAdapter.Listener {
            override fun onHeightChanged() {
                if (isFinishing) return
                mDataBind.rcGoodsDetails.requestLayout()
                mDataBind.layoutDetails.requestLayout()
            }
        })
    } //详情adapter

    private val goodsInfoAdapter by lazy {
        GoodsInfoAdapter()
    } //商品参数信息adapter

    private val frameAdapter by lazy {
        FrameAdapter()
    } //图框adapter

    override fun initView(savedInstanceState: Bundle?) {
        // Must pair with the unregister in onDestroy; without it onEventMainThread never receives
        // AddCarEvent.
        EventBus.getDefault().register(this)
        initWidget()
        initListener()
    }

    //初始化布局
    private fun initWidget() {
        mDataBind.bannerTop.setIndicatorVisible(true) //显示指示器
        mDataBind.bannerTop.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER) //设置指示器居中对齐

        //详情列表
        mDataBind.rcGoodsDetails.run {
            layoutManager = LinearLayoutManager(this@GoodsDetailsActivity)
            adapter = goodsDetailsAdapter
        }

        //商品趋势折线图
        mDataBind.chartPrice.legend.isEnabled = false
        // The chart first shows "querying" text in the main colour; the price observer and
        // updatePriceTrend swap it for the no-history text in grey when there is nothing to plot.
        mDataBind.chartPrice.description.isEnabled = false
        mDataBind.chartPrice.isScaleEnabled = false
        mDataBind.chartPrice.setNoDataText("查询中...")
        mDataBind.chartPrice.setNoDataTextColor(resources.getColor(com.renrafen.ysd.R.color.colorMain))
        mDataBind.chartPrice.legend.form = Legend.LegendForm.NONE

        mDataBind.rcFrame.run {
            layoutManager = LinearLayoutManager(this@GoodsDetailsActivity)
            adapter = frameAdapter
        }

        //商品参数
        mDataBind.rcGoodsInfo.run {
            layoutManager = LinearLayoutManager(this@GoodsDetailsActivity)
            adapter = goodsInfoAdapter
        }

        //商品评论
        mDataBind.layoutComment.layoutComment.visibility = View.GONE
        mDataBind.tvNoneComment.visibility = View.VISIBLE
    }

    //请求数据
    override fun onRequestData() {
        mViewModel.getGoodsData(goodsId)
        mViewModel.getShopCarNum()
        // Posted on the comment layout's handler, so the comment request goes out 300 ms after the
        // product and cart requests.
        mDataBind.layoutComment.layoutComment.postDelayed({
            mViewModel.getGoodsComment(goodsId)
        },300)
    }

    private fun initListener() {
        mDataBind.ivBack.clickNoRepeat {
            onBackPressed()
        }
        mDataBind.tvAddCar.clickNoRepeat {
            // The toast does not stop the click: showAddCar still runs and receives null while
            // product data is pending.
            if (goodsDetailsBean == null) toast("正在查询商品信息...")
            showAddCar(this, goodsId,goodsDetailsBean)
        }
        mDataBind.tvShopCar.clickNoRepeat {
            jump(this, ShopCartActivity::class.java)
        }
        mDataBind.tvMoreComment.clickNoRepeat {
            // Token and id are URL-encoded so characters such as & or = cannot break the query
            // string; the comment block below opens the same page.
            JsCommonActivity.startActivity(this, "https://h5.shop.example/evaluate?token=${Uri.encode(UserCache.getUserToken())}&id=${Uri.encode(goodsId)}", "商品评价")
        }
        mDataBind.layoutComment.layoutComment.clickNoRepeat {
            JsCommonActivity.startActivity(this, "https://h5.shop.example/evaluate?token=${Uri.encode(UserCache.getUserToken())}&id=${Uri.encode(goodsId)}", "商品评价")
        }
    }

    override fun initObserver() {
        //商品信息
        mViewModel.goodsLiveData.observe(this) { bean ->
            if (bean == null) {
                // A null product ends the screen here, so nothing below renders.
                toast("商品不存在")
                finish()
                return@observe
            }
            goodsDetailsBean = bean
            //轮播图
            mDataBind.bannerTop.setPages(bean.bannerImg) {
                // The factory lambda gives the banner a new GoodsBannerViewHolder each time it
                // asks for one.
                GoodsBannerViewHolder()
            }
            //商品名称和价格
            mDataBind.tvPrice.text = getDetailsPrice(bean.salesPrice)
            mDataBind.tvUnit.text = "/${bean.salesUnit}"
            mDataBind.tvSaleCount.text = "已售${bean.salesNum}${bean.salesUnit}"

            mDataBind.tvGoodsName.text = bean.title
            mDataBind.tvGoodsExp.text = bean.summary
            mDataBind.tvReturn.text = "无"

            //商品详情
            mDataBind.rcGoodsDetails.postDelayed({
                // Work that runs after a delay can find the screen already closing; the guard then
                // skips both the list fill and the price request.
                if (isFinishing) return@postDelayed
                goodsDetailsAdapter.setNewInstance(bean.detail)
                //近日价格趋势
                mViewModel.getHistoryPriceData(goodsId, TimeUtils.getOldDate(-7), TimeUtils.getOldDate(0))
            }, 500)

            //商品框
            if (!bean.extraList.isNullOrEmpty()) {
                // The frame list is shown only for a non-null, non-empty extraList; otherwise it
                // is hidden.
                frameAdapter.setNewInstance(bean.extraList)
                mDataBind.rcFrame.visibility = View.VISIBLE
            } else {
                mDataBind.rcFrame.visibility = View.GONE
            }
            //商品参数
            if (!bean.goodsInfo.isNullOrEmpty()) {
                goodsInfoAdapter.setNewInstance(bean.goodsInfo)
                mDataBind.tvNoneGoodsInfo.visibility = View.GONE
                mDataBind.rcGoodsInfo.visibility = View.VISIBLE
            } else {
                mDataBind.tvNoneGoodsInfo.visibility = View.VISIBLE
                mDataBind.rcGoodsInfo.visibility = View.GONE
            }
        }
        //价格趋势
        mViewModel.priceLiveData.observe(this) { data ->
            val listData = data?.list //趋势集合
            // A null response or a null list shows the no-history text; an empty list gets the
            // same handling in updatePriceTrend.
            if (data == null || listData == null) {
                mDataBind.chartPrice.setNoDataTextColor(resources.getColor(com.renrafen.ysd.R.color.text_color_2))
                mDataBind.chartPrice.setNoDataText("暂无历史数据")
                mDataBind.chartPrice.invalidate()
                return@observe
            }
            updatePriceTrend(listData, data.avg)
        }
        //评论
        mViewModel.commentLiveData.observe(this) { bean ->
            if (bean != null && bean.list.isNotEmpty()) {
                mDataBind.layoutComment.layoutComment.visibility = View.VISIBLE
                mDataBind.tvMoreComment.visibility = View.VISIBLE
                mDataBind.tvNoneComment.visibility = View.GONE
                // Only the first comment is shown. Its images are cut to four to fill one row of
                // the four-column grid, for example six images give indices 0 to 3.
                val commentBean = bean.list[0]
                mDataBind.layoutComment.run {
                    // 用户头像
                    GlideApp.with(ivCommentUserLogo).load(commentBean.logo).circleCrop().into(ivCommentUserLogo)
                    tvCommentUserName.text = commentBean.nickName
                    tvCommentTime.text = commentBean.createTime
                    tvComment.text = commentBean.content
                    rcCommentImg.layoutManager = GridLayoutManager(this@GoodsDetailsActivity, 4)
                    val imgList = commentBean.imgs
                    rcCommentImg.adapter = CommentImgAdapter(
                        if (imgList != null && imgList.size > 4) {
                            imgList.subList(0, 4)
                        } else imgList
                    )
                }
            } else {
                mDataBind.layoutComment.layoutComment.visibility = View.GONE
                mDataBind.tvMoreComment.visibility = View.GONE
                mDataBind.tvNoneComment.visibility = View.VISIBLE
            }
        }
        //购物车数量刷新
        mViewModel.numLiveData.observe(this) {
            val total = it?.total
            // Null or 0 hides the badge. Values up to 99 are shown as they are, and larger ones as
            // "99+", for example 150 shows "99+".
            if (total != null && total != 0) {
                if (total > 99) {
                    mDataBind.tvShopCarNum.visibility = View.VISIBLE
                    mDataBind.tvShopCarNum.text = "99+"
                } else {
                    mDataBind.tvShopCarNum.visibility = View.VISIBLE
                    mDataBind.tvShopCarNum.text = total.toString()
                }
            } else {
                mDataBind.tvShopCarNum.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化折线图
     */
    private fun updatePriceTrend(list: List<PriceBean>, avg: BigDecimal?) {
        // An empty list redraws the chart with the no-history text and leaves the axes untouched.
        if (list.isEmpty()) {
            mDataBind.chartPrice.setNoDataTextColor(resources.getColor(com.renrafen.ysd.R.color.text_color_2))
            mDataBind.chartPrice.setNoDataText("暂无历史数据")
            mDataBind.chartPrice.invalidate()
            return
        }
        // The day count is the number of entries, for example 7 entries give "近7日". The unit comes
        // from the cached product bean.
        mDataBind.tvTrendTitle.text = "近${list.size}日，单位：元/${goodsDetailsBean?.salesUnit}"
        mDataBind.tvAveragePrice.text = "平均：${avg?.toFloat() ?: "-"}元/${goodsDetailsBean?.salesUnit}"

        val xAxis = mDataBind.chartPrice.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // X values are the indices 0..size-1 set below, so value.toInt() indexes list directly.
        // One overload gives an "MM.dd" date, the other the raw priceDate.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return list[value.toInt()].getPriceDate("MM.dd")
            }

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return list[value.toInt()].priceDate
            }
        }
        xAxis.setDrawGridLines(false) //不显示垂直网格线
        //左y轴
        mDataBind.chartPrice.axisRight.isEnabled = false
        val yLeft = mDataBind.chartPrice.axisLeft
        yLeft.setDrawGridLines(false)
        // The Y axis always starts at zero; its top is set from the highest price below.
        yLeft.axisMinimum = 0f

        var maxY = BigDecimal.ZERO
        // maxY starts at zero, so if every price is null the axis maximum below is 0.
        var minY = BigDecimal(Integer.MAX_VALUE)

        //设置数据集
        val values = ArrayList<Entry>()
        for (i in list.indices) {
            val value = list[i]
            val entry = Entry() //创建实例
            entry.x = i.toFloat()
            // An entry with a null price keeps Entry's default y but is still added, so x stays
            // equal to the list position the formatter relies on.
            value.price?.let {
                entry.y = it.toFloat()
                if (it > maxY) {
                    maxY = it
                }
                if (it < minY) {
                    minY = it
                }
            }
            values.add(entry)
        }

        // Leaves headroom above the highest point, for example a 10.00 maximum puts the axis top
        // at 13.0.
        yLeft.axisMaximum = maxY.toFloat() * 1.3f //最大值放大1.3倍

        // 创建一个数据集
        val set1 = LineDataSet(values, "")
        set1.color = resources.getColor(com.renrafen.ysd.R.color.chart_fill)
        set1.setCircleColor(resources.getColor(com.renrafen.ysd.R.color.chart_fill1))
        set1.lineWidth = 1f
        set1.circleRadius = 2f
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER  //平滑曲线
        set1.setDrawCircles(true)
        set1.setDrawCircleHole(false)
        set1.setDrawFilled(true) //折线下方填充
        set1.setDrawHighlightIndicators(false)
        set1.fillDrawable = ResourcesCompat.getDrawable(resources, com.renrafen.ysd.R.drawable.chart_fill, null)
        // 创建一个数据集的数据对象
        val data = LineData(set1)
        // 设置数据
        mDataBind.chartPrice.data = data
        // Posting the invalidate defers the redraw to a later pass of the main thread's queue,
        // after the new data and axis settings are in place.
        mDataBind.chartPrice.post {
            mDataBind.chartPrice.invalidate()
        }

    }

    /**
     * 获取详情使用的价格显示
     */
    private fun getDetailsPrice(salesPrice: String?): CharSequence {
        // Null or blank prices give empty text.
        if (salesPrice.isNullOrBlank()) return ""
        val spannable = SpannableStringBuilder(salesPrice)
        // With a dot, the text from the first dot to the end is shrunk to 12dp, so "8.50" shows
        // ".50" small. Without one, ".00" is appended and shrunk, so "8" becomes "8.00".
        if (salesPrice.contains(".")) {
            val length = salesPrice.length
            spannable.setSpan(
                AbsoluteSizeSpan(12, true), salesPrice.indexOf("."), length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val start = spannable.length
            spannable.append(".00")
            val length = spannable.length
            spannable.setSpan(
                AbsoluteSizeSpan(12, true), start, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps content below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(com.renrafen.ysd.R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode makes the cart count request run on the main thread, whichever thread posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddCarEvent) {
        mViewModel.getShopCarNum()
    }

}
