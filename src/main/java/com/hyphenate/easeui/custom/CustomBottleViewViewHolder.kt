/*
 * Holds a bottle card row in the chat list; its bubble click override does nothing beyond the
 * base.
 */
package com.hyphenate.easeui.custom

import android.view.View
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.viewholders.EaseChatRowViewHolder

class CustomBottleViewViewHolder(itemView: View) : EaseChatRowViewHolder(itemView)  {

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
    }
}
