/*
 * Abstract IProxy base that BaseProxy loads by class name, adding a name and an integer version.
 */
package com.veldenor.appframework.module

abstract class BaseModule<U, S> : IProxy<U, S> {
    abstract val name: String
    abstract val version: Int
}
