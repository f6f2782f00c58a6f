package com.veldenor.appframework.module

import android.text.TextUtils

/**
 * Resolves its module lazily and caches it in mProxy. Later calls never reload, even after the
 * fallback module was used.
 */
abstract class BaseProxy<U, S> : IProxy<U, S> {

    var mProxy: BaseModule<U, S>? = null

    override fun getUiInterface(): U {
        return getProxy().getUiInterface()
    }

    override fun getServiceInterface(): S {
        return getProxy().getServiceInterface()
    }

    abstract fun getModuleClassName(): String

    abstract fun getDefaultModule(): BaseModule<U, S>

    /**
     * Loads the module named by [getModuleClassName] once, falling back to [getDefaultModule] if it can't be loaded.
     */
    fun getProxy(): BaseModule<U, S> {
        if (mProxy == null) {
            val moduleClassName = getModuleClassName()
            // An empty class name skips loading and uses the default module.
            if (!TextUtils.isEmpty(moduleClassName)) {
                var proxy: BaseModule<U, S>
                try {
                    // Generics are erased, so this cast checks only BaseModule. Wrong U or S types
                    // surface later, at the call sites.
                    @Suppress("UNCHECKED_CAST")
                    proxy = loadModule(moduleClassName, javaClass.classLoader) as BaseModule<U, S>
                } catch (throwable: Throwable) {
                    proxy = getDefaultModule()
                }
                mProxy = proxy
            } else {
                mProxy = getDefaultModule()
            }
        }
        return mProxy!!
    }

    private fun loadModule(className: String, classLoader: ClassLoader): Any? {
        // Passing false defers static initialisation, but newInstance then initialises the class
        // anyway.
        return Class.forName(className, false, classLoader).newInstance()
    }

}
