/*
 * Maps any throwable to a ResponseThrowable that carries a string error code and a user-facing
 * message. Retrofit failures are classified by their kind. JSON and parse failures become
 * PARSE_ERROR, and ServerException keeps the server's own code and message. Everything else
 * becomes UNKNOWN. ResponseThrowable overrides getMessage, so callers read the chosen message
 * rather than the cause's.
 */
package com.veldenor.appframework.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.veldenor.appframework.R;
import com.veldenor.baselib.network.errorhandlecomponent.RetrofitException;
import com.veldenor.baselib.utils.Logger;
import com.veldenor.baselib.utils.ResourceUtil;

import org.json.JSONException;

//用来处理不同种类异常
public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Never returns null. Each branch builds a new ResponseThrowable with the original throwable
     * as its cause, so the source exception stays reachable through getCause.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof RetrofitException) {

            RetrofitException myException = (RetrofitException) e;
            // Starts as UNKNOWN and is overwritten by the matching kind below. A kind not listed
            // keeps UNKNOWN and gets its own message.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            Logger.i("ExceptionHandle.handleException is RetrofitException Kind = " + myException.getKind());
            // NETWORK failures map to NETWORK_ERROR with a fixed message.
            if (myException.getKind() == RetrofitException.Kind.NETWORK) {
                // 网络错误
                ex.code = ERROR.NETWORK_ERROR;
                ex.message = "网络异常，请稍后重试";
            }
            else if (myException.getKind() == RetrofitException.Kind.HTTP) {
                ex.code = ERROR.HTTP_ERROR;
                ex.message = "HTTP_ERROR异常，请稍后重试";
            }
            else if (myException.getKind() == RetrofitException.Kind.UNEXPECTED) {
                ex.code = ERROR.UNEXPECTED_ERROR;
                ex.message = "内部异常，请稍后重试";
            }
            else if (myException.getKind() == RetrofitException.Kind.NOCONNECTIVITY) {
                ex.code = ERROR.NETWORK_ERROR;
                // NOCONNECTIVITY shares NETWORK_ERROR with NETWORK, but its text comes from string
                // resources, so it can be localized.
                ex.message = ResourceUtil.getString(R.string.common_network_not_available);
            }
            else if (myException.getKind() == RetrofitException.Kind.TOKEN) {
                ex.code = ERROR.TOKEN_ERROR;
                ex.message = "TOKEN_ERROR异常，请稍后重试";
            }
            else {
                ex.code = ERROR.UNKNOWN;
                ex.message = "UNKNOWN异常，请稍后重试";
            }
            return ex;
        }
        else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "数据解析异常，请稍后重试";
            return ex;
        }
        else if (e instanceof ServerException) {    //服务器返回的错误信息
            ServerException resultException = (ServerException) e;
            // The server's code passes through unchanged. For example, a ServerException with code
            // 40001 gives a ResponseThrowable with code 40001 and the server's msg as its message.
            ex = new ResponseThrowable(e, resultException.code);
            ex.message = e.getMessage();
            return ex;
        }
        else {
            // Any throwable not matched above, such as a timeout or IO error, ends up here with
            // code UNKNOWN.
            Logger.i("handleException");
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "handleException异常，请稍后重试";
            return ex;
        }
    }


    /**
     * Codes are strings so they share one type with server codes in ResponseThrowable.code; the
     * value 1004 is not assigned.
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final String UNKNOWN = "1000";
        /**
         * 解析错误
         */
        public static final String PARSE_ERROR = "1001";

        /**
         * 网络错误
         */
        public static final String NETWORK_ERROR = "1002";

        /**
         * 协议出错
         */
        public static final String HTTP_ERROR = "1003";

        /**
         * 证书出错
         */
        public static final String SSL_ERROR = "1005";

        /**
         * 连接超时
         */
        public static final String TIMEOUT_ERROR = "1006";

        /**
         * 服务器地址未知
         */
        public static final String UNKOWN_HOST = "1007";

        /**
         * 无效的流文件
         */
        public static final String IO_ERROR = "1008";

        /**
         * 无效的TOKEN
         */
        public static final String TOKEN_ERROR = "1009";

        /**
         * 内部异常
         */
        public static final String UNEXPECTED_ERROR = "1010";

    }

    /**
     * 约定异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * Server result code, stored apart from the message given to RuntimeException.
         */
        public String code;

        public ServerException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * 异常类
     */
    public static class ResponseThrowable extends Exception {
        /**
         * code holds either a local ERROR value or a server code. message is the text getMessage
         * returns and stays null until assigned.
         */
        public String code;
        public String message;

        public ResponseThrowable(Throwable throwable, String code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Returns the field instead of the default message. Built from a cause, an Exception would
         * otherwise report the cause's toString.
         */
        @Override
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
