// Plain stand-in for OpenInstall's install-data callback (install attribution, a service that can't exist here).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
