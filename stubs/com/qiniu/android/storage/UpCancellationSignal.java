// Stand-in for the Qiniu upload SDK's cancellation check (the cloud store can't exist here).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
