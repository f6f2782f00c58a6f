package com.veldenor.appframework.network;

/**
 * Envelope of every ApiService response: {"code": "20000", "msg": "...", "data": ...}. The code
 * is read as a string, whether the server sends it as a number or a string.
 */
public class BaseResult<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
