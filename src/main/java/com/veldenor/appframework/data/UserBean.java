/*
 * Holds a user's profile as deserialized data, with nested Serializable groups for preferences,
 * basic info, extra details, membership and payment. needInfo decides whether the profile is
 * incomplete by checking the nested Info together with the top-level city.
 */
package com.veldenor.appframework.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 用户实体
 */
public class UserBean implements Serializable {

    public int id;
    public String hx_user_name;//网易云通信
    public String phone;//手机号

    //推广相关
    public int ref_income;//推广收入
    public boolean is_new_feedback_reply;//新反馈标记

    //个人资料
    public int age;//年龄/年限
    public List<String> tags;//个人标签
    /**
     * needInfo checks this top-level city, not Info.city.
     */
    public String city;//覆盖用户信息中城市id

    //喜欢的人
    public Like like;

    //用户信息
    public Info info;

    //更多资料
    public MoreInfo more_info;

    //会员信息
    public VipInfo vip_info;

    //支付
    public PaymentInfo payment;

    //背景图地址
    public String bg_image;


    /**
     * Returns true when any required item is missing: no Info, a null or empty nickname or
     * birthday, a null or empty top-level city, or height or weight equal to 0. Example: an Info
     * with nickname, birthday, height 170 and weight 60 but a null city still returns true.
     */
    public boolean needInfo() {
        return info == null
                || TextUtils.isEmpty(info.nickname)
                || TextUtils.isEmpty(info.birthday)
                || TextUtils.isEmpty(city)
                || info.height == 0
                || info.weight == 0;
    }

    /**
     * 喜欢的人 个人资料
     */
    public class Like implements Serializable {
        /**
         * Age, height and weight bounds come in min and max pairs; as a non-static inner class,
         * each Like needs an enclosing UserBean.
         */
        public int age_min;
        public int age_max;
        public int height_min;
        public int height_max;
        public int weight_min;
        public int weight_max;
        public int gender;
        public String shape;
        public int im;
        public int other;
    }

    /**
     * 用户信息
     */
    public class Info implements Serializable {
        public String nickname;//用户昵称
        public String avatar_url;//用户头像url
        public int gender;//性别
        public String sign;//签名
        public String birthday;
        public String shape;
        public String city;
        public int age;
        public int height;
        public int weight;
        public int im;
        public int other;

        UserBean userInfo = JSON.parseObject("", UserBean.class);
    }

    /**
     * 更多信息
     */
    public class MoreInfo implements Serializable {
        /**
         * These details are stored as int codes, unlike the top-level city string.
         */
        public int star_sign;
        public int objective;
        public int city;
        public int blood_type;
        public int income;
        public int education;
        public int job;
        public int emotional;
    }

    /**
     * 会员信息
     */
    public class VipInfo implements Serializable {
        public int sum_vip_days;
        public boolean is_vip;
        public String vip_time;//会员过期时间
        public int vip_level;
    }

    /**
     * 支付
     */
    public class PaymentInfo implements Serializable {
        public int jiyu_coin;

    }
}
