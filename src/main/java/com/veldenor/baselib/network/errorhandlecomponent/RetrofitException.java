package com.veldenor.baselib.network.errorhandlecomponent;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED,
        /**
         * no network
         */
        NOCONNECTIVITY,

        /**
         * token is invalid.
         */
        TOKEN,
    }

    /**
     * The message joins status code and reason, e.g. 404 and "Not Found" give "404 Not Found".
     * Only this factory sets url, response and retrofit.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * The cause's message may be null. No response is kept, so getErrorBodyAs returns null for
     * this kind.
     */
    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException noConnectivityError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NOCONNECTIVITY, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public static RetrofitException tokenError(TokenInvalidException tie) {
        return new RetrofitException(tie.getMessage(), null, null, Kind.TOKEN, tie, null);
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Throwable exception;
    private final Retrofit retrofit;

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        // The cause goes to super as well as the field, so getCause and getException return the
        // same throwable.
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.exception = exception;
        this.retrofit = retrofit;
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * The underlying exception which caused this error.
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * Retrofit instance used to create the failed request.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Returns the response body converted to {@code type} if one was received. {@code null} if
     * there
     * was no response.
     *
     * @throws IOException if unable to convert the body to the specified {@code type}.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // Non-HTTP kinds have no response, and a response without an error body also yields null.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // retrofit must be non-null whenever response is. httpError always sets both, but a direct
        // constructor call might not.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        // The error body is a one-shot stream, and converting it consumes it.
        return converter.convert(response.errorBody());
    }
}
