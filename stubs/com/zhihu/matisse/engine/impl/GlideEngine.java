// Stands in for Matisse's GlideEngine (com.zhihu.android:matisse, not served).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The system picker draws its own thumbnails, so this engine has nothing to load.
 */
public class GlideEngine implements ImageEngine {
}
