/*
 * Holds unread-count LiveData for the conversation list and the group chat list.
 */
package com.callevex.ballen.home.ui

import androidx.lifecycle.MutableLiveData

class ChatMessageViewModel  {

    //会话列表页的未读数
    val chatUnReadMessageCount = MutableLiveData<Int>()

    //群聊列表页的未读数
    val chatGroupUnReadMessageCount = MutableLiveData<Int>()
}
