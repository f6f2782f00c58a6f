/*
 * Holds string constants: key names, money-log type codes, language codes and the names of filter
 * and location fields. Most filter and location names also appear as a LAO_ variant, whose value
 * carries an extra lao_ prefix.
 */
package com.veldenor.appframework.util

object KVConst {
    const val KEY_ACCOUNT_REMEMBER = "KEY_ACCOUNT_REMEMBER"
    const val KEY_USER_TOKEN = "KEY_USER_TOKEN"
    const val KEY_HX_TOKEN = "KEY_HX_TOKEN"
    const val KEY_USER_INFO = "KEY_USER_INFO"
    const val KEY_IGNORE_BATTERY = "KEY_IGNORE_BATTERY"
    const val KEY_TEENAGER_STATUS = "key_teenager_status"
    const val KEY_TEENAGER_PWD = "key_teenager_pwd"
    const val KEY_PWD_REMEMBER = "KEY_PWD_REMEMBER"
    const val KEY_SHARE_UID = "key_share_uid"
    const val KEY_SYSTEM_TIME = "key_system_time"
    /**
     * Unlike most KEY_ constants, whose value repeats the constant's own name, this one's value is
     * admin.
     */
    const val KEY_ADMIN_ID="admin"


    /**
     * MONEY_LOG_TYPE_ and MONEY_LOG_MONEY_TYPE_ are separate code sets that both use "1" and "2",
     * so a value alone does not show which set it belongs to.
     */
    const val MONEY_LOG_TYPE_WITHDRAW="2";
    const val MONEY_LOG_TYPE_TRANSFER="9";
    //充值记录
    const val MONEY_LOG_TYPE_RECHARGE="1"

    const val MONEY_LOG_MONEY_TYPE_ALL="0"
    const val MONEY_LOG_MONEY_TYPE_SPORT_VALUE="2"
    const val MONEY_LOG_MONEY_TYPE_MAIN_VALUE="1"

    //收入记录
    const val MONEY_LOG_TYPE_IN="100"
    //支出记录
    const val MONEY_LOG_TYPE_OUT="200"

    //语言
    const val LANGUAGE_CN = "zh"
    const val LANGUAGE_EN = "en"

    //城市信息
    const val LONG = "longitude"
    /**
     * LONG and LAT hold the plain field names longitude and latitude, and LAO_LONG and LAO_LAT are
     * their prefixed counterparts.
     */
    const val LAT = "latitude"

    //筛选条件
    const val AGE_MIN="age_min"//年龄最小值
    const val AGE_MAX="age_max"//年龄最大值
    const val OTHER="other"//偏好
    const val CITY="city"//地区
    const val HEIGHT_MAX="height_max"//身高最大值
    const val HEIGHT_MIN="height_min"//身高最小值
    const val IM="im"//发信息：收信息
    const val IS_BLOCK="is_block"//查看隐藏会员
    const val NICK_NAME="nick_name"//昵称
    const val PHOTO="photo"//有封面：全部会员
    const val SHAIXUAN="shaixuan"//用于筛选
    const val SHAPE="shape"//体型
    const val WEIGHT_MAX="weight_max"//体重最大值
    const val WEIGHT_MIN="weight_min"//体重最小值
    const val AGREEMENT = "agreement"//勾选的服务协议
    /**
     * The LAO_ names give a second, independent set of keys, e.g. AGE_MIN is age_min while
     * LAO_AGE_MIN is lao_age_min, so values stored under one set never overwrite the other.
     */
    const val LAO_SHAIXUAN = "lao_lao_shaixuan"//用于筛选
    const val LAO_AGE_MIN="lao_age_min"//年龄最小值
    const val LAO_AGE_MAX="lao_age_max"//年龄最大值
    const val LAO_OTHER="lao_other"//偏好
    const val LAO_CITY="lao_city"//地区
    const val LAO_HEIGHT_MAX="lao_height_max"//身高最大值
    const val LAO_HEIGHT_MIN="lao_height_min"//身高最小值
    const val LAO_IM="lao_im"//发信息：收信息
    const val LAO_IS_BLOCK="lao_is_block"//查看隐藏会员
    const val LAO_LONG="lao_longitude"
    const val LAO_LAT="lao_latitude"
    const val LAO_SHAPE = "lao_shape"//体型
    const val LAO_WEIGHT_MAX="lao_weight_max"//体重最大值
    const val LAO_WEIGHT_MIN="lao_weight_min"//体重最小值
}
