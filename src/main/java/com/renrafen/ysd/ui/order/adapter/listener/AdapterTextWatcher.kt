/*
 * Copies each finished edit into otherMark on the after-sale item last passed to
 * setAdapterItemData. Until an item is set, typed text is ignored, and the class is open so it can
 * be subclassed.
 */
package com.renrafen.ysd.ui.order.adapter.listener

import android.text.Editable
import android.text.TextWatcher

import com.renrafen.ysd.data.response.ApplyAfterSaleBean

open class AdapterTextWatcher : TextWatcher {

    var item: ApplyAfterSaleBean? = null


    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        item?.otherMark = editable.toString()
    }

    fun setAdapterItemData(item: ApplyAfterSaleBean) {
        this.item = item
    }
}
