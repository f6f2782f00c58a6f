package com.veldenor.appframework.widget.banner.listener

/**
 * Click on a banner page: its data item and its position in the adapter.
 */
fun interface OnBannerListener {
    fun onBannerClick(data: Any, position: Int)
}
