/*
 * String constants for the HTTP success code and the token-failure result code.
 */
package com.veldenor.appframework.network;

public interface ResultCode {

    String HTTP_OK = "200";

    String CODE_TOKEN_FAILURE = "1024";

}
