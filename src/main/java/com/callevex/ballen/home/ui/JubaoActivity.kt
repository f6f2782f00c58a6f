/*
 * Runs a report screen for one item id. start() passes the id as an intent extra, and initIntent
 * reads it back. Tapping one of seven reason rows goes through onClickListener into markReason,
 * which records pickedType and redraws the radio icons; the handler also stores that row's text in
 * reason. The confirm button builds a map of reason and id, hands it to viewModel.reportBottle,
 * and the screen closes once reportSuccess emits.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.databinding.ActivityJubaoBinding
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.veldenor.appframework.util.setOnSingleClickListener
import com.veldenor.baselib.component.BaseMVVMActivity

class JubaoActivity : BaseMVVMActivity<PLPFragmentVM, ActivityJubaoBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, data1: Int) {
            val intent = Intent(context, JubaoActivity::class.java)
            intent.putExtra("id", data1)
            context.startActivity(intent)
        }
    }

    /**
     * This stays 0 when the intent is null or carries no "id" extra, and that 0 is then sent as
     * the report id.
     */
    var id = 0
    /**
     * This is null until a row is tapped, and the submit handler refuses to send while it is null.
     */
    var reason: String ?=null
    /**
     * 0 means no row has been picked yet, and 7 marks the free-text row, whose text is read again
     * at submit time.
     */
    private var pickedType = 0
    override fun initIntent(intent: Intent?) {
        intent?.let {
            id = it.getIntExtra("id",0)
        }
    }

    override fun layoutId() = com.sollazo.main.R.layout.activity_jubao

    override fun initObserver() {
        super.initObserver()
        // Only success is observed here, so a failed report leaves the screen open with no
        // feedback from this class.
        viewModel.reportSuccess.observe(this, {
            finish()
        })
    }

    override fun initView() {
        dataBinding.layoutTitle.tvTitleCenter.text =  "举报"
        dataBinding.layoutTitle.ivBtnBack.setOnClickListener {
            finish()
        }

        dataBinding.btnok.setOnClickListener {

            var dataRequest = mutableMapOf<String, Any>()
            // For example, with pickedType 7 and an empty text field, sentReason is "", which is
            // not null, so an empty reason is sent. With pickedType 3, the label of tv3 captured
            // at tap time is used.
            val sentReason = if (pickedType == 7) dataBinding.etContent.text.toString() else reason
            // This branch is hit only when no row has been tapped, because row 7 always yields a
            // non-null string.
            if (sentReason == null) {
                ToastUtils.show("请选择举报原因")
                return@setOnClickListener
            }
            dataRequest["reason"] = sentReason
            dataRequest["id"] = id
            viewModel.reportBottle(dataRequest)
        }

        // All seven rows share one listener that chooses the row by its view id.
        dataBinding.ll1.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll2.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll3.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll4.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll5.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll6.setOnSingleClickListener { onClickListener(it) }
        dataBinding.ll7.setOnSingleClickListener { onClickListener(it) }
    }

    /**
     * A view id outside ll_1 to ll_7 matches no branch, so neither the selection nor reason
     * changes.
     */
    private val onClickListener: (View) -> Unit =  {view: View ->
        when (view.id) {
            com.sollazo.main.R.id.ll_1 -> {
                markReason(1)
                reason = dataBinding.tv1.text.toString()
            }
            com.sollazo.main.R.id.ll_2 -> {
                markReason(2)
                reason = dataBinding.tv2.text.toString()
            }
            com.sollazo.main.R.id.ll_3 -> {
                markReason(3)
                reason = dataBinding.tv3.text.toString()
            }
            com.sollazo.main.R.id.ll_4 -> {
                markReason(4)
                reason = dataBinding.tv4.text.toString()
            }
            com.sollazo.main.R.id.ll_5 -> {
                markReason(5)
                reason = dataBinding.tv5.text.toString()
            }
            com.sollazo.main.R.id.ll_6 -> {
                markReason(6)
                reason = dataBinding.tv6.text.toString()
            }
            com.sollazo.main.R.id.ll_7 -> {
                markReason(7)
                // Row 7 copies the free-text field at tap time. Submit reads the field again, so
                // text typed afterwards is sent too.
                reason = dataBinding.etContent.text.toString()
            }

        }
    }

    /**
     * Values 1 to 7 highlight exactly one icon. Any other value shows every icon as unselected but
     * is still stored as pickedType.
     */
    private fun markReason(i: Int) {
        pickedType = i
        dataBinding.iv1.setBackgroundResource(
            if (i == 1) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv2.setBackgroundResource(
            if (i == 2) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv3.setBackgroundResource(
            if (i == 3) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv4.setBackgroundResource(
            if (i == 4) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv5.setBackgroundResource(
            if (i == 5) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv6.setBackgroundResource(
            if (i == 6) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
        dataBinding.iv7.setBackgroundResource(
            if (i == 7) com.sollazo.main.R.drawable.radio_select
            else com.sollazo.main.R.drawable.radio_unselect
        )
    }

    /**
     * Nothing is loaded up front; the only network work is the report sent on confirm.
     */
    override fun initData() {

    }

    override fun viewModelClass() = PLPFragmentVM::class.java
}
