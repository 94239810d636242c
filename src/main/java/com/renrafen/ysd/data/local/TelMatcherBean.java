/*
 * Parcelable holder for a tel string and two int bounds, start and end, with plain getters and
 * setters and Parcel round-tripping.
 */
package com.renrafen.ysd.data.local;

import android.os.Parcel;
import android.os.Parcelable;

public class TelMatcherBean implements Parcelable {
    private String tel;
    private int start;
    private int end;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is tel, start, end; the Parcel constructor reads in the same order, and both
        // must change together or every later field shifts.
        dest.writeString(this.tel);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    public TelMatcherBean() {
    }

    protected TelMatcherBean(Parcel in) {
        this.tel = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through CREATOR, which calls the protected Parcel
     * constructor; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<TelMatcherBean> CREATOR = new Parcelable.Creator<TelMatcherBean>() {
        @Override
        public TelMatcherBean createFromParcel(Parcel source) {
            return new TelMatcherBean(source);
        }

        @Override
        public TelMatcherBean[] newArray(int size) {
            return new TelMatcherBean[size];
        }
    };
}
