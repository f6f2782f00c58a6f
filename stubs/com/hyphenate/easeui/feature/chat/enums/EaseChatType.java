// Stands in for the EaseUI kit's EaseChatType (com.hyphenate.easeui.feature.chat.enums, not served).
package com.hyphenate.easeui.feature.chat.enums;

public enum EaseChatType {
    SINGLE_CHAT, GROUP_CHAT, CHATROOM
}
