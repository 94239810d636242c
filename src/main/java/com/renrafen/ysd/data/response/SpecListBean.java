/*
 * Describes one purchasable spec of a goods item, with its price and stock, and identifies it by
 * spec id plus goods id.
 */
package com.renrafen.ysd.data.response;

import android.text.TextUtils;

import java.util.Objects;

public class SpecListBean {

    //规格id
    public String id;
    //规格名称
    public String specName;
    //价格
    public String price;
    //库存
    public int stock;
    //商品ID
    public String goodsId;
    //创建时间
    public String createTime;

    /**
     * Builds a label such as "库存5斤" from stock 5 and unit "斤"; a null unit appends "null".
     */
    public String getStockText(String unit){
        return "库存" + stock + unit;
    }

    /**
     * Equal when both id and goodsId match, regardless of name, price or stock; hashCode uses the
     * same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecListBean that = (SpecListBean) o;
        return TextUtils.equals(id, that.id) &&
                TextUtils.equals(goodsId, that.goodsId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, goodsId);
    }
}
