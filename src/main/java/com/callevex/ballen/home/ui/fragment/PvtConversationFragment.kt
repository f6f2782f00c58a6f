package com.callevex.ballen.home.ui.fragment

/**
 * It has no members or supertype, so it holds no state or behaviour.
 */
class PvtConversationFragment {

}
