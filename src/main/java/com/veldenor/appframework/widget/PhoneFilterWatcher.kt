/*
 * Formats phone input into groups of 3, 4 and 4 digits separated by spaces. onTextChanged rebuilds
 * the text with spaces at indices 3 and 8 and drops spaces elsewhere. If the result differs from
 * the input, it writes the result to editText and places the cursor after an inserted space or
 * before a removed one.
 */
package com.veldenor.appframework.widget

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText

open class PhoneFilterWatcher(
    var editText: EditText,
    var separator: String
) : ClearEditText.OnClearEditTextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(charSequence)) {
            return
        }
        val sb = StringBuilder()
        //保留字符串中的非空格字符（第3、8位除外），并在第4、9位前补空格
        for (i in 0 until charSequence!!.length) {
            // For example, "1381234" becomes "138 1234". When the buffer reaches length 4, a space
            // is inserted before the last digit.
            if (i == 3 || i == 8 || charSequence[i] != ' ') {
                sb.append(charSequence[i])
                if (sb.length == 4 || sb.length == 9) {
                    if (sb[sb.length - 1] != ' ') {
                        sb.insert(sb.length - 1, ' ')
                    }
                }
            }
        }
        // Writing back only when the text changed lets an already formatted string pass through
        // untouched.
        if (sb.toString() != charSequence.toString()) {
            var index: Int = start + 1
            // A space now sits at the edit point. Typing moves the cursor past it, and deleting
            // moves the cursor back before it.
            if (start < sb.length && sb[start] == ' ') {
                if (before == 0) {
                    index++
                } else {
                    index--
                }
            } else {
                if (before == 1) {
                    index--
                }
            }
            //根据插入或删除的空格调整光标位置
            editText.setText(sb.toString())
            // minOf keeps the cursor within the new text.
            editText.setSelection(minOf(index, sb.length))
        }
    }
}
