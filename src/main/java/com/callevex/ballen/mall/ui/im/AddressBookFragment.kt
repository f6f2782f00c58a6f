/*
 * Shows one list fragment inside this fragment's R.id.content container. When the view is created,
 * the type-0 list instance is placed there, replacing whatever the container already held.
 */
package com.callevex.ballen.mall.ui.im

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentAddressBookBinding
import com.renvano.picturemagic.ex.viewBinding

class AddressBookFragment : Fragment(R.layout.fragment_address_book) {

    private val viewBinding by viewBinding<FragmentAddressBookBinding>()

    /**
     * Type 0 makes FollowFragment load from followList. Type 1 makes it load from friendList.
     */
    private val followFragment by lazy { FollowFragment.getInstance(0) }
    private val friendFragment by lazy { FollowFragment.getInstance(1) }

    private var showFragment: Fragment = followFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.content, followFragment)
        // The replace runs synchronously, and it does not throw if state has already been saved.
        beginTransaction.commitNowAllowingStateLoss()
    }

}
