package com.veldenor.appframework.bean.entity2

import com.veldenor.appframework.bean.entity1.interfaces.BottomSheetEntityContract

/**
 * A ball level of the level filter; an empty id means all levels.
 */
data class MallBallLevel(val id: String, val name: String) : BottomSheetEntityContract {

    override val itemString: String
        get() = name
}
