/*
 * Shows a centred dialog with a ViersionBean's build_version and content, an upload action and a
 * close button. Confirming runs the constructor callback and then dismisses. Every dismissal
 * stores the current time under update_timestamps through MMKVUtil.
 */
package com.callevex.ballen.me.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.sollazo.main.databinding.DialogUploadBinding
import com.veldenor.appframework.bean.ViersionBean
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.util.MMKVUtil

/**
 * Every parameter has a default, which gives a no-argument constructor. A recreated fragment
 * therefore gets a blank bean and a callback that does nothing.
 */
class DialogUpLoad(val viersionBean: ViersionBean = ViersionBean("", "", 0, "", "", "", "", false, "", ""), val lsentener: () -> Unit = {}) : DialogFragment() {
    private var binding: DialogUploadBinding? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {

            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.attributes = it.attributes.apply {
                // Width is the screen width scaled by DIALOG_WIDTH, truncated to whole pixels.
                width = (ScreenUtils.getScreenWidth() * AppFrameWorkConstant.DIALOG_WIDTH).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUploadBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // build_version 2.1, for example, is shown as V2.1.
            it.tvVersion.text = "V" + viersionBean.build_version
            it.tvContent.text = viersionBean.content
            it.tvUpload.setOnClickListener {
                lsentener.invoke()
                dismiss()
            }
            it.ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for tvUpload, ivClose and any other dismissal, so the stored value marks when
        // the dialog was last closed.
        val time = System.currentTimeMillis()
        MMKVUtil.encode("update_timestamps", time, false)
    }
}
