/*
 * Requires every implementer to supply a read-only string property, itemString.
 */
package com.veldenor.appframework.bean.entity1.interfaces

interface BottomSheetEntityContract {
    val itemString : String
    }
