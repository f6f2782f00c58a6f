package com.hyphenate.easeui.feature.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state shared by the main screen's tabs: the host sets showOtherTab when the
 * bottle tab is shown, and the tab reloads its sea once and clears it.
 */
class ChatMessageViewModel : ViewModel() {
    val showOtherTab = MutableLiveData<Boolean>()
}
