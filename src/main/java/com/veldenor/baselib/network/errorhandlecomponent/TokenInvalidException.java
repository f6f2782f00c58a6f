/*
 * Unchecked exception carrying a fixed message for an invalid token.
 */
package com.veldenor.baselib.network.errorhandlecomponent;

/**
 * token 失效异常
 */
public class TokenInvalidException extends RuntimeException {

    public TokenInvalidException() {
        super("token is invalid.");
    }
}
