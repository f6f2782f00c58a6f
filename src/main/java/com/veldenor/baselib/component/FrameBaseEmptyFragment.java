/*
 * Provides the fragment root built on ImmersionFragment, with optional EventBus registration
 * between onCreate and onDestroy, a back-key hook for the host activity and no status bar setup by
 * default. The host context and activity are captured in onAttach.
 */
package com.veldenor.baselib.component;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.veldenor.baselib.component.eventbus.Event;
import com.veldenor.baselib.component.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameBaseEmptyFragment extends ImmersionFragment implements BackPressedListener {
    public Context mContext;
    protected AppCompatActivity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event<Object> event) {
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

    /**
     * 返回true表示已处理返回键
     */
    @Override
    public boolean handleBackPressed() {
        // Returning false lets the activity move on to the next fragment or to its default back
        // handling.
        return false;
    }

    /**
     * 默认不初始化沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
    }

    /**
     * Read in both onCreate and onDestroy, so overrides should return a constant.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (registerEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
