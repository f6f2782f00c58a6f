/*
 * Sends chat-room and user requests to httpServer and reports room results back through an
 * AutoServerCallback. Each room call places the id in a one-element array inside a LinkedHashMap,
 * which getRequestBody turns into the request body. When the context is an AppCompatActivity, the
 * request runs through that activity's httpRequest extension. identityInfol alone falls back to
 * httpRequestBg for other contexts. jumpUserDetails opens the profile screen directly.
 */
package com.callevex.ballen.autoserver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.callevex.ballen.person.PersonInformationDetailsActivity
import com.veldenor.appframework.autoserver.AutoChatServer
import com.veldenor.appframework.autoserver.AutoServerCallback
import com.veldenor.appframework.http.HttpResult
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpRequestBg
import com.veldenor.appframework.http.httpServer

class AutoChatServiceImpl : AutoChatServer {
    override fun identityReveal(context: Context?, roomId: String, callback: AutoServerCallback) {
        val map = LinkedHashMap<String, Any>()
        map["room_id"] = arrayOf(roomId)
        // For any context that is not an AppCompatActivity, including null, no request is sent and
        // the callback is never invoked.
        if (context is AppCompatActivity) {
            context.httpRequest({
                httpServer.identityReveal(getRequestBody(map))
            }) {
                // The callback takes no arguments, so it only signals completion and receives no
                // response data.
                callback.identityRevealCallback()
            }
        }
    }

    override fun identityInfol(context: Context?, roomId: String, callback: AutoServerCallback) {
        val map = LinkedHashMap<String, Any>()
        map["room_ids"] = arrayOf(roomId)
        if (context is AppCompatActivity) {
            context.httpRequest({
                httpServer.identityInfol(getRequestBody(map))
            }) {
                Log.e("identityInfol", "data>>>>" + it)
                callback.identityInfoCallback(it)
            }
        } else {
            // Without a lifecycle owner, run the request in the background
            httpRequestBg({
                httpServer.identityInfol(getRequestBody(map))
            }, {
                Log.e("identityInfol", "httpRequestBg data>>>>" + it)
                // The background call hands back the wrapped result, so only a ResultSuccess is
                // unwrapped and forwarded; any other result is just logged.
                if (it is HttpResult.ResultSuccess) {
                    callback.identityInfoCallback(it.data)
                }
            })
        }
    }

    override fun userDetails(
        activity: Context?,
        uid: String,
        callback: AutoServerCallback
    ) {
        httpRequestBg({
            httpServer.userDetails(uid)
        }, {
            Log.e("userDetails", "httpRequestBg data>>>>" + it)
        })
    }

    override fun jumpUserDetails(activity: Activity?, me: Boolean?, userId: String?) {
        // The Intent carries no extras, and a null activity makes the whole call a no-op.
        activity?.startActivity(
            Intent(
                activity, PersonInformationDetailsActivity::class.java
            )
        )
    }

    override fun follow(
        activity: AppCompatActivity?,
        roomId: String?,
        callback: AutoServerCallback?
    ) {
    }
}
