package com.veldenor.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.veldenor.baselib.R;

/**
 * Shows one of four views: its content child (declared inside it in XML) or the loading, empty and
 * error layouts named by the msv_* attributes. The state layouts are inflated at construction, so
 * their views (such as a retry button) can be looked up before they are shown.
 */
public class MultiStateView extends FrameLayout {
    private static final int VIEW_STATE_CONTENT = 0;
    private static final int VIEW_STATE_ERROR = 1;
    private static final int VIEW_STATE_EMPTY = 2;
    private static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        loadingView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        emptyView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        errorView = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private View inflateState(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that is not a state layout is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView && child != errorView) {
                contentView = child;
                break;
            }
        }
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        show(contentView, state == VIEW_STATE_CONTENT);
        show(errorView, state == VIEW_STATE_ERROR);
        show(emptyView, state == VIEW_STATE_EMPTY);
        show(loadingView, state == VIEW_STATE_LOADING);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
