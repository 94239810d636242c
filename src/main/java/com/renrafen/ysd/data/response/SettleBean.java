/*
 * Carries checkout data: address options, cart goods lines, the total amount and the fruit-coin
 * value. Both lists are written as typed lists and rebuilt through AddressBean.CREATOR and
 * OrderGoodsBean.CREATOR, so each element follows its own Parcel layout.
 */
package com.renrafen.ysd.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettleBean implements Parcelable {

    //地址列表
    public List<AddressBean> addressList;
    //购物车列表
    public List<OrderGoodsBean> shopcartList;
    //商品总价
    public String totalMoney;
    //果币
    public String fruitCoin;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the lists first, then the two strings; the constructor and readFromParcel read
        // them back in this same order.
        dest.writeTypedList(this.addressList);
        dest.writeTypedList(this.shopcartList);
        dest.writeString(this.totalMoney);
        dest.writeString(this.fruitCoin);
    }

    public void readFromParcel(Parcel source) {
        this.addressList = source.createTypedArrayList(AddressBean.CREATOR);
        this.shopcartList = source.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.totalMoney = source.readString();
        this.fruitCoin = source.readString();
    }

    public SettleBean() {
    }

    /**
     * Goods lines rebuilt here have no review text or images, because OrderGoodsBean does not
     * parcel those fields.
     */
    protected SettleBean(Parcel in) {
        this.addressList = in.createTypedArrayList(AddressBean.CREATOR);
        this.shopcartList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.totalMoney = in.readString();
        this.fruitCoin = in.readString();
    }

    public static final Creator<SettleBean> CREATOR = new Creator<SettleBean>() {
        @Override
        public SettleBean createFromParcel(Parcel source) {
            return new SettleBean(source);
        }

        @Override
        public SettleBean[] newArray(int size) {
            return new SettleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
