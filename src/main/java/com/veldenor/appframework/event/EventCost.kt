/*
 * Integer event codes, collected in one object so the code that sends an event and the code that
 * receives it can match on the same value. Every code here is distinct, and most fall in the
 * 1001–1015 range.
 */
package com.veldenor.appframework.event

/**
 * 事件定义
 */
object EventCost {
  const val CODE_LOGIN_SUCCESS = 1001
  const val CODE_LOGOUT = 1002
  const val CODE_LOGIN_STATUS_FAILURE = 1003
  const val CODE_REFRESH_PACK_OWNER = 1004
  const val CODE_REFRESH_PACK_SALE = 1005
  const val CODE_SYNTHETIC_SUCCESS = 1006
  const val REPLY_COMMENT_2 = 1007
  const val RENG_BOTTLE_SUCCESS = 1008

  const val CLICK_HEAD = 11007
  const val REPLY_COMMENT_Like = 1009 //刷新瓶子状态
  const val REPLY_COMMENT_UNLike = 1014 //刷新瓶子状态

  const val REFRESH_BOTTLE_DETAIL = 1010 //刷新瓶子详情状态
  const val  EVENT_REFRESH = 1015 //刷新

  //点击添加
  const val  ADD_BOTTOLE_FACE = 1011
  const val  ADD_REPORT = 1012
  const val  ADD_COMMENT = 1013

}
