/*
 * Models an HTTP call's outcome as one of three cases: a decoded payload, a failure with a code
 * and message, or a thrown exception. Each on* handler runs its callback only for its own case and
 * returns the same instance, so the handlers can be chained in any order.
 */
package com.veldenor.appframework.http

sealed class HttpResult<O> {

    data class ResultSuccess<O>(val data: O) : HttpResult<O>()

    data class ResultFailure<O>(val code: Int, val message: String) : HttpResult<O>()

    data class ResultError<O>(val exception: Throwable) : HttpResult<O>()

    fun onSuccess(success: (data: O) -> Unit): HttpResult<O> {
        if (this is ResultSuccess) {
            success(data)
        }
        return this
    }

    fun onFailure(failed: (code: Int, message: String) -> Unit): HttpResult<O> {
        if (this is ResultFailure) {
            failed(code,message)
        }
        return this
    }

    fun onError(error: (Throwable) -> Unit): HttpResult<O> {
        if (this is ResultError) {
            error(exception)
        }
        return this
    }

    /**
     * Runs block with this result as its receiver, so the on* handlers can be called unqualified
     * inside a coroutine.
     */
    suspend inline fun mapResult(block: suspend HttpResult<O>.() -> Unit) {
        block()
    }
}
