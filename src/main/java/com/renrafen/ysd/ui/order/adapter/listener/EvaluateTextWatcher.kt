/*
 * Writes each finished edit into evaluateText on the order goods item last given to
 * setAdapterItemData. Before any item is set, edits go nowhere.
 */
package com.renrafen.ysd.ui.order.adapter.listener

import android.text.Editable
import android.text.TextWatcher

import com.renrafen.ysd.data.response.OrderGoodsBean

class EvaluateTextWatcher : TextWatcher {

    var item: OrderGoodsBean? = null


    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        item?.evaluateText = editable.toString()
    }

    fun setAdapterItemData(item: OrderGoodsBean){
        this.item = item
    }
}
