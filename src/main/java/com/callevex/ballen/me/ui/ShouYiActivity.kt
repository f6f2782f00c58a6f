/*
 * Runs the wallet screen, which shows the user's income and withdrawable amount, the payout
 * account and a withdrawal form. initData starts two requests: one for payment settings and one
 * for the saved account list. The settings reply is stored in paymentsettingbean and then triggers
 * refreshUi, which divides the user's income by the settings rate. The chosen account's uuid is
 * kept in the tag of tvTiXianUser, and hasAccount records that an account is set. The account list
 * reply or onActivityResult fills these, and a withdrawal needs both before it is sent.
 */
package com.callevex.ballen.me.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityShouYiBinding
import com.callevex.ballen.me.dialog.DialogVipContract
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.bean.PayAccountListBean
import com.veldenor.appframework.bean.PaymentSettingBean
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint("SetTextI18n")
class ShouYiActivity : BaseMVVMActivity<BaseViewModel, ActivityShouYiBinding>() {
    override fun layoutId(): Int = R.layout.activity_shou_yi

    override fun initIntent(intent: Intent) {

    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                titleBarMarginTop(dataBinding.header.root)
            }.init()

        setBack {
            finish()
        }
        setHeaderTitle("我的钱包")
        dataBinding.tvTixianJiLu.setOnClickListener {
            startActivity(Intent(this, ShouYiListActivity::class.java))
        }

        dataBinding.llTiXian.setOnClickListener {
            // Request code 1000 is the only one onActivityResult handles, so it must stay in step
            // with the check there.
            startActivityForResult(Intent(this, TiXianAccountActivity::class.java),1000)
        }

        dataBinding.header.tvTitleRight.run {
            text = "说明"
            setOnClickListener {
                // The help text is fetched again on every tap, and a null reply shows the dialog
                // with an empty string.
                httpRequest(
                    {
                        httpServer.paymentSettingHuawei()
                    },
                    success = {
                        DialogVipContract(it ?: "") {
                        }.show(supportFragmentManager, "vip_contact_dialog")
                    })
            }
        }
    }


    /**
     * Serializes the map to JSON with Gson and wraps it without a media type, as the body for
     * paymentWithdrawal.
     */
    private fun getRequestBody(map: Map<String, Any>): RequestBody {
        val json = Gson().toJson(map) //通过Gson 将map转化为json
        return json.toRequestBody()
    }

    fun setEditTextHintTextSize(editText: EditText, hint: String?, hintTextSize: Int) {

        // 创建一个SpannableString用于设置提示文字的大小

        val spannableHint = SpannableString(hint)
        // The second argument true makes the size count in dp, and the span covers the whole hint.
        val sizeSpan = AbsoluteSizeSpan(hintTextSize, true)
        spannableHint.setSpan(sizeSpan, 0, spannableHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置EditText的提示文字大小
        editText.hint = SpannableString(spannableHint)

    }

    /**
     * Becomes true once an account list reply is non-empty or the account picker returns one; it
     * is never reset to false.
     */
    private var hasAccount = false
    override fun initData() {
        //金额输入
        setEditTextHintTextSize(dataBinding.etMoeny,"请输入提现金额",16)

        dataBinding.tvSuer.setOnClickListener {
            // The amount is sent as an integer rmb value along with the account uuid.
            dataBinding.etMoeny.text.toString().run {
                if (isEmpty()) {
                    ToastUtils.show("请输入提现金额!")
                    return@setOnClickListener
                }
                //提现账户
                val account = dataBinding.tvTiXianUser.tag as? String ?: ""


                // Both checks are needed, because hasAccount alone does not prove a uuid was
                // stored in the tag.
                if (hasAccount && account.isNotEmpty()){
                    httpRequest(
                        {

                            mutableMapOf<String, Any>(
                                "rmb" to Integer.parseInt(this),
                                "account_uuid" to account
                            ).run {
                                return@httpRequest httpServer.paymentWithdrawal(getRequestBody(this))
                            }
                        }, success = {
                           refreshUi()
                        })
                }else{
                    ToastUtils.show("请添加提现账户")
                }

            }
        }
        // This request and the account list request run independently, so either reply may arrive
        // first.
        httpRequest(
            {
                httpServer.paymentSetting()
            }, success = {
                paymentsettingbean = it
                dataBinding.tvMaxTixian.text =
                    "最低提现金额${it?.min ?: 5}元，每日可提1次"
                refreshUi()
            })

        httpRequest(
            {
                httpServer.paymentAccountList()
            }, success = {
                if (!it.isNullOrEmpty()) {
                    hasAccount = true
                    // Only the first account in the list is shown and used for withdrawals.
                    it.first()?.run {
                        dataBinding.tvTiXianUser.text =
                            "${payment_account} (${real_name})"
                        dataBinding.tvTiXianUser.tag = uuid
                        if (payment_type == "alipay") dataBinding.ivTiXianIMG.setImageResource(
                            R.drawable.ic_pay_zfb
                        ) else dataBinding.ivTiXianIMG.setImageResource(
                            R.drawable.ic_pay_yinh
                        )

                    }
                }
            }
        )

    }

    /**
     * Bolds the span starting at index 3, just after the three-character prefix that refreshUi
     * puts before the amount. For example, the text "可提现12元" with length 2 bolds "12".
     */
    fun setTextViewTextSize(editText: TextView, text: String, length: Int) {

        // 创建一个SpannableString用于设置文字的样式

        val spannableText = SpannableString(text)
        val fontStyle = StyleSpan(Typeface.BOLD)
        // The end index is length + 3, so length must match how many characters the amount prints
        // as, or only part of the amount is bolded.
        spannableText.setSpan(fontStyle, 3, length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置加粗文字
        editText.text = SpannableString(spannableText)

    }


    private var paymentsettingbean: PaymentSettingBean? = null

    /**
     * Stores the fresh user info and shows income and withdrawable amounts. The rate falls back to
     * 10 until settings load, so an income of 250 shows as 25.
     */
    private fun refreshUi() {
        httpRequest(
            {
                httpServer.getUserInfo()
            }
            , success = {
                UserInfoManager.setUserInfo(it)
                dataBinding.tvB.text = "${it.ref_income}"
                dataBinding.tvNewTixian.text = "等价现金${it.ref_income / (paymentsettingbean?.rate ?: 10)}（元）"
                val kexian = it.payment.jiyu_coin / (paymentsettingbean?.rate ?: 10)

                setTextViewTextSize(
                    dataBinding.tvYue,
                    "可提现${kexian}元",
                    kexian.toString().length
                )

            })

    }

    /**
     * Handles the account picker's result and refreshes the same account views that the list reply
     * fills.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 1000 && resultCode == RESULT_OK && data != null){
            // The picker is expected to return a PayAccountListBean under the key "data".
            data.getParcelableExtra<PayAccountListBean>("data")!!.run {
                dataBinding.tvTiXianUser.text =
                    "${payment_account} (${real_name})"
                dataBinding.tvTiXianUser.tag = uuid
                hasAccount = true
                // Any payment type other than "alipay" gets the second icon.
                if (payment_type == "alipay") dataBinding.ivTiXianIMG.setImageResource(
                    R.drawable.ic_pay_zfb
                ) else dataBinding.ivTiXianIMG.setImageResource(
                    R.drawable.ic_pay_yinh
                )
            }

        }
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
