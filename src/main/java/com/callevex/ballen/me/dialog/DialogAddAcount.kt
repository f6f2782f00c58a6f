/*
 * A centered dialog that collects a payout account. The user toggles between two account types by
 * tapping the type label, then enters an account and a name. On OK the values are passed to
 * action. The label text itself holds the toggle state and is read back at confirm time.
 */
package com.callevex.ballen.me.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.toast.ToastUtils
import com.sollazo.main.databinding.DialogAddAcountBinding

/**
 * action defaults to a no-op, so a dialog created without it simply closes on valid input.
 */
class DialogAddAcount(val action :(type:String, acount:String, name:String)->Unit = { _, _, _ -> }) : DialogFragment() {
    private var binding: DialogAddAcountBinding? = null


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) // 设置透明背景
            val params = window.attributes
            // Width is 80% of the screen, e.g. a 1080 px wide screen gives 864 px; height wraps
            // the content.
            params.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER // 设置显示位置
            window.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddAcountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.tvTypeName.setOnClickListener {
                // Any label other than "支付宝" switches back to it, so the toggle alternates between
                // the two labels and updates the account hint to match.
                if(binding.tvTypeName.text.toString() == "支付宝") {
                    binding.tvTypeName.text = "银行卡"
                    binding.etAccount.hint = "请输入银行账号"
                } else {
                    binding.tvTypeName.text = "支付宝"
                    binding.etAccount.hint = "请输入支付宝账号"
                }
            }
            binding.tvOk.setOnClickListener {
                // Any label other than "支付宝" maps to "bank".
                val type = if(binding.tvTypeName.text.toString() == "支付宝") "alipay" else "bank"
                val account = binding.etAccount.text.toString()
                val name = binding.etName.text.toString()
                // The account is checked before the name; each failed check shows a toast and
                // keeps the dialog open. Whitespace-only input passes because the text is not
                // trimmed.
                if(account.isEmpty()) {
                    ToastUtils.show("请输入账户")
                    return@setOnClickListener
                }
                if(name.isEmpty()) {
                    ToastUtils.show("请输入名字")
                    return@setOnClickListener
                }
                action.invoke(type, account, name)
                dismiss()
            }
        }
    }

}
