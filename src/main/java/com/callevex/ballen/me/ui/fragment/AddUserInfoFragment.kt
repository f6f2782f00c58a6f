/*
 * Collects a user's profile details through picker and edit dialogs and shares them with the
 * hosting activity. Each clickable row opens a dialog seeded from the current stored value. On
 * confirm, the handler writes the value into infoMap or likeMap, updates the row's label and posts
 * the whole userInfo map to the activity-scoped AddUserInfoViewModel. userInfo holds both nested
 * maps by reference under "info" and "like", so the posted map always reflects every edit so far.
 * The nested maps are attached in initView, before any click handler can post.
 */
package com.callevex.ballen.me.ui.fragment

import android.graphics.Color
import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.TimeUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentAddUserInfoBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.callevex.ballen.home.dialog.ChooseCityDialog
import com.callevex.ballen.me.dialog.DialogChooseInfo
import com.callevex.ballen.me.dialog.DialogChooseLikeInfo
import com.callevex.ballen.me.dialog.DialogEditInfo
import com.callevex.ballen.me.vm.AddUserInfoViewModel
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.Date

class AddUserInfoFragment: BaseMVVMFragment<BaseViewModel, FragmentAddUserInfoBinding>() {
    /**
     * activityViewModels hands back the activity's instance, so values posted here reach observers
     * in the activity and in sibling fragments.
     */
    private val userModel: AddUserInfoViewModel by activityViewModels()

    /**
     * The same map object is posted every time, and its "info" and "like" entries point to infoMap
     * and likeMap.
     */
    val userInfo:MutableMap<String, Any> = mutableMapOf()
    val infoMap:MutableMap<String, Any> = mutableMapOf()
    val likeMap:MutableMap<String, Any> = mutableMapOf()

    override fun layoutId(): Int {
        return R.layout.fragment_add_user_info
    }

    override fun initIntent() {

    }

    override fun initData() {

    }

    override fun initView() {
        userInfo["info"] = infoMap
        userInfo["like"] = likeMap
        dataBinding.llShengGao.setOnClickListener {
            DialogEditInfo()
                .setTitleName("编辑你的身高（cm）")
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setContent(infoMap["height"]?.toString() ?: "")
                .setCallBackListener {
                    dataBinding.tvShengGao.text = it
                    // Only text that parses as an Int is stored, so "170" stores 170, while "" or
                    // "abc" removes the key. The label still shows the raw text either way.
                    it.toIntOrNull()?.let { v -> infoMap["height"] = v } ?: infoMap.remove("height")
                    userModel.userInfo.postValue(userInfo)
                }
                .show(childFragmentManager, "dialog_edit_info")
        }
        dataBinding.llTiZhong.setOnClickListener {
            DialogEditInfo()
                .setTitleName("编辑你的体重（kg）")
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setContent(infoMap["weight"]?.toString() ?: "")
                .setCallBackListener {
                    dataBinding.tvTiZhong.text = it
                    it.toIntOrNull()?.let { v -> infoMap["weight"] = v } ?: infoMap.remove("weight")
                    userModel.userInfo.postValue(userInfo)
                }
                .show(childFragmentManager, "dialog_edit_info")
        }
        dataBinding.llXingHao.setOnClickListener {
            DialogChooseInfo()
                .setTitleName("选择你的型号")
                .setChooseValue(if (infoMap["im"] is Int) {
                    infoMap["im"] as Int
                } else -1)
                .setChooseType(0)
                .setCallBackListener {
                    dataBinding.tvXingHao.text = it.name
                    infoMap["im"] = it.type
                    userModel.userInfo.postValue(userInfo)
                }
                .show(childFragmentManager, "dialog_choose_info")
        }
        dataBinding.llTiXing.setOnClickListener {
            DialogChooseInfo()
                .setTitleName("选择你的体型")
                .setChooseType(1)
                .setChooseValue(if (infoMap["shape"] is String) {
                    // "shape" is kept as the string form of the chosen type, so type 2 is stored
                    // as "2" and parsed back here to preselect it.
                    Integer.parseInt(infoMap["shape"] as String)
                } else -1)
                .setCallBackListener {
                    dataBinding.tvTiXing.text = it.name
                    infoMap["shape"] = it.type.toString()
                    userModel.userInfo.postValue(userInfo)
                }
                .show(childFragmentManager, "dialog_choose_info")
        }
        dataBinding.llLike.setOnClickListener {
            DialogChooseLikeInfo()
                .setTitleName("选择喜欢的类型")
                .setChooseValue((likeMap["shape"] ?: "").toString())
                .setCallBackListener { names, types->
                    dataBinding.tvLike.text = names
                    // Whatever types value the dialog returns is stored as is, and its string form
                    // seeds the dialog next time. "" is used when nothing is stored.
                    likeMap["shape"] = types
                    userModel.userInfo.postValue(userInfo)
                }
                .show(childFragmentManager, "dialog_choose_info")
        }
        dataBinding.llShengRi.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The birthday is stored as a "yyyy-MM-dd" string and parsed back to preselect the
            // picker. Without a stored value the picker opens on the current date.
            if (infoMap["birthday"] != null) {
                calendar.time = Date(TimeUtils.string2Millis(infoMap["birthday"].toString(), "yyyy-MM-dd"))
            }
            val popup = TimePickerPopup(requireContext())
                .setDefaultDate(calendar)
                .setTimePickerListener(object : TimePickerListener{
                    override fun onTimeConfirm(date: Date, view: View?) {
                        val time = TimeUtils.date2String(date, "yyyy-MM-dd")
                        infoMap["birthday"] = time
                        userModel.userInfo.postValue(userInfo)
                        dataBinding.tvShengRi.text = time
                    }

                    override fun onCancel() {

                    }

                    override fun onTimeChanged(date: Date?) {

                    }

                })
            // This sets a global XPopup setting, so it applies to popups shown after this one as
            // well.
            XPopup.setPrimaryColor(Color.parseColor("#FFFFFF"));
            XPopup.Builder(requireContext())
                .asCustom(popup).show()
        }
        dataBinding.llCity.setOnClickListener {
            // Only the city name is stored, and cityId goes unused. This callback does not post
            // userInfo, so the city reaches the view model with the next post from another row.
            val dialog = ChooseCityDialog { cityId, cityName ->
                infoMap["city"] = cityName
                dataBinding.tvCity.text = cityName
            }
            // This dialog is shown through the parent's fragment manager, unlike the other
            // dialogs, which are shown through childFragmentManager.
            dialog.show(parentFragmentManager, "dialog_choose_chity")
        }
    }

    /**
     * The base class gets a plain BaseViewModel, while profile data flows through userModel
     * instead.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
