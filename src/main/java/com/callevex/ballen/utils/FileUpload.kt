/*
 * Uploads a file to Qiniu storage and passes the stored key, width and height to a callback.
 * Inside the owner's lifecycleScope, an upload token is first fetched through the suspending
 * getToken, then the shared lazy UploadManager puts the file. On success the callback gets values
 * from the JSON response; on failure a toast is shown. If the token request fails, the coroutine
 * is cancelled, so no upload starts.
 */
package com.callevex.ballen.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.GlobalConfiguration
import com.qiniu.android.storage.UploadManager
import com.veldenor.appframework.http.HttpResult
import com.veldenor.appframework.http.httpRequestBg
import com.veldenor.appframework.http.httpServer
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun LifecycleOwner.upload(file: File, action: (String, String, String) -> Unit) {

    lifecycleScope.launch {
        val time = System.currentTimeMillis()

        // getToken suspends before put runs. The storage key is the current time in milliseconds
        // as a string, so two uploads in the same millisecond get the same key.
        manager.put(
            file,
            time.toString(),
            getToken(),
            { key, info, response ->
                if (info.isOK) {
                    Log.i("qiniu", "Upload Success")
                    // These three values are read from the server's JSON reply, so the upload
                    // policy behind the token must return them.
                    val str = response.getString("key")
                    val width = response.getString("width")
                    val height = response.getString("height")
                    action(str, width, height)
                } else {
                    Log.i("qiniu", "Upload Fail")
                    ToastUtils.show("上传失败")
                }
                Log.i("qiniu", "$key,\r\n $info,\r\n $response")
            },
            null
        )
    }

}

private val manager: UploadManager by lazy {
    val c = Configuration.Builder()
        .connectTimeout(90) // 链接超时
        .useHttps(true)         // 是否使用https上传域名
        .concurrentTaskCount(3) // 并发上传线程数量为3
        .responseTimeout(90)    // 服务器响应超时
        .build()
    // This runs once, on first use of the manager, just before the UploadManager is built.
    GlobalConfiguration.getInstance().isDnsOpen = false
    UploadManager(c)
}

private suspend fun getToken(): String = suspendCancellableCoroutine {
    httpRequestBg(
        requestApi = {
            httpServer.getuploadToken()
        },
        block = { data ->
            if (data is HttpResult.ResultSuccess) {
                // Cancelling makes the suspended getToken throw a CancellationException, which
                // ends the launched coroutine without a toast.
                it.resume(data.data.qnToken)
            } else it.cancel()
        }
    )
}
