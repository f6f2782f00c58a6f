// Stands in for Matisse's Filter (com.zhihu.android:matisse, not served): base of the app's size filter.
package com.zhihu.matisse.filter;

/** The system picker does the picking, so filters are kept only as the type the options take. */
public abstract class Filter {
    public static final int K = 1024;
}
