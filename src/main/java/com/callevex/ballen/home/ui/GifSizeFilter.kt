package com.callevex.ballen.home.ui

import com.zhihu.matisse.filter.Filter

/** Picker filter for GIFs under the given size; the picker stand-in keeps filters only as options. */
class GifSizeFilter(val minWidth: Int, val minHeight: Int, val maxSizeBytes: Int) : Filter()
