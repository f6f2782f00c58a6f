/*
 * Feeds the banner widget one page per HomeBannerInfo. Each page inflates banner_image into a
 * Holder, and on bind ImageUtil loads data.pic into the image view.
 */
package com.callevex.ballen.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollazo.main.databinding.BannerImageBinding
import com.veldenor.appframework.bean.entity.HomeBannerInfo
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.appframework.widget.banner.adapter.BannerAdapter

/**
 * Home banner: one picture per HomeBannerInfo.
 */
class MyBannerAdapter(datas: List<HomeBannerInfo>) :
    BannerAdapter<HomeBannerInfo, MyBannerAdapter.Holder>(datas) {

    /**
     * Holds the binding, so bind reaches the image view without looking it up again.
     */
    class Holder(val binding: BannerImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false; the banner's RecyclerView adds the view itself and uses
     * the parent's layout params.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(BannerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * position and size are not used; only the picture is bound.
     */
    override fun onBindView(holder: Holder, data: HomeBannerInfo, position: Int, size: Int) {
        ImageUtil.getInstance().loadImage(data.pic, holder.binding.image)
    }
}
