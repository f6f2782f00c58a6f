/*
 * Shows a bottom-anchored multi-select list over a fixed set of ShaiXuan entries and reports the
 * selection to the caller. The chained setters must be called before the dialog is shown, because
 * onViewCreated reads titleName and value only once, when the view is built. Tapping an item flips
 * its select flag in place. Tapping tvOk joins the selected names and the selected types with
 * commas, passes both strings to the callback and dismisses.
 */
package com.callevex.ballen.me.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sollazo.main.databinding.DialogChooseInfoBinding
import com.callevex.ballen.home.dialog.adapter.AdapterShaiXuan
import com.veldenor.appframework.data.ShaiXuan

class DialogChooseLikeInfo : DialogFragment() {

    private var binding: DialogChooseInfoBinding? = null
    private var titleName = ""
    /**
     * The callback receives names first and types second. The default does nothing, so without
     * setCallBackListener a confirm only dismisses.
     */
    private var contentListener: (String, String) -> Unit = { n, i -> }
    /**
     * Comma-separated types to preselect; for example "1,4" marks the entries whose type is 1 or
     * 4.
     */
    private var value = ""
    private val xinghaoAdapter by lazy {
        AdapterShaiXuan().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as ShaiXuan
                // The selection state lives on the item itself, which is what the tvOk handler
                // filters on later.
                item.select = !item.select
                notifyDataSetChanged()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.attributes = it.attributes.apply {

                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 避免在外部调用出现binding --空
         */
        binding?.let {
            it.rvShaiXuan.adapter = xinghaoAdapter

            // Matching compares each type as text against the split pieces. An empty value splits
            // into a single empty string, which matches no type.
            var selectArr = value.split(",")
            // This only sets flags to true, so an entry missing from value keeps whatever select
            // state it already had.
            tixiang.forEach {
                if (selectArr.contains("${it.type}")) {
                    it.select = true
                }
            }
            xinghaoAdapter.setList(tixiang)

            it.tvTypeName.text = titleName

            it.tvOk.setOnClickListener {
                val lists = xinghaoAdapter.data
                val types = StringBuilder()

                val names = StringBuilder()
                // Output follows list order, not tap order. If types 4 and 1 are selected, types
                // reads "1,4," before its trailing comma is dropped.
                lists.filter {
                    it.select
                }.forEach {
                    types.append("${it.type}").append(",")
                    names.append(it.name).append(",")
                }

                // Drop the trailing separator; nothing selected gives empty strings
                var typeChoose = if (types.isEmpty()) "" else types.substring(0, types.length - 1)

                var nameChoose = if (names.isEmpty()) "" else names.substring(0, names.length - 1)
                contentListener.invoke(nameChoose, typeChoose)
                dismissAllowingStateLoss()
            }
        }

    }

    fun setTitleName(titleName: String) = apply {
        this.titleName = titleName
    }

    fun setChooseValue(value: String) = apply {
        this.value = value
    }

    fun setCallBackListener(callBack: (n: String, i: String) -> Unit) = apply {
        contentListener = callBack
    }

    /**
     * This fixed source list sets both the display order and the order of the callback's output.
     */
    private val tixiang = mutableListOf(
        ShaiXuan(1, "猴子"),
        ShaiXuan(3, "肌肉"),
        ShaiXuan(0, "狒狒"),
        ShaiXuan(4, "熊"),
        ShaiXuan(5, "猪"),

        )


}
