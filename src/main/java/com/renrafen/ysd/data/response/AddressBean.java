/*
 * Address record that can be shown as a name-and-phone line or a joined address string, and passed
 * between Android components as a Parcelable. The Parcel constructor and readFromParcel both read
 * fields in exactly the order writeToParcel writes them, so all three must change together.
 */
package com.renrafen.ysd.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AddressBean implements Parcelable {
    public String id;
    public String userId;
    public String contact;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String address;
    public String longitude;
    public String latitude;
    /**
     * Kept as an int and written with writeInt, unlike the string fields around it, so its slot in
     * the Parcel order differs in type.
     */
    public int isDefault;
    public String isDelete;
    public String createTime;

    /**
     * A contact longer than 6 characters keeps its first 5 plus an ellipsis, so "abcdefghi" with
     * mobile 123 gives "abcde...123"; a 6-character name is kept whole and followed by two tabs; a
     * null or empty contact gives five tabs then the mobile.
     */
    public String getNameAndPhone() {
        if (TextUtils.isEmpty(contact)) {
            return "\t\t\t\t\t" + mobile;
        }
        if (contact.length() > 6) {
            return contact.substring(0, 5) + "..." + mobile;
        }
        return contact + "\t\t" + mobile;
    }

    /**
     * Joins the four parts with no separator; a null part appears as the text "null" because of
     * Java string concatenation.
     */
    public String getAllAddress() {
        return province + city + district + address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.contact);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.isDefault);
        dest.writeString(this.isDelete);
        dest.writeString(this.createTime);
    }

    /**
     * Refills an existing instance in the same field order as writeToParcel, for reuse without
     * creating a new object.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.userId = source.readString();
        this.contact = source.readString();
        this.mobile = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.district = source.readString();
        this.address = source.readString();
        this.longitude = source.readString();
        this.latitude = source.readString();
        this.isDefault = source.readInt();
        this.isDelete = source.readString();
        this.createTime = source.readString();
    }

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.contact = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.isDefault = in.readInt();
        this.isDelete = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
