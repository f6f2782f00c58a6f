/*
 * Broadcasts connectivity changes to registered listeners as Wi-Fi, mobile or disconnected events.
 * getInstance supplies one shared receiver, and init must be called on it with a Context before
 * any events arrive. onReceive reads the active network from ConnectivityManager and picks one of
 * three private notify methods. Each notify method walks the weakly held listener list under its
 * lock. The static isNetworkAvailable check is separate and needs neither init nor listeners.
 */
package com.veldenor.appframework.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.veldenor.appframework.manager.listener.INetWorkConnectListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NetWorkManager extends BroadcastReceiver {

    /**
     * Lazily created shared instance, set only by getInstance.
     */
    private static NetWorkManager mInstance;

    /**
     * Listeners are held through WeakReference, so registering one does not keep it alive. Entries
     * whose referent was collected stay in the list and are skipped when notifying.
     */
    public ArrayList<WeakReference<INetWorkConnectListener>> mListeners = new ArrayList<>();

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers this receiver for three actions, but onReceive acts only on the connectivity
     * action.
     */
    public void init(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, filter);
    }

    /**
     * Each call adds a new weak entry. Registering the same listener twice therefore gives two
     * callbacks per event until unRegisterListener removes both.
     */
    public void registerListener(INetWorkConnectListener listener) {
        synchronized (mListeners) {
            WeakReference<INetWorkConnectListener> ref = new WeakReference<INetWorkConnectListener>(
                listener);
            mListeners.add(ref);
        }
    }

    public void unRegisterListener(INetWorkConnectListener listener) {
        synchronized (mListeners) {
            // Removes every entry pointing to the listener. The i-- re-checks the index that the
            // next element slides into after a remove, so adjacent duplicates are not skipped.
            for (int i = 0; i < mListeners.size(); i++) {
                INetWorkConnectListener listenerItem = mListeners.get(i).get();
                if (listenerItem == listener) {
                    mListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private void OnDisconNet() {
        synchronized (mListeners) {
            for (int i = 0; i < mListeners.size(); i++) {
                // A null here means the listener was garbage collected; it is skipped but not
                // removed.
                INetWorkConnectListener l = mListeners.get(i).get();
                if (l != null) {
                    l.onDisconnect();
                }
            }
        }
    }

    private void OnConMobileNet() {
        synchronized (mListeners) {
            for (int i = 0; i < mListeners.size(); i++) {
                INetWorkConnectListener l = mListeners.get(i).get();
                if (l != null) {
                    l.onConMobileNet();
                }
            }
        }
    }

    private void OnConWifiNet() {
        synchronized (mListeners) {
            for (int i = 0; i < mListeners.size(); i++) {
                INetWorkConnectListener l = mListeners.get(i).get();
                if (l != null) {
                    l.onConWifiNet();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only CONNECTIVITY_ACTION is handled; the Wi-Fi actions registered in init reach this
        // method and do nothing.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            // When no ConnectivityManager is available, the device is reported as disconnected.
            if (manager == null) {
                OnDisconNet();
                return;
            }
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // An available Wi-Fi network notifies onConWifiNet and mobile notifies onConMobileNet.
            // Any other available type notifies nobody, while a null or unavailable network counts
            // as a disconnect.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    OnConWifiNet();
                }
                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    OnConMobileNet();
                }
            }
            else {
                OnDisconNet();
            }
        }
    }

    /**
     * 获取当前可用的网络
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        // Uses the application context, so any Context passed in works. The result may be null
        // when no network is active.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when an active network exists and is both connected and available.
        NetworkInfo ni = getNetworkInfo(context);
        if (null == ni) {
            return false;
        }
        else {
            return ni.isConnected() && ni.isAvailable();
        }
    }
}
