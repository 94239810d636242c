/*
 * Gathers app-wide extension helpers: toolbar back setup, HTML text, linking a MagicIndicator tab
 * strip to a ViewPager2, showing the add-to-cart dialog, dialing, Spinner popup height, badge
 * counts and clipboard copy. Most helpers stand alone. The add-to-cart helpers share one
 * file-level cached dialog, which showAddCar fills and reuses and cleanAddCarDialog clears.
 */
package com.renrafen.ysd.app.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.renrafen.library.base.Ktx
import com.renrafen.library.base.appContext
import com.renrafen.library.ext.lifecycleOwner
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.widget.CustomToolBar
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.ui.dialog.AddCarDialog
import com.renrafen.ysd.util.StringUtil
import com.renrafen.ysd.widget.viewpager.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.jetbrains.anko.dip

/**
 * @描述: 公共app扩展函数
 */


fun CustomToolBar.initBack(
    titleStr: String = "示例应用",
    backImg: Int = R.drawable.ic_back_black,
    onBack: (toolbar: CustomToolBar) -> Unit
): CustomToolBar {
    // Sets the title, icon and listener on this toolbar and returns it so calls can chain; onBack
    // receives the same toolbar.
    this.setCenterTitle(titleStr)
    this.baseToolBar.setNavigationIcon(backImg)
    this.baseToolBar.setNavigationOnClickListener { onBack(this) }
    return this
}

fun CustomToolBar.initBack(
    titleStr: String = "示例应用",
    isWhite: Boolean = false,
    backImg: Int = R.drawable.ic_back_black,
    onBack: (toolbar: CustomToolBar) -> Unit
): CustomToolBar {
    // With isWhite, the title becomes text_color_1 on white and only ic_back is swapped for
    // ic_back_black, e.g. passing ic_back shows ic_back_black while any other icon is kept.
    var back = backImg

    if (isWhite) {
        this.setCenterTitleColor(resources.getColor(R.color.text_color_1))
        this.setBackgroundColor(resources.getColor(R.color.white))
        back = if (back == R.drawable.ic_back) {
            R.drawable.ic_back_black
        } else {
            back
        }
    }
    this.setCenterTitle(titleStr)
    this.baseToolBar.setNavigationIcon(back)
    this.baseToolBar.setNavigationOnClickListener { onBack(this) }
    return this
}


fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    // The two-argument Html.fromHtml needs API 24 (N); older devices use the one-argument form,
    // where flag is ignored.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Tab count follows mStringList, not the pager's item count; action receives each selected
 * position.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2,mStringList:List<String> = ArrayList<String>(),action: (Int) -> Unit = {}) {
    val commonNavigator = CommonNavigator(appContext)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ScaleTransitionPagerTitleView(appContext)
            // Titles pass through toHtml, so markup inside the strings is rendered as styled text.
            titleView.text = mStringList[index].toHtml()
            titleView.textSize = 17f
            titleView.normalColor = Color.WHITE
            titleView.selectedColor = Color.WHITE
            // A tap on another tab runs action through onPageSelected; a tap on the shown tab
            // fires no page change, so it calls action(index) itself.
            titleView.setOnClickListener {
                if (viewPager.currentItem == index) action(index)
                viewPager.currentItem = index
            }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY keeps the line at lineWidth (30dp) whatever the tab width; dip converts
            // dp to pixels for this screen.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = context.dip(3f).toFloat()
            indicator.lineWidth = context.dip(30f).toFloat()
            indicator.roundRadius = context.dip(6f).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(Color.WHITE)
            return indicator
        }
    }
    this.navigator = commonNavigator

    // Forwards every pager event to the indicator so its selection and line follow swipes as well
    // as tab taps.
    viewPager.registerOnPageChangeCallback(object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
            action(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })

}

/**
 * One dialog per process, tied to the Context that built it.
 */
private var addCarDialog: AddCarDialog? = null

fun cleanAddCarDialog() {
    addCarDialog = null
}

/**
 * Reuses the cached dialog only for the same Context; otherwise builds a new one and replaces the
 * cache, so opening from a second activity drops the first one's dialog.
 */
private fun Context.getAddCar(): AddCarDialog =
    addCarDialog?.takeIf { it.context == this }
        ?: createAddCarDialog().also { addCarDialog = it }

/**
 * When the Context is a LifecycleOwner, such as an activity, the dialog is bound to that
 * lifecycle.
 */
private fun Context.createAddCarDialog(): AddCarDialog =
    AddCarDialog(this).also { dialog ->
        (this as? LifecycleOwner)?.let {
            dialog.lifecycleOwner(it)
        }
    }

/**
 * Repeated calls from one screen reuse the cached dialog, resetting its goods id and details each
 * time.
 */
fun Context.showAddCar(goodsId: String, bean: GoodsDetailsBean? = null) =
    this.getAddCar().withGoodsId(goodsId).withGoods(bean).show()

/**
 * Builds a fresh dialog on every call, with no cache and no lifecycle binding.
 */
fun Context.showNewAddCar(goodsId: String, bean: GoodsDetailsBean? = null)=
    AddCarDialog(this).withGoodsId(goodsId).withGoods(bean).show()

fun Context.callPhone(phoneNum: String) {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNum")
    startActivity(intent)
}

/**
 *扩展spinner 弹出高度
 *
 */
fun Spinner.setPopupHeight(height:Int){
    try {
        // Reaches Spinner's private mPopup by reflection; a missing field, blocked access or a
        // popup that is not a ListPopupWindow leaves the height unchanged.
        val popup = Spinner::class.java.getDeclaredField("mPopup");
        popup.isAccessible = true;

        // Get private mPopup member variable and try cast to ListPopupWindow
        val popupWindow: ListPopupWindow = popup.get(this) as ListPopupWindow;
        // Set popupWindow height
        popupWindow.height = height;
    } catch (e: NoClassDefFoundError) {
        // silently fail...
    } catch (e: ClassCastException) {
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    }
}


/**
 * 扩展 显示数量 红点
 * 超过99 显示 99+
 * 不超过99 正常显示
 *
 */

fun Int.toShowDot():String{

    // Caps badge text, e.g. 100 gives "99+" and 99 gives "99"; negatives print as they are.
    return if(this > 99){
        "99+"
    }else{
        this.toString()
    }
}

/**
 * num > 0 显示digitalTv
 * num <= 0 隐藏 digitalTv
 */
fun TextView.showDotNum(num:Int){
    if(num > 0){
        this.visibility = View.VISIBLE
        this.text = num.toShowDot()
    }else{
        // GONE also frees the view's layout space for counts of zero or less.
        this.visibility = View.GONE
    }
}


/**
 * 调用 StringUtil.getChineseNum
 */

fun String.getChineseNum():Int{
return StringUtil.getChineseNum(this)
}


/**
 * @param success String 复制成功的字符串。传值""就不显示Toast
 * @param failure String 复制失败的字符串。传值""就不显示Toast
 */
fun String.toClipboard(success: String = "复制成功", failure: String = "复制失败"){
    try {
        // Uses the application-wide Context from Ktx.app, so no Activity is needed.
        val cmb = Ktx.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", this) // 设置Lable和文本内容
        cmb.setPrimaryClip(clipData) // 将clipData内容放到系统剪贴板里。
        // An empty message skips the toast, so passing "" copies silently.
        if (!TextUtils.isEmpty(success)) {
            toast(success)
        }
    } catch (e: Exception) {
        // A failed copy is logged and shown as the failure toast instead of being thrown.
        e.printStackTrace()
        if (!TextUtils.isEmpty(failure)) {
            toast(failure)
        }
    }
}
