/*
 * Holds the WeChat app ID and a shared IWXAPI, null until set.
 */
package com.veldenor.appframework.util

import com.tencent.mm.opensdk.openapi.IWXAPI

const val WX_APPID = "YOUR_WX_APP_ID"
var api: IWXAPI? = null
