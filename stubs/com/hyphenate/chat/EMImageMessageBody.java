// Stands in for the Hyphenate chat SDK's EMImageMessageBody (com.hyphenate.chat, not served).
// In the one-process stand-in the receiver reads the sender's local file, so the remote URL is that file's path.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private String localUrl;
    private String remoteUrl;
    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        localUrl = imageFile == null ? null : imageFile.getAbsolutePath();
        remoteUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean value) {
        sendOriginalImage = value;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
