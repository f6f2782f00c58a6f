/*
 * Shows text in tvContent, and tvOk runs action before dismissing. Because every constructor
 * argument has a default, the system can rebuild this dialog with the no-argument constructor,
 * giving empty text and a no-op action.
 */
package com.callevex.ballen.me.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sollazo.main.databinding.DialogVipContractBinding

/**
 * Shows the given text; tvOk runs action and closes the dialog.
 */
class DialogVipContract(val text: String = "", val action: () -> Unit = {}) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVipContractBinding.inflate(inflater, container, false)
        binding.tvContent.text = text
        // action runs first, so it still sees the dialog attached.
        binding.tvOk.setOnClickListener {
            action()
            dismiss()
        }
        return binding.root
    }
}
