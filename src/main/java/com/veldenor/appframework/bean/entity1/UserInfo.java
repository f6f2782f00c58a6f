/*
 * Login user record passed between Android components as a Parcelable, with public fields written
 * and read in one fixed order. Thirteen fields are strings and state is an int, so the two
 * sequences must stay aligned field by field.
 */
package com.veldenor.appframework.bean.entity1;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * id
     */
    public String id;
    /**
     * token
     */
    public String token;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 上级id
     */
    public String parent_id;
    public String parent_tree;
    public String invite_code;
    public String money;
    /**
     * avatar
     */
    public String avatar;
    /**
     * 0：引导，1：登录，2：引导，3：登录后注销，4：短信注销
     */
    public int state;
    public String logins;

    public String money2;


    /**
     * 网易token
     */
    public String HXToken;
    /**
     * 极验token
     */
    public String JiyuToken;

    /**
     * 手机号
     */
    public String phone;


    /**
     * Reads in writeToParcel's order, where state is ninth and uses readInt. A new field must go
     * at the same position on both sides, or every later field shifts.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        token = in.readString();
        email = in.readString();
        parent_id = in.readString();
        parent_tree = in.readString();
        invite_code = in.readString();
        money = in.readString();
        avatar = in.readString();
        state = in.readInt();
        logins = in.readString();
        money2 = in.readString();
        HXToken = in.readString();
        JiyuToken = in.readString();
        phone = in.readString();

    }

    /**
     * The platform looks this field up by name to rebuild UserInfo objects and arrays.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip because writeString and readString both carry null.
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(email);
        dest.writeString(parent_id);
        dest.writeString(parent_tree);
        dest.writeString(invite_code);
        dest.writeString(money);
        dest.writeString(avatar);
        dest.writeInt(state);
        dest.writeString(logins);
        dest.writeString(money2);
        dest.writeString(HXToken);
        dest.writeString(JiyuToken);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
