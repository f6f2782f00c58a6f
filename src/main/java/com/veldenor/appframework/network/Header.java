/*
 * Plain holder for a response header's status, request id and error message.
 */
package com.veldenor.appframework.network;

public class Header {

    public String status;

    public String requestId;

    public String errMsg;
}
