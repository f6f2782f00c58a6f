/*
 * Holds one global, replaceable Navigator that stays null until assigned.
 */
package com.veldenor.appframework.util.navi

object NaviHolder {
    var navigator: Navigator? = null
}
