/*
 * Runs a screen where the user fills three slots with balls and submits them for synthesis. The
 * start method puts an id and a SyntheticInfo into the intent, and initIntent reads them back.
 * initData then fills in the condition and fee text and wires up the slots and the confirm button.
 * Tapping a slot records which slot it was, then opens the choose dialog using the cached list, or
 * asks the view model to load the list first. The dialog callback writes the chosen ball into that
 * slot. Confirm submits all three ids, and the success observer then shows a dialog, posts an
 * event and resets the step count.
 */
package com.callevex.ballen.synthetic.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.callevex.ballen.home.task.TaskUtil
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.callevex.ballen.synthetic.dialog.SyntheticDialogUtils
import com.callevex.ballen.synthetic.vm.SyntheticVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.bean.entity4.SyntheticInfo
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.appframework.util.setOnSingleClickListener
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.sollazo.main.databinding.ActivitySyntheticBinding

/**
 * 合成
 */
class SyntheticActivity : BaseStdTitleActivity<SyntheticVM, ActivitySyntheticBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String, info: SyntheticInfo) {
            val intent = Intent(context, SyntheticActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("info",info)
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<SyntheticVM> {
        return SyntheticVM::class.java
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_synthetic
    }

    var id: String = ""

    /**
     * Holds the view id of the last tapped slot, which the dialog callback uses to pick the slot
     * to fill. While it is 0, no branch in the callback matches and no slot changes.
     */
    var clickChangeBallId:Int = 0

    /**
     * These hold the chosen ball id for each slot, and an empty string means the slot is unfilled.
     * Confirm submits only when all three are non-empty.
     */
    var id1: String = ""
    var id2: String = ""
    var id3: String = ""

    private var info:SyntheticInfo? = null

    override fun initObserver() {
        super.initObserver()
        // The dialog opens only for non-empty data, so a load that returns nothing opens no
        // dialog.
        viewModel.listSyntheticChooseBall.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                showSyntheticBallChooseDialog(data)
            }
        }

        viewModel.actionSyntheticSuccess.observe(this){
            val text = ResourceUtil.getString(R.string.synthetic_success_tip);
            operateSuccessDialogUtils.show(text);
            EventBusUtil.post(Event.create(EventCost.CODE_SYNTHETIC_SUCCESS));
            TaskUtil.resetStepCount();
        }
    }

    override fun initData() {
        // If info is null, the condition and fee views keep whatever text the layout gives them.
        info?.let { info ->
            dataBinding.tvCondition.text = ResourceUtil.getString(R.string.synthetic_condition,info.num,info.name)
            dataBinding.tvServiceFee.text = ResourceUtil.getString(R.string.price_unit_bmt,info.fee)
        }

        dataBinding.imgBall1.setOnSingleClickListener( onClickListener)
        dataBinding.imgBall2.setOnSingleClickListener( onClickListener)
        dataBinding.imgBall3.setOnSingleClickListener( onClickListener)

        val btnConfirm = dataBinding.btnConfirm
        btnConfirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}");
                // The button is disabled for 1000 ms whether or not anything was submitted, so
                // extra taps within that second are ignored.
                btnConfirm.setClickable(false);
                if (!id1.isNullOrEmpty() && !id2.isNullOrEmpty() && !id3.isNullOrEmpty()){
                    // The ids are joined in slot order, so ids a, b and c are sent as "a,b,c".
                    viewModel.syntheticSubmit(id,"$id1,$id2,$id3")
                }else{
                    ToastUtils.show(ResourceUtil.getString(R.string.synthetic_btn_empty_ball_tip))
                }
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}");
                btnConfirm.postDelayed( {
                    btnConfirm.setClickable(true)
                    Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}");
                }, 1000L);
            }
        })
    }

    override fun initIntent(intent: Intent?) {
        intent?.let {
            // A missing id becomes an empty string, which is still sent to syntheticSubmit.
            id = it.getStringExtra("id")?:""
            info = it.getSerializableExtra("info") as? SyntheticInfo
        }
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.synthetic_btn_text)
    }

    private val onClickListener:(View) -> Unit = { changeBall(it) }

    private fun changeBall(v:View){
        // The slot is recorded before the list may need loading, so the dialog that the observer
        // opens later still fills the slot that was tapped.
        clickChangeBallId = v.id;
        // The cached LiveData value is reused, so memberBasketBall runs only while that value is
        // null or empty.
        val listSyntheticChooseBall = viewModel.listSyntheticChooseBall.value
        if (!listSyntheticChooseBall.isNullOrEmpty()){
            showSyntheticBallChooseDialog(listSyntheticChooseBall)
        }else{
            viewModel.memberBasketBall()
        }
    }

    private fun showSyntheticBallChooseDialog(data: List<PackBallInfo>) {
        syntheticDialogUtils.show(data,id1,id2,id3)
    }

    private val operateSuccessDialogUtils: OperateSuccessDialogUtils by lazy {
        OperateSuccessDialogUtils(this)
    }

    private val syntheticDialogUtils: SyntheticDialogUtils by lazy {
        // The dialog is built lazily once, so every slot tap reuses the same instance and
        // callback.
        SyntheticDialogUtils(this).apply {
            valueCallback = {
                if (clickChangeBallId == R.id.imgBall1){
                    id1 = it.id;
                    ImageUtil.getInstance().loadImage(0, 0, it.pic, dataBinding.imgBall1)
                    dataBinding.imgAddBall1.visibility = View.GONE
                }else if (clickChangeBallId == R.id.imgBall2){
                    id2 = it.id;
                    ImageUtil.getInstance().loadImage(0, 0, it.pic, dataBinding.imgBall2)
                    dataBinding.imgAddBall2.visibility = View.GONE
                }else if (clickChangeBallId == R.id.imgBall3){
                    id3 = it.id;
                    ImageUtil.getInstance().loadImage(0, 0, it.pic, dataBinding.imgBall3)
                    dataBinding.imgAddBall3.visibility = View.GONE
                }

                var ballNum = 0
                if (!id1.isNullOrEmpty()){
                    ballNum++;
                }
                if (!id2.isNullOrEmpty()){
                    ballNum++;
                }
                if (!id3.isNullOrEmpty()){
                    ballNum++;
                }
                dataBinding.tvNumberSelect.setText("${ballNum} ")
                if (ballNum == 3){
                    val btnConfirm = findViewById<Button>(R.id.btnConfirm);
                    btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layer_orange_shadow_button))
                }
            }
        }
    }
}
