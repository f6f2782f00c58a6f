/*
 * Lets a fragment claim the back key before its host activity handles it.
 */
package com.veldenor.baselib.component;

interface BackPressedListener {
    /**
     * 返回false，Activity finish,或者fragment出栈
     * 改变默认不向下分发事件
     */
    boolean handleBackPressed();
}
