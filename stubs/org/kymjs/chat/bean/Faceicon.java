// Stands in for the KJChat keyboard's face (sticker) item (org.kymjs.chat, not served).
package org.kymjs.chat.bean;

public class Faceicon {
    private final String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
