/*
 * Shows the membership page: it loads plans and payment methods from the server into two
 * single-select lists, shows the current user's avatar, name and expiry, and places orders. Each
 * list item's select flag holds the choice; the click listeners write it and the open button reads
 * it. A tap on that button sends the chosen method and plan length to orderCreate. The returned
 * order then goes either to the WeChat SDK as a PayReq or to Alipay's PayTask. After an Alipay
 * success, and on every onResume, the user info is fetched again, stored in UserInfoManager and
 * redrawn by setUpUserInfo.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityVipBinding
import com.callevex.ballen.me.adapter.AdapterPlayType
import com.callevex.ballen.me.adapter.AdapterVip
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldenor.appframework.bean.AgreementBean
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VipActivity : BaseMVVMActivity<BaseViewModel, ActivityVipBinding>() {

    /**
     * Plan list. The open button takes month from the first item whose select flag is set.
     */
    internal val adapterVip by lazy { AdapterVip() }
    /**
     * Payment method list holding only enabled methods. The open button ignores taps unless one
     * item here is selected.
     */
    private val adapterPlayType by lazy { AdapterPlayType() }
    private var agreementBean: AgreementBean? = null
    override fun layoutId(): Int {
        return R.layout.activity_vip
    }

    /**
     * Sets up the status bar, the header, two lines of text with tappable phrases, the order
     * button and the single-select click handlers for both lists.
     */
    override fun initView() {
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(dataBinding.header)
        bar.init()
        setBack {
            finish()
        }
        setHeaderTitle("会员中心")
        val tvFeedback = dataBinding.tvFeedback
        // Only the middle phrase is both colored and clickable. Both spans cover the range from
        // the offset taken before the append to the length after it.
        val builder = SpannableStringBuilder().apply {
            append("遇到支付问题请去")
            val color = getColor(R.color.color_main)
            val span = ForegroundColorSpan(color)
            // Start offset of the link phrase. The 8-character prefix makes it 8, so the
            // 4-character phrase appended next gets the range 8 to 12.
            val length = this.length

            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. A
            // highlight color of 0 removes the tint shown while pressing.
            tvFeedback.movementMethod = LinkMovementMethod.getInstance()
            tvFeedback.highlightColor = 0
            tvFeedback.setLinkTextColor(Color.parseColor("#FF0000"))
            // Tapping the phrase runs someFunction, which opens FaceBookActivity.
            val clickableSpan = ClickSpan(::someFunction, false)
            append("意见反馈")
            setSpan(clickableSpan, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(
                span,
                length,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("咨询客服")
        }
        with(tvFeedback) {
            // The finished builder is copied into an immutable SpannedString, so later changes to
            // the builder cannot reach the view.
            text = SpannedString(builder)
        }
        val tvXieYi = dataBinding.tvXieYi
        // Agreement line: a prefix and then two bracketed titles. Each title opens WebViewActivity
        // with a webContent extra ("3" for the first, "2" for the second) and a title extra.
        val builder2 = SpannableStringBuilder().apply {
            append("点击按钮即同意")
            val color = getColor(R.color.color_main)
            val span = ForegroundColorSpan(color)
            val length = this.length

            tvXieYi.movementMethod = LinkMovementMethod.getInstance()
            tvXieYi.highlightColor = 0
            tvXieYi.setLinkTextColor(Color.parseColor("#FF0000"))
            val clickableSpan = ClickSpan({
                startActivity(
                    Intent(
                        this@VipActivity,
                        WebViewActivity::class.java
                    ).putExtra(
                        "webContent", "3"
                    ).putExtra(
                        "title", "基遇服务协议"
                    )
                )
            }, false)
            val clickableSpan2 = ClickSpan({
                startActivity(
                    Intent(
                        this@VipActivity,
                        WebViewActivity::class.java
                    ).putExtra(
                        "webContent", "2"
                    ).putExtra(
                        "title", "基遇个人信息保护政策"
                    )
                )
            }, false)
            val text1 = "《基遇服务协议》"
            // Nothing is appended between the capture of length and this point, so length2 equals
            // length and the color span below covers exactly the first title.
            val length2 = this.length
            append("$text1")
            setSpan(clickableSpan, length2, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                span,
                length,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("、")
            val color2 = getColor(R.color.color_main)
            val span2 = ForegroundColorSpan(color2)
            // The second range starts after the separator, so the separator stays plain and cannot
            // be clicked.
            val length3 = this.length
            tvXieYi.movementMethod = LinkMovementMethod.getInstance()
            tvXieYi.highlightColor = 0
            tvXieYi.setLinkTextColor(Color.parseColor("#FF0000"))
            val text = "《基遇个人信息保护政策》"
            append("$text")
            setSpan(clickableSpan2, length3, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                span2,
                length3,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        with(tvXieYi) {
            text = SpannedString(builder2)
        }
        dataBinding.tvOpenVip.setOnClickListener {
            val findLast = adapterPlayType.data.firstOrNull { it.select }
            // If no payment method is selected, for example because the server returned none that
            // were enabled, the tap does nothing.
            findLast ?: return@setOnClickListener
            httpRequest({
                val findFirst = adapterVip.data.firstOrNull { it.select }
                // The plan length is converted with toInt. When no plan is selected it falls back
                // to 1.
                val last = findFirst?.month?.toInt() ?: 1
                val body = getRequestBody(
                    mutableMapOf(
                        "pay_method" to findLast.type,
                        "pay_type" to last
                    )
                )
                httpServer.orderCreate(body)
            }, success = {
                this.lifecycleScope.launch(Dispatchers.IO) {
                    val type = findLast.type
                    // Only the exact type "wechat" goes to the WeChat SDK. Every other type is
                    // paid through Alipay.
                    if (type == "wechat") {
                        val api = WXAPIFactory.createWXAPI(this@VipActivity, null)
                        api.registerApp(it.appid)
                        val req = PayReq()
                        req.appId = it.appid
                        req.partnerId = it.partner_id
                        // order_str holds the prepay id here. In the Alipay branch the same field
                        // is passed as the full order string.
                        req.prepayId = it.order_str
                        // Fixed package value that WeChat app payment expects in the request.
                        req.packageValue = "Sign=WXPay"
                        req.nonceStr = it.nonce_str
                        req.timeStamp = it.timestamp
                        req.sign = it.sign
                        api.sendReq(req)
                    } else {
                        val payV2 = PayTask(this@VipActivity).payV2(it.order_str, true)
                        payV2?.let {
                            // "9000" is Alipay's success status. The refreshed user info is stored
                            // globally, and the toast and header update are posted to Main because
                            // this block runs on IO.
                            if (it["resultStatus"] == "9000") {
                                httpRequest({
                                    httpServer.getUserInfo()
                                }, success = {
                                    UserInfoManager.userInfo = it
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        ToastUtils.showShort("支付成功")
                                        setUpUserInfo()
                                    }
                                })
                            } else {
                                // On failure the memo text from Alipay is shown if present.
                                // Otherwise a generic failure toast appears.
                                it["memo"]?.run {
                                    ToastUtils.showShort(this)
                                } ?: ToastUtils.showShort("支付失败")
                            }
                        }
                    }
                }

            })
        }
        // Single selection: a tap sets select only on the tapped index, clears every other item,
        // then redraws the whole list.
        dataBinding.rvVip.adapter = adapterVip.apply {
            this.setOnItemClickListener { adapter, view, position ->
                adapterVip.data.forEachIndexed { index, dataX ->
                    dataX.select = (index == position)
                }
                notifyDataSetChanged()
            }
        }
        dataBinding.payType.itemAnimator = null
        // Same single-select rule as the plan list, applied to payment methods.
        dataBinding.payType.adapter = adapterPlayType.apply {
            this.setOnItemClickListener { adapter, view, position ->
                adapterPlayType.data.forEachIndexed { index, dataX ->
                    dataX.select = (index == position)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills the header from the cached UserInfoManager.userInfo. When that is null the views keep
     * their previous content.
     */
    internal fun setUpUserInfo() {
        val userInfo = UserInfoManager.userInfo
        if (userInfo != null) {
            GlideUtil.loadRoundImage(
                this,
                userInfo.info.avatar_url,
                dataBinding.ivHead
            )
            dataBinding.tvName.text = userInfo.info.nickname
            if (userInfo.vip_info.is_vip) {
                // vip_time must be ISO date-time text; any other format throws during parsing. It
                // is read as local time in the device zone and then shown as year-month-day only.
                val from = Date.from(
                    LocalDateTime
                        .parse(userInfo.vip_info.vip_time, DateTimeFormatter.ISO_DATE_TIME)
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                )
                dataBinding.tvTime.text = "会员到期时间:" + TimeUtils.date2String(from, "yyyy-MM-dd")
                dataBinding.ivVipType.visibility = View.VISIBLE
            } else {
                // Non-members get fixed text, and the VIP badge is removed from layout.
                dataBinding.tvTime.text = "免费用户"
                dataBinding.ivVipType.visibility = View.GONE
            }
        }
    }

    /**
     * Fetches the user info each time the screen returns, so the header shows the latest
     * membership state.
     */
    override fun onResume() {
        super.onResume()
        httpRequest({
            httpServer.getUserInfo()
        }, success = {
            UserInfoManager.userInfo = it
            setUpUserInfo()
        })
    }

    override fun initData() {
        getVipData()
    }

    /**
     * Both lists get their first entry preselected before setList, so the open button works
     * without a tap. When a list is empty, nothing is selected.
     */
    fun getVipData() {
        httpRequest(
            {
                httpServer.vipList()
            },
            success = {
                with(adapterVip) {
                    it.list.firstOrNull()?.select = true
                    setList(it.list)
                }
                adapterPlayType.setList(it.payment.filter { it.enable }.apply {
                    firstOrNull()?.select = true
                })

                dataBinding.run {
                    // charge_desc needs at least four entries. With fewer, this indexing throws
                    // IndexOutOfBoundsException.
                    tv1.text = it.charge_desc[0]
                    tv2.text = it.charge_desc[1]
                    tv3.text = it.charge_desc[2]
                    tv4.text = it.charge_desc[3]
                }
            }
        )
    }

    override fun initIntent(intent: Intent) {
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Target of the feedback link built in initView.
     */
    private fun someFunction() {
        startActivity(
            Intent(
                this,
                FaceBookActivity::class.java
            )
        )
    }

    // Clickable text span that runs the given action; underline shows only when requested.
    private class ClickSpan(
        private val onClick: () -> Unit,
        private val underline: Boolean
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the link color and underline from the paint's defaults. This line then
            // replaces only the underline setting, so the link color stays.
            ds.isUnderlineText = underline
        }
    }
}
