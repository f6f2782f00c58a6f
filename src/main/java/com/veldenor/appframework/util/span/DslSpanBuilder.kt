/*
 * Styling calls available inside an addText block: click handling, text style and color.
 */
package com.veldenor.appframework.util.span

import android.view.View

interface DslSpanBuilder {

    fun onClick(useUnderLine: Boolean = true, onClick: (View) -> Unit)

    fun setTextStyle(textStyle: Int)

    fun setColor(color: String)

}
