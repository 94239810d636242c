/*
 * Shows the shopping cart, lets the user select rows, change quantities or delete rows, and keeps
 * a running total of each selected row's salesPrice times num before passing the selection to
 * order submission. The cart is requested from the view model in initView, on pull-to-refresh and
 * when onVisible runs with isFirst already false. The cart observer replaces the adapter rows,
 * zeroes the total and recomputes the select-all state. Selection toggles from the adapter adjust
 * the total in place, while quantity and delete results come back through live data and trigger a
 * full recount.
 */
package com.renrafen.ysd.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewFragment
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.AddCarEvent
import com.renrafen.ysd.data.response.ShopCarBean
import com.renrafen.ysd.databinding.FragmentShopCarBinding
import com.renrafen.ysd.ui.goods.viewmodel.ShopCarViewModel
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.main.adapter.MainAdapter
import com.renrafen.ysd.ui.main.adapter.ShopCarAdapter
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.activity.SubmitOrderActivity
import com.renrafen.ysd.widget.AddSubUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class ShopCarFragment : BaseNewFragment<ShopCarViewModel, FragmentShopCarBinding>(),
    ShopCarAdapter.Listener {

    companion object {
        /**
         * The needBack flag is read in initView: true gives a back arrow that finishes the
         * activity, and false gives a plain title with no navigation icon.
         */
        fun newInstance(needBack: Boolean): ShopCarFragment {
            val args = Bundle()
            args.putBoolean("needBack", needBack)
            val fragment = ShopCarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val shopCarAdapter: ShopCarAdapter by lazy {
        ShopCarAdapter(this)
    }

    /**
     * Kept up to date by incremental adds and subtracts in onSelectGoodsChange and by full
     * recounts in calculationTotalPrice; it is compared with orderRequireMoney on submit.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO
    /**
     * Set false by both initView and onVisible, and onVisible refetches only when it is already
     * false on entry.
     */
    private var isFirst = true

    /**
     * Minimum total for submitting. It becomes zero when a load returns null or no value, and then
     * the check passes for any non-negative total.
     */
    private var orderRequireMoney: BigDecimal = BigDecimal.ZERO
    /**
     * Non-null only when the server sends a non-empty id other than "0". While it is set, submit
     * shows a dialog instead of proceeding.
     */
    private var noPayDiffOrderId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val needBack = arguments?.getBoolean("needBack", false) ?: false
        mViewBind.shopToolbar.run {
            if (needBack) {
                initBack("购物车", R.drawable.ic_back_black) {
                    activity?.finish()
                }
            } else {
                setCenterTitle("购物车")
                baseToolBar.navigationIcon = null
            }
        }

        mViewBind.shopToolbar.setCenterTitleColor(resources.getColor(R.color.text_color_1))

        mViewBind.rcShopCar.layoutManager = LinearLayoutManager(context)
        mViewBind.rcShopCar.adapter = shopCarAdapter

        initListener()

        mViewModel.getShopCarData()

        isFirst = false
    }

    private fun initListener() {
        mViewBind.tvGo.clickNoRepeat {
            // Inside MainActivity a plain string event is posted on EventBus; elsewhere
            // MainActivity is opened with currPage set to the home page.
            if (currentActivity is MainActivity) {
                EventBus.getDefault().post("go_home_page")
            } else {
                val bundle = Bundle()
                bundle.putInt("currPage", MainAdapter.PAGE_HOME)
                requireActivity().jump(MainActivity::class.java, bundle)
            }
        }

        mViewBind.layoutRefresh.setOnRefreshListener {
            mViewModel.getShopCarData()
        }

        mViewBind.tvAllSelect.clickNoRepeat {

            val list = shopCarAdapter.data
            if (list.isNullOrEmpty())
                return@clickNoRepeat

            // The select-all flag lives in a view tag keyed by R.string.app_name. A missing or
            // non-Boolean tag counts as not all selected.
            var isSelectAll = false
            if (mViewBind.tvAllSelect.getTag(R.string.app_name) is Boolean) {
                isSelectAll = mViewBind.tvAllSelect.getTag(R.string.app_name) as Boolean
            }

            for (item in shopCarAdapter.data)
                // Sets every sellable item (state 1) to the opposite of the current select-all state.
                item.isSelect = !isSelectAll && item.state == 1

            // The icon and tag are flipped to the new state. From false, each state-1 row becomes
            // selected and every other row unselected; from true, every row becomes unselected.
            if (!isSelectAll) {
                mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_selected,
                    0,
                    0,
                    0
                )
                mViewBind.tvAllSelect.setTag(R.string.app_name, true)
            } else {
                mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_un_select,
                    0,
                    0,
                    0
                )
                mViewBind.tvAllSelect.setTag(R.string.app_name, false)

            }

            // Many rows change at once here, so the total is recounted from scratch rather than
            // adjusted row by row.
            calculationTotalPrice()

            shopCarAdapter.notifyDataSetChanged()
        }

        mViewBind.tvCommit.clickNoRepeat {
            // Chooses the amount format for the message. For a minimum of 50,
            // BigDecimal(50).compareTo(50) is 0, so "50" is shown. For 50.5, toInt gives 50, which
            // differs, so the float 50.5 is shown. compareTo ignores scale, so 50.00 also shows as
            // 50.
            if (totalPrice < orderRequireMoney) {
                if (BigDecimal(orderRequireMoney.toInt()).compareTo(orderRequireMoney) == 0) {
                    toast("至少需要${orderRequireMoney.toInt()}元才能下单")
                } else {
                    toast("至少需要${orderRequireMoney.toFloat()}元才能下单")
                }
                return@clickNoRepeat
            }

            // Checked after the minimum amount, so the minimum message takes priority.
            if (noPayDiffOrderId != null) {
                showDialogMessage(
                    "您当前存在未支付差价订单，需要先支付差价订单才能继续下单",
                    positiveAction = {
                        if (activity is MainActivity) {
                            // Inside MainActivity, OrderType.FINISH is posted on EventBus;
                            // otherwise MainActivity.startActivityAndClearTask is called with it.
                            EventBus.getDefault().post(OrderType.FINISH)
                        } else {
                            MainActivity.startActivityAndClearTask(requireActivity(), OrderType.FINISH)
                        }
                    },
                    negativeButtonText = "取消"
                )


                return@clickNoRepeat
            }


            // Selected ids are joined in adapter order. Ids 3 and 7 build "3,7,", and the trailing
            // comma is dropped below to give "3,7". An empty builder means nothing is selected.
            val ids = StringBuilder()
            val submitList = ArrayList<ShopCarBean>()
            for (item in shopCarAdapter.data) {
                if (item.isSelect) {
                    submitList.add(item)
                    ids.append(item.id).append(",")
                }
            }
            if (ids.isEmpty()) {
                toast("请勾选需要购买的商品")
            } else {
                ids.deleteCharAt(ids.length - 1)
                SubmitOrderActivity.start(requireActivity(), ids.toString(), submitList)
            }
        }
    }

    override fun initObserver() {
        mViewModel.shopCarLiveData.observe(this) {
            // The refresh spinner stops on every result, including null.
            mViewBind.layoutRefresh.isRefreshing = false
            if (it == null) {
                orderRequireMoney = BigDecimal.ZERO
                noPayDiffOrderId = null
                updateByGoodsList(null)
            } else {
                orderRequireMoney = it.orderRequireMoney ?: BigDecimal.ZERO
                // Both an empty string and "0" are treated as no unpaid difference order.
                noPayDiffOrderId =
                    if (TextUtils.isEmpty(it.noPayDiffOrderId) || TextUtils.equals(
                            "0",
                            it.noPayDiffOrderId
                        )
                    ) null else it.noPayDiffOrderId
                updateByGoodsList(it.list)
            }

        }

        mViewModel.updateNumLiveData.observe(this) {

            // A present position gets a partial rebind with the "update_num" payload. The total is
            // recounted either way.
            val position = it["position"]
            position?.let { shopCarAdapter.notifyItemChanged(it, "update_num") }

            calculationTotalPrice()
        }

        mViewModel.deleteLiveData.observe(this) {
            // A resultCode of 0 means the row is removed and AddCarEvent is posted; otherwise the
            // message is toasted. After the last row is removed, the recount finds an empty list
            // and shows the empty layout.
            val position = it["position"] as Int
            val code = it["resultCode"]
            val msg = it["message"].toString()

            if (code == 0) {
                shopCarAdapter.removeAt(position)
                EventBus.getDefault().post(AddCarEvent())
            } else {
                toast(msg)
            }

            calculationTotalPrice()
        }
    }

    private fun updateByGoodsList(list: List<ShopCarBean>?) {
        if (list.isNullOrEmpty()) {
            mViewBind.layoutEmpty.visibility = View.VISIBLE
        } else {
            mViewBind.layoutEmpty.visibility = View.GONE
        }
        // Empty or not, the rows and total of an earlier load go, so none of them can still be
        // settled.
        shopCarAdapter.setNewInstance(list?.toMutableList())

        totalPrice = BigDecimal.ZERO
        updateTotalText()
        updateAllSelect()
    }

    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).init()

        // The cart is refetched each time the fragment becomes visible again after the first time.
        if (!isFirst) {
            mViewModel.getShopCarData()
        }
        isFirst = false
    }

    private fun calculationTotalPrice() {
        totalPrice = BigDecimal.ZERO

        val list = shopCarAdapter.data
        // With no rows left, the empty view is shown, the total is zeroed and select-all is
        // cleared through updateByGoodsList.
        if (list.isNullOrEmpty()) {
            updateByGoodsList(null)
            return
        }

        for (item in shopCarAdapter.data) {
            if (item.isSelect) {
                // For example, salesPrice 12.50 with num 3 adds 37.50.
                totalPrice += item.salesPrice.multiply(BigDecimal(item.num))
            }
        }
        updateTotalText()
    }

    private fun updateTotalText() {
        // Converting through Float means 37.50 displays as "37.5" and 40 displays as "40.0".
        mViewBind.tvAllPrice.text = totalPrice.toFloat().toString()
    }

    private fun updateAllSelect() {
        // An empty list never counts as all selected, and one unselected row clears the flag.
        var isSelectAll = shopCarAdapter.data.isNotEmpty()
        for (item in shopCarAdapter.data) {
            if (!item.isSelect) {
                isSelectAll = false
                break
            }
        }
        if (isSelectAll) {
            mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_selected,
                0,
                0,
                0
            )
            mViewBind.tvAllSelect.setTag(R.string.app_name, true)
        } else {
            mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_un_select,
                0,
                0,
                0
            )
            mViewBind.tvAllSelect.setTag(R.string.app_name, false)

        }
    }

    override fun onSelectGoodsChange(position: Int, item: ShopCarBean, isSelect: Boolean) {
        // Uses the row's current num. Deselecting a row at 12.50 × 3 subtracts 37.50.
        val price = item.salesPrice.multiply(BigDecimal(item.num))
        totalPrice = if (isSelect) {
            totalPrice.plus(price)
        } else {
            totalPrice.minus(price)
        }

        updateTotalText()
        updateAllSelect()
    }

    override fun onGoodsNumChange(
        addSub: AddSubUtils,
        item: ShopCarBean,
        num: Float,
        position: Int
    ) {
        // The Float quantity is truncated, so 2.9 becomes 2. The result comes back through
        // updateNumLiveData, which recounts the total.
        mViewModel.updateGoodsNum(item, num.toInt(), position)
    }

    override fun onClickDelete(item: ShopCarBean, position: Int) {
        // The row is removed only after deleteLiveData reports success.
        mViewModel.deleteShopCarGoods(item.id, position)
    }
}
