// Stand-in for the app's own server (not available): a refused request, answered as the envelope
// {"code":<code>,"msg":<msg>,"data":null}.
package standin.backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /** Re-login code; the client lists "-2", "-9" and "20001" (BallenResultCode.LOGIN_AGAIN). */
    static final String RELOGIN = "20001";
    static final String BAD_PARAM = "40000";
    static final String BAD_CODE = "40001";
    static final String FORBIDDEN = "40300";
    static final String NOT_FOUND = "40400";
    static final String LIMIT = "40900";
    /** Not enough balance or a payment is needed first; the game's task endpoint answers "2". */
    static final String NO_MONEY = "40200";

    final String code;

    ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError bad(String msg) {
        return new ApiError(BAD_PARAM, msg);
    }

    static ApiError notFound(String msg) {
        return new ApiError(NOT_FOUND, msg);
    }
}
