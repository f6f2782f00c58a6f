/*
 * Shows the step count and remaining count held by TaskUtil, and lets the user submit the step
 * count through PlayCountVM. initData reads TaskUtil's current values once. It then installs two
 * callbacks on TaskUtil that rewrite the same views on later changes, and onDestroy removes them.
 * A successful upload marks the task complete and closes the screen.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityPlayCountBinding
import com.callevex.ballen.home.task.TaskUtil
import com.callevex.ballen.home.vm.PlayCountVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class PlayCountActivity : BaseStdTitleActivity<PlayCountVM, ActivityPlayCountBinding>() {

    override fun contentLayoutId(): Int {
        return R.layout.activity_play_count
    }

    override fun initIntent(intent: Intent) {
    }

    /**
     * The right icon and the right text both open the same record screen, and initData makes both
     * of them visible.
     */
    override fun onToolbarRightIconClick() {
        PlayCountRecordActivity.start(this)
    }

    override fun onToolbarRightTvClick() {
        PlayCountRecordActivity.start(this)
    }


    override fun initObserver() {
        super.initObserver()
        // This runs only after the view model reports a successful upload. The task is completed
        // with the manual flag before the activity closes.
        viewModel.actionUploadStepSuccess.observe(this) {
            TaskUtil.complete(TaskUtil.COMPLETE_BY_MANUAL)
            finish()
        }

    }

    override fun initData() {
        // Without play-count info the screen closes at once. The early return also keeps the
        // TaskUtil callbacks from being installed.
        if (TaskUtil.getPlayCountInfo() == null) {
            finish()
            ToastUtils.show("playCountInfo can not be null")
            return
        }
        titleBarLayout.rightIcon?.visibility = View.VISIBLE
        titleBarLayout.rightIcon?.setImageResource(R.mipmap.ic_me_recharge_detail)
        titleBarLayout.rightTextView?.visibility = View.VISIBLE
        titleBarLayout.setRightTitle(ResourceUtil.getString(R.string.play_record_title))

        // The callback's argument fills the remaining-count view, while the total is read again
        // from TaskUtil. These lambdas capture this activity's binding, so onDestroy must clear
        // them.
        TaskUtil.stepChangeCallBack = {
            dataBinding.tvPlayCount.text = TaskUtil.getStepCount().toString()
            dataBinding.tvPlayCountLeft.text = it.toString()
        }

        TaskUtil.timeChangeCallBack = {
            dataBinding.tvTime.text = it
        }

        TaskUtil.getPlayCountInfo()?.let {
            dataBinding.tvPlayCount.text = TaskUtil.getStepCount().toString()
            dataBinding.tvPlayCountLeft.text = TaskUtil.getLeftCount().toString()
        }

        // Single-click guard: the button is disabled until 1000 ms after a click
        val submitView = dataBinding.tvSubmit
        // The step count is read when the button is tapped. For example, taps at 0 ms and 400 ms
        // submit only once, and a tap at 1100 ms submits again.
        submitView.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            submitView.isClickable = false
            viewModel.taskSubmit(TaskUtil.getStepCount())
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            submitView.postDelayed({
                submitView.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskUtil.stepChangeCallBack = null
        TaskUtil.timeChangeCallBack = null
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun viewModelClass(): Class<PlayCountVM> {
        return PlayCountVM::class.java
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PlayCountActivity::class.java))
        }
    }

}
