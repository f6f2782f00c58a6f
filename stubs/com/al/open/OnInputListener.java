// Stands in for SplitEditTextView's input callback (com.al.open, not served).
package com.al.open;

public abstract class OnInputListener {
    /** The last box was filled; content is the whole input. */
    public abstract void onInputFinished(String content);

    /** The text changed (before it is complete). */
    public void onInputChanged(String text) {
    }
}
