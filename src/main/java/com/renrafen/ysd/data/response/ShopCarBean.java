/*
 * Represents one shopping-cart entry with its goods, spec, quantity, sales price, state and a
 * selection flag. isSelect starts false and is parcelled with the other fields, so a selection
 * survives a round trip through a Parcel. The protected constructor and readFromParcel read the
 * same ten values in the order writeToParcel writes them.
 */
package com.renrafen.ysd.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ShopCarBean implements Parcelable {

    //购物车id
    public String id;
    //商品id
    public String goodsId;
    //商品规格id
    public String specId;
    //购买数量
    public int num;
    //商品标题
    public String title;
    //商品封面
    public String headImg;
    //商品销售价
    public BigDecimal salesPrice;
    //商品状态
    public int state;
    //规格名称
    public String specName;

    public boolean isSelect = false;

    public ShopCarBean() {
    }

    protected ShopCarBean(Parcel in) {
        this.id = in.readString();
        this.goodsId = in.readString();
        this.specId = in.readString();
        this.num = in.readInt();
        this.title = in.readString();
        this.headImg = in.readString();
        // salesPrice is written with writeSerializable, so it must be read with readSerializable
        // at this same position.
        this.salesPrice = (BigDecimal) in.readSerializable();
        this.state = in.readInt();
        this.specName = in.readString();
        // The flag is stored as one byte, 1 for selected and 0 otherwise, and any non-zero byte
        // reads back as true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Reordering or adding a field here needs the same change in the constructor and in
     * readFromParcel, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goodsId);
        dest.writeString(this.specId);
        dest.writeInt(this.num);
        dest.writeString(this.title);
        dest.writeString(this.headImg);
        dest.writeSerializable(this.salesPrice);
        dest.writeInt(this.state);
        dest.writeString(this.specName);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.goodsId = source.readString();
        this.specId = source.readString();
        this.num = source.readInt();
        this.title = source.readString();
        this.headImg = source.readString();
        this.salesPrice = (BigDecimal) source.readSerializable();
        this.state = source.readInt();
        this.specName = source.readString();
        this.isSelect = source.readByte() != 0;
    }

    public static final Creator<ShopCarBean> CREATOR = new Creator<ShopCarBean>() {
        @Override
        public ShopCarBean createFromParcel(Parcel source) {
            return new ShopCarBean(source);
        }

        @Override
        public ShopCarBean[] newArray(int size) {
            return new ShopCarBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
