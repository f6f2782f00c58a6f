package com.callevex.ballen.home.ui.fragment

import com.hyphenate.easeui.feature.conversation.EaseConversationListFragment

/**
 * The conversation list of the IM tab (ImFragment), as the kit shows it.
 */
class PvtConversationFragment : EaseConversationListFragment() {

}
