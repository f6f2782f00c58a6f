/*
 * Declares a single argument-free navigate call that implementations fill in.
 */
package com.veldenor.appframework.util.navi

interface Navigator {
    fun navigate()
}
