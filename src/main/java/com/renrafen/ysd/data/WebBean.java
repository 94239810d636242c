/*
 * Carries the options for opening a web page, mini-program or payment screen between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must read and write the
 * fields in exactly the same order. Booleans travel as bytes, the cart IDs as an array and the
 * order as a Serializable. CREATOR is what the platform uses to rebuild instances from a Parcel.
 */
package com.renrafen.ysd.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrafen.ysd.data.response.SimpleOrderBean;

import java.util.Arrays;

public class WebBean implements Parcelable {
    public int orderType;
    public String url;
    /**
     * Defaults to an empty string, but a null written to the parcel is read back as null.
     */
    public String title = "";

    /**
     * -1  直接关闭
     * 0  refresh:刷新当前webview，destroy:立即返回上一个webview且触发上一个webview的刷新.
     * 1  开启一个新的webview，url：新webview的地址，showTitle：新webview是否显示标题栏,
     * retToBlock:新webview 回退时是否显示刷新悬浮按钮(仅-1，即直接关闭时生效)
     */
    public int type;
    public String imgurl;
    public String content;
    /**
     * 以下是跳转到美国专线-会员信息的内容！
     */
    public String phoneNumber;

    public String rightBtn;//是否显示标题右侧按钮，取值为  callPhone
    /**
     * 以下内容是跳转到支付页面
     */
    public String payType;//0： 一站购、推客粉  1：美国专线

    public String orderCode; // 1.orderCode：订单编号

    public boolean isRefresh;//isRefresh：刷新订单列表的标识,是否刷新回退后主界面的列表.

    public String linkType;//linkType：跳转类型  跳转类型，
    // 1-新页面，2-换tap，3-关闭当前页面+返回落地页

    public String id;//跳转美国助征收货地址

    public boolean HideFootBar;//是否隐藏下底部的购物车和下单购买购买

    public boolean backisRefresh;//退回时页面是否刷新

    public String back;//-1 直接关闭   0 刷新当前webview   1(默认)  开启一个新的webview

    public Integer[] shopCartIds;

    /**
     * 将 shopCartIds 以逗号拼接成字符串
     */
    public String getShopCartIdsString() {
        // Joins the IDs with commas and then drops the trailing comma, for example 3 and 7 give
        // "3,7,", which becomes "3,7". An empty array gives "".
        StringBuilder builder = new StringBuilder();
        for (Integer id : shopCartIds) {
            builder.append(id.intValue());
            builder.append(",");
        }
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    /**
     * 接受使用小程序页面的包裹
     * 目前仅支持传递订单
     */
    public SimpleOrderBean order;
    public String wxAppletId;
    public String description;


    @Override
    public String toString() {
        return "WebBean{" +
                "orderType=" + orderType +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", imgurl='" + imgurl + '\'' +
                ", content='" + content + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", rightBtn='" + rightBtn + '\'' +
                ", payType='" + payType + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", isRefresh=" + isRefresh +
                ", linkType='" + linkType + '\'' +
                ", id='" + id + '\'' +
                ", HideFootBar=" + HideFootBar +
                ", backisRefresh=" + backisRefresh +
                ", back='" + back + '\'' +
                ", shopCartIds=" + Arrays.toString(shopCartIds) +
                ", wxAppletId='" + wxAppletId + '\'' +
                ", description='" + description + '\'' +
                ", order=" + order +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the bean carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: type is written after shopCartIds even though it is
        // declared earlier, and the constructor below reads it back in that same position.
        dest.writeInt(this.orderType);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.imgurl);
        dest.writeString(this.content);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.rightBtn);
        dest.writeString(this.payType);
        dest.writeString(this.orderCode);
        // Each boolean is written as 1 or 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.linkType);
        dest.writeString(this.id);
        dest.writeByte(this.HideFootBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.backisRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.back);
        dest.writeArray(this.shopCartIds);
        dest.writeInt(this.type);
        // The order object goes through Java serialization, so SimpleOrderBean must implement
        // Serializable.
        dest.writeSerializable(this.order);
        dest.writeString(this.wxAppletId);
        dest.writeString(this.description);
    }

    public WebBean() {
    }

    protected WebBean(Parcel in) {
        this.orderType = in.readInt();
        this.url = in.readString();
        this.title = in.readString();
        this.imgurl = in.readString();
        this.content = in.readString();
        this.phoneNumber = in.readString();
        this.rightBtn = in.readString();
        this.payType = in.readString();
        this.orderCode = in.readString();
        this.isRefresh = in.readByte() != 0;
        this.linkType = in.readString();
        this.id = in.readString();
        this.HideFootBar = in.readByte() != 0;
        this.backisRefresh = in.readByte() != 0;
        this.back = in.readString();
        // readArray returns an Object[], so copy it into an Integer[]
        Object[] ids = in.readArray(Integer[].class.getClassLoader());
        // Arrays.copyOf with the Integer[] class makes an array of the right type and keeps a null
        // array as null.
        this.shopCartIds = ids == null ? null : Arrays.copyOf(ids, ids.length, Integer[].class);
        this.type = in.readInt();
        // The cast follows the type written by writeSerializable in the same position.
        this.order = (SimpleOrderBean) in.readSerializable();
        this.wxAppletId = in.readString();
        this.description = in.readString();
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel source) {
            return new WebBean(source);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
