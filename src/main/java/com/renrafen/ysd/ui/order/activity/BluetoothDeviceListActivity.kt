/*
 * Bonded devices fill the list when the screen opens. The broadcast receiver appends devices found
 * by a scan and puts back the scan button's label when the scan ends. Both the receiver and any
 * running discovery are cleaned up in onDestroy.
 */
package com.renrafen.ysd.ui.order.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.databinding.ActivityBluetoothListBinding

/**
 * 蓝牙打印机列表：显示已配对的设备，点击 tvScan 搜索附近的设备；
 * 点击设备后返回 RESULT_OK，extra "address" 为设备的 MAC 地址
 */
class BluetoothDeviceListActivity : BaseNewActivity<BaseViewModel,ActivityBluetoothListBinding>(){

    /**
     * Null when the device has no Bluetooth hardware, so every use goes through a null check or a
     * safe call.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }

    private val deviceAdapter =
        object : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
                holder.setText(
                    android.R.id.text1,
                    if (item.name.isNullOrEmpty()) item.address else "${item.name}\n${item.address}"
                )
            }
        }

    /**
     * Keeps the button's original label so it can be restored after a scan, because the label is
     * replaced with a progress text while scanning.
     */
    private var scanText: CharSequence = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    // Discovery can report the same device more than once, and bonded devices
                    // already listed can also be found, so entries are deduplicated by address.
                    if (device != null && deviceAdapter.data.none { it.address == device.address }) {
                        deviceAdapter.addData(device)
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> mDataBind.tvScan.text = scanText
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle("选择打印机")
        scanText = mDataBind.tvScan.text
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        mDataBind.rcView.adapter = deviceAdapter
        deviceAdapter.setOnItemClickListener { _, _, position ->
            bluetoothAdapter?.cancelDiscovery()
            setResult(Activity.RESULT_OK, Intent().putExtra("address", deviceAdapter.data[position].address))
            finish()
        }
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // Registered before the support checks below. This way the unconditional
        // unregisterReceiver in onDestroy has a matching registration even when the screen returns
        // early for lack of Bluetooth; unregistering a receiver that was never registered throws.
        registerReceiver(receiver, filter)

        val adapter = bluetoothAdapter
        if (adapter == null) {
            toast("此设备不支持蓝牙")
            return
        }
        if (!adapter.isEnabled) {
            // Only a warning: the bonded list and the scan button are still set up, and a scan
            // started while Bluetooth is off fails with the same message.
            toast("请先打开蓝牙")
        }
        //已配对的设备
        deviceAdapter.setList(adapter.bondedDevices)
        //搜索附近的设备
        mDataBind.tvScan.clickNoRepeat {
            // A running scan is cancelled first, so each tap starts a fresh one.
            if (adapter.isDiscovering) adapter.cancelDiscovery()
            if (adapter.startDiscovery()) {
                mDataBind.tvScan.text = "正在搜索..."
            } else {
                toast("请先打开蓝牙")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothAdapter?.cancelDiscovery()
        unregisterReceiver(receiver)
    }
}
