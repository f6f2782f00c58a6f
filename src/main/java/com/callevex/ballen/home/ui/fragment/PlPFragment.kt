/*
 * Runs the drift-bottle home screen: it floats bottles across the water, shows the remaining throw
 * and salvage counts, and starts the throw, salvage and detail flows. Filter values saved in MMKV
 * are turned into request parameters by load() and by the salvage handler, and the view model
 * answers through LiveData that initObserver watches. A new bottle list cancels the running job,
 * clears the water container and adds up to three bottle views, and each view then loops through
 * bottleDataList forever using the shared currentIndex. onResume reloads only when the app comes
 * back from the background or the chat view model asks for it.
 */
package com.callevex.ballen.home.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.animation.doOnEnd
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.feature.conversation.ChatMessageViewModel
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentPiaoliupingBinding
import com.sollazo.main.databinding.LayoutPingziBinding
import com.sollazo.main.databinding.LayoutRenBinding
import com.callevex.ballen.BallenApplication
import com.callevex.ballen.home.dialog.DialogBuyVip
import com.callevex.ballen.home.dialog.DialogShaiXuan
import com.callevex.ballen.home.ui.AddBottleActivity
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.home.ui.MessageActivity
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.callevex.ballen.me.ui.VipActivity
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.checkTeenager
import com.veldenor.appframework.bean.entity.BottleGetGaoji
import com.veldenor.appframework.bean.entity.BottleGetJichu
import com.veldenor.appframework.bean.entity.BottleList
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.util.GsonUtils
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.widget.banner.util.BannerUtils
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.eventbus.Event

import java.lang.reflect.Type
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Needs its view model, binding and layout from the base class; it also opts into the event bus so
 * that throw-success events reach handleEvent.
 */
class PlPFragment : BaseMVVMFragment<PLPFragmentVM, FragmentPiaoliupingBinding>() {
    /**
     * Shared with the host activity, so a flag set on another screen can make this fragment reload
     * in onResume.
     */
    private val chatMessageViewModel: ChatMessageViewModel by activityViewModels()
    private val timer = Timer()

    /**
     * A successful throw plays the throw animation and refreshes the counts, because the server
     * has just used up one throw.
     */
    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        when (event.code) {
            EventCost.RENG_BOTTLE_SUCCESS -> {
                reng()
                viewModel.getCanGetNum()
            }
        }
    }

    companion object {
        val TAG: String = PlPFragment::class.java.simpleName
        fun newInstance() = PlPFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_piaoliuping
    override fun initObserver() {
        super.initObserver()
        // Both detail sources open the same detail screen and refresh the counts, since opening a
        // bottle may use up a salvage.
        viewModel.bottleDetail.observe(this) {
            BottleDetailActivity.start(mContext, it.id, false)
            viewModel.getCanGetNum()
        }

        viewModel.bottleData.observe(this) {
            BottleDetailActivity.start(mContext, it.id, false)
            viewModel.getCanGetNum()
        }

        // Caps the badges at "99+", so a push of 150 shows "99+" and a push of 0 hides the badge.
        // The own-bottle count is not capped, and it also shows the bottle-number banner.
        viewModel.canGetNum.observe(this) {
            if (it.push > 0) {
                dataBinding.tvRengNum.text = if (it.push > 99) "99+" else it.push.toString()
                dataBinding.tvRengNum.visibility = View.VISIBLE
            } else {
                dataBinding.tvRengNum.visibility = View.GONE
            }
            if (it.salvage > 0) {
                dataBinding.tvLaoNum.text = if (it.salvage > 99) "99+" else it.salvage.toString()
                dataBinding.tvLaoNum.visibility = View.VISIBLE
            } else {
                dataBinding.tvLaoNum.visibility = View.GONE
            }
            if (it.my_bottle > 0) {
                dataBinding.tvMyNum.text = it.my_bottle.toString()
                dataBinding.tvMyNum.visibility = View.VISIBLE

                dataBinding.llBottleNumber.visibility = View.VISIBLE
                dataBinding.tvNumber.text = it.my_bottle.toString()
            } else {
                // For zero the badge keeps its current visibility and only shows "0", and the
                // banner is left as it was.
                dataBinding.tvMyNum.text = "0"
            }
        }

        // The old job and the old views are dropped first, so bottles from a previous list never
        // mix with the new one.
        viewModel.bottleListData.observe(this) {
            // Views already detached from the container stop their own loops through the parent
            // check in onAnimationEnd.
            runJob?.cancel()
            dataBinding.pingiz.forEach { view ->
                view.animation = null
            }
            dataBinding.pingiz.removeAllViews()
            if (it.isNotEmpty()) {
                // About a quarter of the bottles, picked at random, show their message bubble.
                // With 10 items 10/4 = 2 are picked; with fewer than 4 items none are.
                val indices = it.indices.shuffled().take(it.size / 4)
                bottleDataList = it.mapIndexed { index, bottleList ->
                    if (indices.contains(index)) {
                        bottleList.copy(showContent = true)
                    } else {
                        bottleList
                    }
                }
                // Adds at most three bottles, 3500 ms apart, so they enter the water staggered
                // instead of overlapping.
                runJob = lifecycleScope.launch {
                    // 只取前3个，逐个添加
                    for ((index, item) in bottleDataList.take(3).withIndex()) {
                        if (!isActive) break // 协程被取消则退出
                        val layoutBinding = LayoutPingziBinding.inflate(layoutInflater, dataBinding.pingiz, true)
                        layoutBinding.rlMsg.visibility = if (item.showContent) View.VISIBLE else View.GONE
                        layoutBinding.ivMessageArrow.visibility = if (item.showContent) View.VISIBLE else View.GONE
                        layoutBinding.message.content = item.content
                        layoutBinding.root.tag = item.bottle_id
                        // 设置不同的 marginTop
                        val root = layoutBinding.root
                        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                        // Spreads the three lanes over the container height: the first at the top,
                        // the second at half and the third at a quarter. The later scale factor
                        // depends on these margins.
                        layoutParams.topMargin = when (index) {
                            0 -> 0
                            1 -> dataBinding.pingiz.measuredHeight * 1 / 2
                            else -> dataBinding.pingiz.measuredHeight * 1 / 4
                        }
                        root.layoutParams = layoutParams
                        // 点击事件
                        layoutBinding.root.setOnClickListener { v ->
                            checkTeenager {
                                // The tag holds the bottle_id set above or in onAnimationEnd, so
                                // the click always fetches the item the view currently shows. The
                                // callback runs when no bottle can be taken.
                                val id = (v.tag as Int).toString()
                                viewModel.getBottle(id){
                                    showBuyVip()
                                }
                            }
                        }
                        // The start index is only a lane number. From here on currentIndex decides
                        // which item each view shows next.
                        hengxiangyidoong(this, layoutBinding)
                        startAnimator(layoutBinding.plp)
                        currentIndex++
                        delay(3500)
                    }
                }
            } else {
                // An empty list shows a toast that the water holds no bottles and leaves the
                // container empty.
                ToastUtils.show("水里一个瓶子都没有了")
                dataBinding.pingiz.removeAllViews()
            }
        }
    }

    /**
     * Shared by every bottle view. It is incremented in the add loop and in each drift end, and it
     * is not reset when a new list arrives; the modulo in onAnimationEnd keeps it in range.
     */
    var currentIndex = 0

    var runJob: Job? = null
    /**
     * Holds the current list after the random showContent marking; the bottle views read from it
     * by index as they loop.
     */
    var bottleDataList: List<BottleList> = mutableListOf()
    private val bottleHandler = Handler(Looper.getMainLooper())
    /**
     * The element type used by load() to parse the saved filter lists into List<Int>.
     */
    val typeToken: Type = object : TypeToken<List<Int>>() {}.type


    private var bottleId = 0
    override fun initIntent() {
    }

    override fun registerEventBus(): Boolean = true

    override fun viewModelClass(): Class<PLPFragmentVM> = PLPFragmentVM::class.java

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.clTop)
            init()
        }
        // The own-bottle box, the avatar and the number banner all open the message screen and
        // hide the banner.
        dataBinding.flMyBottle.setOnClickListener {
            MessageActivity.start(mContext)
            dataBinding.llBottleNumber.visibility = View.GONE
        }

        dataBinding.ivHead.setOnClickListener {
            MessageActivity.start(mContext)
            dataBinding.llBottleNumber.visibility = View.GONE
        }

        dataBinding.llBottleNumber.setOnClickListener {
            MessageActivity.start(mContext)
            dataBinding.llBottleNumber.visibility = View.GONE
        }

        // The salvage flow runs in timed stages. The net wobbles for 3000 ms, then at 3200 ms it
        // switches image and lifts 130 px over 800 ms, and 2000 ms later it is hidden, reset and
        // the salvage request is sent.
        dataBinding.tvLao.setOnClickListener {
            checkTeenager {
                // Reads the last loaded counts; with no salvages left the VIP dialog or the "used
                // up" toast is shown instead.
                if (viewModel.canGetNum.value!!.salvage > 0) {
                    dataBinding.wz.setImageResource(R.drawable.laopingzi)
                    dataBinding.wz.visibility = View.VISIBLE
                    // Nine keyframes over 3000 ms give 375 ms per segment, which is two full
                    // left-right swings that end at 0.
                    val objectAnimator: ObjectAnimator =
                        ObjectAnimator.ofFloat(dataBinding.wz, "rotation", 0f, -20f, 0f, 20f, 0f, -20f, 0f, 20f, 0f).apply {
                            duration = 3000
                            interpolator = LinearInterpolator()
                            start()
                        }
                    val hd = Handler()
                    hd.postDelayed({
                        dataBinding.wz.setImageResource(R.drawable.laodaopingzi)
                        val objectAnimator1 = ObjectAnimator.ofFloat(dataBinding.wz, "translationY", 0f, -130f)
                        objectAnimator1.duration = 800
                        objectAnimator1.interpolator = LinearInterpolator()
                        objectAnimator1.start()
                        Handler().postDelayed({
                            dataBinding.wz.visibility = View.GONE
                            // Moves the hidden net back to translationY 0 in 1 ms, so the next
                            // salvage starts from the resting position.
                            val moveXAnimation: ObjectAnimator = ObjectAnimator.ofFloat(dataBinding.wz, "translationY", -130f, 0f)
                            moveXAnimation.duration = 1
                            moveXAnimation.start()

                            // Rebuilds the same filter payload as load(), but normal_conf is built
                            // from the value stored under "lao_im" instead of a fixed -1. It has
                            // no count entry.
                            val shapeData = MMKVUtil.decodeString("lao_shape")
                            val shape: MutableList<Int>? = shapeData?.let {
                                val type: Type = object : TypeToken<List<Int>>() {}.type
                                (GsonUtils.fromGson(it, type) as List<Int>?)?.toMutableList()
                            }

                            val imShapeData = MMKVUtil.decodeString("lao_im")
                            val imShape: MutableList<Int>? = imShapeData?.let {
                                val imShapeType: Type = object : TypeToken<List<Int>>() {}.type
                                (GsonUtils.fromGson(it, imShapeType) as List<Int>?)?.toMutableList()
                            }

                            val ageMin = MMKVUtil.decodeInt("lao_age_min")!!
                            val ageMax = MMKVUtil.decodeInt("lao_age_max")!!
                            val heightMin = MMKVUtil.decodeInt("lao_height_min")!!
                            val heightMax = MMKVUtil.decodeInt("lao_height_max")!!
                            val weightMin = MMKVUtil.decodeInt("lao_weight_min")!!
                            val weightMax = MMKVUtil.decodeInt("lao_weight_max")!!
                            val isBlock = MMKVUtil.decodeBoolean("lao_is_block")!!
                            val province = MMKVUtil.decodeString("lao_city") ?: ""
                            val city = MMKVUtil.decodeString("lao_city") ?: ""
                            val bottleGetGaoji = BottleGetGaoji(ageMin, ageMax, heightMin, heightMax, weightMin, weightMax, shape ?: mutableListOf(), imShape ?: mutableListOf(), isBlock, province, city)
                            val params = mutableMapOf<String, Any>()
                            params["is_select"] = MMKVUtil.decodeBoolean("lao_lao_shaixuan", false) == true
                            val count = MMKVUtil.decodeInt("lao_im", false)
                            var jichu: BottleGetJichu? = null
                            if (count != null) {
                                jichu = BottleGetJichu(count)
                            }
                            params["normal_conf"] = jichu!!
                            params["vip_conf"] = bottleGetGaoji
                            // The result comes back through bottleDetail or bottleData, which
                            // opens the detail screen.
                            viewModel.getBottlesalvage(params)
                        }, 2000)
                    }, 3200)
                } else {
                    showBuyVip()
                }
            }
        }

        // Throwing opens the compose screen only while push is above 0. The success event later
        // triggers reng().
        dataBinding.tvReng.setOnClickListener {
            checkTeenager {
                if (viewModel.canGetNum != null) {
                    if (viewModel.canGetNum.value!!.push > 0) {
                        AddBottleActivity.start(mContext)
                    } else {
                        showBuyVip()
                    }
                }
            }
        }
        // Screen width in pixels. It is the end point of every drift, so bottles leave fully on
        // the right edge.
        widthPixels = this@PlPFragment.resources.displayMetrics.widthPixels
        // Both dialog callbacks call load(), so any confirm or reset in the filter dialog
        // refreshes the water and the counts.
        dataBinding.llShaixuan.setOnClickListener {
            var dialog = DialogShaiXuan(false, 48, { load() }) { load() }
            dialog.show(childFragmentManager, "dialog_shaixuan")
        }
    }

    /**
     * A VIP who is out of uses gets the daily-limit toast. Anyone else gets the purchase dialog,
     * and a true answer opens the VIP screen.
     */
    fun showBuyVip() {
        val isVip = UserInfoManager.userInfo?.let { it.vip_info?.is_vip == true } ?: false
        if (isVip) {
            ToastUtils.show("今日次数已用完")
        } else {
            DialogBuyVip {
                if (it) {
                    startActivity(Intent(requireContext(), VipActivity::class.java))
                }
            }.show(childFragmentManager, "buyVip")
        }
    }

    /**
     * Builds the water request from the saved filters. Missing shape lists become empty lists, and
     * the saved ints and the block flag are force-unwrapped, so those keys must have been stored
     * earlier.
     */
    fun load() {
        val shapeData = MMKVUtil.decodeString("lao_shape")
        var shape = if (shapeData == null) mutableListOf() else GsonUtils.fromGson(shapeData, typeToken) as List<Int>
        shape = shape.ifEmpty { mutableListOf() }

        val imShapeData = MMKVUtil.decodeString("lao_im")
        var imShape = if (imShapeData == null) mutableListOf() else GsonUtils.fromGson(imShapeData, typeToken) as List<Int>
        imShape = imShape.ifEmpty { mutableListOf() }

        val ageMin = MMKVUtil.decodeInt("lao_age_min")!!
        val ageMax = MMKVUtil.decodeInt("lao_age_max")!!
        val heightMin = MMKVUtil.decodeInt("lao_height_min")!!
        val heightMax = MMKVUtil.decodeInt("lao_height_max")!!
        val weightMin = MMKVUtil.decodeInt("lao_weight_min")!!
        val weightMax = MMKVUtil.decodeInt("lao_weight_max")!!
        val isBlock = MMKVUtil.decodeBoolean("lao_is_block")!!
        val province = MMKVUtil.decodeString("lao_city") ?: ""
        val city = MMKVUtil.decodeString("lao_city") ?: ""
        val bottleGetGaoji = BottleGetGaoji(ageMin, ageMax, heightMin, heightMax, weightMin, weightMax, shape, imShape, isBlock, province, city)
        val params = mutableMapOf<String, Any>()
        params["is_select"] = MMKVUtil.decodeBoolean("lao_lao_shaixuan", false) == true
        // Asks for up to 100 bottles. normal_conf is a BottleGetJichu(-1) whenever "lao_im"
        // decodes to a non-null int.
        params["count"] = 100
        val count = MMKVUtil.decodeInt("lao_im", false)
        var jichu: BottleGetJichu? = null
        if (count != null) {
            jichu = BottleGetJichu(-1)
        }
        params["normal_conf"] = jichu!!
        params["vip_conf"] = bottleGetGaoji
        // Counts and the water list are requested together, and their observers update the badges
        // and rebuild the bottles.
        viewModel.getCanGetNum()
        viewModel.getbottleWater(params)
    }

    /**
     * Calls onResume() by hand after the user info arrives, so the IM profile and the avatar are
     * filled even when the real resume ran before the response.
     */
    override fun initData() {
        httpRequest({ httpServer.getUserInfo() }) {
            UserInfoManager.userInfo = it
            onResume()
        }
    }

    /**
     * Rocks the bottle between -30° and -5° over 2000 ms each way, reversing forever, for as long
     * as the view exists.
     */
    fun startAnimator(view: ImageView) {
        val animator = ValueAnimator.ofFloat(-30f, -5f)
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.rotation = value
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.start()
    }

    override fun onResume() {
        super.onResume()
        Log.e("AAAAA", "chatMessageViewModel====" + chatMessageViewModel.showOtherTab.value)
        Log.e("AAAAA", "BallenApplication.getInstance()!!.isAppBackground()====" + BallenApplication.getInstance()!!.isAppBackground())
        // Reloads only on a return from the background or on the chat view model's request. Both
        // flags are cleared first so the next resume does not reload again.
        if (BallenApplication.getInstance()!!.isAppBackground() || chatMessageViewModel.showOtherTab.value == true) {
            chatMessageViewModel.showOtherTab.postValue(false)
            BallenApplication.getInstance()?.appBackground = false
            load()
        }
        // Copies the avatar and nickname into the IM SDK's current user, then loads the round
        // avatar into the header.
        UserInfoManager.userInfo?.let { user ->
            EaseIM.getCurrentUser()
                ?.apply {
                    avatar = user.info.avatar_url
                    name = user.info.nickname
                    EaseIM.updateCurrentUser(this)
                }
            GlideUtil.loadRoundImage(requireActivity() as Context, user.info.avatar_url, dataBinding.ivHead)
        }
    }

    /**
     * Plays the thrown-bottle animation on an 80dp view. It is anchored at the bottom centre,
     * 480dp above the bottom edge, drops into the water, then drifts off to the right and removes
     * itself.
     */
    private fun reng() {
        val layoutBinding = LayoutRenBinding.inflate(layoutInflater, dataBinding.root as ViewGroup, false)
        val layoutParams = RelativeLayout.LayoutParams(BannerUtils.dp2px(80f), BannerUtils.dp2px(80f))
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.setMargins(0, 0, 0, BannerUtils.dp2px(480f))
        layoutBinding.root.layoutParams = layoutParams

        dataBinding.mainlayout.addView(layoutBinding.root)

        // The drop overshoots to 380dp and settles back at 360dp, which looks like the bottle
        // dipping under the surface.
        val currentTop = BannerUtils.dp2px(360f)
        val targetTop = BannerUtils.dp2px(380f)

        // The three keyframes are evenly spaced over 1000 ms, so 380dp is reached at about 500 ms.
        val objectAnimator = ObjectAnimator.ofFloat(layoutBinding.root, "translationY", 0f, targetTop.toFloat(), currentTop.toFloat())
        objectAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // The wave image appears once the drop is within 10 px of the deepest point, about
            // halfway through, and stays visible.
            if (value >= (targetTop - 10)) {
                layoutBinding.ivLang.visibility = View.VISIBLE
            }
        }
        objectAnimator.duration = 1000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        // Starts after the 1000 ms drop has ended, so the drift begins from the settled position.
        Handler().postDelayed({
            val driftRight = ObjectAnimator.ofFloat(layoutBinding.root, "translationX", 0f, widthPixels.toFloat())
            driftRight.interpolator = LinearInterpolator()
            driftRight.duration = 6000
            // Removes the view from whatever parent it has once the 6000 ms drift ends, so thrown
            // bottles do not pile up in mainlayout.
            driftRight.doOnEnd { (layoutBinding.root.parent as? ViewGroup)?.removeView(layoutBinding.root) }
            driftRight.start()
            ObjectAnimator.ofFloat(
                layoutBinding.root,
                "translationY",
                currentTop.toFloat(),
                currentTop.toFloat() + 15,
                currentTop.toFloat() - 13,
                currentTop.toFloat()
            ).apply {
                duration = 5000
                interpolator = LinearInterpolator()
            }
            // The bottle rights itself from -20° over the same 6000 ms as the drift, slowing
            // toward the end.
            val straighten = ObjectAnimator.ofFloat(layoutBinding.plp, "rotation", -20f, 0f)
            straighten.duration = 6000
            straighten.interpolator = DecelerateInterpolator()
            straighten.start()
        }, 1000)
    }

    /**
     * Stays 0 until initView reads the display width.
     */
    var widthPixels = 0

    /**
     * Drives one pass of a bottle across the water and chains the next pass from its end listener,
     * so each view keeps cycling through the list until it is removed.
     */
    fun hengxiangyidoong(lifecycleScope: CoroutineScope, layoutBinding: LayoutPingziBinding) {
        val offsetY = dataBinding.pingiz.measuredHeight * 2 / 3f

        val root = layoutBinding.root
        val layoutParams = root.layoutParams
        // Deeper lanes are drawn larger. With container height H, offsetY is 2H/3, so a margin of
        // 0 gives 0.7, H/4 gives 0.825 and H/2 gives 0.95.
        val scaleFactor = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / offsetY / 3 + 0.7f // 根据高度计算缩放因子
        layoutBinding.root.scaleX = scaleFactor
        layoutBinding.root.scaleY = scaleFactor
        // Starts 200 px off the left edge and crosses to the screen width in 12000 ms at constant
        // speed.
        var pass = ObjectAnimator.ofFloat(layoutBinding.root, View.TRANSLATION_X, -200f, widthPixels.toFloat())
        pass.duration = 12000
        pass.interpolator = LinearInterpolator()
        pass.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Ends the loop once the fragment view is gone or a new list has removed this view
                // from the container.
                if (view == null || layoutBinding.root.parent !== dataBinding.pingiz) return
                // Takes the next item after the last one shown by any lane. With 5 items and
                // currentIndex at 4 the next is 5 % 5 = 0.
                currentIndex++
                currentIndex %= bottleDataList.size
                val item = bottleDataList[currentIndex]
                layoutBinding.root.tag = item.bottle_id
                layoutBinding.rlMsg.visibility = if (item.showContent) View.VISIBLE else View.GONE
                layoutBinding.ivMessageArrow.visibility = if (item.showContent) View.VISIBLE else View.GONE
                layoutBinding.message.content = item.content
                // Rebinds the view and recomputes the same scale from the unchanged margin, then
                // starts another pass.
                hengxiangyidoong(lifecycleScope, layoutBinding)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        pass.start()
    }

}
