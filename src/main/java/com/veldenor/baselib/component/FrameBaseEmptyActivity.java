/*
 * Provides the activity root, which can subscribe to EventBus and lets child fragments intercept
 * the back key. When registerEventBus returns true, events posted on the bus reach handleEvent on
 * the main thread. Back presses go first to fragments implementing BackPressedListener, and the
 * default back action runs only if none of them consumes the press.
 */
package com.veldenor.baselib.component;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veldenor.baselib.component.eventbus.Event;
import com.veldenor.baselib.component.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameBaseEmptyActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // registerEventBus must give the same answer here and in onDestroy, or registration and
        // unregistration will not pair up.
        if (registerEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event<Object> event) {
        // Null events are dropped; subclasses override handleEvent to react.
        if (event != null) {
            handleEvent(event);
        }
    }

    /**
     * 粘性事件处理
     */
    protected void handleStickyEvent(Event<Object> event) {

    }

    protected void handleEvent(Event<Object> event) {

    }


    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (registerEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!interceptBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 有fragment处理了返回键时返回true
     */
    protected final Boolean interceptBackPressed() {
        // Only fragments held directly by the support fragment manager are asked, in list order,
        // and the first one returning true ends the search; child fragments are not consulted.
        FragmentManager fragmentManager = getSupportFragmentManager();
        int fragmentSize = fragmentManager.getFragments().size();
        for (int i = 0; i < fragmentSize; i++) {
            Fragment fragment = getSupportFragmentManager().getFragments().get(i);
            if (fragment instanceof BackPressedListener) {
                if (((BackPressedListener) fragment).handleBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }


}
