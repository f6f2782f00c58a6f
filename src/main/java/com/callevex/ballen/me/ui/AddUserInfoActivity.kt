/*
 * Runs a three-step profile setup flow: nickname, then avatar, then body and preference details.
 * Each step swaps one fragment into flContent. The step index psition decides which fragment
 * showNextFragment displays and which checks the Next button applies. The header back arrow and
 * the system back button both step it down. Step inputs are read from AddUserInfoViewModel and
 * posted as JSON through upDataUserInfo, and the index only moves forward inside that call's
 * success callback.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.common.extensions.showToast
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityAddUserInfoBinding
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.ui.fragment.AddUserHeadFragment
import com.callevex.ballen.me.ui.fragment.AddUserInfoFragment
import com.callevex.ballen.me.ui.fragment.AddUserNameFragment
import com.callevex.ballen.me.vm.AddUserInfoViewModel
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddUserInfoActivity : BaseMVVMActivity<BaseViewModel, ActivityAddUserInfoBinding>() {
    /**
     * Activity-scoped model holding the step inputs. It is separate from the BaseViewModel that
     * viewModelClass hands to the base class, and it is only read when Next is pressed.
     */
    private val userModel: AddUserInfoViewModel by viewModels()
    /**
     * Each step fragment is built once on first use and then reused, so stepping back reinstalls
     * the same instance.
     */
    private val addUserNameFragment: AddUserNameFragment by lazy { AddUserNameFragment() }
    private val addUserHeadFragment: AddUserHeadFragment by lazy { AddUserHeadFragment() }
    private val addUserInfoFragment: AddUserInfoFragment by lazy { AddUserInfoFragment() }

    // Current step: 0 nickname, 1 avatar, 2 profile details
    var psition = 0

    companion object {
        @JvmStatic
        fun start(context: Context, position: Int) {
            // Always sets isMain to true. The initial setup therefore hides the top tab strip and
            // the header back arrow, while position picks the step to open on.
            val intent =
                Intent(context, AddUserInfoActivity::class.java).putExtra("position", position)
                    .putExtra("isMain", true)
            context.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initIntent(intent: Intent?) {

    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_user_info
    }

    override fun initView() {
        // Without extras this starts at step 0 with isMain false, so the tab strip and back arrow
        // are shown.
        psition = intent.getIntExtra("position", 0)
        val isMain = intent.getBooleanExtra("isMain", false)
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.root)
        }.init()
        dataBinding.llTabTop.visibility = if (!isMain) View.VISIBLE else View.GONE
        dataBinding.ivHeaderBack.visibility = if (isMain) View.GONE else View.VISIBLE
        dataBinding.ivHeaderBack.setOnClickListener {
            // At step 0 the arrow does nothing, whereas onBackPressed opens MainActivity in that
            // case.
            if (psition > 0) {
                psition--
                showNextFragment()
            }
        }
        dataBinding.tvNext.setOnClickListener {
            when (psition) {
                0 -> {
                    if (userModel.userName.value.isNullOrEmpty()) {
                        showToast("请输入昵称")
                        return@setOnClickListener
                    }
                    // Sends only the nickname, wrapped as {"info": {"nickname": ...}}.
                    val requestMap = mutableMapOf<String, Any?>()
                    val info = mutableMapOf<String, Any?>()
                    info["nickname"] = userModel.userName.value
                    requestMap["info"] = info
                    upDataUserInfo(requestMap) {
                        // The splash sends a signed-in user without a stored nickname back here.
                        MMKVUtil.encode("nick_name", info["nickname"])
                        psition++
                        showNextFragment()
                    }
                }
                1 -> {
                    // The avatar is optional: when it is null or empty, no request is sent and the
                    // flow moves straight to step 2.
                    if (TextUtils.isEmpty(userModel.userHead.value)) {
                        psition++
                        showNextFragment()
                        return@setOnClickListener
                    }
                    val requestMap = mutableMapOf<String, Any?>()
                    val info = mutableMapOf<String, Any?>()
                    info["avatar_url"] = userModel.userHead.value
                    requestMap["info"] = info
                    upDataUserInfo(requestMap) {
                        psition++
                        showNextFragment()
                    }
                }
                2 -> {
                    // Sends the whole map as it stands, so it must hold map values under both
                    // "info" and "like". The checks run in a fixed order, and the first missing
                    // field shows its own toast. Only null counts as missing, so an empty string
                    // passes.
                    userModel.userInfo.value?.let {
                        val info = it["info"] as MutableMap<String, Any?>
                        val like = it["like"] as MutableMap<String, Any?>
                        if (info["height"] == null) {
                            showToast("请输入你的身高")
                            return@setOnClickListener
                        }
                        if (info["weight"] == null) {
                            showToast("请输入你的体重")
                            return@setOnClickListener
                        }
                        if (info["im"] == null) {
                            showToast("请选择你的型号")
                            return@setOnClickListener
                        }
                        if (info["shape"] == null) {
                            showToast("请选择你的体型")
                            return@setOnClickListener
                        }
                        if (info["birthday"] == null) {
                            showToast("请选择你的生日")
                            return@setOnClickListener
                        }
                        if (info["city"] == null) {
                            showToast("请选择你的城市")
                            return@setOnClickListener
                        }
                        if (like["shape"] == null) {
                            showToast("请选择喜欢的类型")
                            return@setOnClickListener
                        }
                        // Opens MainActivity once the save succeeds; this activity is not finished
                        // here.
                        upDataUserInfo(it) {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                    } ?: showToast("请先完善个人信息")
                }
            }
        }
        // Displays the step read from the intent.
        showNextFragment()
    }

    fun showNextFragment() {
        // Colours each progress line blue up to the current step and grey after it. Any value of 2
        // or more falls to else; for example, psition 2 turns all three lines blue and shows the
        // details fragment.
        val fragment = when (psition) {
            0 -> {
                dataBinding.line1.setBackgroundColor(Color.parseColor("#0099FF"))
                dataBinding.line2.setBackgroundColor(Color.parseColor("#E9E8ED"))
                dataBinding.line3.setBackgroundColor(Color.parseColor("#E9E8ED"))
                addUserNameFragment
            }
            1 -> {
                dataBinding.line1.setBackgroundColor(Color.parseColor("#0099FF"))
                dataBinding.line2.setBackgroundColor(Color.parseColor("#0099FF"))
                dataBinding.line3.setBackgroundColor(Color.parseColor("#E9E8ED"))
                addUserHeadFragment
            }
            else -> {
                dataBinding.line1.setBackgroundColor(Color.parseColor("#0099FF"))
                dataBinding.line2.setBackgroundColor(Color.parseColor("#0099FF"))
                dataBinding.line3.setBackgroundColor(Color.parseColor("#0099FF"))
                addUserInfoFragment
            }
        }
        // Allowing state loss lets the swap run even when a network callback lands after the state
        // is saved. Nothing is added to the back stack, so back navigation goes only through
        // psition.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Never calls super, so system back never closes this screen directly: it steps back, and from
     * step 0 it opens MainActivity.
     */
    override fun onBackPressed() {
        if (psition > 0) {
            psition--
            showNextFragment()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }


    /**
     * Serialises the map to JSON with Gson. The body is built without a media type.
     */
    private fun getRequestBody(map: Map<String, Any?>): RequestBody {
        val json = Gson().toJson(map)
        return json.toRequestBody()
    }

    private fun upDataUserInfo(
        params: Map<String, Any?>,
        block: () -> Unit = {}
    ) {
        // Only the success path runs block, and no failure handler is passed. A failed save leaves
        // psition unchanged, so the user stays on the same step.
        httpRequest(this, {
            httpServer.userInfo(getRequestBody(params))
        }, success = {
            block.invoke()
        })

    }

}
