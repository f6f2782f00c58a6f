/*
 * A delegate for val properties: getValue runs initializer with thisRef only while the cached
 * _value is null, so a non-null result is computed once per delegate instance.
 */
package com.renvano.picturemagic.ex

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * desc: ViewBinding delegate
 * 创建视图只会在第一次获取的时候创建并缓存到当前容器，以安全的方式而不会在销毁的时候刻意置空
 */
class ViewBinding<I, O> constructor(private val initializer: (I) -> O) :
    ReadOnlyProperty<I, O> {
    private var _value: O? = null

    override fun getValue(thisRef: I, property: KProperty<*>): O {
        if (_value == null) {
            _value = initializer(thisRef)
            return _value!!
        }
        return _value!!
    }
}
