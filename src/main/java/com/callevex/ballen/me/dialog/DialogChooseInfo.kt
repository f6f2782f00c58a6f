/*
 * A bottom-anchored single-choice dialog over one of two fixed ShaiXuan option lists. Callers
 * configure it with the chained setters before it is shown: setChooseType picks the list,
 * setChooseValue sets the preselected type code, setTitleName sets the heading and
 * setCallBackListener sets the receiver. When the view is created, the matching option is marked
 * selected and listed. Row taps move the single selection, and OK hands the selected option to the
 * listener and closes the dialog.
 */
package com.callevex.ballen.me.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sollazo.main.databinding.DialogChooseInfoBinding
import com.callevex.ballen.home.dialog.adapter.AdapterShaiXuan
import com.veldenor.appframework.data.ShaiXuan

class DialogChooseInfo : DialogFragment() {
    private var binding: DialogChooseInfoBinding? = null

    private var type : Int = 0

    private var value :Int = 0

    private var titleName :String =""

    /**
     * Defaults to a no-op, so OK without a listener just closes the dialog.
     */
    private var contentListener:(xuan:ShaiXuan)-> Unit ={}

    /**
     * The first argument is the type code compared against value; list order is display order, not
     * code order.
     */
    private val xinghao = mutableListOf(
        ShaiXuan(1, "1"),
        ShaiXuan(0, "0"),
        ShaiXuan(2, "0.5"),
        ShaiXuan(3, "偏1"),
        ShaiXuan(4, "偏0")
    )

    private val tixiang = mutableListOf(
        ShaiXuan(1, "猴子"),
        ShaiXuan(3, "肌肉"),
        ShaiXuan(0, "狒狒"),
        ShaiXuan(4, "熊"),
        ShaiXuan(5, "猪")
    )

    private val xinghaoAdapter by lazy {
        AdapterShaiXuan().apply {
            // Clearing select on both lists before marking the tapped item keeps at most one
            // option selected in whichever list is showing.
            setOnItemClickListener { adapter, _, position ->
                val xuan = adapter.getItem(position) as ShaiXuan
                xinghao.forEach {
                    it.select = false
                }
                tixiang.forEach {
                    it.select = false
                }
                xuan.select = true
                notifyDataSetChanged()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT)) // 设置透明背景
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM // 设置显示位置
            window.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.rvShaiXuan.adapter = xinghaoAdapter
            //    0 为 xinghao，其他为 tixiang
            if( type == 0 ) {
                xinghao.forEach {
                    if(it.type == value ) {
                        it.select = true
                    }
                }
                xinghaoAdapter.setList(xinghao)
            } else {
                tixiang.forEach {
                    if(it.type == value) {
                        it.select = true
                    }
                }
                xinghaoAdapter.setList(tixiang)
            }
            binding.tvTypeName.text = titleName
            binding.tvOk.setOnClickListener {
                // find returns the first selected option; if none is selected the press is ignored
                // and the dialog stays open.
                xinghaoAdapter.data.find {
                    it.select
                }?.let {
                    contentListener.invoke(it)
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun setTitleName(titleName :String) : DialogChooseInfo {
        this.titleName = titleName
        return this
    }

    //   0 为 xinghao，其他为 tixiang
    fun setChooseType(type :Int) : DialogChooseInfo {
        this.type = type
        return this
    }

    fun setChooseValue(value :String) : DialogChooseInfo {
        // An empty string becomes -1, which matches no option; e.g. "3" becomes 3, which
        // preselects 肌肉 in tixiang. A non-numeric string makes toInt throw NumberFormatException.
        this.value = if(value.isEmpty())-1 else value.toInt()
        return this
    }

    fun setChooseValue(value :Int) : DialogChooseInfo {
        this.value = value
        return this
    }

    fun setCallBackListener(callBack:(xuan:ShaiXuan)-> Unit):DialogChooseInfo{
        contentListener = callBack
        return this
    }




}
