// Stands in for the EaseUI kit's EaseChatActivity (com.hyphenate.easeui.feature.chat.activities, not served).
// The chat screen's host. actionStart passes its intent through EaseIM's custom route, so the app can start its own
// subclass, which may hand the chat its AutoChatServer.
package com.hyphenate.easeui.feature.chat.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.feature.chat.EaseChatFragment;
import com.hyphenate.easeui.feature.chat.enums.EaseChatType;
import com.hyphenate.easeui.provider.EaseCustomActivityRoute;
import com.veldenor.appframework.autoserver.AutoChatServer;

public class EaseChatActivity extends AppCompatActivity {
    public static final String KEY_CONVERSATION_ID = "conversationId";
    public static final String KEY_CHAT_TYPE = "chatType";

    public static void actionStart(Context context, String conversationId, EaseChatType chatType) {
        Intent intent = new Intent(context, EaseChatActivity.class)
                .putExtra(KEY_CONVERSATION_ID, conversationId)
                .putExtra(KEY_CHAT_TYPE, chatType.name());
        EaseCustomActivityRoute route = EaseIM.getCustomActivityRoute();
        if (route != null) {
            Intent routed = route.getActivityRoute(intent);
            if (routed != null) intent = routed;
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, createChatFragment(getConversationId(), getChatType()))
                    .commitNow();
        }
    }

    protected EaseChatFragment createChatFragment(String conversationId, EaseChatType chatType) {
        return EaseChatFragment.newInstance(conversationId, chatType);
    }

    /** The app's chat service (identity reveal and info) that the chat uses; the kit's own screen has none. */
    public AutoChatServer getChatServer() {
        return null;
    }

    public String getConversationId() {
        String id = getIntent().getStringExtra(KEY_CONVERSATION_ID);
        return id == null ? "" : id;
    }

    public EaseChatType getChatType() {
        String type = getIntent().getStringExtra(KEY_CHAT_TYPE);
        try {
            return type == null ? EaseChatType.SINGLE_CHAT : EaseChatType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return EaseChatType.SINGLE_CHAT;
        }
    }
}
