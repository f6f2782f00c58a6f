// Stands in for the Hyphenate chat SDK's EMMessageBody (com.hyphenate.chat, not served): base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
