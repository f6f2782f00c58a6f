/*
 * Runs a suspend API call as a coroutine Job and routes its outcome. coroutineRequest runs the
 * call on the IO dispatcher. runCatch turns a throw into ResultError, and map turns a returned
 * BaseResponse into ResultSuccess or ResultFailure by its isSuccess flag. httpRequest ties this to
 * a lifecycle, can show a loading popup and delivers results on the main thread. httpRequestBg
 * hands the raw HttpResult to its block.
 */
package com.veldenor.appframework.http

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.network.BallenResultCode
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
private val gson = Gson()

/**
 * Serializes the map with the one shared Gson instance into a body typed as UTF-8 JSON.
 */
fun Map<String, Any>.getRequestBody(): RequestBody {
    val json = gson.toJson(this)
    return json.toRequestBody(mediaType)
}

@JvmName("requestBodyOf")
fun getRequestBody(map: Map<String, Any>): RequestBody = map.getRequestBody()

fun <O> LifecycleOwner.httpRequest(
    requestApi: suspend () -> BaseResponse<out O>,
    isShowDialog: Boolean = false,
    failure: (String) -> Unit = {},
    success: (O) -> Unit = {}

): Job {
    // A Fragment's context comes from requireContext(), which throws if the fragment is not
    // attached. Other owners get no context, so no loading popup is shown.
    val context: Context? = when (this) {
        is Activity -> this
        is Fragment -> requireContext()
        else -> null
    }
    val loadView =
        if (isShowDialog && context != null) XPopup.Builder(context).asLoading() else null
    loadView?.show()
    // This runs on the main thread. A ResultError matches neither branch, so a thrown exception
    // reaches no callback and shows no toast.
    val block: suspend (HttpResult<O>) -> Unit = { result ->


        withContext(Dispatchers.Main) {
            if (result is HttpResult.ResultSuccess) {
                success(result.data)
            }
            if (result is HttpResult.ResultFailure) {
                val code = result.code
                val msg = result.message
                // The numeric code is compared as text, so a failure with code 401 matches only if
                // LOGIN_AGAIN holds "401". A match posts the logout event, and the usual toast and
                // failure callback still follow.
                if (BallenResultCode.LOGIN_AGAIN.contains(code.toString())) {
                    // 退出登录
                    EventBusUtil.post(Event.create(EventCost.CODE_LOGIN_STATUS_FAILURE))
                }
                ToastUtils.show(msg)
                failure(msg)

            }
        }


    }
    val lifeJob = coroutineRequest(this.lifecycleScope, requestApi, block)
    // This runs on any completion, including cancellation when the lifecycle ends, and it may run
    // on a worker thread. For that reason the popup is dismissed through the main looper.
    lifeJob.invokeOnCompletion {
        Handler(Looper.getMainLooper()).post { loadView?.dismiss() }
    }
    return lifeJob
}

/**
 * Same as LifecycleOwner.httpRequest, with the owner passed in; a null failure does nothing.
 */
@JvmName("httpRequestOf")
fun <O> httpRequest(owner: LifecycleOwner, requestApi: suspend () -> BaseResponse<out O>, isShowDialog: Boolean = false,
                    failure: ((String) -> Unit)? = null, success: (O) -> Unit = {}): Job =
    owner.httpRequest(requestApi, isShowDialog, failure ?: {}, success)

fun <O> httpRequestBg(
    requestApi: suspend () -> BaseResponse<out O>,
    block: suspend (HttpResult<O>) -> Unit,
): Job {
    // GlobalScope is not cancelled along with any screen. The block runs on the IO dispatcher, so
    // it must switch threads itself before it touches the UI.
    return coroutineRequest(GlobalScope, requestApi, block)
}

private fun <O> coroutineRequest(
    coroutineScope: CoroutineScope,
    requestApi: suspend () -> BaseResponse<out O>,
    block: suspend (HttpResult<O>) -> Unit,
): Job {
    return coroutineScope.launch(Dispatchers.IO) {
        val resultResult = runCatch {
            Log.e("AddressBookFragment", "runCatch")
            requestApi()
        }

        val resultHttp = resultResult.map { base ->
            if (base.isSuccess) {
                Log.e("AddressBookFragment", "isSuccess")
                HttpResult.ResultSuccess(base.data)
            } else {
                Log.e("AddressBookFragment", "ResultFailure")
                HttpResult.ResultFailure(base.code, base.msg)
            }
        }

        block(resultHttp)
    }
}

inline fun <O> runCatch(block: () -> O): HttpResult<O> {
    return try {
        HttpResult.ResultSuccess(block())
    } catch (throwable: Throwable) {
        Log.e("AddressBookFragment", "error" + throwable)
        HttpResult.ResultError(throwable)
    }
}

/**
 * Only a success is passed to block. A failure or error is rebuilt with the same code, message or
 * exception under the new type.
 */
inline fun <T, O> HttpResult<T>.map(block: (T) -> HttpResult<O>): HttpResult<O> {
    return when (this) {
        is HttpResult.ResultSuccess -> block(this.data)
        is HttpResult.ResultFailure -> HttpResult.ResultFailure(this.code, this.message)
        is HttpResult.ResultError -> HttpResult.ResultError(this.exception)
    }
}
