/*
 * Holds one member's mute and anonymity flags plus user id and nickname.
 */
package com.veldenor.appframework.data;

public class PImGroupStatus {

    //是否开启禁言
    public boolean is_block;


    //是否是匿名
    public boolean anonymous;

    public int user_id;

    public String user_nickname;

}
