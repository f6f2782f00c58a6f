/*
 * Shows the user's profile page: initView fits the header below the status bar, initData attaches
 * click handlers that each open another screen, and onResume refreshes avatar, name, feedback
 * badge, VIP expiry, coin count and level icon from the user info that UserInfoManager holds, each
 * time the fragment comes back to the foreground. No network request is made here. imLogOutSucc
 * ends the session and starts over from the splash screen.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMeBinding
import com.callevex.ballen.me.vm.UserInfoVM
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.checkTeenager
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class MeFragment : BaseMVVMFragment<UserInfoVM, FragmentMeBinding>() {

    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }

        val TAG = MeFragment::class.java.simpleName
    }

    override fun layoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(dataBinding.clHead)
            .init()

    }

    /**
     * Sets both view model status values to -1, empties the stored token and logs out before
     * finishing the tracked activities, so the splash screen started last opens with no stored
     * token.
     */
    fun imLogOutSucc() {
        viewModel.tokenStatus.value = -1
        viewModel.imLoginStatus.value = -1
        UserInfoManager.setToken("")
        UserInfoManager.logout()
        AppActivitysManager.getInstance().finishAllActivity()
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.flags = 0x04000000
        startActivity(intent)
    }

    override fun initIntent() {
    }

    override fun initData() {
        dataBinding.tvUser.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    InfoActivity::class.java
                )
            )

        }
        dataBinding.tvSetting.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    NewSettingActivity::class.java
                )
            )


        }
        dataBinding.llYaoQin.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    YaoQingActivity::class.java
                )
            )

        }
        dataBinding.llShouYi.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    ShouYiActivity::class.java
                )
            )


        }
        dataBinding.llVip.setOnClickListener {
            // The VIP screen opens only from inside the checkTeenager callback, unlike the other
            // entries, which open directly.
            checkTeenager {
                startActivity(
                    Intent(
                        requireContext(),
                        VipActivity::class.java
                    )
                )
            }
        }
        // Tapping the level text opens LevelActivity, which loads the level list and rules from
        // the server.
        dataBinding.tvLevle.setOnClickListener {
            startActivity(Intent(requireContext(), LevelActivity::class.java))
        }
        dataBinding.llFaceBook.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    FaceBookActivity::class.java
                )
            )


        }

    }

    override fun viewModelClass(): Class<UserInfoVM> {
        return UserInfoVM::class.java
    }

    /**
     * Runs on every return to the fragment, so changes made on the screens opened from here show
     * up without a reload.
     */
    override fun onResume() {
        super.onResume()
        // Without stored user info nothing is refreshed and the views keep their earlier or layout
        // values.
        val userInfo = UserInfoManager.getUserInfo() ?: return
        GlideUtil.loadRoundImage(
            requireActivity(),
            userInfo.info.avatar_url,
            dataBinding.ivHead
        )
        dataBinding.tvName.text = userInfo.info.nickname
        dataBinding.tvFeedUnRead.visibility =
            if (userInfo.is_new_feedback_reply) View.VISIBLE else View.GONE
        if (userInfo.vip_info.is_vip) {
            // vip_time must be an ISO date-time string or parse throws; it is read as a local time
            // in the device's default zone and shown with only year, month and day.
            val localDateTime = LocalDateTime.parse(
                userInfo.vip_info.vip_time,
                DateTimeFormatter.ISO_DATE_TIME
            )
            val instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant()
            val date2 = Date.from(instant)
            dataBinding.tvVipTime.text = TimeUtils.date2String(
                date2,
                "yyyy/MM/dd"
            )
        } else {
            // Non-VIP users see a fixed label in place of an expiry date.
            dataBinding.tvVipTime.text = "免费用户"
        }

        // The badge picks the VIP or grey drawable from is_vip alone, whatever vip_level holds.
        dataBinding.ivLevel.setImageDrawable(
            ResourceUtil.getDrawable(
                if (userInfo.vip_info.is_vip) {
                    R.drawable.ic_me_data_vip
                } else {
                    R.drawable.ic_me_data_gray_vip
                }
            )
        )
        dataBinding.tvJiYu.text = userInfo.payment.jiyu_coin.toString()
        // Levels 1 to 4 each put their own icon at the start of the level text; any other value
        // sets none, so the text keeps whatever drawable it had before.
        when (userInfo.vip_info.vip_level) {
            1 -> {
                dataBinding.tvLevle.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_level_qingtong,
                    0,
                    0,
                    0
                )
            }

            2 -> {
                dataBinding.tvLevle.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_level_baiyin,
                    0,
                    0,
                    0
                )
            }

            3 -> {
                dataBinding.tvLevle.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_level_huangjin,
                    0,
                    0,
                    0
                )
            }

            4 -> {
                dataBinding.tvLevle.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_level_zhuanshi,
                    0,
                    0,
                    0
                )
            }
        }

    }

}
