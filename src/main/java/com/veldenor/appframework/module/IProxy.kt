/*
 * Contract pairing a UI-facing interface with a service interface, implemented by both BaseModule
 * and BaseProxy.
 */
package com.veldenor.appframework.module

interface IProxy<U, S> {

    /**
     * UI调用接口
     */
    fun getUiInterface(): U

    /**
     * 对外提供服务的接口
     */
    fun getServiceInterface(): S
}
