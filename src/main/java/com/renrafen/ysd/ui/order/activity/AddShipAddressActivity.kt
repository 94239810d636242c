/*
 * Screen for entering a new shipping address or editing one passed in the intent under "data".
 * initView fills the form from that AddressBean when present, wires watchers that recolour the
 * save button through checkCanSave, and routes the save click to add() or update(). Those two
 * validate the input, then call the view model. The province, city and district fields are the
 * values actually sent; they come either from the bean or from the picker in showArea, while
 * tvProvince only displays them. initObserver waits for the view model's add or update result, and
 * dispatchTouchEvent hides the keyboard on taps outside the focused EditText.
 */
package com.renrafen.ysd.ui.order.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.response.AddressBean
import com.renrafen.ysd.databinding.ActivityAddShipAddressBinding
import com.renrafen.ysd.ui.order.viewmodel.AddressViewModel
import com.renrafen.ysd.util.AddressPickTask
import com.renrafen.ysd.util.StringUtil
import com.gyf.immersionbar.ImmersionBar

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class AddShipAddressActivity : BaseNewActivity<AddressViewModel, ActivityAddShipAddressBinding>() {
    /**
     * Area names sent to the view model; tvProvince shows the same three values joined with "/",
     * so both must be set together.
     */
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    /**
     * Non-null means edit mode: it picks the toolbar title, the prefill, and update(data.id)
     * instead of add() on save.
     */
    private var data:AddressBean? = null
    /**
     * 1 marks the default address and 0 does not; new addresses start at 1, then the bean and the
     * switch overwrite it.
     */
    private var isDefault = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Only present when launched through the startActivity overload that takes an AddressBean.
        if(intent.getParcelableExtra<Parcelable>("data") !=null){
            data = intent.getParcelableExtra<Parcelable>("data") as AddressBean
        }
        // The title is an if-expression: in edit mode it first prefills the form and the area
        // fields as side effects, then yields the update title as its last value.
        mToolbar.initBack(if(data == null) "新增收货地址" else {
            mDataBind.etName.setText(data!!.contact)
            mDataBind.etPhone.setText(data!!.mobile)
            mDataBind.etDetail.setText(data!!.address)
            mDataBind.tvProvince.setText("${data!!.province}/${data!!.city}/${data!!.district}")
            province = data!!.province
            city = data!!.city
            district = data!!.district
            mDataBind.sb.isChecked = data!!.isDefault == 1
            isDefault = data!!.isDefault
            // The watchers below are added only after these setText calls, so they never fire for
            // the prefill; the button colour is set here directly instead.
            mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
            "更新收货地址"
        },
            true){
            onBackPressed()
        }
        // Each watcher reruns checkCanSave after every edit and only changes btnAdd's background;
        // the button stays clickable either way, so add() and update() do the real validation.
        mDataBind.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(checkCanSave()){
                    mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
                }else{
                    mDataBind.btnAdd.setBackgroundResource(R.color.un_enable_color)

                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mDataBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(checkCanSave()){
                    mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
                }else{
                    mDataBind.btnAdd.setBackgroundResource(R.color.un_enable_color)

                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mDataBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(checkCanSave()){
                    mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
                }else{
                    mDataBind.btnAdd.setBackgroundResource(R.color.un_enable_color)

                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Watching tvProvince means a pick in showArea, which sets this text, also refreshes the
        // button colour.
        mDataBind.tvProvince.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(checkCanSave()){
                    mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
                }else{
                    mDataBind.btnAdd.setBackgroundResource(R.color.un_enable_color)

                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mDataBind.etDetail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(checkCanSave()){
                    mDataBind.btnAdd.setBackgroundResource(R.color.colorMain)
                }else{
                    mDataBind.btnAdd.setBackgroundResource(R.color.un_enable_color)

                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // isChecked was already set from the bean before this listener existed, so the prefill
        // does not pass through here.
        mDataBind.sb.setOnCheckedChangeListener { _, isChecked ->
            isDefault = if(isChecked) 1 else 0
        }

        mDataBind.llProvince.clickNoRepeat{
            showArea()
        }
        mDataBind.btnAdd.clickNoRepeat{
            // Edit mode keeps the bean's id so the server updates that record rather than creating
            // one.
            if(data == null){
                add()
            }else{
                update(data!!.id)
            }
        }
    }

    override fun initObserver() {
        // The result is a map read by key; resultCode 0 returns RESULT_OK to a caller that started
        // this screen for a result, any other code toasts the "message" entry and keeps the screen
        // open.
        mViewModel.addLiveData.observe(this, Observer {
            // A resultCode of 0 means success.
            if(it["resultCode"]==0){
              setResult(Activity.RESULT_OK)
              finish()
               toast("添加成功")
           }else{
               toast(it["message"])
           }
        })
        mViewModel.updateLiveData.observe(this, Observer {
            if(it["resultCode"]==0){
                setResult(Activity.RESULT_OK)
                finish()
                toast("添加成功")
            }else{
                toast(it["message"])
            }
        })
    }

    companion object {
        @SuppressLint("NewApi")
        fun startActivity(context: Context){
            context.startActivity<AddShipAddressActivity>()
        }
        @SuppressLint("NewApi")
        fun startActivity(context: Context,data: AddressBean){
            context.startActivity(context.intentFor<AddShipAddressActivity>().putExtra("data", data))
        }
    }
    /**
     * Opens the province/city/county picker. A pick writes both the display text and the three
     * fields. An init failure only shows a toast and leaves the previous selection unchanged.
     */
    private fun showArea(){
        val task = AddressPickTask(this).apply {
            setHideProvince(false)
            setHideCounty(false)
            setCallback(object : AddressPickTask.Callback {
                override fun onAddressInitFailed() {
                   toast("数据初始化失败")
                }

                override fun onAddressPicked(
                    province: Province,
                    city: City,
                    county: County
                ) {
                    mDataBind.tvProvince.text = "${province.areaName}/${city.areaName}/${county.areaName}"
                    this@AddShipAddressActivity.province = province.areaName
                    this@AddShipAddressActivity.city = city.areaName
                    this@AddShipAddressActivity.district = county.areaName
                }
            })
        }
        // Three fixed area names are handed to the task when it starts.
        task.execute("江苏省", "苏州市", "虎丘区")
    }

    /**
     * Checks run in a fixed order: name, phone present, phone format, province, city, district,
     * detail. The first failure toasts and returns, so only one message shows at a time.
     */
    private fun update(id:String) {
        val name = mDataBind.etName.text.toString()
        val phone = mDataBind.etPhone.text.toString()
        val etDetail = mDataBind.etDetail.text.toString()
        if (TextUtils.isEmpty(name)) {
            toast("请输入联系人姓名")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系人手机号")
            return
        }
        if (!StringUtil.isMobileNumber(phone)) {
            toast("请输入正确手机号")
            return
        }
        if (TextUtils.isEmpty(province)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(city)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(district)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(etDetail)) {
            toast("请输入详细地址")
            return
        }
        // The !! cannot throw here, because TextUtils.isEmpty returns true for null and the checks
        // above already returned.
        mViewModel.updateAddress(id,province!!,city!!,district!!,etDetail,name,phone,isDefault)
    }
    /**
     * Same checks and order as update(), but calls addAddress without an id.
     */
    private fun add() {
        val name = mDataBind.etName.text.toString()
        val phone = mDataBind.etPhone.text.toString()
        val etDetail = mDataBind.etDetail.text.toString()
        if (TextUtils.isEmpty(name)) {
            toast("请输入联系人姓名")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系人手机号")
            return
        }
        if (!StringUtil.isMobileNumber(phone)) {
            toast("请输入正确手机号")
            return
        }
        if (TextUtils.isEmpty(province)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(city)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(district)) {
            toast("请选择省/市/区")
            return
        }
        if (TextUtils.isEmpty(etDetail)) {
            toast("请输入详细地址")
            return
        }
        mViewModel.addAddress(province!!,city!!,district!!,etDetail,name,phone,isDefault)

    }

    /**
     * Looser than add()/update(): it checks only that four texts are non-empty. For example, phone
     * "123" turns the button to the main colour here but is still rejected by isMobileNumber on
     * click.
     */
    private fun checkCanSave(): Boolean {
        if(TextUtils.isEmpty(mDataBind.etName.text.toString())){
            return false
        }
        if(TextUtils.isEmpty(mDataBind.etPhone.text.toString())){
            return false
        }
        // Uses the displayed area text rather than the three fields; showArea and the edit prefill
        // set both at once.
        if(TextUtils.isEmpty(mDataBind.tvProvince.text.toString())){
            return false
        }
        if(TextUtils.isEmpty(mDataBind.etDetail.text.toString())){
            return false
        }
        return true
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()

    }

    /**
     * 点击软键盘外使其隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN, and the event always goes on to super, so the tap still
        // reaches the view under it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideOffKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside a rectangle built
     * from its window location. Example: at (100,200), size 300×50, left=80, top=180,
     * right=80+300+20=400, bottom=180+50+20=250. A touch at (90,190) gives false; one at (50,300)
     * gives true. Any other focused view, or none, gives false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0] - 20
            val top = leftTop[1] - 20
            val bottom = top + v.height + 20
            val right = left + v.width + 20
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
