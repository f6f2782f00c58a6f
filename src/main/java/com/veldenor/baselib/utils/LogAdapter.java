package com.veldenor.baselib.utils;

/**
 * 控制台打印接口
 *
 */
public interface LogAdapter {

    /**
     * 打印内容支持自定义
     *
     * @param priority
     * @param tag
     * @param msg
     */
    void log(int priority, String tag, String msg);
}
