/*
 * Wraps a title as a bottom sheet entry shown as a percentage.
 */
package com.veldenor.appframework.bean.entity1

import com.veldenor.appframework.bean.entity1.interfaces.BottomSheetEntityContract

data class TeamLevelInfo(var title: String) : BottomSheetEntityContract {

    /**
     * Title "5" displays as "5%".
     */
    override val itemString: String
        get() = "$title%"

    /**
     * Matches when other equals title itself, such as a String.
     */
    override fun equals(other: Any?): Boolean {
        return other == title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

}
