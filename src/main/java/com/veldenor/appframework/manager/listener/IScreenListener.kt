/*
 * Callback contract with separate hooks for the screen turning on and off.
 */
package com.veldenor.appframework.manager.listener

interface IScreenListener {
    fun onScreenOn()
    fun onScreenOff()
}
