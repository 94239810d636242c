/*
 * Models one goods line of an order and carries per-item review input alongside it. Display
 * helpers tidy the spec name and the purchased quantity. The review image list keeps an
 * "add_image" sentinel as its last entry while there is room for more pictures, and getMaxImage,
 * addImageUrl and deleteImageUrl all rely on that. getRealImageUrlList strips the sentinel and
 * joins the real URLs. Parcel support covers the sixteen order fields only, so evaluateText,
 * imageUrlList and maxImage start from their defaults in a copy rebuilt from a Parcel.
 */
package com.renrafen.ysd.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodsBean implements Parcelable {

    //订单商品ID
    public String id;
    //用户ID
    public String userId;
    //商品ID
    public String goodsId;
    //商品规格ID
    public String specId;
    //购买数量
    public int num;
    //创建时间
    public String createTime;
    //商品标题
    public String title;
    //商品封面
    public String headImg;
    //销售价格
    public String salesPrice;
    //状态
    public int state;
    //订单ID
    public int orderId;
    //规格名称
    public String specName;
    //销售单位文字
    public String salesUnit;
    //金额
    public BigDecimal price;
    //实际支付金额
    public BigDecimal realPrice;
    //实际购买数量
    public String realNum;
    //售后评价
    public String evaluateText = "";
    //评价图片
    private List<String> imageUrlList;
    //最多添加图片数量
    private int maxImage = 9;

    public OrderGoodsBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the two BigDecimal
     * amounts come back through readSerializable; reordering either side shifts every later value.
     */
    protected OrderGoodsBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.goodsId = in.readString();
        this.specId = in.readString();
        this.num = in.readInt();
        this.createTime = in.readString();
        this.title = in.readString();
        this.headImg = in.readString();
        this.salesPrice = in.readString();
        this.state = in.readInt();
        this.orderId = in.readInt();
        this.specName = in.readString();
        this.salesUnit = in.readString();
        this.price = (BigDecimal) in.readSerializable();
        this.realPrice = (BigDecimal) in.readSerializable();
        this.realNum = in.readString();

    }

    /**
     * Falls back to the default-spec label when specName is null or empty.
     */
    public String getPrintSpecName() {
        return TextUtils.isEmpty(specName) ? "默认规格" : specName;
    }

    /**
     * Drops a trailing ".00" for display, so "3.00" becomes "3", while "2.50" and null come back
     * unchanged.
     */
    public String getPrintRealNum() {
        return realNum != null && realNum.endsWith(".00") ? realNum.substring(0, realNum.length() - 3) : realNum;
    }


    /**
     * Creates the list lazily, holding just the sentinel, so this never returns null.
     */
    public List<String> getImageUrlList() {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            imageUrlList.add("add_image");
        }
        return imageUrlList;
    }

    /**
     * Returns how many images may still be added. With the sentinel last, the real entries are
     * subtracted: [a, b, add_image] gives 9 - 3 + 1 = 7. Without the sentinel the list is full and
     * the result is 0.
     */
    public int getMaxImage() {
        if (imageUrlList == null || imageUrlList.size() == 0) {
            return maxImage;
        }
        if ("add_image".equals(imageUrlList.get(imageUrlList.size() - 1))) {
            return maxImage - imageUrlList.size() + 1;
        }
        return 0;
    }

    /**
     * Inserts the URL just before the sentinel, turning [a, add_image] into [a, url, add_image].
     * At nine entries (eight URLs plus the sentinel) the sentinel is replaced instead, which
     * getMaxImage then reports as full.
     */
    public void addImageUrl(String url, LocalMedia localMedia) {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            imageUrlList.add("add_image");
        }
        if (imageUrlList.size() == maxImage) {
            imageUrlList.remove(imageUrlList.size() - 1);
            imageUrlList.add(url);
        } else {
            imageUrlList.add(imageUrlList.size() - 1, url);
        }
    }

    /**
     * Restores the sentinel after removal if the end no longer holds it, as after deleting from a
     * list of nine URLs.
     */
    public void deleteImageUrl(int position) {
        if (imageUrlList == null) {
            return;
        }
        imageUrlList.remove(position);
        if (!"add_image".equals(imageUrlList.get(imageUrlList.size() - 1))) {
            imageUrlList.add("add_image");
        }
    }

    /**
     * Joins the non-sentinel entries with commas and trims the trailing comma, so [a, b,
     * add_image] gives "a,b"; a list never created yields "".
     */
    public String getRealImageUrlList() {
        if (imageUrlList == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String url : imageUrlList) {
            if (!TextUtils.equals("add_image", url)) {
                builder.append(url);
                builder.append(",");
            }
        }
        String result = builder.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * True when goodsId is null, empty or the string "0".
     */
    public boolean isFrame() {
        return TextUtils.isEmpty(goodsId) || TextUtils.equals("0", goodsId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.goodsId);
        dest.writeString(this.specId);
        dest.writeInt(this.num);
        dest.writeString(this.createTime);
        dest.writeString(this.title);
        dest.writeString(this.headImg);
        dest.writeString(this.salesPrice);
        dest.writeInt(this.state);
        dest.writeInt(this.orderId);
        dest.writeString(this.specName);
        dest.writeString(this.salesUnit);
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.realPrice);
        dest.writeString(this.realNum);
    }

    /**
     * Refills this instance in the constructor's order; the review fields keep their current
     * values.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.userId = source.readString();
        this.goodsId = source.readString();
        this.specId = source.readString();
        this.num = source.readInt();
        this.createTime = source.readString();
        this.title = source.readString();
        this.headImg = source.readString();
        this.salesPrice = source.readString();
        this.state = source.readInt();
        this.orderId = source.readInt();
        this.specName = source.readString();
        this.salesUnit = source.readString();
        this.price = (BigDecimal) source.readSerializable();
        this.realPrice = (BigDecimal) source.readSerializable();
        this.realNum = source.readString();

    }

    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
