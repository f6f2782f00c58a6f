/*
 * Gives BRVAH its load-more footer: one layout holds the loading, complete, end and fail views,
 * and the library shows the one matching the list's state, finding each through the getters here.
 */
package com.veldenor.appframework.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldenor.appframework.R

/**
 * Load-more footer of the BRVAH lists, from layout_base_quick_adapter_load_more_view.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * Not attached to parent, since the RecyclerView attaches the footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_base_quick_adapter_load_more_view, parent, false)

    /**
     * These four ids must all exist in layout_base_quick_adapter_load_more_view.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
