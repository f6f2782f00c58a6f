// Stands in for the EaseUI kit's type names for the SDK (com.hyphenate.easeui.common, not served).
package com.hyphenate.easeui.common

import com.hyphenate.exceptions.HyphenateException

typealias ChatException = HyphenateException
