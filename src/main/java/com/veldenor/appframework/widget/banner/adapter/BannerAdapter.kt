package com.veldenor.appframework.widget.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldenor.appframework.widget.banner.listener.OnBannerListener

/**
 * Adapter of a Banner: one page per item of datas. Subclasses create the page holder (its root must
 * match the parent in both directions, as ViewPager2 requires) and bind an item to it.
 */
abstract class BannerAdapter<T : Any, VH : RecyclerView.ViewHolder>(private val datas: List<T>) :
    RecyclerView.Adapter<VH>() {

    internal var onBannerListener: OnBannerListener? = null

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, size: Int)

    fun getData(position: Int): T = datas[position]

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = datas[position]
        onBindView(holder, data, position, datas.size)
        holder.itemView.setOnClickListener { onBannerListener?.onBannerClick(data, position) }
    }
}
