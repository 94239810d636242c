/*
 * Hosts the app's main screen, where a bottom navigation bar drives a pager that cannot be swiped
 * and whose pages come from MainAdapter, and a badge injected into the third navigation item shows
 * the cart count. The page to open arrives as a "currPage" extra, with an optional "orderType"
 * extra, through the companion launchers, read either on creation or in onNewIntent, and
 * selectPosition maps it to a navigation item. The cart count flows from MainViewModel's
 * numLiveData into totalShopCarNum, and showShopCarBadgeByNum combines it with currPage to set the
 * badge. EventBus subscriptions, registered in initView and removed in onDestroy, switch tabs or
 * trigger a cart count refresh.
 */
package com.renrafen.ysd.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renrafen.library.ext.jump
import com.renrafen.ysd.R
import com.renrafen.ysd.app.api.NetUrl
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.update.CustomUpdateParser
import com.renrafen.ysd.data.event.AddCarEvent
import com.renrafen.ysd.data.event.HomeCategoryEvent
import com.renrafen.ysd.databinding.ActivityMainBinding
import com.renrafen.ysd.ui.login.activity.PerfectInfoActivity
import com.renrafen.ysd.ui.main.adapter.MainAdapter
import com.renrafen.ysd.ui.main.viewmodel.MainViewModel
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.util.UserCache
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.xuexiang.xupdate.XUpdate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class MainActivity : BaseNewActivity<MainViewModel,ActivityMainBinding>() {
    companion object{
        fun startActivityAndClearTask(context: Context){
            val intent = context.intentFor<MainActivity>()
            // NEW_TASK together with CLEAR_TASK clears the existing task so this activity becomes
            // its only one, and NEW_TASK also allows starting from a Context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startActivityAndClearTask(context: Context,position:Int){
            // The position should be one of the MainAdapter.PAGE_* constants, because
            // selectPosition ignores any other value.
            val intent = context.intentFor<MainActivity>().putExtra("currPage", position)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startActivityAndClearTask(context: Context,orderType: OrderType){
            // The order type travels as a Serializable extra and is read back with
            // getSerializableExtra in initView or onNewIntent.
            val intent= context.intentFor<MainActivity>().putExtra("currPage", MainAdapter.PAGE_ORDER)
                .putExtra("orderType",orderType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)

        }

        /**
         * No flags and no "currPage" extra are set here, so a newly created instance opens on
         * PAGE_HOME.
         */
        fun startActivity(context: Context){
            context.startActivity<MainActivity>()
        }

    }

    /**
     * Holds the page being shown, and showShopCarBadgeByNum hides the badge while it equals
     * PAGE_SHOP_CAR.
     */
    private var currPage=MainAdapter.PAGE_HOME

    /**
     * Stays null until initView inflates the badge, so the ?. calls made before then do nothing.
     */
    var shopCarNumView : TextView?=null //购物车数量控件

    var totalShopCarNum=0   //购物车数量

    override fun showToolBar(): Boolean =false

    private val mainAdapter: MainAdapter by lazy {
        MainAdapter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //注册EventBus
        EventBus.getDefault().register(this)
        currPage=intent.getIntExtra("currPage",MainAdapter.PAGE_HOME)
        mDataBind.mainViewPager.adapter = mainAdapter
        // Setting the limit to the adapter's item count keeps every page alive once it is created,
        // so switching tabs does not rebuild fragments.
        mDataBind.mainViewPager.offscreenPageLimit = mDataBind.mainViewPager.adapter!!.itemCount;      // 这里限制预加载页面的数目
        mDataBind.mainViewPager.isUserInputEnabled=false  //取消滑动
        // Each branch sets currPage before calling showShopCarBadgeByNum, because that method
        // reads currPage to decide visibility.
        mDataBind.mainNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigationOne -> {
                    currPage=MainAdapter.PAGE_HOME
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_HOME,false)
                    showShopCarBadgeByNum()
                }

                R.id.navigationTwo -> {
                    currPage=MainAdapter.PAGE_CATEGORY
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_CATEGORY,false)
                    showShopCarBadgeByNum()
                }

                R.id.navigationThree -> {
                    currPage=MainAdapter.PAGE_SHOP_CAR
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_SHOP_CAR,false)
                    // On the cart tab the badge is hidden whatever the count.
                    shopCarNumView?.visibility=View.GONE
                }

                R.id.navigationFour -> {
                    currPage=MainAdapter.PAGE_ORDER
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_ORDER,false)
                    showShopCarBadgeByNum()
                }

                R.id.navigationFive -> {
                    currPage=MainAdapter.PAGE_MINE
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_MINE,false)
                    showShopCarBadgeByNum()
                }
            }

            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }

        // This runs after the listener is attached, so setting selectedItemId fires it and moves
        // the pager. The badge is not created yet, so badge updates here do nothing until the
        // first count arrives from the observer.
        selectPosition(currPage)

        //获取BottomNavigationMenuView
        val menuView: BottomNavigationMenuView =
            mDataBind.mainNavigation.getChildAt(0) as BottomNavigationMenuView

        //向menuView中BottomNavigationItemView索引为2的视图添加一个新的子视图：标记View
        val target: BottomNavigationItemView = menuView.getChildAt(2) as BottomNavigationItemView
        //加载我们的角标View，新创建的一个布局
        val badge: View = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false)
        //创建一个传递的消息的TextView
        shopCarNumView = badge.findViewById<TextView>(R.id.tv_badge_num)
        // The badge starts hidden until numLiveData delivers a count.
        shopCarNumView?.visibility = View.GONE
        target.addView(badge)

        // When the profile needs completing, this opens PerfectInfoActivity and skips both the
        // order type handling and the update check below, although the badge is already attached.
        if (UserCache.needPerfectInfo()) {
            jump(PerfectInfoActivity::class.java)
            return
        }

        // The type check before the cast means a missing or wrongly typed extra is simply ignored.
        if (intent.hasExtra("orderType") && intent.getSerializableExtra("orderType") is OrderType) {
            val orderType = intent.getSerializableExtra("orderType") as OrderType
            mainAdapter.getHomeOrderFragment().setOrderType(orderType)
        }

        //检查版本更新
        XUpdate.newBuild(this)
            .updateUrl(NetUrl.DEV_URL + NetUrl.APK_UPDATE)
            .promptWidthRatio(0.70f)
            .updateParser(CustomUpdateParser())
            .isAutoMode(false)
            .supportBackgroundUpdate(false)
            .update()


    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or an intent without the extra keeps the current page. For example, an
        // extra of PAGE_ORDER selects navigationFour.
        currPage = intent?.getIntExtra("currPage",currPage)?:currPage
        //设置选中的通道
        selectPosition(currPage)


        if(intent!=null && intent.hasExtra("orderType")&& intent.getSerializableExtra("orderType")is OrderType) {
            val orderType = intent.getSerializableExtra("orderType") as OrderType
            mainAdapter.getHomeOrderFragment().setOrderType(orderType)
        }


    }

    /**
     * 选中哪个tab
     */
    private fun selectPosition(position:Int){
        // Values other than the five page constants match no branch and leave the selection
        // unchanged.
        when (position) {
            MainAdapter.PAGE_HOME -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationOne
                showShopCarBadgeByNum()
            }

            MainAdapter.PAGE_CATEGORY -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationTwo
                showShopCarBadgeByNum()
            }

            MainAdapter.PAGE_SHOP_CAR -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationThree
                shopCarNumView?.visibility=View.GONE
            }

            MainAdapter.PAGE_ORDER -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationFour
                showShopCarBadgeByNum()
            }

            MainAdapter.PAGE_MINE -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationFive
                showShopCarBadgeByNum()
            }
        }

    }

    override fun initObserver() {
        mViewModel.numLiveData.observe(this, Observer { cart ->
            if (cart == null) {
                // A null cart hides the badge and returns without changing totalShopCarNum.
                shopCarNumView?.visibility=View.GONE
                return@Observer
            }
            // A null total counts as 0, which hides the badge.
            totalShopCarNum=cart.total?:0
            showShopCarBadgeByNum()
        })
    }


    /**
     * 根据购物车数量，来显示隐藏图标以及显示数量
     */
    private fun showShopCarBadgeByNum(){
        // For example, a total of 150 shows "99+", 5 shows "5" and 0 hides the badge. While
        // currPage is the cart page, the text is still updated but the badge stays hidden.
        if (totalShopCarNum==0){
            shopCarNumView?.visibility=View.GONE
        }else{
            if(totalShopCarNum>99){
                //购物车数量大于99
                if (currPage==MainAdapter.PAGE_SHOP_CAR){
                    shopCarNumView?.visibility=View.GONE
                }else{
                    shopCarNumView?.visibility=View.VISIBLE
                }
                shopCarNumView?.text="99+"
            }else{
                if (currPage==MainAdapter.PAGE_SHOP_CAR){
                    shopCarNumView?.visibility=View.GONE
                }else{
                    shopCarNumView?.visibility=View.VISIBLE
                }
                shopCarNumView?.text=totalShopCarNum.toString()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count each time the activity returns to the foreground, and the result
        // comes back through numLiveData to the observer.
        mViewModel.getShopCarNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus 消息接收跳转至Home页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        // Only this exact string reacts. Setting selectedItemId goes through the navigation
        // listener, which updates currPage, the pager and the badge.
        if(event == "go_home_page"){
            mDataBind.mainNavigation.selectedItemId = R.id.navigationOne
        }
    }

    /**
     * EventBus 消息:点击分类，跳转至导航tab 第二项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeCategoryEvent) {
        // Takes the same listener route, so currPage and the pager follow the selection.
        mDataBind.mainNavigation.selectedItemId = R.id.navigationTwo
    }


    /**
     * EventBus 消息:跳转至导航tab 第四项并设置订单类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(orderType: OrderType) {
        // currPage is set directly, and selectPosition then triggers the listener, which switches
        // the pager before the order fragment receives its type.
        currPage=MainAdapter.PAGE_ORDER
        selectPosition(MainAdapter.PAGE_ORDER)
        mainAdapter.getHomeOrderFragment().setOrderType(orderType)
    }

    /**
     *  EventBus 消息:更新购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddCarEvent) {
        // This only starts a fetch, and the badge changes once the observer receives the new
        // count.
        mViewModel.getShopCarNum()
    }
}
