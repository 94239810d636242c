/*
 * One order line in an after-sale request, holding the returnable quantity, reason text and an
 * editable image list for upload. The image list keeps a trailing "add_image" placeholder while it
 * holds fewer than maxImage (9) real URLs; the getter, setter, add and delete methods maintain
 * that slot, getMaxImage counts the slots left and getRealImageUrlList drops the placeholder when
 * joining. Only the product fields, select and returnNum travel through a Parcel; reason,
 * otherMark and both image lists are not written.
 */
package com.renrafen.ysd.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleBean implements Parcelable {
    //ordersGoodsId
    public String ogId;
    public String specName;
    public String salesUnit;
    public String price;
    public float num;//购买数量
    public String realPrice;
    public float realNum;//真实数量
    public int state;
    public String title;
    public String headImg;
    public boolean select;
    //可退数量
    private float returnNum = -1;

    //退货原因
    public String reason;
    //其他说明
    public String otherMark;

    /**
     * A stored -1 means unset: the first call copies realNum in, so realNum 3 gives 3 until
     * setReturnNum changes it; writeToParcel sends -1 if neither happened.
     */
    public float getReturnNum() {
        if (returnNum == -1) {
            returnNum = realNum;
        }
        return returnNum;
    }

    /**
     * Caps the value at realNum, so with realNum 3 a request for 5 stores 3; there is no lower
     * bound.
     */
    public void setReturnNum(float returnNum) {
        this.returnNum = returnNum > realNum ? realNum : returnNum;
    }

    private List<String> imageUrlList;
    private int maxImage = 9;
    public List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Creates the list lazily holding only the placeholder, so a fresh bean yields [add_image].
     */
    public List<String> getImageUrlList() {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            imageUrlList.add("add_image");
        }

        return imageUrlList;
    }

    //返回不为null
    public String getRealImageUrlList() {
        if (imageUrlList == null) {
            return "";
        } else {
            // Example: [a, b, add_image] becomes "a,b"; the trailing comma the loop leaves is cut
            // afterwards.
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : imageUrlList) {
                if (!TextUtils.equals("add_image", url)) {
                    stringBuilder.append(url).append(",");
                }
            }
            String result = stringBuilder.toString();
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
    }

    public void setImageUrlList(List<String> imageUrlList) {
        if (imageUrlList == null) {
            this.imageUrlList = new ArrayList<>();
            this.imageUrlList.add("add_image");
        } else {
            // Input beyond 9 entries is cut to its first 9 via subList, which is a view of the
            // caller's list.
            if (imageUrlList.size() > maxImage) {
                imageUrlList = imageUrlList.subList(0, maxImage);
            }
            // When the held list has one entry, a full 9-entry input replaces it and a shorter one
            // is inserted before it, e.g. 3 URLs give [u1, u2, u3, add_image].
            if (this.imageUrlList != null && this.imageUrlList.size() == 1) {
                if (imageUrlList.size() == maxImage) {
                    this.imageUrlList.clear();
                    this.imageUrlList.addAll(imageUrlList);
                } else {
                    this.imageUrlList.addAll(0, imageUrlList);
                }
            } else {
                // Otherwise the list is rebuilt from the input, with the placeholder re-added only
                // when fewer than 9 URLs arrive.
                this.imageUrlList = new ArrayList<>();
                this.imageUrlList.addAll(imageUrlList);
                if (imageUrlList.size() < maxImage) {
                    this.imageUrlList.add("add_image");
                }
            }
        }
    }

    public void addImageUrl(String imgUrl, LocalMedia localMedia) {
        if (this.imageUrlList == null) {
            this.imageUrlList = new ArrayList<>();
            this.imageUrlList.add("add_image");
        }
        // With 9 entries, such as 8 URLs plus the placeholder, the last entry is replaced, leaving
        // 9 URLs and no add slot; otherwise the URL goes just before the last entry.
        if (this.imageUrlList.size() == maxImage) {
            this.imageUrlList.remove(this.imageUrlList.size() - 1);
            this.imageUrlList.add(imgUrl);
        } else {
            this.imageUrlList.add(this.imageUrlList.size() - 1, imgUrl);
        }
    }

    public void deleteImageUrl(int index) {
        if (this.imageUrlList == null) {
            return;
        }
        // List.remove throws IndexOutOfBoundsException for a bad index; after removal the
        // placeholder is restored when the list no longer ends with it, e.g. deleting from 9 URLs
        // yields 8 URLs plus add_image.
        this.imageUrlList.remove(index);
        if (!"add_image".equals(this.imageUrlList.get(this.imageUrlList.size() - 1))) {
            this.imageUrlList.add("add_image");
        }
    }

    //最多可选张数
    public int getMaxImage() {
        // Slots left: null or empty gives 9, [u1, u2, add_image] gives 9 - 3 + 1 = 7, and a list
        // not ending in the placeholder counts as full and gives 0.
        if (imageUrlList == null || imageUrlList.size() == 0) {
            return maxImage;
        } else if ("add_image".equals(imageUrlList.get(imageUrlList.size() - 1))) {
            return maxImage - imageUrlList.size() + 1;
        } else {
            return 0;
        }
    }

    public ApplyAfterSaleBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor and readFromParcel read these twelve values in this exact order;
        // select goes as one byte, 1 for true.
        dest.writeString(this.ogId);
        dest.writeString(this.specName);
        dest.writeString(this.salesUnit);
        dest.writeString(this.price);
        dest.writeFloat(this.num);
        dest.writeString(this.realPrice);
        dest.writeFloat(this.realNum);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.headImg);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.returnNum);
    }

    public void readFromParcel(Parcel source) {
        this.ogId = source.readString();
        this.specName = source.readString();
        this.salesUnit = source.readString();
        this.price = source.readString();
        this.num = source.readFloat();
        this.realPrice = source.readString();
        this.realNum = source.readFloat();
        this.state = source.readInt();
        this.title = source.readString();
        this.headImg = source.readString();
        this.select = source.readByte() != 0;
        this.returnNum = source.readFloat();
    }

    protected ApplyAfterSaleBean(Parcel in) {
        this.ogId = in.readString();
        this.specName = in.readString();
        this.salesUnit = in.readString();
        this.price = in.readString();
        this.num = in.readFloat();
        this.realPrice = in.readString();
        this.realNum = in.readFloat();
        this.state = in.readInt();
        this.title = in.readString();
        this.headImg = in.readString();
        this.select = in.readByte() != 0;
        this.returnNum = in.readFloat();
    }

    public static final Creator<ApplyAfterSaleBean> CREATOR = new Creator<ApplyAfterSaleBean>() {
        @Override
        public ApplyAfterSaleBean createFromParcel(Parcel source) {
            return new ApplyAfterSaleBean(source);
        }

        @Override
        public ApplyAfterSaleBean[] newArray(int size) {
            return new ApplyAfterSaleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
