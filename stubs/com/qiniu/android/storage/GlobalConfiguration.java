// Stand-in for the Qiniu upload SDK's GlobalConfiguration (the cloud store can't exist here); nothing reads it.
package com.qiniu.android.storage;

public final class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;

    private GlobalConfiguration() {
    }

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
