/*
 * Renders a custom message as a bottle card with avatar, name, text, comment count and like state,
 * all parsed from a JSON string in the message's "data" param. onInflateView adds the card layout
 * to the row. onSetUpView then decodes the body on each bind, fills the views and makes the card
 * open a detail screen for that bottle. The view properties are lazy, so each lookup runs on first
 * access and must come after inflation.
 */
package com.hyphenate.easeui.custom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.veldenor.appframework.bean.entity.BottleDetail

class CustomBottleChatRow(
    private val context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyle: Int = 0,
    isSender: Boolean = false
) : EaseChatRow(context, attrs, defStyle, isSender) {

    val clBottle: ConstraintLayout by lazy {
        findViewById(R.id.clBottle)
    }

    val bottleHeader: ImageView by lazy {
        findViewById(R.id.ivHead)
    }
    /**
     * The views typed as nullable are updated through safe calls, so a layout without these ids
     * still binds.
     */
    val tvName: TextView? by lazy {
        findViewById(R.id.tvName)
    }
    val content: TextView? by lazy {
        findViewById(R.id.tvContent)
    }
    val comment_count: TextView? by lazy {
        findViewById(R.id.tv_num)
    }

    val tvDianzhan: TextView? by lazy {
        findViewById(R.id.tv_dianzhan)
    }

    val ivShare: TextView by lazy {
        findViewById(R.id.ivShare)
    }
    override fun onInflateView() {
        inflater.inflate(
            R.layout.layout_custom_bottle,
            this
        )
    }

    override fun onSetUpView() {
        val body = message?.body as? EMCustomMessageBody
        if (body != null){
            // Requires a String under "data"; the cast throws if the key is missing or holds
            // another type.
            val json = body.params["data"] as String
            val gson= Gson()
            // Gson fills a BottleDetail from the JSON fields, and each line below reads one of
            // them.
            val detail = gson.fromJson<BottleDetail>(json, BottleDetail::class.java)
            Glide.with(this).load(detail.avatar).into(bottleHeader)
            tvName?.setText(detail.nickname)
            content?.setText(detail.content)
            // The template turns the count into text; an Int passed straight to setText would be
            // read as a string resource id.
            comment_count?.setText("${detail.comment_count}")
            tvDianzhan?.setText("${detail.like_count}")
            // The filled or empty like icon goes at the start of the text, and the zeros leave the
            // other three sides without a drawable.
            tvDianzhan?.setCompoundDrawablesWithIntrinsicBounds(if (detail.is_like) R.drawable.ic_dianzhan_yes else R.drawable.ic_dianzhan, 0, 0, 0)
            // Opens the bottle detail screen of the host app by explicit component
            clBottle.setOnClickListener {
                // Each bind sets a new listener in place of the old one, so a recycled row opens
                // the id of the message it now shows.
                context.startActivity(Intent().apply {
                    component = ComponentName(
                        "com.sollazo.main",
                        "com.callevex.ballen.home.ui.BottleDetailActivity"
                    )
                }.putExtra("id", detail.id))
            }
        }
    }

}
