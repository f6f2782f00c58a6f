/*
 * Phone-and-code login screen. `initData` builds a tappable agreement line that opens
 * `WebViewActivity`, pre-fills a remembered account from MMKV, and wires the get-code and login
 * buttons. Get-code posts the phone number through `httpServer.sendCode` and then runs the local
 * `time()` countdown on `tvGetCode`. Login requires the agreement checkbox and both fields before
 * calling `viewModel.login`, and the outcome comes back through `imLoginStatus`. Status 1 routes
 * to `MainActivity` or `AddUserInfoActivity` depending on the cached profile. `tvGetCode` is also
 * driven by the view model's `actionCountDown` and `actionCountDownComplete`, so two sources write
 * its text and enabled state.
 */
package com.callevex.ballen.me.ui

import android.content.Context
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
import com.gyf.immersionbar.ktx.immersionBar
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityLoginBinding
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.vm.LoginVM
import com.yariksoffice.lingver.Lingver
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class LoginActivity : BaseMVVMActivity<LoginVM, ActivityLoginBinding>() {
    /**
     * Lazy, so the resource lookup waits until the first `actionCountDown` value; the text is
     * appended after the number.
     */
    private val countDownTip by lazy { ResourceUtil.getString(R.string.count_down_time_tip) }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun viewModelClass(): Class<LoginVM> {
        return LoginVM::class.java
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initView() {
    }

    override fun initData() {
        immersionBar {
            titleBarMarginTop(dataBinding.ivHeaderBack)
        }
        dataBinding.ivHeaderBack.setOnClickListener {
            finish()
        }
        val tvXieYi = dataBinding.tvXieYi
        val span = SpannableStringBuilder()
        span.append("我已阅读并同意")
        val oneSpan = ForegroundColorSpan(getColor(R.color.color_main))
        // `spanSize` holds each link's start offset before its text is appended, so each span
        // covers [`spanSize`, `span.length`). The prefix is 7 characters, so the first link spans
        // 7..14 (its trailing space included). After the 1-character joiner, the second link spans
        // 15..21.
        var spanSize = span.length
        val spanColor = Color.parseColor("#FF0000")
        // `ClickableSpan.onClick` only fires when the `TextView` uses `LinkMovementMethod`; the
        // transparent highlight hides the pressed-link background.
        tvXieYi.movementMethod = LinkMovementMethod.getInstance()
        tvXieYi.highlightColor = Color.TRANSPARENT
        tvXieYi.setLinkTextColor(spanColor)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The extras give `WebViewActivity` a content key ("1" here, "2" for the second
                // link) and the page title.
                startActivity(
                    Intent(
                        this@LoginActivity,
                        WebViewActivity::class.java
                    ).putExtra("webContent", "1").putExtra("title", "用户协议")
                )
            }

            // Keeps the link colouring applied by `super` and only drops the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        span.append("《用户协议》 ")
        span.setSpan(clickableSpan, spanSize, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(oneSpan, spanSize, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append("和")
        val oneSpan2 = ForegroundColorSpan(getColor(R.color.color_main))
        spanSize = span.length
        val spanColor2 = Color.parseColor("#FF0000")
        tvXieYi.movementMethod = LinkMovementMethod.getInstance()
        tvXieYi.highlightColor = Color.TRANSPARENT
        tvXieYi.setLinkTextColor(spanColor2)
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        WebViewActivity::class.java
                    ).putExtra("webContent", "2").putExtra("title", "隐私协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        span.append("《隐私政策》")
        span.setSpan(clickableSpan2, spanSize, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(oneSpan2, spanSize, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Sets an immutable copy, so the view holds spans fixed at these offsets.
        tvXieYi.text = SpannedString(span)
        // Pre-fills only when a non-blank account is stored; this key is written only after a
        // login whose profile is complete.
        val account = MMKVUtil.decodeString("KEY_ACCOUNT_REMEMBER",true)
        MMKVUtil.decodeString("KEY_PWD_REMEMBER",true)
        if (!account.isNullOrBlank()){
            dataBinding.edAccount.setText(account)
        }
        Lingver.getInstance().language
        val tvGetCode = dataBinding.tvGetCode
        // Taps are ignored until the view becomes clickable again a second later
        tvGetCode.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            // An empty phone shows the field's hint as the toast instead of sending a request.
            tvGetCode.isClickable = false
            val phone = dataBinding.edAccount.text.toString().trim()
            if (phone.isEmpty()){
                ToastUtils.show(dataBinding.edAccount.hint)
            }else{
                sendCode(phone)
            }
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            // Restores only `isClickable`; during a countdown `isEnabled` stays false, which still
            // blocks taps on a disabled view.
            tvGetCode.postDelayed({
                tvGetCode.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
        dataBinding.checkbox.setOnClickListener {
            // The checkbox's agreement state lives in `isSelected`, toggled by hand here and read
            // by the login button.
            dataBinding.checkbox.isSelected=!dataBinding.checkbox.isSelected
        }
        val btnLogin = dataBinding.btnLogin
        // Taps are ignored until the view becomes clickable again a second later
        btnLogin.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            btnLogin.isClickable = false
            // Checks run in order: agreement, then phone, then code, and only the first failure is
            // toasted.
            if (!dataBinding.checkbox.isSelected){
                ToastUtils.show("请认真阅读用户协议并同意")
            }else{
                val phone=dataBinding.edAccount.text.toString().trim()
                if (phone.isEmpty()){
                    ToastUtils.show(dataBinding.edAccount.hint)
                }else{
                    val code=dataBinding.edCode.text.toString().trim()
                    if (code.isEmpty()){
                        ToastUtils.show(dataBinding.edCode.hint)
                    }else{
                        // No result is handled here; the outcome arrives through `imLoginStatus`
                        // in `initObserver`.
                        viewModel.login(phone,code)
                    }
                }

            }
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            btnLogin.postDelayed({
                btnLogin.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.actionLoginSuccess.observe(this) {
        }
        viewModel.imLoginStatus.observe(this) {
            // Only status 1 is acted on; any other value leaves the screen as it is.
            if (1==it){
                // OneKeyLoginActivity, when it fell back to this screen, waits for result 1.
                setResult(1, Intent().putExtra("result", dataBinding.edAccount.text.toString().trim()))
                val userInfo = UserInfoManager.userInfo
                // The profile counts as complete only when nickname and birthday are both
                // non-empty. Only then are the avatar, nickname and account cached and
                // `MainActivity` opened. This screen is not finished in either branch.
                if (userInfo!=null &&userInfo.info.nickname.isNotEmpty() && userInfo.info.birthday.isNotEmpty()){
                    MMKVUtil.encode("photo", userInfo.info.avatar_url)
                    MMKVUtil.encode("nick_name", userInfo.info.nickname)
                    MMKVUtil.encode("KEY_ACCOUNT_REMEMBER", dataBinding.edAccount.text.toString().trim(), true)
                    MainActivity.start(mContext)
                }else{
                    startActivity(Intent(this, AddUserInfoActivity::class.java))
                }

            }
        }
        // Each emitted value is shown as that number plus `countDownTip`, with the view both
        // unclickable and disabled.
        viewModel.actionCountDown.observe(this) {
            dataBinding.tvGetCode.isClickable=false
            dataBinding.tvGetCode.isEnabled=false
            dataBinding.tvGetCode.setText("${it}" + countDownTip)
        }
        viewModel.actionCountDownComplete.observe(this) {
            dataBinding.tvGetCode.isClickable=true
            dataBinding.tvGetCode.isEnabled=true
            dataBinding.tvGetCode.setText(ResourceUtil.getString(R.string.register_code_get))

        }

    }

    /**
     * Sends `{"phone": account}` as a Gson-serialised body. The trailing block locks `tvGetCode`
     * and starts `time()`, so a new countdown begins each time that block runs.
     */
    fun sendCode(account:String){
        val params = mapOf("phone" to account)
        httpRequest({
            val jsonObject = Gson().toJson(params)
            val body = jsonObject.toRequestBody()
            httpServer.sendCode(body)
        }) {
            dataBinding.tvGetCode.isClickable=false
            dataBinding.tvGetCode.isEnabled=false
            time()
        }
    }

    /**
     * Runs 59 ticks, for i = 0..58. Tick i shows 60-(i+1), so i=0 shows 59 and i=57 shows 2. At
     * i=58, (i+1) reaches 59, so the label is restored about 58 seconds after the start. The
     * coroutine lives in `lifecycleScope`, so destroying the activity cancels it: `delay` throws
     * and `isActive` skips any remaining body. Calling `time()` again while a countdown runs
     * starts a second loop writing to the same view.
     */
    fun time(){
       lifecycleScope.launch {
           for(i in 0..58){
               if (isActive){
                   if ((i+1)>=59){
                       dataBinding.tvGetCode.isClickable=true
                       dataBinding.tvGetCode.isEnabled=true
                       dataBinding.tvGetCode.text = ResourceUtil.getString(R.string.register_code_get)
                   }else{
                       dataBinding.tvGetCode.text = "${60-(i+1)}S后重新获取"
                   }
                   delay(1000L)
               }
            }

       }
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }
}
