/*
 * Callback for chat-service results; every method has an empty default body, so implementers
 * override only the outcomes they handle.
 */
package com.veldenor.appframework.autoserver;

import com.veldenor.appframework.bean.IdentityInfolBean;

import java.util.List;
import java.util.Map;

public interface AutoServerCallback {
    /**
     * 揭示身份回调
     */
    default void identityRevealCallback() {

    }


    /**
     * 身份信息回调
     */
    default void identityInfoCallback(Map<String, List<IdentityInfolBean>> result) {

    }

    /**
     * 失败回调
     */
    default void failCallback() {

    }
}
