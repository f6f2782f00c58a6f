/*
 * Filter screen that restores a saved age, height and weight range, three single-choice tag
 * groups, two switches and a location from MMKV, then lets the user change them. Each slider's
 * position runs from 0 to 100 and is turned into a real value with value = rate * position + base,
 * and back with (value - base) / rate when restoring. Sliders, tags and switches write their keys
 * to MMKV as soon as they change. The location is kept in fields and written only by the confirm
 * button. A location is picked in MapActivity, which must answer with result code RESULT_GET.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.bar.DoubleHeadedDragonBar

import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityShaixuanLaoBinding
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Needs no ViewModel logic of its own: all state lives in the fields below and in MMKV keys
 * prefixed "lao_", which initView both reads and writes.
 */
class ShaiXuanGetActivity : BaseMVVMActivity<PLPFragmentVM, ActivityShaixuanLaoBinding>() {

    companion object {
        /**
         * Starts the screen with no extras, so initIntent has nothing to read.
         */
        @JvmStatic
        fun start(
            context: Context
        ) {
            context.startActivity(Intent(context, ShaiXuanGetActivity::class.java))
        }
    }

    /**
     * Labels of the three tag groups; a group stores the index of its selected label, so
     * reordering these lists changes the meaning of values already saved.
     */
    var sex: List<String> = arrayListOf("1", "0", "0.5", "偏1", "偏0", "其他")
    var like: List<String> = arrayListOf("猴子", "匀称", "肌肉", "狒狒", "熊", "猪")
    var other: List<String> =
        arrayListOf(
            "无",
            "s",
            "m",
            "双向",
            "Sub",
            "Dom"
        )

    /**
     * Age slider mapping: position 100 gives 0.62 * 100 + 18 = 80 and position 0 gives 18, which
     * matches the 18~80 range treated as unlimited on restore.
     */
    var age_min = 18//最小值
    var age_max = 80//最大值
    var age_rate = 0.62//比例
    var age_base = 18//基础值

    /**
     * Height mapping: 2.3 * 100 + 0 = 230 at the right end, matching the 0/230 unlimited check on
     * restore.
     */
    var high_min = 0//最小值
    var high_base = 0//基础值
    var high_max = 230//最大值
    var high_rate = 2.3//比例

    /**
     * Weight mapping uses an Int rate, so stored weights are always 2 * position, even numbers
     * from 0 to 200.
     */
    var wight_min = 0//最小值
    var wight_max = 200//最大值
    var wight_rate = 2//比例
    var wight_base = 0//基础值

    /**
     * Only RESULT_GET is checked in onActivityResult; REQUEST_CODE is passed when launching the
     * map but never compared.
     */
    val REQUEST_CODE = 100
    val RESULT_GET = 102
    /**
     * Location chosen in MapActivity; held here until the confirm button saves it, and reset by
     * the close icon.
     */
    var lat = 0.0
    var lng = 0.0
    var city = ""

    override fun layoutId(): Int = R.layout.activity_shaixuan_lao

    override fun viewModelClass(): Class<PLPFragmentVM> = PLPFragmentVM::class.java

    override fun initView() {
        // Going back does not save the picked location, but slider, tag and switch choices are
        // already stored by then.
        dataBinding.layoutTitle.ivBtnBack.setOnClickListener {
            finish()
        }

        // Confirm is the only place the location reaches MMKV, so a location chosen and then left
        // with the back button is lost.
        dataBinding.btnok.setOnClickListener {
            MMKVUtil.encode("lao_city", city, false)
            MMKVUtil.encode("lao_latitude", lat, false)
            MMKVUtil.encode("lao_longitude", lng, false)
            finish()
        }

        // An empty listener still makes the cover clickable, so it takes the touches meant for the
        // filter views beneath it while it is shown.
        dataBinding.llCover.setOnClickListener {

        }

        // Clears the location only in memory; the stored city stays until confirm writes the empty
        // values.
        dataBinding.ivCloseAddress.setOnClickListener {
            dataBinding.tvAddress.text = "地点"
            city = ""
            lat = 0.0
            lng = 0.0
        }

        dataBinding.layoutTitle.tvTitleCenter.text = "筛选瓶子"
        // A non-empty stored city is shown; an absent or empty one falls back to the placeholder
        // text.
        if ((MMKVUtil.decodeString("lao_city", false)?:"").length > 0 && (MMKVUtil.decodeString("lao_city", false)?:"").length > 0) {
            dataBinding.tvAddress.text = MMKVUtil.decodeString("lao_city", false)
        }else {
            dataBinding.tvAddress.text = "地点"
        }
        // 18~80 及 0~0 都视为不限
        var ageMinLocal = MMKVUtil.decodeInt("lao_age_min", false)
        // The restore checks below run in order: full default range first, then 0/0, and only
        // otherwise are the stored values applied to the slider.
        var ageMaxLocal = MMKVUtil.decodeInt("lao_age_max", false)
        if (ageMinLocal != null && ageMinLocal == 18 && ageMaxLocal != null && ageMaxLocal == 80) {
            dataBinding.llAge.visibility = View.GONE
            dataBinding.tvAgeBuxian.visibility = View.VISIBLE
            dataBinding.tvAgeMin.text = "" + age_min
            dataBinding.tvAgeMax.text = "" + age_max
        } else if (MMKVUtil.decodeInt("lao_age_min", false) != null
            && MMKVUtil.decodeInt("lao_age_min", false) == 0
            && MMKVUtil.decodeInt("lao_age_max", false) != null
            && MMKVUtil.decodeInt("lao_age_max", false) == 0) {
            // Stored 0/0 is shown the same way as the full range, but the labels and fields keep
            // their defaults.
            dataBinding.llAge.visibility = View.GONE
            dataBinding.tvAgeBuxian.visibility = View.VISIBLE
        }else {
            // Stored values become the current range and are turned back into slider positions,
            // e.g. age 49 gives (49 - 18) / 0.62 = 50.
            age_min = MMKVUtil.decodeInt("lao_age_min", false)!!
            age_max = MMKVUtil.decodeInt("lao_age_max", false)!!
            dataBinding.barAge.setMinValue(((age_min - age_base) / age_rate).toInt())
            dataBinding.barAge.setMaxValue(((age_max - age_base) / age_rate).toInt())
            dataBinding.tvAgeMin.text = "" + age_min
            dataBinding.tvAgeMax.text = "" + age_max
            dataBinding.llAge.visibility = View.VISIBLE
            dataBinding.tvAgeBuxian.visibility = View.GONE
        }

        // Height follows the same three cases as age, with 0/230 as the full range.
        if (MMKVUtil.decodeInt("lao_height_min", false) != null
            && MMKVUtil.decodeInt("lao_height_min", false) == 0
            && MMKVUtil.decodeInt("lao_height_max", false) != null
            && MMKVUtil.decodeInt("lao_height_max", false) == 230) {
            dataBinding.llHigh.visibility = View.GONE
            dataBinding.tvHighBuxian.visibility = View.VISIBLE
            dataBinding.tvHighMin.text = "" + high_min
            dataBinding.tvHighMax.text = "" + high_max
        } else if (MMKVUtil.decodeInt("lao_height_min", false) != null
            && MMKVUtil.decodeInt("lao_height_min", false) == 0
            && MMKVUtil.decodeInt("lao_height_max", false) != null
            && MMKVUtil.decodeInt("lao_height_max", false) == 0) {
            dataBinding.llHigh.visibility = View.GONE
            dataBinding.tvHighBuxian.visibility = View.VISIBLE
        }else {
            dataBinding.llHigh.visibility = View.VISIBLE
            dataBinding.tvHighBuxian.visibility = View.GONE
            high_min = MMKVUtil.decodeInt("lao_height_min", false)!!
            high_max = MMKVUtil.decodeInt("lao_height_max", false)!!
            // Inverse of the height mapping, e.g. a stored 115 is divided by 2.3 to give about
            // position 50, and toInt drops any fraction.
            dataBinding.barHigh.setMinValue(((high_min - high_base) / high_rate).toInt())
            dataBinding.barHigh.setMaxValue(((high_max - high_base) / high_rate).toInt())
            dataBinding.tvHighMin.text = "" + high_min
            dataBinding.tvHighMax.text = "" + high_max

        }

        // Weight follows the same three cases, with 0/200 as the full range.
        if (MMKVUtil.decodeInt("lao_weight_min", false) != null
            && MMKVUtil.decodeInt("lao_weight_min", false) == 0
            && MMKVUtil.decodeInt("lao_weight_max", false) != null
            && MMKVUtil.decodeInt("lao_weight_max", false) == 200) {
            dataBinding.tvWeightMin.text = "" + wight_min
            dataBinding.tvWeightMax.text = "" + wight_max
            dataBinding.llWeight.visibility = View.GONE
            dataBinding.tvWeightBuxian.visibility = View.VISIBLE
        } else if (MMKVUtil.decodeInt("lao_weight_min", false) != null
            && MMKVUtil.decodeInt("lao_weight_min", false) == 0
            && MMKVUtil.decodeInt("lao_weight_max", false) != null
            && MMKVUtil.decodeInt("lao_weight_max", false) == 0) {
            dataBinding.llWeight.visibility = View.GONE
            dataBinding.tvWeightBuxian.visibility = View.VISIBLE
        }else {
            dataBinding.llWeight.visibility = View.VISIBLE
            dataBinding.tvWeightBuxian.visibility = View.GONE

            wight_min = MMKVUtil.decodeInt("lao_weight_min", false)!!
            wight_max = MMKVUtil.decodeInt("lao_weight_max", false)!!
            // Integer division here; since saved weights are 2 * position, e.g. 120 gives position
            // 60 with no remainder.
            dataBinding.barWeight.setMinValue(  (wight_min - wight_base) / wight_rate)
            dataBinding.barWeight.setMaxValue(   (wight_max -  wight_base) / wight_rate)
            dataBinding.tvWeightMin.text = "" + wight_min
            dataBinding.tvWeightMax.text = "" + wight_max

        }

        // The cover is hidden while the filter switch is on, so the filter controls are usable
        // only then.
        if (MMKVUtil.decodeBoolean("lao_lao_shaixuan", false) == true) {
            dataBinding.llCover.visibility = View.INVISIBLE
        } else {
            dataBinding.llCover.visibility = View.VISIBLE
        }
        // A missing key decodes as something other than true, so both switches start off.
        dataBinding.sxBtn.isChecked =  MMKVUtil.decodeBoolean("lao_lao_shaixuan", false) == true
        dataBinding.swBtn.isChecked =  MMKVUtil.decodeBoolean("lao_is_block", false) == true

        // Each tag group allows one selection, so its state fits in a single stored index, with -1
        // meaning none.
        dataBinding.flSex.setMaxSelectCount(1)
        // Every tag is inflated from item_label_put into the group's own layout without attaching,
        // and the group adds it.
        var tagAdapter: TagAdapter<String> =
            object : TagAdapter<String>(sex as MutableList<String>?) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
                    val textView: TextView = layoutInflater.inflate(
                        R.layout.item_label_put,
                        dataBinding.flSex,
                        false
                    ) as TextView
                    textView.text = t
                    return textView
                }
            }
        dataBinding.flSex.adapter = tagAdapter
        // -1 表示未选择
        if (MMKVUtil.decodeInt2("lao_im", false) != -1) {
            // The stored index is passed to setSelectedList to mark the saved tag when the screen
            // opens.
            MMKVUtil.decodeInt2("lao_im", false)?.let { tagAdapter.setSelectedList(it) }
        }


        dataBinding.flSex.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // By the time this runs the flow layout has already toggled the tag, so a tap that
                // selects it stores its index and a tap that clears it stores -1.
                MMKVUtil.encode("lao_im", if (dataBinding.flSex.selectedList.contains(position)) position else -1)
                return true
            }
        })

        // Body shape group, built the same way but with the item_label_get tag layout, saved under
        // lao_shape.
        dataBinding.flLike.setMaxSelectCount(1)
        var olAdapter = object : TagAdapter<String>(like as MutableList<String>?) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val layoutInflater = LayoutInflater.from(mContext)
                val textView = layoutInflater.inflate(
                    R.layout.item_label_get,
                    dataBinding.flLike,
                    false
                ) as TextView

                textView.text = t
                return textView
            }
        }
        dataBinding.flLike.adapter = olAdapter
        // Same restore rule as the first group: -1 leaves nothing selected.
        if (MMKVUtil.decodeInt2("lao_shape", false) != -1) {
            MMKVUtil.decodeInt2("lao_shape", false)?.let { olAdapter.setSelectedList(it) }
        }

        dataBinding.flLike.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Stores the tapped index or -1, as in the first group.
                MMKVUtil.encode("lao_shape", if (dataBinding.flLike.selectedList.contains(position)) position else -1)
                return true
            }
        })


        //**********************************************属性*********************************************
        dataBinding.flShuxing.setMaxSelectCount(1)
        // Third group uses the other list and saves under lao_other.
        var shuxingAdapter: TagAdapter<String> =
            object : TagAdapter<String>(other as MutableList<String>?) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val layoutInflater = LayoutInflater.from(mContext)
                    val textView = layoutInflater.inflate(
                        R.layout.item_label_get,
                        dataBinding.flShuxing,
                        false
                    ) as TextView

                    textView.text = t
                    return textView
                }
            }
        dataBinding.flShuxing.adapter = shuxingAdapter
        // Restores the saved index for the third group unless it is -1.
        if (MMKVUtil.decodeInt2("lao_other", false) != -1) {
            MMKVUtil.decodeInt2("lao_other", false)?.let { shuxingAdapter.setSelectedList(it) }
        }

        dataBinding.flShuxing.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Stores the tapped index, or -1 when the tap cleared it.
                MMKVUtil.encode("lao_other", if (dataBinding.flShuxing.selectedList.contains(position)) position else -1)
                return true
            }
        })



        // The switch state is saved at once and also shows or hides the cover, matching the check
        // done on start.
        dataBinding.sxBtn.setOnClickListener {
            if (dataBinding.sxBtn.isChecked) {
                MMKVUtil.encode("lao_lao_shaixuan", true)
                dataBinding.llCover.visibility = View.GONE
            } else {
                dataBinding.llCover.visibility = View.VISIBLE
                MMKVUtil.encode("lao_lao_shaixuan", false)
            }


        }
        // Saved under lao_is_block immediately; nothing else on this screen reads it.
        dataBinding.swBtn.setOnClickListener {
            if (dataBinding.swBtn.isChecked) {
                MMKVUtil.encode("lao_is_block", true)
            } else {
                MMKVUtil.encode("lao_is_block", false)
            }
        }
        // During a drag the bar asks for text through these callbacks; the age labels are updated
        // from them as a side effect, and the final range is saved in onEndTouch.
        dataBinding.barAge.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            // Returns raw slider positions, not ages, e.g. "0~100".
            override fun getMinMaxString(min: Int, max: Int): String? {
                Log.d("xyp", "$min~$max")
                return "$min~$max"
            }

            // Converts the left position live, e.g. position 50 shows 0.62 * 50 + 18 = 49; the
            // text the bar itself shows comes from the base class.
            override fun getMinString(min: Int): String {
                Log.d("xyp", "$min~getMinString")
                dataBinding.tvAgeMin.text = ("" + ((age_rate * min).toInt() + age_base))
                return super.getMinString(min)
            }

            override fun getMaxString(max: Int): String {
                Log.d("xyp", "$max~getMaxString")
                dataBinding.tvAgeMax.text = ("" + ((age_rate * max).toInt() + age_base))
                return super.getMaxString(max)
            }

            // The percentages arrive as 0 to 100 and are used as slider positions.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                Log.d("xyp", "min==$minPercentage max==$maxPercentage")
                // 两端都拖到头时视为不限
                if (minPercentage.toDouble() == 0.0 && maxPercentage.toDouble() == 100.0) {


                    dataBinding.llAge.visibility = View.GONE
                    dataBinding.tvAgeBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llAge.visibility = View.VISIBLE
                    dataBinding.tvAgeBuxian.visibility = View.GONE
                }
                // Values are saved even when the range is full, so a full drag stores 18 and 80,
                // which the restore code later reads as unlimited.
                age_min = (age_rate * minPercentage).toInt() + age_base
                age_max = (age_rate * maxPercentage).toInt() + age_base
                Log.d("xyp", "min==$age_min max==$age_max")

                dataBinding.tvAgeMin.text = ("" + age_min)
                dataBinding.tvAgeMax.text = ("" + age_max)
                MMKVUtil.encode("lao_age_min", age_min)
                MMKVUtil.encode("lao_age_max", age_max)
            }
        })

        // Two toast views are created here and the same pair is passed to the age, height and
        // weight bars.
        var textView1 = LayoutInflater.from(this@ShaiXuanGetActivity).inflate(
            R.layout.toast_view, null
        ) as TextView

        dataBinding.barAge.setToastView(textView1)
        var textView2 = LayoutInflater.from(this@ShaiXuanGetActivity).inflate(
            R.layout.toast_view, null
        ) as TextView

        dataBinding.barAge.setToastView1(textView2)
        ////////////////////////////////////////身高////////////////////////////////////////////////
        dataBinding.barHigh.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            // Height callbacks mirror the age ones with the 2.3 rate and base 0.
            override fun getMinMaxString(min: Int, max: Int): String? {
                Log.d("xyp", "$min~$max")
                return "$min~$max"
            }

            // Live conversion, e.g. position 70 shows (2.3 * 70).toInt() + 0, which is 161.
            override fun getMinString(min: Int): String {
                Log.d("xyp", "$min~getMinString")
                dataBinding.tvHighMin.text = ("" + ((high_rate * min).toInt() + high_base))
                return super.getMinString(min)
            }

            override fun getMaxString(max: Int): String {
                Log.d("xyp", "$max~getMaxString")
                dataBinding.tvHighMax.text = ("" + ((high_rate * max).toInt() + high_base))
                return super.getMaxString(max)
            }

            // A full drag stores 0 and 230, the pair the restore code treats as unlimited.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                Log.d("xyp", "min==${minPercentage}max==$maxPercentage")
                if (minPercentage.toDouble() == 0.0 && maxPercentage.toDouble() == 100.0) {
                    dataBinding.llHigh.visibility = View.GONE
                    dataBinding.tvHighBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llHigh.visibility = View.VISIBLE
                    dataBinding.tvHighBuxian.visibility = View.GONE
                }


                // The extra toFloat before toInt changes nothing for values in this range; it
                // still truncates the fraction.
                high_min = (high_rate * minPercentage).toFloat().toInt() + high_base
                high_max = (high_rate * maxPercentage).toFloat().toInt() + high_base

                dataBinding.tvHighMin.text = ("" + high_min)
                dataBinding.tvHighMax.text = ("" + high_max)
                MMKVUtil.encode("lao_height_min", high_min)
                MMKVUtil.encode("lao_height_max", high_max)

            }
        })

        var textView3 = LayoutInflater.from(this@ShaiXuanGetActivity).inflate(
            R.layout.toast_view, null
        ) as TextView

        // Reuses the toast views created for the age bar.
        dataBinding.barHigh.setToastView(textView1)
        var textView4 = LayoutInflater.from(this@ShaiXuanGetActivity).inflate(
            R.layout.toast_view, null
        ) as TextView

        dataBinding.barHigh.setToastView1(textView2)


        // Weight callbacks use the Int rate, so a position p always shows and stores 2 * p.
        dataBinding.barWeight.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            override fun getMaxString(max: Int): String {
                Log.d("xyp", "$max~getMaxString")
                dataBinding.tvWeightMax.text = ("" + ((wight_rate * max).toInt() + wight_base))
                return super.getMaxString(max)
            }

            override fun getMinString(min: Int): String {
                Log.d("xyp", "$min~getMinString")
                dataBinding.tvWeightMin.text = ("" + ((wight_rate * min).toInt() + wight_base))
                return super.getMinString(min)
            }

            override fun getMinMaxString(min: Int, max: Int): String? {
                Log.d("xyp", "$min~$max")
                return "$min~$max"
            }

            // A full drag stores 0 and 200, which restore treats as unlimited.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                Log.d("xyp", "min==${minPercentage}max==$maxPercentage")
                if (minPercentage.toDouble() == 0.0 && maxPercentage.toDouble() == 100.0) {
                    dataBinding.llWeight.visibility = View.GONE
                    dataBinding.tvWeightBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llWeight.visibility = View.VISIBLE
                    dataBinding.tvWeightBuxian.visibility = View.GONE
                }

                // E.g. ends at positions 25 and 60 store 50 and 120.
                wight_min = (wight_rate * minPercentage).toInt() + wight_base
                wight_max = (wight_rate * maxPercentage).toInt() + wight_base

                dataBinding.tvWeightMin.text = ("" + wight_min)
                dataBinding.tvWeightMax.text = ("" + wight_max)
                MMKVUtil.encode("lao_weight_min", wight_min)
                MMKVUtil.encode("lao_weight_max", wight_max)
            }
        })

        // Same shared toast pair as the other two bars.
        dataBinding.barWeight.setToastView(textView1)
        dataBinding.barWeight.setToastView1(textView2)

        // The "get" extra is sent to MapActivity, which must return RESULT_GET with city, lat and
        // long extras.
        dataBinding.llLocation.setOnClickListener {
            val intent = Intent(this@ShaiXuanGetActivity, MapActivity::class.java)
            intent.putExtra("key","get")
            startActivityForResult(intent, REQUEST_CODE)
        }

    }

    /**
     * Any returning activity that sets result code 102 is treated as a map result, since
     * requestCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes, including a cancel, leave the current location unchanged.
        if (resultCode == RESULT_GET) {
            if (data != null) {
                // A missing city extra becomes the text "null" through toString; missing
                // coordinates default to 0.0.
                city = data.getStringExtra("city").toString().toString()
                lat = data.getDoubleExtra("lat", 0.0)
                lng = data.getDoubleExtra("long", 0.0)
                dataBinding.tvAddress.text = city
            }
        }
    }
    /**
     * Empty: everything is loaded in initView from MMKV, so there is no remote data to request.
     */
    override fun initData() {

    }

    override fun initIntent(intent: Intent) {

    }


}
