/*
 * Lets the user type a nickname and pushes every edit into the AddUserInfoViewModel held by the
 * host activity, so sibling fragments of that activity read the same value. The fragment's own
 * view model is the plain BaseViewModel and holds no screen logic.
 */
package com.callevex.ballen.me.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentAddUserNameBinding
import com.callevex.ballen.me.vm.AddUserInfoViewModel
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class AddUserNameFragment :
    BaseMVVMFragment<BaseViewModel,FragmentAddUserNameBinding>() {

    override fun layoutId(): Int  = R.layout.fragment_add_user_name
    /**
     * Scoped to the activity rather than this fragment, so the name outlives fragment replacement
     * and is shared between screens.
     */
    private val userModel: AddUserInfoViewModel by activityViewModels()
    override fun initView() {
        dataBinding.etName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // postValue hands the value over asynchronously, so quick edits may merge and
            // observers see only the latest text.
            override fun afterTextChanged(s: Editable?) {
                //更新昵称
                userModel.userName.postValue(s.toString())
            }

        })
    }

    override fun initIntent() {

    }

    override fun initData() {

    }

    /**
     * Returning the base class gives the framework a view model with no state; the real state
     * lives in userModel.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
