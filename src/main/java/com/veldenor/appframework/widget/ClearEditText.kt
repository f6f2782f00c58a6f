/*
 * An AppCompat edit text with no behaviour of its own; its nested interface only renames
 * TextWatcher for watchers meant for this field.
 */
package com.veldenor.appframework.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Text watcher for this field, e.g. PhoneFilterWatcher.
     */
    interface OnClearEditTextWatcher : TextWatcher
}
