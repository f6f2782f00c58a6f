/*
 * Shows a paged list of users from one of two server endpoints, chosen by the "type" argument.
 * Pull-to-refresh sets page to 1 and replaces the list. Load-more increments page and appends the
 * results. onResume starts an automatic refresh, so every return to the screen reloads page 1.
 * Tapping a row fetches that user's details and then opens another activity with them.
 */
package com.callevex.ballen.mall.ui.im

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentFollowBinding
import com.renvano.picturemagic.ex.viewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.data.MyFllowList
import com.veldenor.appframework.ex.dp2px
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer

class FollowFragment : Fragment(R.layout.fragment_follow) {

    private val viewBinding by viewBinding<FragmentFollowBinding>()

    /**
     * If the arguments or the key are missing, type is 0, which selects the follow list.
     */
    private val type by lazy { arguments?.getInt("type")?:0 }

    /**
     * Holds the page number shared by the refresh listener and followList. A refresh resets it to
     * 1.
     */
    var page = 1

    private val adapter by lazy {
        object : BaseQuickAdapter<MyFllowList.FllowItem, BaseViewHolder>(R.layout.layout_my_fllow_list) {
            override fun convert(holder: BaseViewHolder, item: MyFllowList.FllowItem) {
                val root = holder.getView<View>(R.id.root)
                val lp = root.layoutParams as ViewGroup.MarginLayoutParams
                // The first row gets no top margin and later rows get 17dp in pixels, so the gap
                // appears only between rows.
                lp.topMargin = if (holder.bindingAdapterPosition == 0) 0 else 17.dp2px.toInt()
                root.layoutParams = lp
                holder.setText(R.id.tvName, item.nickname)
                // An empty city hides the view, but its text is still set on the next line.
                holder.setVisible(R.id.tvCity, item.city.isNotEmpty())
                holder.setText(R.id.tvCity, item.city)
                holder.setText(R.id.tvTag, item.sign)
                // Joins age, height, weight and im with slashes, in that order.
                holder.setText(R.id.tvTime, "${item.age}/${item.height}/${item.weight}/${item.im}")
                Glide.with(this@FollowFragment).load(item.avatar).into(holder.getView<ImageView>(R.id.head))
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // A details request is sent on every tap. The activity starts only in the success
                // callback, with the response as the "userData" extra.
                httpRequest({
                    httpServer.userDetails(item.uid.toString())
                }) {
                    val intent = Intent()
                    // Uses an explicit component name, so that activity class must exist under
                    // this package name.
                    intent.component = ComponentName("com.sollazo.main", "com.callevex.ballen.me.ui.InfoActivity")
                    startActivity(
                        intent.putExtra("userData", it)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recycler.adapter = adapter
        viewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                followList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                followList()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh calls onRefresh, which resets page to 1 and reloads.
        viewBinding.refresh.autoRefresh()
    }

    fun followList() {
        httpRequest({
            if (type == 0) {
                httpServer.followList(page)
            } else {
                httpServer.friendList(page)
            }
        }) {
            // The refreshing state decides whether a response replaces the list or is appended to
            // it.
            if (viewBinding.refresh.isRefreshing) {
                adapter.setList(it.list)
                viewBinding.refresh.finishRefresh()
            } else {
                adapter.addData(it.list)
                viewBinding.refresh.finishLoadMore()
                // An empty page marks the end of the data and stops further load-more.
                viewBinding.refresh.setNoMoreData(it.list.isEmpty())
            }
        }
    }

    companion object {
        /**
         * Type 0 gives the follow list, and any other value gives the friend list.
         */
        fun getInstance(type: Int) : Fragment {
            val fragment = FollowFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

}
