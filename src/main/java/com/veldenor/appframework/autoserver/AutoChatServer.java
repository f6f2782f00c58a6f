package com.veldenor.appframework.autoserver;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 聊天
 */
public interface AutoChatServer {
    /**
     * 更新关注状态
     *
     * @param activity
     * @param follow_user_id 关注用户id
     * @param callback
     */
    public void follow(AppCompatActivity activity, String follow_user_id, AutoServerCallback callback);


    /**
     * 用户的详细信息---->包括更新关注状态
     *
     * @param context
     * @param follow_user_id 关注用户id
     * @param callback
     */
    public void userDetails(Context context, String follow_user_id, AutoServerCallback callback);


    /**
     * 用户的身份信息
     *
     * @param context
     * @param follow_user_id 关注用户id
     * @param callback
     */
    public void identityInfol(Context context, String follow_user_id, AutoServerCallback callback);

    /**
     * 揭示身份功能
     *
     * @param context
     * @param follow_user_id 关注用户id
     * @param callback
     */
    public void identityReveal(Context context, String follow_user_id, AutoServerCallback callback);

    /**
     * 跳转用户详情
     *
     * @param activity
     * @param is_interest 是否是兴趣详情
     * @param usreId      用户id
     */
    public void jumpUserDetails(Activity activity, Boolean is_interest, String usreId);

}
