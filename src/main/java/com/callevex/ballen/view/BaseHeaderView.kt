/*
 * Base for list headers: registerView fills the shared views list, and bindView pushes data to a
 * view chosen by type.
 */
package com.callevex.ballen.view

import android.content.Context
import android.view.View
import java.util.ArrayList

abstract class BaseHeaderView {
    val views: ArrayList<View> by lazy {
        arrayListOf()
    }

    abstract fun registerView(context: Context)
    abstract fun bindView(type: Int, data: Any)

    companion object {
        // Type values double as indices into views.
        const val TYPE_DESTROY_TOTAL = 0
    }
}
