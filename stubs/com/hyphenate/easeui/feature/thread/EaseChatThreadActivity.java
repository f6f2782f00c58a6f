// Stands in for the EaseUI kit's EaseChatThreadActivity (com.hyphenate.easeui.feature.thread, not served).
// The host of a message thread; nothing in the app opens a thread, so it shows its empty layout.
package com.hyphenate.easeui.feature.thread;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.databinding.EaseActivityChatThreadBinding;

public class EaseChatThreadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EaseActivityChatThreadBinding.inflate(getLayoutInflater()).getRoot());
    }
}
