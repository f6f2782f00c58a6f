/*
 * Carries transfer values as plain strings, so callers must parse least or money before any
 * numeric comparison.
 */
package com.veldenor.appframework.bean.entity1

data class TransferInfo(val least : String,
                        val money : String,
                        val memo : String
                        ) {
    override fun toString(): String {
        return "TransferInfo(least=$least, money=$money, memo=$memo)"
    }
}
