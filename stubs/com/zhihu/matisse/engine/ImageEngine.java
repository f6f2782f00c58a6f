// Stands in for Matisse's ImageEngine (com.zhihu.android:matisse, not served): the thumbnail loader type.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
