/*
 * Shows the home screen: the first resume asks the view model for index data, and the observers
 * draw a banner carousel, a notice ticker and one ball card at a time from the reply. The start
 * button runs a fixed chain: check the battery-optimization whitelist, then the step-counter
 * hardware, then the host's sensor callback, then (API 29+) the activity-recognition permission,
 * and finally viewModel.task(). Replies from the view model come back through LiveData observers.
 * Play count info is stored in TaskUtil, the host's sensor registration is started and
 * PlayCountActivity opens. Gas info opens the pay dialog, whose callback calls
 * viewModel.gasSubmit(). curBallIndex is shared between the switch button and the index observer.
 */
package com.callevex.ballen.home.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentHomeBinding
import com.callevex.ballen.home.adapter.MyBannerAdapter
import com.callevex.ballen.home.dialog.PayDialogUtils
import com.callevex.ballen.home.task.TaskUtil
import com.callevex.ballen.home.vm.HomeFragmentVM
import com.callevex.ballen.utils.PhoneTools
import com.tbruyelle.rxpermissions2.RxPermissions
import com.veldenor.appframework.bean.entity.HomeBallInfo
import com.veldenor.appframework.bean.entity.HomeBannerInfo
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.appframework.widget.banner.indicator.CircleIndicator
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

class HomeFragment : BaseMVVMFragment<HomeFragmentVM, FragmentHomeBinding>() {

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName

        /**
         * Request code matched in onActivityResult to recognise the return from the
         * battery-optimization settings screen.
         */
        const val REQ_CODE_BATTERY = 1000

        fun newInstance() = HomeFragment()
    }

    /**
     * Assigned by the host. It is invoked only after play count info arrives, and the safe call
     * skips it when it is null.
     */
    var startRegisterStepSensor: (() -> Unit)? = null
    /**
     * Queried in readyToTask. Because the check is `!= true`, a null callback is treated the same
     * as one that returns false.
     */
    var stepSensorAvailable: (() -> Boolean)? = null

    /**
     * Only the first onResume loads data. Later resumes just restart the banner and notice
     * scrolling.
     */
    private var isLoadData = false
    /**
     * Position in homeIndexInfo.list of the ball on screen. The switch button advances it, and
     * each new index reply resets it to 0.
     */
    private var curBallIndex = 0

    /**
     * Lazy, so the dialog is built only when the first gasInfo arrives. Its callback submits
     * through the view model, and the result returns via the observers.
     */
    private val payDialogUtils: PayDialogUtils by lazy {
        PayDialogUtils(mContext).apply {
            valuesCallback = {
                viewModel.gasSubmit()
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        val fragment = HomeFragment@this
        // Sizes the fake status bar to the real status bar height so the content starts below it.
        dataBinding.fakeStatusBar.layoutParams.height = ViewUtils.getStatusHeight()
        // Retry sets view state 3 before reloading, the same order onResume uses on the first
        // load.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            dataBinding.msvLayout.setViewState(3)
            viewModel.index()
        }
        dataBinding.imgMessage.setOnSingleClickListener {
            ServiceActivity.start(mContext)
        }
        dataBinding.tvNotice.setOnSingleClickListener {
            NoticeListActivity.start(mContext)
        }
        // The single-click wrapper keeps a double tap from starting the battery/permission chain
        // twice.
        dataBinding.btnStart.setOnSingleClickListener {
            isIgnoreBatteryOptimizations()
        }
        dataBinding.imgSwitchBall.setOnClickListener {
            viewModel.homeIndexInfo.value?.let { homeIndexInfo ->
                homeIndexInfo.list?.let { list ->
                    if (list.size <= 1) return@setOnClickListener
                    // Cycles with wrap-around. With 3 balls, index 2 goes back to 0. Lists of 0 or
                    // 1 item return above, so the card is left as it is.
                    if (curBallIndex < list.size - 1) {
                        curBallIndex++
                    } else {
                        curBallIndex = 0
                    }
                    fragment.setBallView(list[curBallIndex])
                }
            }
        }
    }

    override fun initData() {
        // Only pull-to-refresh is used, and it reloads the whole index.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener {
            viewModel.index()
        }
        // Sends the local version code as a string. The reply is handled by the version observer
        // below.
        viewModel.getVersion(PhoneTools.getVersionCode(context).toString())
    }

    override fun initObserver() {
        super.initObserver()
        val fragment = HomeFragment@this
        viewModel.version.observe(this) {
            // The update dialog opens only when the server version is strictly greater: server 12
            // against local 11 opens it, 11 against 11 does not. A non-numeric version makes toInt
            // throw NumberFormatException.
            if (it.version.toInt() > PhoneTools.getVersionCode(context)) {
                DiaLogActivity.start(context, it)
            }
        }

        // The refresh spinner is finished on failure here and on success in the homeIndexInfo
        // observer.
        viewModel.actionIndexFail.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.msvLayout.setViewState(1)
        }

        viewModel.homeIndexInfo.observe(this) { homeIndexInfo ->
            dataBinding.refreshLayout.finishRefresh()
            // A null reply sets state 2 and returns, so the banner, notice and ball views keep
            // whatever they last showed.
            if (homeIndexInfo == null) {
                dataBinding.msvLayout.setViewState(2)
                return@observe
            }

            if (!homeIndexInfo.banner.isNullOrEmpty()) {
                dataBinding.cslBanner.setVisibility(View.VISIBLE)
                homeIndexInfo.banner?.let { bannerList ->
                    setBannerView(bannerList)
                }
            } else {
                dataBinding.cslBanner.setVisibility(View.GONE)
            }

            if (!homeIndexInfo.notic.isNullOrEmpty()) {
                dataBinding.tvNotice.setVisibility(View.VISIBLE)
                // The non-null assertion relies on the isNullOrEmpty check just above.
                setNoticeView(homeIndexInfo.notic!!)
            } else {
                dataBinding.tvNotice.setVisibility(View.GONE)
            }

            if (!homeIndexInfo.list.isNullOrEmpty()) {
                // Resets the index so the switch button starts cycling from the first ball of the
                // new list.
                curBallIndex = 0
                fragment.setBallView(homeIndexInfo.list!![curBallIndex])
            }

            // State 0 is set only after every section has been rendered.
            dataBinding.msvLayout.setViewState(0)
        }

        viewModel.playCountInfo.observe(this) { playCountInfo ->
            playCountInfo?.let {
                // The info is stored in TaskUtil before the sensor registration starts and
                // PlayCountActivity opens.
                TaskUtil.setPlayCountInfo(it)
                startRegisterStepSensor?.invoke()
                ToastUtils.show(ResourceUtil.getString(R.string.play_count_submit_tip))
                PlayCountActivity.start(mContext)
            }
        }

        viewModel.gasInfo.observe(this) { gasInfo ->
            gasInfo?.let {
                // Price and period from the view model are passed straight to the dialog.
                payDialogUtils.show(it.price, it.period)
            }
        }
    }

    override fun initIntent() {

    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.index()
            isLoadData = true
        } else {
            // The banner is only auto-scrolled with more than one item. This mirrors the check in
            // onPause.
            if (dataBinding.banner.itemCount > 1) {
                dataBinding.banner.start()
            }
            dataBinding.tvNotice.startToNext()
        }
    }

    override fun onPause() {
        super.onPause()
        if (dataBinding.banner.itemCount > 1) {
            dataBinding.banner.stop()
        }
        dataBinding.tvNotice.stop()
    }

    private fun setBannerView(bannerList: List<HomeBannerInfo>) {
        dataBinding.banner.setAdapter(MyBannerAdapter(bannerList))
        dataBinding.banner.setIndicator(CircleIndicator(mContext))
        // 调整 height
        val recyclerView = dataBinding.banner.viewPager2.getChildAt(0) as RecyclerView
        val widthUI = ViewUtils.getScreenWidth() - ViewUtils.dip2px(30f)
        // Height keeps a 2.76:1 ratio to the screen width minus 30dp. For example, a 1080 px
        // screen where dip2px(30f) gives 90 yields 990 / 2.76 = 358.69, truncated to 358.
        val heightUI = (widthUI / 2.76f).toInt()
        Logger.i(TAG, "setBannerView widthUI = $widthUI, heightUI = $heightUI")
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightUI
        )
        // A 15dp left padding with clipToPadding off lets pages scroll through the padded area.
        recyclerView.setPadding(ViewUtils.dip2px(15f), 0, 0, 0)
        recyclerView.clipToPadding = false
        dataBinding.banner.setOnBannerListener { data: Any, position: Int ->
            Logger.i(TAG, "banner listener position $position")
            (data as? HomeBannerInfo)?.let {
                if (!it.content.isNullOrBlank() && (it.content!!.startsWith("http://") || it.content!!.startsWith("https://"))) {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(it.content)
                        // Wrapped in a chooser. Any exception from starting it is caught and shown
                        // as an error toast.
                        startActivity(
                            Intent.createChooser(
                                intent, ResourceUtil.getString(
                                    R.string.browser_select_tip
                                )
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(ResourceUtil.getString(R.string.browser_select_error))
                    }
                }
            }
        }
    }

    private fun setNoticeView(noticeList: List<HomeBannerInfo>) {
        // Only each notice's title is passed to the ticker.
        val data = ArrayList<String>()
        noticeList.forEach {
            data.add(it.title)
        }
        dataBinding.tvNotice.setHotKeyList(data)
        dataBinding.tvNotice.startToNext()
    }

    private fun setBallView(ballInfo: HomeBallInfo) {
        ImageUtil.getInstance().loadImage(
            0,
            0,
            ballInfo.pic,
            dataBinding.imgBall
        )
        dataBinding.tvPropertyNo.text =
            ResourceUtil.getString(R.string.home_property_no_text, ballInfo.no)
        dataBinding.tvPropertyLevel.text = ballInfo.name
        dataBinding.tvPropertySport.text =
            "${ballInfo.percent}%"
        // A day value of exactly "0" shows the forever text. Any other string, including an empty
        // one, shows the twenty_end text with no number filled in.
        dataBinding.tvPropertyDate.text = if (ballInfo.day == "0") {
            ResourceUtil.getString(R.string.home_property_date_forever)
        } else {
            ResourceUtil.getString(R.string.twenty_end)
        }
        dataBinding.tvPropertyPlayCount.text =
            ResourceUtil.getString(R.string.home_property_play_count_text, ballInfo.task_count)
        dataBinding.tvPropertyPrice.text =
            ResourceUtil.getString(R.string.home_property_price_text, ballInfo.price)
    }

    override fun viewModelClass(): Class<HomeFragmentVM> {
        return HomeFragmentVM::class.java
    }

    /**
     * 判断是否开启了电池优化白名单
     * */
    private fun isIgnoreBatteryOptimizations() {
        // A null PowerManager leaves hasIgnore false, so the dialog is shown.
        val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        val hasIgnore = powerManager?.isIgnoringBatteryOptimizations(mContext.packageName) ?: false
        Logger.i("HomeFragment powerManager hasIgnore = $hasIgnore")
        if (!hasIgnore) {
            AlertDialog.Builder(mContext).also {
                it.setTitle(ResourceUtil.getString(R.string.step_dialog_title))
                it.setMessage(ResourceUtil.getString(R.string.step_dialog_content))
                // The dialog cannot be dismissed, so one of the two buttons must be pressed. The
                // negative button only shows a toast, and the chain stops there.
                it.setCancelable(false)
                it.setNegativeButton(ResourceUtil.getString(R.string.step_dialog_cancel_text)) { _, _ ->
                    ToastUtils.show(ResourceUtil.getString(R.string.step_ignore_battery_optimizations_tip))
                }
                it.setPositiveButton(ResourceUtil.getString(R.string.step_dialog_ok_text)) { _, _ ->
                    try {
                        val settings =
                            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        settings.data = Uri.parse("package:" + mContext.packageName)
                        // The result arrives in onActivityResult under REQ_CODE_BATTERY. If the
                        // settings intent fails, the same tip toast as the cancel path is shown.
                        startActivityForResult(settings, REQ_CODE_BATTERY)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(ResourceUtil.getString(R.string.step_ignore_battery_optimizations_tip))
                    }
                }
                it.show()
            }
        } else {
            // When the app is already whitelisted, the dialog is skipped and the chain goes
            // straight to the sensor checks.
            readyToTask()
        }
    }

    private fun readyToTask() {
        // 申请打开电池优化白名单时，检查是否具备功能
        if (!mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
            // The hardware feature is checked before the host callback, so a device without a step
            // counter never reaches stepSensorAvailable.
            Logger.i("HomeFragment step counter is NOT supported")
            ToastUtils.show(ResourceUtil.getString(R.string.step_sensor_not_support))
        } else if (stepSensorAvailable?.invoke() != true) {
            Logger.i("HomeFragment step counter sensor not available")
            ToastUtils.show(ResourceUtil.getString(R.string.step_sensor_not_available))
        } else {
            // 具备步数检测能力，申请权限
            val fragment = HomeFragment@this
            // From API 29 the ACTIVITY_RECOGNITION runtime permission must be granted before
            // viewModel.task() runs. A denial only shows a toast.
            if (Build.VERSION.SDK_INT >= 29) {
                RxPermissions(mActivity as Activity)
                    .request(Manifest.permission.ACTIVITY_RECOGNITION)
                    .subscribe({
                        if (it) {
                            viewModel.task()
                        } else {
                            ToastUtils.show(ResourceUtil.getString(R.string.step_permission_denied))
                        }
                    }, {
                        // Errors from the permission stream are only logged. The task is not
                        // started.
                        Logger.i("request permission error throws message:${it.message}")
                    })
                    .addToDisposable(fragment.mCompositeDisposable)
            } else {
                // 小于29时，无须权限
                viewModel.task()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes pass through to super only.
        if (requestCode == REQ_CODE_BATTERY) {
            // RESULT_OK re-enters readyToTask without re-checking isIgnoringBatteryOptimizations.
            // Any other result shows the whitelist tip.
            if (resultCode == Activity.RESULT_OK) {
                Logger.i("onActivityResult battery result ok")
                // 从电池管理中返回
                readyToTask()
            } else {
                Logger.i("onActivityResult battery result cancel")
                ToastUtils.show(ResourceUtil.getString(R.string.step_ignore_battery_optimizations_tip))
            }
        }
    }

    /**
     * 点击后禁用 view，延时后再恢复可点击，防止重复点击
     * */
    private fun View.setOnSingleClickListener(delayMillis: Long = 1000L, onClick: (View) -> Unit) {
        val target = this
        target.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
            // The view is disabled before onClick runs, so taps during handling are ignored.
            // postDelayed on the same view turns it back on after delayMillis (1000 ms by
            // default).
            target.isClickable = false
            onClick(view)
            Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
            target.postDelayed({
                target.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
            }, delayMillis)
        }
    }
}
