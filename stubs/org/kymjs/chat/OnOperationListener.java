// Stands in for the KJChat keyboard's callback (org.kymjs.chat, not served), in the shape the app implements.
package org.kymjs.chat;

import org.kymjs.chat.bean.Emojicon;
import org.kymjs.chat.bean.Faceicon;

public interface OnOperationListener {
    void send(String content);

    void selectedFace(Faceicon content);

    void selectedBackSpace(Emojicon back);

    void selectedEmoji(String str, int faceImageRes);

    void selectedFunction(int index);
}
