/*
 * Carries two tokens and a phone number across Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * platform rebuilds instances through CREATOR.
 */
package com.veldenor.appframework.bean.entity1;

import android.os.Parcel;
import android.os.Parcelable;

public class OneKeyUserInfo implements android.os.Parcelable {
    /**
     * 网易token
     */
    private String HXToken;
    /**
     * 极验token
     */
    private String JiyuToken;
    /**
     * 手机号
     */
    private String phone;

    public String getHXToken() {
        return HXToken;
    }

    public void setHXToken(String HXToken) {
        this.HXToken = HXToken;
    }

    public String getJiyuToken() {
        return JiyuToken;
    }

    public void setJiyuToken(String jiyuToken) {
        JiyuToken = jiyuToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes HXToken, JiyuToken, then phone; the constructor reads in exactly this sequence,
        // so reordering one side swaps values between fields.
        dest.writeString(this.HXToken);
        dest.writeString(this.JiyuToken);
        dest.writeString(this.phone);
    }

    /**
     * The only constructor, so instances come from a Parcel through CREATOR, or from subclasses or
     * same-package code.
     */
    protected OneKeyUserInfo(Parcel in) {
        this.HXToken = in.readString();
        this.JiyuToken = in.readString();
        this.phone = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when it unmarshals the object.
     */
    public static final Parcelable.Creator<OneKeyUserInfo> CREATOR = new Parcelable.Creator<OneKeyUserInfo>() {
        @Override
        public OneKeyUserInfo createFromParcel(Parcel source) {
            return new OneKeyUserInfo(source);
        }

        @Override
        public OneKeyUserInfo[] newArray(int size) {
            return new OneKeyUserInfo[size];
        }
    };
}
