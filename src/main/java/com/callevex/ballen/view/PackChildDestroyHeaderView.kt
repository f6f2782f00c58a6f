/*
 * Inflates one header layout and shows a destroy total string in it.
 */
package com.callevex.ballen.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.sollazo.main.R

class PackChildDestroyHeaderView : BaseHeaderView() {
    /**
     * Each call appends another view, but binding only ever touches index 0.
     */
    override fun registerView(context: Context) {
        views.add(
            LayoutInflater.from(context).inflate(
                R.layout.layout_header_pack_child_destroy,
                null,
            )
        )

    }

    override fun bindView(type: Int, data: Any) {
        when (type) {
            TYPE_DESTROY_TOTAL -> {
                (data as? String)?.let {
                    // Only String data is shown; other types are ignored. registerView must run
                    // first, or index 0 is out of bounds.
                    views[TYPE_DESTROY_TOTAL].findViewById<TextView>(R.id.tvDestroyTotalValue).text = it
                }
            }
        }
    }
}
