/*
 * Shows a bottom-anchored single-field text editor. Its title, initial text, length limit, input
 * type and field height are set through chained setters before the dialog is shown. onViewCreated
 * applies each Int option only when it is positive and otherwise keeps the layout's defaults. When
 * a length limit is set, the title shows a live count of characters against that limit. tvOk
 * passes the field's current text to the callback and dismisses.
 */
package com.callevex.ballen.me.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sollazo.main.databinding.DialogEditInfoBinding

class DialogEditInfo : DialogFragment() {

    private var binding: DialogEditInfoBinding? = null
    private var titleName = ""
    private var contentListener: (String) -> Unit = {}
    /**
     * A value of -1 means unset; this option, inputType and editHeight are each applied only when
     * above zero.
     */
    private var contentLength = -1
    private var inputType = -1
    private var editHeight = -1
    private var editContent = ""

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.attributes = it.attributes.apply {

                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 避免在外部调用出现binding --空
         */
        binding?.let {
            // With a limit of 20, typing "hello" turns the title into name(5/20), and the filter
            // blocks input past 20 characters.
            if (contentLength > 0) {
                it.etContent.filters = arrayOf(InputFilter.LengthFilter(contentLength))

                it.etContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val length = s.toString().length
                        // The counter counts characters of the whole current text, recomputed
                        // after every change.
                        it.tvTypeName.text = "${titleName}($length/${contentLength})"
                    }
                })
            } else {
                // Without a limit, the title is shown plain and no counter is attached.
                it.tvTypeName.text = titleName
            }

            // The value goes straight to the field, so the caller must pass an InputType flag
            // combination.
            if (inputType > 0) {
                it.etContent.inputType =
                    inputType
            }

            if (editHeight > 0) {
                // The cast requires the field's parent to be a LinearLayout. The height is used as
                // given, in pixels.
                var layoutParams = it.etContent.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = editHeight
                it.etContent.layoutParams = layoutParams
                // Starts text at the top of the taller field rather than centring it vertically.
                it.etContent.gravity = Gravity.TOP
            }

            // This runs after the watcher is attached, so prefilled text already updates the
            // counter in the title.
            it.etContent.setText(editContent)

            it.tvOk.setOnClickListener { _ ->
                val content = it.etContent.text.toString()
                contentListener.invoke(content)
                dismissAllowingStateLoss()
            }
        }

    }

    fun setTitleName(titleName: String) = apply {
        this.titleName = titleName
    }

    fun setEditHeight(editHeight: Int) = apply {
        this.editHeight = editHeight
    }

    fun setContent(content: String) = apply {
        editContent = content
    }

    fun setEditLength(length: Int) = apply {
        contentLength = length
    }

    fun setEditInputType(inputType: Int) = apply {
        this.inputType = inputType
    }

    fun setCallBackListener(callBack: (String) -> Unit) = apply {
        contentListener = callBack
    }
}
