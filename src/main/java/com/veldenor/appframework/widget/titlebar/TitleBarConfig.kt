/*
 * Holds the global default factory that new StandardTitleBar instances use; it is null until set.
 */
package com.veldenor.appframework.widget.titlebar

class TitleBarConfig {
    companion object {
        var titleBarConfig: ITitleBar.Factory? = null

        fun setTitleBarFactory(factory: ITitleBar.Factory) {
            titleBarConfig = factory
        }
    }
}
