/*
 * Asks whether to open the VIP membership, in a dialog with a transparent window. Each button
 * dismisses first and then calls action with its answer. Cancelling by back press or an outside
 * touch calls no action.
 */
package com.callevex.ballen.home.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sollazo.main.databinding.DialogBuyVipBinding

/**
 * Offers the VIP membership: action gets true from tvYes ("去开通") and false from tvClose.
 */
class DialogBuyVip(val action: (Boolean) -> Unit = {}) : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // A transparent window background, so the layout's own shape shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBuyVipBinding.inflate(inflater, container, false)
        binding.tvClose.setOnClickListener {
            // Dismisses without throwing if the host state is already saved.
            dismissAllowingStateLoss()
            action(false)
        }
        binding.tvYes.setOnClickListener {
            dismissAllowingStateLoss()
            action(true)
        }
        return binding.root
    }
}
