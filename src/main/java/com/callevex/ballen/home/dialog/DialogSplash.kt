/*
 * Shows a consent dialog that cannot be cancelled. It holds a welcome text with two tappable
 * links, one to the privacy policy and one to the user agreement, and reports the user's choice
 * through action. onCreateView inflates the layout and keeps the binding. onViewCreated builds the
 * spanned text and wires the buttons, and onStart sizes and centers the window once the dialog
 * exists. Each link is a ClickableSpan from linkSpan that starts WebViewActivity with its own
 * webContent and title extras. The close button reports false and the agree button reports true,
 * each after dismissing.
 */
package com.callevex.ballen.home.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ScreenUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.DialogSplashBinding
import com.callevex.ballen.me.ui.WebViewActivity
import com.veldenor.appframework.config.AppFrameWorkConstant

/**
 * Every constructor parameter has a default, so a no-argument constructor exists, and a fragment
 * the system recreates through it gets the empty lambda as action.
 */
class DialogSplash(val action: (Boolean) -> Unit = {}) : DialogFragment() {
    private var binding: DialogSplashBinding? = null

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            setBackgroundDrawable(ColorDrawable(0))
            // The width is a fraction of the screen width; for example, 1080 px times a factor of
            // 0.8 gives 864 px after toInt truncation.
            this.attributes = this.attributes.also { params ->
                params.width = (ScreenUtils.getScreenWidth() * AppFrameWorkConstant.DIALOG_WIDTH).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
            }
        }

        // With setCancelable(false) as well, back presses and outside touches are ignored, which
        // leaves the two buttons as the ways out that report a choice.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSplashBinding.inflate(inflater, container, false)
            .also { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            var value = SpannableStringBuilder()
            value.append("欢迎使用“基遇app”,我们非常重视您的个人信息和隐私保护，在您使用基遇服务之前，请仔细阅读")
            val colorSpan = ForegroundColorSpan(requireContext().getColor(R.color.color_main))
            // index1 marks where the colored run starts; it equals privacyStart because nothing is
            // appended between them.
            val index1 = value.length
            tvContent.apply {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setLinkTextColor("#FF0000".toColorInt())
            }
            val privacySpan = linkSpan(false) {
                startActivity(Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("webContent","2")
                    .putExtra("title","隐私协议"))
            }
            val privacyStart = value.length
            value.append("《基遇隐私政策》")
            // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span, so the
            // following 和 is neither a link nor colored.
            value.setSpan(privacySpan, privacyStart, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            value.setSpan(colorSpan,index1,value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            value.append("和")
            val colorSpan1 = ForegroundColorSpan(requireContext().getColor(R.color.color_main))
            val index2 = value.length
            tvContent.apply {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                setLinkTextColor("#FF0000".toColorInt())
            }
            val agreementSpan = linkSpan(false) {
                startActivity(Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("webContent","1")
                    .putExtra("title","用户协议"))
            }
            val agreementStart = value.length
            value.append("《基遇用户协议》")
            value.setSpan(agreementSpan, agreementStart, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            value.setSpan(colorSpan1,index2,value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            value.append("我们将按照您同意的条款使用您的个人信息，以便为您提供服务。 如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。")

            // SpannedString copies the builder into immutable text, so later edits to value would
            // not reach the view.
            tvContent.text = SpannedString(value)

            tvClose.setOnClickListener {
                // dismissAllowingStateLoss does not throw if the fragment's state is already
                // saved, and the dialog closes before action runs.
                this@DialogSplash.dismissAllowingStateLoss()
                action.invoke(false)
            }

            tvYes.setOnClickListener {
                this@DialogSplash.dismissAllowingStateLoss()
                action.invoke(true)
            }
        }
    }

    // Clickable link span that runs the given block on tap
    private fun linkSpan(underline: Boolean, block: () -> Unit): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                block()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets the paint color to the link color and turns underlining on; the next
                // line then overrides underlining with the argument, which both callers pass as
                // false.
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
            }
        }

}
