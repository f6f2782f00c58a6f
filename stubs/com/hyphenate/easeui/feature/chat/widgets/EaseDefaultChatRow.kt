// Stands in for the EaseUI kit's text and image chat rows (com.hyphenate.easeui, not served).
// A bubble on the right for sent messages, on the left for received ones. A received "fire" image (burn after reading)
// shows a placeholder until it is opened, and a gone mark once read (attribute isImgRead).
package com.hyphenate.easeui.feature.chat.widgets

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.widget.chatrow.EaseChatRow

class EaseDefaultChatRow(context: Context, isSender: Boolean) : EaseChatRow(context, isSender) {
    private lateinit var bubble: TextView
    private lateinit var image: ImageView

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun onInflateView() {
        val line = LinearLayout(context)
        line.gravity = if (isSender) Gravity.END else Gravity.START
        line.setPadding(dp(12), dp(6), dp(12), dp(6))
        bubble = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(if (isSender) Color.WHITE else 0xFF333333.toInt())
            setBackgroundColor(if (isSender) 0xFF4A90E2.toInt() else Color.WHITE)
            setPadding(dp(10), dp(8), dp(10), dp(8))
            maxWidth = dp(240)
        }
        image = ImageView(context).apply {
            adjustViewBounds = true
            maxWidth = dp(160)
            maxHeight = dp(160)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        line.addView(bubble)
        line.addView(image, LinearLayout.LayoutParams(dp(160), LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onSetUpView() {
        val message = message ?: return
        val failed = if (message.status() == EMMessage.Status.FAIL) "（发送失败）" else ""
        image.visibility = View.GONE
        bubble.visibility = View.VISIBLE
        when (val body = message.body) {
            is EMTextMessageBody -> bubble.text = body.message + failed
            is EMImageMessageBody -> {
                val fire = message.getBooleanAttribute(KEY_FIRE, false) && !isSender
                when {
                    fire && message.getBooleanAttribute(KEY_IMG_READ, false) -> bubble.text = "[图片已销毁]"
                    fire -> bubble.text = "[阅后即焚图片] 点击查看"
                    else -> {
                        bubble.visibility = View.GONE
                        image.visibility = View.VISIBLE
                        Glide.with(this).load(body.localUrl ?: body.remoteUrl).into(image)
                    }
                }
            }
            is EMCustomMessageBody -> bubble.text = "[自定义消息]$failed"
            else -> bubble.text = "[消息]$failed"
        }
    }

    companion object {
        /** Attribute of a burn-after-reading image (MediaSelectionActivity's "fire" result). */
        const val KEY_FIRE = "fire"
        const val KEY_IMG_READ = "isImgRead"
    }
}
