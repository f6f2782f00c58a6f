/*
 * Binds each PackBallInfo to an item_pack_ball row. It loads the ball image and fills the level,
 * number, play count, stock, lifetime, percentage and price texts from the item. It then styles
 * the status icon and action button from the adapter-wide type string. Because type is one field
 * on the adapter rather than a property of each item, every row takes the same branch, and a new
 * value only appears on rows bound after it changes.
 */
package com.callevex.ballen.pack.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.utils.ResourceUtil

class PackBallAdapter(data: MutableList<PackBallInfo>) :
    BaseQuickAdapter<PackBallInfo, BaseViewHolder>(R.layout.item_pack_ball, data) {

    /**
     * Read on each bind by the when block in convert, which handles "1", "2", "-1" and "0". Any
     * other value, including the default empty string, leaves the status icon and button as the
     * layout or an earlier binding of that holder left them.
     */
    var type=""

    /**
     * Fetches every view through the holder, writes all item texts first, and only then applies
     * the type-specific styling.
     */
    override fun convert(holder: BaseViewHolder, item: PackBallInfo) {

        val imgBall=holder.getView<ImageView>(R.id.imgBall)
        val imgStatus=holder.getView<ImageView>(R.id.imgStatus)
        val tvPropertyNo=holder.getView<TextView>(R.id.tvPropertyNo)
        val tvPropertyLevel=holder.getView<TextView>(R.id.tvPropertyLevel)
        val tvPropertySport=holder.getView<TextView>(R.id.tvPropertySport)
        val tvPropertyDate=holder.getView<TextView>(R.id.tvPropertyDate)
        val tvPropertyPlayCount=holder.getView<TextView>(R.id.tvPropertyPlayCount)
        val tvPropertyStock=holder.getView<TextView>(R.id.tvPropertyStock)
        val tvPropertyPrice=holder.getView<TextView>(R.id.tvPropertyPrice)
        val button=holder.getView<Button>(R.id.btn)

        ImageUtil.getInstance().loadImage(0,0,item.pic,imgBall)
        // The "Lv" label is built from the name field, so a name of "3" shows "Lv3". The no field
        // goes into tvPropertyLevel through a format string.
        tvPropertyNo.text="Lv${item.name}"
        tvPropertyLevel.text=ResourceUtil.getString(R.string.home_property_no_text,item.no)
        tvPropertyPlayCount.text=ResourceUtil.getString(R.string.home_property_play_count_text,item.task_count)
        // Stock is shown exactly as the num string arrives, with no formatting.
        tvPropertyStock.text=item.num
        // The lifetime decides the text: a day of "0" is forever, any other value twenty_end.
        tvPropertyDate.text=if (item.day=="0")ResourceUtil.getString(R.string.home_property_date_forever)else ResourceUtil.getString(R.string.twenty_end)
        // The percent string is shown as received with a "%" appended, so "12.5" reads "12.5%"
        // without rounding.
        tvPropertySport.text=item.percent+"%"
        tvPropertyPrice.text=ResourceUtil.getString(R.string.home_property_price_text,item.price)

        when(type){
            "1"->{
//               可出售
                imgStatus.visibility=View.GONE
                // For sellable balls only the label changes; the button keeps whatever background
                // it already has.
                button.text=ResourceUtil.getString(R.string.pack_btn_sale)
            }
            "2"->{
//                出售中
                imgStatus.visibility=View.GONE
                // Balls on sale get the red button and the cancel-sale label.
                button.setBackgroundResource(R.drawable.layer_red_shadow_button)
                button.text=ResourceUtil.getString(R.string.pack_btn_sale_cancel)
            }
            "-1"->{
                // Types "-1" and "0" both show the status overlay and a grey button, and differ
                // only in the icon and label.
                imgStatus.visibility=View.VISIBLE
                imgStatus.setImageResource(R.mipmap.ic_pack_expired)
                button.setBackgroundResource(R.drawable.layer_grey_shadow_button)
                button.text=ResourceUtil.getString(R.string.pack_tab_destory)
            }
            "0"->{
                imgStatus.visibility=View.VISIBLE
                imgStatus.setImageResource(R.mipmap.ic_pack_lapsed)
                button.setBackgroundResource(R.drawable.layer_grey_shadow_button)
                button.text=ResourceUtil.getString(R.string.pack_tab_lapsed)
            }


        }





    }
}
