/*
 * Lists team invite records: each row shows the invited account, a count, registration time, a
 * mission reward formatted through a string resource, and a mission status text and color.
 */
package com.callevex.ballen.me.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.TeamRecommend
import com.veldenor.baselib.utils.ResourceUtil

/**
 * 团队邀请记录
 */
class TeamInviteRecordAdapter(data: MutableList<TeamRecommend>) :
    BaseQuickAdapter<TeamRecommend, BaseViewHolder>(R.layout.item_team_invite_record, data) {

    override fun convert(holder: BaseViewHolder, item: TeamRecommend) {
        holder.setText(R.id.tvAccountValue, item.email)
        holder.setText(R.id.tvBallValue, item.count)
        holder.setText(R.id.tvTimeValue, item.reg_time)
        // The reward is passed as the argument of the price_unit_bmt format string, so the unit
        // text comes from resources rather than the item.
        holder.setText(
            R.id.tvMissionRewardValue,
            ResourceUtil.getString(R.string.price_unit_bmt, item.task_income)
        )
        val tvMissionStatusValue = holder.getView<TextView>(R.id.tvMissionStatusValue)
        // Only task_status 1 counts as complete; every other value, including unknown ones, shows
        // the incomplete text and color.
        if (item.task_status == 1) {
            tvMissionStatusValue.text = ResourceUtil.getString(R.string.team_mission_status_complete)
            // Text and color are both set in each branch so recycled rows never mix states.
            tvMissionStatusValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_team_mission_complete
                )
            )
        } else {
            tvMissionStatusValue.text = ResourceUtil.getString(R.string.team_mission_status_incomplete)
            tvMissionStatusValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_team_mission_incomplete
                )
            )
        }


    }
}
