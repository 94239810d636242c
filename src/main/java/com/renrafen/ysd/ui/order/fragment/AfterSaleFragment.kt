/*
 * Order fragment returned for the AFTER_SALE type, built on MineViewModel and FragmentMineBinding,
 * with no view setup.
 */
package com.renrafen.ysd.ui.order.fragment

import android.os.Bundle

import com.renrafen.ysd.databinding.FragmentMineBinding
import com.renrafen.ysd.ui.main.viewmodel.MineViewModel

class AfterSaleFragment : BaseOrderFragment<MineViewModel, FragmentMineBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }
}
