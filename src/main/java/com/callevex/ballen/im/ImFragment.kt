/*
 * The IM tab of the main screen: two text tabs swap a child fragment in R.id.content. The chosen
 * tab is drawn 0xFF333333 and the other 0xFF999999. Each tap builds a new fragment instance and
 * replaces the old one, so the previous page's state is dropped.
 */
package com.callevex.ballen.im

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callevex.ballen.home.ui.fragment.PvtConversationFragment
import com.callevex.ballen.mall.ui.im.AddressBookFragment
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentImBinding

/**
 * The main screen's IM tab: the conversation list (PvtConversationFragment) or, from the second tab, the
 * address book (AddressBookFragment), in R.id.content.
 */
class ImFragment : Fragment(R.layout.fragment_im) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentImBinding.bind(view)
        val tabs = listOf(binding.tvMessage, binding.tvContacts)
        fun show(tab: TextView) {
            // Colours are ARGB longs turned to Int, the form setTextColor takes.
            tabs.forEach { it.setTextColor(if (it == tab) 0xFF333333.toInt() else 0xFF999999.toInt()) }
            // commitNowAllowingStateLoss runs the swap at once, even after state is saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.content, if (tab == binding.tvMessage) PvtConversationFragment() else AddressBookFragment())
                .commitNowAllowingStateLoss()
        }
        tabs.forEach { tab -> tab.setOnClickListener { show(tab) } }
        // Only on first creation; after recreation the child fragment manager restores the page
        // already in content.
        if (savedInstanceState == null) show(binding.tvMessage)
    }
}
