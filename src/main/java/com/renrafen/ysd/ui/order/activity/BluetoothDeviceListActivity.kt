package com.renrafen.ysd.ui.order.activity

import android.os.Bundle
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.databinding.ActivityBluetoothListBinding

/**
 * On view init this screen only shows a fixed toast; it lists no devices.
 */
class BluetoothDeviceListActivity : BaseNewActivity<BaseViewModel,ActivityBluetoothListBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        toast("aa")
    }
}
