/*
 * Shows a shared-bottle custom message from three plain string params: content, user_name and
 * user_header. Sent and received messages each inflate their own layout, chosen by isSender.
 */
package com.hyphenate.easeui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.chatrow.EaseChatRow

class CustomBottleShareTypeChatRow(
    private val context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0,
    isSender: Boolean = false
) : EaseChatRow(context, attrs, defStyle, isSender) {

    val bottleHeader: ImageView by lazy {
        findViewById(R.id.ivHead)
    }
    val bottleName: TextView by lazy {
        findViewById(R.id.tvName)
    }

    val content: TextView by lazy {
        findViewById(R.id.tv_chatcontent)
    }
    override fun onInflateView() {
        inflater.inflate(
            if (!isSender) R.layout.layout_row_received_custom_bottle_share_type else R.layout.layout_row_sent_custom_bottle_share_type,
            this
        )
    }

    override fun onSetUpView() {
        val body = message?.body as? EMCustomMessageBody
        if (body != null){
            // A missing key gives null here, which the TextView shows as empty text.
            content.text = body.params["content"]
            bottleName.setText(body.params["user_name"])
            // Unlike the two text fields, a missing user_header makes this cast throw.
            Glide.with(context).load(body.params["user_header"] as String).into(bottleHeader)
        }
    }

}
