/*
 * Shows a user profile in one of two modes, chosen by whether the launching intent carries a
 * "userData" extra. With the extra, initData fills the screen once from that bean and enables
 * report, follow and chat actions. Without it, onResume renders the signed-in user's own profile
 * from UserInfoManager and shows the edit button. In both modes, initData fetches the current
 * user's info, stores it in UserInfoManager and marks the VIP badge; onResume reads only the
 * cached copy, so a fetch that finishes later is not re-rendered until the next resume.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.common.extensions.dpToPx
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityInfoBinding
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.bean.UserDetailsBean
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class InfoActivity: BaseMVVMActivity<BaseViewModel,ActivityInfoBinding>(){
    /**
     * Null when no extra was passed, which is the own-profile case; read lazily from the intent on
     * first access.
     */
    private val userData by lazy {  intent.getParcelableExtra<UserDetailsBean>("userData")}
    /**
     * Lookup table from a numeric type code to its display label; the -1 entry is never matched by
     * a real code and only mirrors the label used as fallback.
     */
    private val tixiang = mutableListOf(ShaiXuan(-1,"不限"), ShaiXuan(1,"猴子"), ShaiXuan(3,"肌肉"), ShaiXuan(0,"狒狒"), ShaiXuan(4,"熊"), ShaiXuan(5,"猪"))// 体形
    /**
     * Same pattern as tixiang, used to label the info.im code.
     */
    private val xinghao = mutableListOf(ShaiXuan(-1,"所有人"), ShaiXuan(1,"1"), ShaiXuan(0,"0"), ShaiXuan(2,"0.5"), ShaiXuan(3,"偏1"), ShaiXuan(4,"偏0"))
    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun layoutId(): Int {
        return R.layout.activity_info
    }

    override fun initIntent(intent: Intent) {

    }

    override fun initView() {
        // Pushes the root layout below the status bar so content is not drawn under it.
        val immersionBar= ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(dataBinding.root)
        immersionBar.init()
        setBack{
            finish()
        }
        dataBinding.tvCity.paint.isFakeBoldText = true
        dataBinding.tvXinHao.paint.isFakeBoldText = true
        dataBinding.tvTiXing.paint.isFakeBoldText = true
        dataBinding.tvLeixing.paint.isFakeBoldText = true
        dataBinding.ivEdit.setOnClickListener {
            startActivity(Intent(this, EditInfoActivity::class.java))
        }
        // ivReport is made visible only when userData is non-null, which the !! below depends on.
        dataBinding.ivReport.setOnClickListener {
            val intent=Intent(this,ReportActivity::class.java)
            intent.putExtra("type",3)
            intent.putExtra("chatUserId",userData!!.id)
            startActivity(intent)
        }
        // The branch reads user.is_follow, which is flipped only inside the success callback, so a
        // failed request leaves the state unchanged and the next click retries the same action.
        dataBinding.llGuanz.setOnClickListener {
            userData?.let { user ->
                if (!user.is_follow){
                    httpRequest({ httpServer.followUid(user.id) }) {
                        // Same colours and label that initData applies for a followed user,
                        // keeping both code paths visually consistent.
                        dataBinding.carGuanz.setCardBackgroundColor(Color.parseColor("#D2D2D2"))
                        dataBinding.tvGuanZ.setTextColor(Color.parseColor("#FFFFFF"))
                        dataBinding.tvGuanZ.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        user.is_follow = true
                        dataBinding.tvGuanZ.text = "已关注"
                        ToastUtils.show("关注成功")
                    }
                }else{
                    httpRequest({ httpServer.unfollowUid(user.id) }) {
                        dataBinding.carGuanz.setCardBackgroundColor(Color.parseColor("#FEEBEF"))
                        dataBinding.tvGuanZ.setTextColor(Color.parseColor("#E8546C"))
                        dataBinding.tvGuanZ.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#E8546C"))
                        user.is_follow = false
                        dataBinding.tvGuanZ.text = "关注"
                        ToastUtils.show("已取消关注")
                    }
                }
            }
        }

        dataBinding.tvIm.setOnClickListener {
            userData?.let {
                // Opens a one-to-one chat addressed by the user's hx_user_name, not by id.
                EaseChatActivity.actionStart(mContext,it.hx_user_name,EaseChatType.SINGLE_CHAT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Own-profile mode; skipped when viewing another user, whose data initData already
        // rendered.
        if (!intent.hasExtra("userData")){
            dataBinding.ivEdit.visibility = View.VISIBLE
            UserInfoManager.getUserInfo()?.let {
                GlideUtil.loadRoundImage(this,it.info.avatar_url, dataBinding.ivHead)
                dataBinding.tvName.text = it.info.nickname
                // Takes the first table entry whose code equals info.im and falls back to "不限" if
                // none matches, e.g. im 2 shows "0.5".
                dataBinding.tvInfo.text = "${it.age}/${it.info.height}/${it.info.weight}/${xinghao.filter { sh ->
                sh.type == it.info.im }.firstOrNull()?.name ?:"不限"}"
                dataBinding.tvXinHao.text = "型号：${xinghao.filter { sh ->
                    sh.type == it.info.im }.firstOrNull()?.name ?:"不限"}"
                // Table codes are Ints, so they are converted to strings before comparison with
                // info.shape.
                dataBinding.tvTiXing.text = "体型：${tixiang.filter { sh ->
                    sh.type.toString() == it.info.shape
                }.firstOrNull()?.name ?:"不限"}"
                // Collects labels for each table code listed in like.shape, in table order rather
                // than input order; "3,1" yields "猴子,肌肉,".
                val stringBuilder = StringBuilder()
                tixiang.filter { sh ->
                    sh.type.toString() in it.like.shape.split(",")
                }.forEach { shx ->
                    stringBuilder.append(shx.name)
                    stringBuilder.append(",")
                }
                // Strips the trailing comma; an empty builder, meaning no code matched, shows "--"
                // instead.
                if (stringBuilder.length>1){
                    dataBinding.tvLeixing.text = "喜欢的类型：${stringBuilder.substring(0,stringBuilder.length-1)}"
                }else{
                    dataBinding.tvLeixing.text = "喜欢的类型：--"
                }
                dataBinding.tvUserDes.text = it.info.sign.ifEmpty { "个人简介" }
                // Prefers the city in info and falls back to the top-level city when it is empty.
                dataBinding.tvCity.text = if (it.info.city.isEmpty()) it.city else it.info.city
            }

        }
    }

    /**
     * Runs once per activity, unlike onResume, so another user's profile is not refreshed after
     * returning from a child screen.
     */
    override fun initData() {
        userData?.let {
            dataBinding.llBottom.visibility = View.VISIBLE
            dataBinding.ivReport.visibility = View.VISIBLE
            Glide.with(this).load(it.info.avatar_url).into( dataBinding.ivHead)
            GlideUtil.loadRoundImage(this,it.info.avatar_url, dataBinding.ivHead)
            dataBinding.tvName.text = it.info.nickname
            // Unlike the own-profile line, this omits the model label.
            dataBinding.tvInfo.text = "${it.age}/${it.info.height}/${it.info.weight}"
            dataBinding.tvXinHao.text = "型号：${xinghao.filter { sh ->
                sh.type == it.info.im }.firstOrNull()?.name ?:"不限"}"
            dataBinding.tvTiXing.text = "体型：${tixiang.filter { sh ->
                sh.type == it.info.shape
            }.firstOrNull()?.name ?:"不限"}"
            // Same liked-type join as in onResume.
            val stringBuilder = StringBuilder()
            tixiang.filter { sh ->
                sh.type.toString() in it.like.shape.split(",")
            }.forEach { shx ->
                stringBuilder.append(shx.name)
                stringBuilder.append(",")
            }
            if (stringBuilder.length>1){
                dataBinding.tvLeixing.text = "喜欢的类型：${stringBuilder.substring(0,stringBuilder.length-1)}"
            }else{
                dataBinding.tvLeixing.text = "喜欢的类型：--"
            }
            dataBinding.tvCity.text = if (it.info.city.isEmpty()) it.city else it.info.city
            dataBinding.tvUserDes.text = it.info.sign.ifEmpty { "个人简介" }
            // Sets the initial follow button state; later changes come only from the llGuanz click
            // handler.
            dataBinding.tvGuanZ.text = if (it.is_follow) "已关注" else "关注"
            if (it.is_follow) {
                dataBinding.carGuanz.setCardBackgroundColor(Color.parseColor("#D2D2D2"))
                dataBinding.tvGuanZ.setTextColor(Color.parseColor("#FFFFFF"))
                dataBinding.tvGuanZ.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
            else {
                dataBinding.carGuanz.setCardBackgroundColor(Color.parseColor("#FEEBEF"))
                dataBinding.tvGuanZ.setTextColor(Color.parseColor("#E8546C"))
                dataBinding.tvGuanZ.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor("#E8546C"))
            }
        }
        // Always fetches the signed-in user's info, even when another user's profile is shown, and
        // refreshes the shared cache that onResume reads.
        httpRequest({ httpServer.getUserInfo() }) {
            UserInfoManager.setUserInfo(it)
            if (it.vip_info.is_vip) {
                dataBinding.tvFree.text = "会员用户"
                val drawableRight = getDrawable(R.drawable.ic_clolor_vip)!!
                // Bounds must be set explicitly because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing for a drawable with empty bounds.
                drawableRight.setBounds(1, 1, 20.dpToPx(dataBinding.tvFree.context), 20.dpToPx(dataBinding.tvFree.context))
                dataBinding.tvFree.setCompoundDrawables(drawableRight, null, null, null)
            }
        }
    }
}
