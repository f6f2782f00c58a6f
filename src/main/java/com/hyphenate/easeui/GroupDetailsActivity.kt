/*
 * Shows a detail screen for either a group chat or a one-to-one chat, chosen by the isGoup extra,
 * and wires its rows to chat SDK calls, HTTP requests and other activities. Every input comes from
 * a lazily read intent extra, so each is read on first use and then fixed. initView sets up the
 * header and click handlers. initData, for one-to-one chats only, loads the blacklist so the back
 * switch starts in the matching state, and the llLaHei handler later flips that switch only after
 * the server call succeeds. UI changes inside SDK callbacks are launched on lifecycleScope rather
 * than made in the callback itself.
 */
package com.hyphenate.easeui

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.common.bus.EaseFlowBus
import com.hyphenate.easeui.common.extensions.catchChatException
import com.hyphenate.easeui.common.extensions.collectWithCheckErrorCode
import com.hyphenate.easeui.common.extensions.mainScope
import com.hyphenate.easeui.common.extensions.parse
import com.hyphenate.easeui.common.extensions.showToast
import com.hyphenate.easeui.databinding.ActivityGroupDetailsBinding
import com.hyphenate.easeui.model.EaseEvent
import com.hyphenate.easeui.repository.EaseConversationRepository
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GroupDetailsActivity : BaseMVVMActivity<BaseViewModel, ActivityGroupDetailsBinding>() {
    override fun layoutId() = R.layout.activity_group_details
    /**
     * An absent extra becomes an empty string, which does not parse as a number, so the llJuBao
     * handler returns without opening anything.
     */
    private val jiyuUserId by lazy { intent.getStringExtra("jiyuUserId") ?: "" }
    private val hxUsername by lazy { intent.getStringExtra("hxUsername") ?: "" }
    /**
     * This is nullable and, despite its name, is also the conversation id that tvClear looks up
     * for one-to-one chats.
     */
    private val groupId by lazy { intent.getStringExtra("groupId") }
    private val name by lazy { intent.getStringExtra("name") }
    /**
     * This defaults to true when the extra is missing, so in group mode the anonymous label shows
     * and the profile row does nothing unless the caller passes false.
     */
    private val isAnonymous by lazy { intent.getBooleanExtra("isAnonymous", true) }//是否匿名
    private val showUserId by lazy { intent.getStringExtra("showUserId") ?: "" }
    private val isGoup by lazy { intent.getBooleanExtra("isGoup", false) }
    /**
     * This repository is created per activity and is used only by the tvClear handler.
     */
    private val convRepository: EaseConversationRepository = EaseConversationRepository()

    override fun viewModelClass() = BaseViewModel::class.java

    override fun initView() {
        val imm = ImmersionBar.with(this, false)
        imm.titleBarMarginTop(dataBinding.top)
        imm.init()
        dataBinding.ivHeaderBack.setOnClickListener {
            finish()
        }
        dataBinding.tvHeaderTitle.text = name
        // The label needs both flags, so it is always hidden for one-to-one chats.
        dataBinding.tvNiMing.visibility = if (isAnonymous && isGoup) View.VISIBLE else View.GONE
        // The right-hand icon of tvInfo shows the lock state only for groups; otherwise it keeps
        // whatever the layout defines.
        if (isGoup) {
            dataBinding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isAnonymous) R.drawable.ic_group_info_suo else R.drawable.ic_group_info_no_suo, 0
            )
        }

        dataBinding.llLaHei.setOnClickListener {
            if (isGoup) {
                // getGroup runs on the IO dispatcher, and the destroy or leave result then arrives
                // through the callbacks instead of this coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    val groupInfo = EMClient.getInstance().groupManager().getGroup(groupId)
                    // The group owner dissolves the group, and any other member leaves it. Both
                    // paths notify other screens and open the same main screen on success, and
                    // show the error message on failure.
                    if (groupInfo?.owner == EMClient.getInstance().currentUser) {
                        EMClient.getInstance().groupManager().asyncDestroyGroup(groupId,
                            object : EMCallBack {
                                override fun onSuccess() {
                                    postGroupGone()
                                    // This screen is not finished here; the main screen is started
                                    // on top of it by explicit package and class name.
                                    val intent = Intent()
                                    val componentName = ComponentName(
                                        "com.sollazo.main", "com.callevex.ballen.home.ui.MainActivity"
                                    )
                                    intent.component = componentName
                                    this@GroupDetailsActivity.startActivity(intent)

                                }

                                override fun onError(p0: Int, p1: String?) {
                                    // A null error message gives an empty toast.
                                    lifecycleScope.launch { showToast(this@GroupDetailsActivity, p1 ?: "") }
                                }
                            })
                    } else {
                        EMClient.getInstance().groupManager().asyncLeaveGroup(groupId,
                            object : EMCallBack {
                                override fun onSuccess() {
                                    postGroupGone()
                                    val intent = Intent()
                                    val componentName = ComponentName(
                                        "com.sollazo.main", "com.callevex.ballen.home.ui.MainActivity"
                                    )
                                    intent.component = componentName
                                    this@GroupDetailsActivity.startActivity(intent)

                                }

                                override fun onError(p0: Int, p1: String?) {
                                    lifecycleScope.launch { showToast(this@GroupDetailsActivity, p1 ?: "") }
                                }
                            })
                    }
                }
            } else {
                // A checked switch means the user is currently blacklisted, so a click removes
                // them. The switch changes only in onSuccess, and on error it keeps its old state.
                if (dataBinding.back.isChecked) {
                    EMClient.getInstance().contactManager().asyncRemoveUserFromBlackList(showUserId,
                        object : EMCallBack {
                            override fun onSuccess() {
                                lifecycleScope.launch { dataBinding.back.isChecked = false }
                            }

                            override fun onError(p0: Int, p1: String?) {

                            }
                        })
                } else {
                    EMClient.getInstance().contactManager().asyncAddUserToBlackList(showUserId, true,
                        object : EMCallBack {
                            override fun onSuccess() {
                                lifecycleScope.launch { dataBinding.back.isChecked = true }
                            }

                            override fun onError(p0: Int, p1: String?) {
                            }
                        })
                }
            }
        }

        dataBinding.llJuBao.setOnClickListener {
            // The id is unwrapped before parsing. For example, "Optional(42)" and "42" both give
            // 42, while "abc" or an empty value gives null and the click is ignored.
            val chatUserId = jiyuUserId.removePrefix("Optional(").removeSuffix(")").toIntOrNull()
                ?: return@setOnClickListener
            val intent = Intent()
            intent.component = ComponentName(
                "com.sollazo.main", "com.callevex.ballen.me.ui.ReportActivity"
            )
            // chatUserId is passed as an Int, unlike the profile row, which sends the id as a
            // string.
            startActivity(
                intent.putExtra("type", 3)
                    .putExtra("chatUserId", chatUserId)
            )
        }
        dataBinding.llUserInfo.setOnClickListener {
            if (isGoup) {
                // An anonymous group's profile row does nothing.
                if (isAnonymous)
                    return@setOnClickListener
                var orgId = jiyuUserId
                // Unlike the llJuBao handler, replace removes every ")" in the string, not only a
                // trailing one. For example, "Optional(42)" becomes "42", and the id stays a
                // string.
                if (jiyuUserId.startsWith("Optional")) {
                    orgId = jiyuUserId.replace("Optional(", "").replace(")", "")
                }
                // On success the returned user data is passed to the profile screen as the
                // userData extra.
                httpRequest({ httpServer.userDetails(orgId) }, success = {
                    val intent = Intent()
                    intent.component = ComponentName(
                        "com.sollazo.main", "com.callevex.ballen.me.ui.InfoActivity"
                    )
                    startActivity(intent.putExtra("userData", it))
                })
            } else {
                // For one-to-one chats, the profile is looked up by showUserId rather than
                // jiyuUserId.
                httpRequest({ httpServer.userByhxUserName(showUserId) }, success = {
                    val intent = Intent()
                    intent.component = ComponentName(
                        "com.sollazo.main", "com.callevex.ballen.me.ui.InfoActivity"
                    )
                    startActivity(intent.putExtra("userData", it))
                })
            }
        }
        dataBinding.tvClear.setOnClickListener {
            lifecycleScope.launch {
                // If there is no local conversation for this chat, nothing is cleared and no
                // event is posted.
                val conversation = EMClient.getInstance().chatManager()
                    .getConversation(groupId, if (isGoup) EMConversation.EMConversationType.GroupChat else EMConversation.EMConversationType.Chat)
                    ?.parse() ?: return@launch
                // The one-shot clear is wrapped in a flow. Chat errors become a toast with their
                // description, and stateIn makes it a StateFlow that starts while collected, stays
                // alive 5 seconds after the last collector leaves, and holds 1 until the result
                // arrives.
                val result = flow {
                    emit(convRepository.clearConversationMessage(conversation))
                }.catchChatException {
                    showToast(this@GroupDetailsActivity, it.description)
                }.stateIn(
                    lifecycleScope,
                    SharingStarted.WhileSubscribed(5000),
                    1
                )
                // On the result, the user is told the history is cleared, and a REMOVE event of
                // type CONVERSATION carrying groupId is posted for subscribers of the REMOVE
                // channel.
                result.collectWithCheckErrorCode {
                    showToast(this@GroupDetailsActivity, "聊天记录已清空")
                    EaseFlowBus.with<EaseEvent>("REMOVE")
                        .post(
                            lifecycleScope, EaseEvent(
                                "REMOVE",
                                EaseEvent.TYPE.CONVERSATION, groupId//群组id
                                )
                        )
                }
            }
        }
    }

    /** Tells other screens that this group is gone for the user (destroyed or left). */
    private fun postGroupGone() {
        // The channel key and the event name are both DESTROY, so subscribers must listen on that
        // exact key.
        EaseFlowBus.with<EaseEvent>("DESTROY")
            .post(mainScope(this), EaseEvent(
                "DESTROY",
                EaseEvent.TYPE.GROUP, groupId//群组id
                )
            )
    }

    override fun initData() {
        // Only one-to-one chats make the back switch visible; for groups its visibility stays as
        // the layout sets it.
        if (!isGoup) {
            dataBinding.back.visibility = View.VISIBLE
            EMClient.getInstance().contactManager().asyncGetBlackListFromServer(object :
                EMValueCallBack<MutableList<String>> {
                override fun onSuccess(p0: MutableList<String>?) {
                    // If the list is null or the call fails, the switch keeps its initial checked
                    // state.
                    if (p0 != null) {
                        lifecycleScope.launch {
                            // The switch is checked only when showUserId is an exact entry in the
                            // returned blacklist.
                            dataBinding.back.isChecked = p0.contains(showUserId)
                        }
                    }
                }

                override fun onError(p0: Int, p1: String?) {

                }

            })
        }
    }

    /**
     * Nothing is read here; every extra is read through the lazy fields above.
     */
    override fun initIntent(intent: Intent) {

    }
}
