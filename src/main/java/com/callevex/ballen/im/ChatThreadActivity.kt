package com.callevex.ballen.im

import com.hyphenate.easeui.feature.thread.EaseChatThreadActivity

/**
 * The app's chat thread screen, where the kit's route sends every thread.
 */
class ChatThreadActivity : EaseChatThreadActivity()
