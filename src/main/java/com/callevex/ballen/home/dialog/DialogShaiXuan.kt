/*
 * Shows a filter dialog with three option lists, each bound to its own adapter, and keeps the
 * chosen filters in MMKV. When the view is created, the saved selections are read back into the
 * lists before the lists are handed to the adapters. Clicks then change the same ShaiXuan objects
 * and set chanage. When the view is destroyed, a changed selection is written back as JSON under
 * keys picked by add, and the callbacks may run. Picking a specific city instead hands off to
 * DialogChooseCity and dismisses this dialog.
 */
package com.callevex.ballen.home.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sollazo.main.R
import com.sollazo.main.databinding.DialogShaixuanBinding
import com.callevex.ballen.home.dialog.adapter.AdapterShaiXuan
import com.callevex.ballen.utils.checkVIP
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.util.GsonUtils
import com.veldenor.appframework.util.MMKVUtil
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * add selects between the plain and lao_-prefixed storage keys and changes the title and divider
 * layout; gravityParam places the window and, when it is BOTTOM, also sets the bottom background.
 */
class DialogShaiXuan(
    val add: Boolean = false,
    val gravityParam: Int = Gravity.TOP,
    val chooseType: () -> Unit = {},
    val action: () -> Unit = {}
) : DialogFragment() {
    private var binding: DialogShaixuanBinding? = null
    // Every handled click in any list sets this; while it stays false, onDestroyView saves nothing
    // and calls no callback.
    var chanage = false
    // Marks that the dialog was closed to open the city picker, which stops action() from running
    // on destroy.
    var chanageDiqu = false
    private val xinghaoAdapter by lazy {
        AdapterShaiXuan().apply {
            setOnItemClickListener { adapter, view, position ->
                checkVIP(position == 0) {
                    chanage = true
                    if (position != 0) {
                        val all = adapter.getItem(0) as ShaiXuan
                        val data = adapter.getItem(position) as ShaiXuan
                        data.select = !data.select
                        // Item 0 means no filter, and after a toggle it stays selected only if no
                        // other row is. For example, with all on, tapping "1" makes find hit item
                        // 0 first, so all turns off; with all off, clearing the last chosen row
                        // makes find return null, so all turns back on.
                        all.select = xinghao.find { it.select }?.select != true
                    } else {
                        // Tapping item 0 resets the list so that only that item is selected.
                        xinghao.forEachIndexed { index, shaiXuan -> shaiXuan.select = index == 0 }
                    }
                    notifyDataSetChanged()
                }

            }
        }
    }
    val xinghao = mutableListOf(
        ShaiXuan(-1, "所有人"),
        ShaiXuan(1, "1"),
        ShaiXuan(0, "0"),
        ShaiXuan(2, "0.5"),
        ShaiXuan(3, "偏1"),
        ShaiXuan(4, "偏0"),
    )
    private val tiXiangAdapter by lazy {
        AdapterShaiXuan().apply {
            setOnItemClickListener { adapter, view, position ->
                checkVIP(position == 0) {
                    chanage = true
                    if (position != 0) {
                        val all = adapter.getItem(0) as ShaiXuan
                        val data = adapter.getItem(position) as ShaiXuan
                        data.select = !data.select
                        // Same rule as the first list: the first row is selected only when nothing
                        // else is.
                        all.select = tixiang.find { it.select }?.select != true
                    } else {
                        tixiang.forEachIndexed { index, shaiXuan -> shaiXuan.select = index == 0 }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
    val tixiang = mutableListOf(
        ShaiXuan(-1, "不限"),
        ShaiXuan(1, "猴子"),
        ShaiXuan(3, "肌肉"),
        ShaiXuan(0, "狒狒"),
        ShaiXuan(4, "熊"),
        ShaiXuan(5, "猪")
    )
    private val diQuAdapter by lazy {
        AdapterShaiXuan().apply {
            setOnItemClickListener { adapter, view, position ->
                checkVIP(position == 0) {
                    chanage = true
                    val data = adapter.getItem(position) as ShaiXuan
                    // Area is a single choice, so every row is cleared before one is set.
                    diqu.forEach { it.select = false }
                    if (position == 0) {
                        data.select = true
                        if (add) {
                            // Choosing no limit empties the saved city, so the first row is
                            // selected the next time the view is created.
                            MMKVUtil.encode("city", "")
                        } else {
                            MMKVUtil.encode("lao_city", "")
                        }
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetChanged()
                        // Any other row opens the city picker. Both diqu rows have type -1, so the
                        // area is kept only through the city string and not through the JSON
                        // lists.
                        DialogChooseCity(add, chooseType).show(
                            parentFragmentManager,
                            "dialog_choose_chity"
                        )
                        chanageDiqu = true
                        dismissAllowingStateLoss()
                    }

                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // The transparent window background lets the layout's own background show; the window
            // spans the full width and is as tall as its content.
            setBackgroundDrawable(ColorDrawable(0))
            // 背景透明
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = gravityParam
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShaixuanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // Gson needs this token to keep the Int element type of the generic List when parsing.
    private val typeToken: Type = object : TypeToken<List<Int>>() {}.type
    val diqu = mutableListOf(ShaiXuan(-1, "不限"), ShaiXuan(-1, "选择城市"))
    private fun initSelect(key: String, list: MutableList<ShaiXuan>) {
        // A missing key or an empty stored list both become [-1], which selects the all row. For
        // example, a stored "[1,3]" selects the rows with types 1 and 3, and a stored "[]" selects
        // only type -1.
        val type = MMKVUtil.decodeString(key)?.let {
            GsonUtils.fromGson<List<Int>>(it, typeToken).takeIf { item -> item.isNotEmpty() }
                ?: listOf(-1)
        } ?: listOf(-1)
        list.forEach { it.select = (type.contains(it.type)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            if (add) {
                tvTitle.text = "选择漂流瓶的接收对象"
                viewLine.setVisibility(View.VISIBLE)
                bottomLine.setVisibility(View.GONE)
            }
            if (gravityParam == Gravity.BOTTOM) {
                root.setBackgroundResource(R.drawable.background_dialog_bottom)
            }
            rvXingHao.setAdapter(xinghaoAdapter)

            rvTiXing.setAdapter(tiXiangAdapter)

            rvDiQu.setAdapter(diQuAdapter)
        }
        if (add) {
            initSelect("im", xinghao)
            initSelect("shape", tixiang)
            // A saved city name replaces the second row's label and selects that row; without one,
            // the first row is selected.
            if (MMKVUtil.decodeString("city").isNullOrEmpty()) {
                diqu.first().select = true
            } else {
                diqu[1]?.apply {
                    name = MMKVUtil.decodeString("city") ?: ""
                    select = true
                }
            }
        } else {
            initSelect("lao_im", xinghao)
            initSelect("lao_shape", tixiang)
            if (MMKVUtil.decodeString("lao_city").isNullOrEmpty()) {
                diqu.first().select = true
            } else {
                diqu[1]?.apply {
                    name = MMKVUtil.decodeString("lao_city") ?: ""
                    select = true
                }
            }
        }
        // The lists are filled before they go to the adapters, so the adapters show the restored
        // selection.
        xinghaoAdapter.setList(xinghao)
        tiXiangAdapter.setList(tixiang)
        diQuAdapter.setList(diqu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (chanage) {
            val shape = GsonUtils.toGson(tiXiangAdapter.data.filter { it.select }
                .map { it.type }.distinct().toMutableList().apply {
                    // A selected all row (-1) is saved as an empty list, which initSelect reads
                    // back as [-1].
                    if (contains(-1)) clear()
                })
            val im = GsonUtils.toGson(xinghaoAdapter.data.filter { it.select }.map { it.type }
                .distinct().toMutableList().apply {
                    if (contains(-1)) clear()
                })
            if (add){
                MMKVUtil.encode("shape", shape)
                MMKVUtil.encode("im", im)
                // chooseType runs only in add mode, after the new values have been stored.
                chooseType()
            }else{
                MMKVUtil.encode("lao_shape",shape)
                MMKVUtil.encode("lao_im",im)
            }

            // This is skipped when the dialog closed to open the city picker.
            if (!chanageDiqu) {
                action()
            }
        }
    }

}
