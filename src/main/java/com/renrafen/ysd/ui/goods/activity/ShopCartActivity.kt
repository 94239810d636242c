package com.renrafen.ysd.ui.goods.activity

import android.os.Bundle
import com.renrafen.library.base.BaseViewModel
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.databinding.ActivityShopCartBinding
import com.renrafen.ysd.ui.main.fragment.ShopCarFragment

class ShopCartActivity : BaseNewActivity<BaseViewModel, ActivityShopCartBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The cart screen is ShopCarFragment, created with true and hosted in layout_content; a
        // recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.layout_content, ShopCarFragment.newInstance(true)).commit()
    }

    /**
     * The base activity toolbar is turned off for this screen.
     */
    override fun showToolBar(): Boolean = false
}
