// Stands in for the androidx data-binding runtime (not served here): a library mapper with no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
