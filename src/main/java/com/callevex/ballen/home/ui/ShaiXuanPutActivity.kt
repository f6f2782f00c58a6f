/*
 * Shows a filter screen where the user sets who they want to receive: a location, three
 * single-choice tag groups, age, height and weight ranges, and two switches. Every setting lives
 * in MMKV. initView first reads the stored values to restore the widgets, then wires listeners
 * that write each change back at once. The location is the exception: it is held in fields until
 * the confirm button saves it. Each range slider reports 0–100 positions, which become real values
 * as base + position × rate and are turned back into positions as (value − base) / rate when
 * restoring. The location itself comes back from MapActivity through onActivityResult.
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
import com.sollazo.main.databinding.ActivityShaixuanRengBinding
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

//设置接收对象
class ShaiXuanPutActivity :  BaseMVVMActivity<PLPFragmentVM, ActivityShaixuanRengBinding>() {

    /**
     * Launches the screen with a plain intent carrying no extras, so initIntent has nothing to
     * read.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShaiXuanPutActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Tag texts for the three single-choice groups. Only the selected index is stored, under "im",
     * "shape" and "other", so reordering these lists changes what a saved index points to.
     */
    var sex: MutableList<String> = arrayListOf("0", "1", "0.5", "偏1", "偏0", "其他")
    var like: MutableList<String> = arrayListOf("狒狒", "猴子", "匀称", "肌肉", "熊", "猪")
    var other: MutableList<String> = arrayListOf("无", "s", "m", "双向", "Sub", "Dom")


    /**
     * With a 0–100 position, age spans 18 + 0 × 0.62 = 18 up to 18 + 100 × 0.62 = 80. That is why
     * 18 and 80 also serve as the full-span pair checked in initView.
     */
    var age_min: Int = 18
    var age_max: Int = 80
    var age_rate: Double = 0.62
    var age_base: Int = 18

    /**
     * Height uses the same scheme, with 0 + 100 × 2.3 = 230 as the upper end of the full span.
     */
    var high_min: Int = 0
    var high_max: Int = 230
    var high_rate: Double = 2.3
    var high_base: Int = 0
    /**
     *     高：比例：rate=2.3   高度 = 基础高度（0高度cm） + progress * 2.3
     *     年龄：比例 rate = 0.62 年龄 = 基础年龄（18岁） + progress * 0.62
     *     体重：比例 rate = 2 体重 = 基础体重（0） + 体重progress *2
     *     计算方式
     */
    var wight_min: Int = 0
    /**
     * Weight's full span is 0 + 100 × 2 = 200, matching the weight check in initView.
     */
    var wight_max: Int = 200
    var wight_rate: Int = 2
    var wight_base: Int = 0
    /**
     * Request code for the map screen. onActivityResult only compares the result code against
     * RESULT_PUT, not this value.
     */
    val REQUEST_CODE = 100
    val RESULT_CODE_INPUTTIPS = 101
    val RESULT_PUT = 103
    /**
     * Location picked during this visit. It is held here and written to MMKV only by the confirm
     * button, so leaving through the back button drops a new pick.
     */
    var city = ""
    var lat = 0.0
    var lng = 0.0
    override fun viewModelClass() = PLPFragmentVM::class.java

    override fun layoutId() = R.layout.activity_shaixuan_reng

    override fun initView() {

        // Saves the pending location and closes the screen. After the clear button, that means an
        // empty city with zero coordinates. Every other setting was already saved when it changed.
        dataBinding.btnOkk.setOnClickListener {
            MMKVUtil.encode("city", city, false)
            MMKVUtil.encode("latitude", lat, false)
            MMKVUtil.encode("longitude", lng, false)
            Log.d("xyp", "${city}city")
            finish()
        }
        // The empty listener still makes the cover clickable, so while it is visible, taps on it
        // are consumed instead of reaching the views underneath.
        dataBinding.llCover.setOnClickListener {

        }
        // Resets both the label and the pending fields. The stored location only changes once
        // confirm is pressed.
        dataBinding.ivCloseAddress.setOnClickListener {
            dataBinding.tvAddress.text = "地点"
            city = ""
            lat = 0.0
            lng = 0.0
        }
        // The label shows the stored city, or the placeholder when nothing or an empty string is
        // stored.
        val savedCity = MMKVUtil.decodeString("city", false) ?: ""
        Log.d("xyp", "${savedCity}MMKVUtilcity")
        if (savedCity.isNotEmpty()) {
            dataBinding.tvAddress.text = MMKVUtil.decodeString("city", false)
        } else
            dataBinding.tvAddress.text = "地点"

        dataBinding.layoutTitle.ivBtnBack.setOnClickListener {
            finish()//返回
        }

        // The cover stays up while the "shaixuan" flag is off, keeping the filter controls from
        // taking taps until filtering is switched on.
        if (MMKVUtil.decodeBoolean("shaixuan", false) == true) {
            dataBinding.llCover.visibility = View.INVISIBLE
        } else {
            dataBinding.llCover.visibility = View.VISIBLE

        }
        Log.d("xyp", "${MMKVUtil.decodeInt("age_max", false)}")
        // Each range has three cases. A stored pair equal to the full span shows the unlimited
        // label with the default numbers. A pair of 0 and 0 is also shown as unlimited. Any other
        // pair is converted back to slider positions.
        if (MMKVUtil.decodeInt("age_min", false) == 18 && MMKVUtil.decodeInt("age_max", false) == 80) {

            //全部展示
            dataBinding.llAge.visibility = View.GONE
            dataBinding.tvAgeBuxian.visibility = View.VISIBLE
            dataBinding.tvAgeMin.text = "" + age_min
            dataBinding.tvAgeMax.text = "" + age_max

        } else if (MMKVUtil.decodeInt("age_min", false) == 0 && MMKVUtil.decodeInt("age_max", false) == 0) {

            //全部隐藏
            dataBinding.llAge.visibility = View.GONE
            dataBinding.tvAgeBuxian.visibility = View.VISIBLE
        } else {
            age_min = MMKVUtil.decodeInt("age_min", false)!!
            age_max = MMKVUtil.decodeInt("age_max", false)!!
            // Inverse mapping, truncated to Int. A stored age of 30 gives (30 − 18) / 0.62 =
            // 19.35, so the thumb goes to position 19.
            dataBinding.barAge.setMinValue(((age_min - age_base) / age_rate).toInt())
            dataBinding.barAge.setMaxValue(((age_max - age_base) / age_rate).toInt())
            dataBinding.tvAgeMin.text = "" + age_min
            dataBinding.tvAgeMax.text = "" + age_max
            dataBinding.llAge.visibility = View.VISIBLE
            dataBinding.tvAgeBuxian.visibility = View.GONE
        }

        //解决身高问题
        if (MMKVUtil.decodeInt("height_min", false) == 0 && (MMKVUtil.decodeInt("height_max", false) == 230)) {

            //全部展示
            dataBinding.llHigh.visibility = View.GONE
            dataBinding.tvHighBuxian.visibility = View.VISIBLE
            dataBinding.tvHighMin.text = "" + high_min
            dataBinding.tvHighMax.text = "" + high_max

        } else if (MMKVUtil.decodeInt("height_min", false) == 0 && MMKVUtil.decodeInt("height_max", false) == 0) {

            //全部隐藏
            dataBinding.llHigh.visibility = View.GONE
            dataBinding.tvHighBuxian.visibility = View.VISIBLE
        } else {
            dataBinding.llHigh.visibility = View.VISIBLE
            dataBinding.tvHighBuxian.visibility = View.GONE
            high_min = MMKVUtil.decodeInt("height_min", false)!!
            high_max = MMKVUtil.decodeInt("height_max", false)!!
            // A stored height of 170 gives 170 / 2.3 = 73.9, so the thumb goes to position 73.
            dataBinding.barHigh.setMinValue(((high_min - high_base) / high_rate).toInt())
            dataBinding.barHigh.setMaxValue(((high_max - high_base) / high_rate).toInt())
            dataBinding.tvHighMin.text = "" + high_min
            dataBinding.tvHighMax.text = "" + high_max
        }
        //解决体重，不限，不显示条目
        if (MMKVUtil.decodeInt("weight_min", false) == 0 && MMKVUtil.decodeInt("weight_max", false) == 200) {
            dataBinding.tvWeightMin.text = "" + wight_min
            dataBinding.tvWeightMax.text = "" + wight_max

            //全部隐藏
            dataBinding.llWeight.visibility = View.GONE
            dataBinding.tvWeightBuxian.visibility = View.VISIBLE
        } else if (MMKVUtil.decodeInt("weight_min", false) == 0 && MMKVUtil.decodeInt("weight_max", false) == 0) {

            //全部隐藏
            dataBinding.llWeight.visibility = View.GONE
            dataBinding.tvWeightBuxian.visibility = View.VISIBLE
        } else {
            dataBinding.llWeight.visibility = View.VISIBLE
            dataBinding.tvWeightBuxian.visibility = View.GONE
            wight_min = MMKVUtil.decodeInt("weight_min", false)!!
            wight_max = MMKVUtil.decodeInt("weight_max", false)!!
            // Plain integer division. A stored weight of 75 gives 75 / 2 = 37.
            dataBinding.barWeight.setMinValue((wight_min - wight_base) / wight_rate)
            dataBinding.barWeight.setMaxValue((wight_max - wight_base) / wight_rate)
            dataBinding.tvWeightMin.text = "" + wight_min
            dataBinding.tvWeightMax.text = "" + wight_max
        }


        // Both switches start from their stored flags and count as off unless the stored value is
        // exactly true.
        dataBinding.sxBtn.isChecked = MMKVUtil.decodeBoolean("shaixuan", false) == true
        dataBinding.swBtn.isChecked = MMKVUtil.decodeBoolean("is_block", false) == true


        //单选性别
        dataBinding.flSex.maxSelectCount = 1

        val sexadapter: TagAdapter<String> =
            object :
                TagAdapter<String>(sex) {
                // Each tag is a new TextView from item_label_put, inflated against the group
                // without attaching it, so its layout params come from the group.
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val inflate: TextView = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_label_put,
                            dataBinding.flSex,
                            false
                        ) as TextView
                    inflate.text = t
                    return inflate
                }
            }
        dataBinding.flSex.adapter = sexadapter
        // A stored -1 means no tag was chosen. Any other index is passed to setSelectedList to
        // preselect that tag.
        if (MMKVUtil.decodeInt2("im", false) != -1) {
            MMKVUtil.decodeInt2("im", false)?.let { sexadapter.setSelectedList(it) }
        }

        // The tapped position is saved immediately on every tap, or -1 when the tap deselects it.
        // Returning true ends handling of the click here.
        dataBinding.flSex.setOnTagClickListener { view, position, parent ->
            MMKVUtil.encode("im", if (dataBinding.flSex.selectedList.contains(position)) position else -1)
            true
        }

        //单选体型
        dataBinding.flLike.maxSelectCount = 1

        val likeadapter: TagAdapter<String> =
            object : TagAdapter<String>(like) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {

                    val inflate: TextView = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_label_put,
                            dataBinding.flLike,
                            false
                        ) as TextView
                    inflate.text = t
                    return inflate
                }
            }

        dataBinding.flLike.adapter = likeadapter

        if (MMKVUtil.decodeInt2("shape", false) != -1) {
            MMKVUtil.decodeInt2("shape", false)?.let { likeadapter.setSelectedList(it) }
        }

        // Same rule as the first group: the position is saved under "shape" if it is now selected,
        // or -1 if the tap cleared it.
        dataBinding.flLike.setOnTagClickListener { view, position, parent ->

            MMKVUtil.encode("shape", if (dataBinding.flLike.selectedList.contains(position)) position else -1)
            true
        }

        //单选SM
        dataBinding.flShuxing.maxSelectCount = 1

        val otheradapter: TagAdapter<String> =
            object :
                TagAdapter<String>(other) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val inflate: TextView = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_label_put,
                            dataBinding.flShuxing,
                            false
                        ) as TextView
                    inflate.text = t
                    return inflate
                }
            }

        dataBinding.flShuxing.adapter = otheradapter

        // Restores the third group's choice from "other", again treating -1 as nothing selected.
        if (MMKVUtil.decodeInt2("other", false) != -1) {
            MMKVUtil.decodeInt2("other", false)?.let { otheradapter.setSelectedList(it) }
        }

        // Saves under "other" the tapped position, or -1 when the tap deselects it.
        dataBinding.flShuxing.setOnTagClickListener { view, position, parent ->

            MMKVUtil.encode("other", if (dataBinding.flShuxing.selectedList.contains(position)) position else -1)
            true
        }

        // Stores the flag on every toggle and shows or removes the cover to match, so the controls
        // unlock as soon as filtering is enabled.
        dataBinding.sxBtn.setOnClickListener {
            if (dataBinding.sxBtn.isChecked) {
                MMKVUtil.encode("shaixuan", true)
                dataBinding.llCover.visibility = View.GONE
            } else {
                MMKVUtil.encode("shaixuan", false)
                dataBinding.llCover.visibility = View.VISIBLE
            }
        }

        // Stores "is_block" on every toggle. No other view on this screen reacts to it.
        dataBinding.swBtn.setOnClickListener {

            if (dataBinding.swBtn.isChecked) {

                MMKVUtil.encode("is_block", true)
            } else {

                MMKVUtil.encode("is_block", false)
            }
        }



        // The drag callbacks only refresh the labels while the thumb moves. Nothing is saved until
        // onEndTouch.
        dataBinding.barAge.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            // progress is a 0–100 position. At 50 the label reads 18 + (0.62 × 50 = 31) = 49. The
            // method returns whatever the base callback returns.
            override fun getMaxString(progress: Int): String {
                Log.d("xyp", "" + progress + "~getMaxString")
                dataBinding.tvAgeMax.text =
                    ((age_rate * progress).toInt() + age_base).toString()
                return super.getMaxString(progress)
            }

            override fun getMinString(progress: Int): String {
                Log.d("xyp", "" + progress + "~getMinString")

                dataBinding.tvAgeMin.text =
                    ((age_rate * progress).toInt() + age_base).toString()


                return super.getMinString(progress)
            }

            // Returns the raw slider positions joined by "~", not converted ages.
            override fun getMinMaxString(min: Int, max: Int): String {
                Log.d("xyp", "" + min + "~" + max)
                val s = "" + min + "~" + max

                return s
            }

            // Positions of exactly 0 and 100 count as unlimited; any other pair shows the range
            // row. The values are converted and persisted right away. For example, 20 and 60
            // become 18 + 12 = 30 and 18 + 37 = 55.
            override fun onEndTouch(MinPercentage: Float, MaxPercentage: Float) {
                //获取到当前滑动值的百分比
                Log.d("xyp", "min==" + MinPercentage + " max==" + MaxPercentage)
                if (MinPercentage == 0f && MaxPercentage == 100f) {
                    dataBinding.llAge.visibility = View.GONE
                    dataBinding.tvAgeBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llAge.visibility = View.VISIBLE
                    dataBinding.tvAgeBuxian.visibility = View.GONE
                }
                age_min = (age_rate * MinPercentage).toInt() + age_base
                age_max = (age_rate * MaxPercentage).toInt() + age_base
                Log.d("xyp", "min==" + age_min + " max==" + age_max)
                dataBinding.tvAgeMin.text = "" + age_min
                dataBinding.tvAgeMax.text = "" + age_max
                MMKVUtil.encode("age_min", age_min)
                MMKVUtil.encode("age_max", age_max)
            }
        })

        // Two toast views are inflated with no parent. These same two instances are later handed
        // to the height and weight bars as well.
        val inflate1: TextView = LayoutInflater.from(this).inflate(R.layout.toast_view, null) as TextView
        dataBinding.barAge.setToastView(inflate1)
        val inflate1Max: TextView = LayoutInflater.from(this).inflate(R.layout.toast_view, null) as TextView
        dataBinding.barAge.setToastView1(inflate1Max)
        dataBinding.barHigh.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            // Live label for the upper height. Position 73 shows (2.3 × 73 = 167.9) truncated to
            // 167, plus base 0.
            override fun getMaxString(progress: Int): String {

                Log.d("xyp", "" + progress + "~getMaxString")

                dataBinding.tvHighMax.text =
                    ((high_rate * progress).toInt() + high_base).toString()
                return super.getMaxString(progress)
            }

            override fun getMinString(progress: Int): String {
                Log.d("xyp", "" + progress + "~getMinString")
                dataBinding.tvHighMin.text =
                    ((high_rate * progress).toInt() + high_base).toString()

                return super.getMinString(progress)
            }

            override fun getMinMaxString(min: Int, max: Int): String {
                Log.d("xyp", "" + min + "~" + max)

                val s = "" + min + "~" + max

                return s
            }

            // Converts the end positions with the same truncation. The extra toFloat step happens
            // before toInt, so 167.9 still becomes 167. Both values are then stored under
            // "height_min" and "height_max".
            override fun onEndTouch(MinPercentage: Float, MaxPercentage: Float) {
                //获取到当前滑动值的百分比
                Log.d("xyp", "min==" + MinPercentage + "max==" + MaxPercentage)
                if (MinPercentage == 0f && MaxPercentage == 100f) {
                    dataBinding.llHigh.visibility = View.GONE
                    dataBinding.tvHighBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llHigh.visibility = View.VISIBLE
                    dataBinding.tvHighBuxian.visibility = View.GONE
                }
                high_min = (high_rate * MinPercentage).toFloat().toInt() + high_base
                high_max = (high_rate * MaxPercentage).toFloat().toInt() + high_base
                dataBinding.tvHighMin.text = "" + high_min
                dataBinding.tvHighMax.text = "" + high_max
                MMKVUtil.encode("height_min", high_min)
                MMKVUtil.encode("height_max", high_max)

            }
        })

        val inflate2: TextView = LayoutInflater.from(this).inflate(R.layout.toast_view, null) as TextView
        dataBinding.barHigh.setToastView(inflate1)
        val inflate2Max: TextView = LayoutInflater.from(this).inflate(R.layout.toast_view, null) as TextView
        dataBinding.barHigh.setToastView1(inflate1Max)
        dataBinding.barWeight.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {

            override fun getMaxString(progress: Int): String {

                Log.d("xyp", "" + progress + "~getMaxString")
                // The rate and the progress are both Int here, so nothing is truncated: position
                // 40 shows 80.
                dataBinding.tvWeightMax.text =
                    "" + (wight_rate * progress + wight_base).toString()
                return super.getMaxString(progress)
            }

            override fun getMinString(progress: Int): String {
                Log.d("xyp", "" + progress + "~getMinString")
                dataBinding.tvWeightMin.text =
                    "" + (wight_rate * progress + wight_base).toString()

                return super.getMinString(progress)
            }

            override fun getMinMaxString(min: Int, max: Int): String {
                Log.d("xyp", "" + min + "~" + max)
                val s = "" + min + "~" + max


                return s
            }

            // An Int rate times a Float position gives a Float that is truncated. A position of
            // 37.5 gives 75, which is saved under "weight_min" or "weight_max".
            override fun onEndTouch(MinPercentage: Float, MaxPercentage: Float) {
                //获取到当前滑动值的百分比

                Log.d("xyp", "min==" + MinPercentage + "max==" + MaxPercentage)
                if (MinPercentage == 0f && MaxPercentage == 100f) {
                    dataBinding.llWeight.visibility = View.GONE
                    dataBinding.tvWeightBuxian.visibility = View.VISIBLE
                } else {
                    dataBinding.llWeight.visibility = View.VISIBLE
                    dataBinding.tvWeightBuxian.visibility = View.GONE
                }

                wight_min = (wight_rate * MinPercentage).toInt() + wight_base
                wight_max = (wight_rate * MaxPercentage).toInt() + wight_base
                dataBinding.tvWeightMin.text = "" + wight_min
                dataBinding.tvWeightMax.text = "" + wight_max
                MMKVUtil.encode("weight_min", wight_min)
                MMKVUtil.encode("weight_max", wight_max)


            }
        })
        // The weight bar reuses the toast views first given to the age bar.
        dataBinding.barWeight.setToastView(inflate1)
        dataBinding.barWeight.setToastView1(inflate1Max)

        // Opens the map screen tagged with key "put" and waits for its result under REQUEST_CODE.
        dataBinding.llLocation.setOnClickListener {
            var intent = Intent(this, MapActivity::class.java)
            intent.putExtra("key", "put")
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Sets the status bar color and the title text after initView has run.
     */
    override fun initData() {
        setStatusbar(R.color.f6, true)
        dataBinding.layoutTitle.tvTitleCenter.text = "设置接收对象"
    }

    override fun initIntent(intent: Intent) {
    }

    /**
     * Any result carrying RESULT_PUT and data is accepted, whatever the request code. A missing
     * "city" extra becomes the text "null", because toString is applied to the nullable result.
     * Missing coordinates fall back to 0.0. The new values stay unsaved until confirm is pressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_PUT && null != data) {
            city = data.getStringExtra("city").toString()
            lat = data.getDoubleExtra("lat", 0.0)
            lng = data.getDoubleExtra("long", 0.0)
            dataBinding.tvAddress.text = "${city}"
        }

    }
}
