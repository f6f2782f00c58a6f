// Stand-in for the Qiniu upload SDK's progress callback (the cloud store can't exist here).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
