/*
 * Provides a dialog-fragment base with the same data-binding, view model, loading spinner and
 * disposable plumbing as the activity base, driven by the fragment lifecycle. onCreateView reads
 * arguments through initIntent, inflates the binding without attaching it and builds a
 * fragment-scoped view model. onViewCreated then registers the observers and runs initData before
 * initView. The host context is captured in onAttach, and disposables are cleared when the view is
 * destroyed.
 */
package com.veldenor.baselib.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.toast.ToastUtils;
import com.veldenor.baselib.component.bean.DialogBean;
import com.veldenor.baselib.component.viewmodel.BaseViewModel;
import com.veldenor.baselib.widget.DefaultProgressSpinner;
import com.veldenor.baselib.widget.ProgressSpinner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVVMDialogFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends DialogFragment {

    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected VM viewModel = null;
    protected CompositeDisposable mCompositeDisposable = null;
    protected DB dataBinding = null;
    protected ProgressSpinner mProgressSpinner = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Casts the host context, so attaching to a context that is not an AppCompatActivity
        // throws ClassCastException.
        mActivity = (AppCompatActivity) context;
    }

    /**
     * Returns the binding root; the view model is created here so that it already exists when
     * onViewCreated registers observers on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        //init Intent
        initIntent();
        //init Binding
        dataBinding = initDataBinding(inflater, layoutId(), container);
        //init viewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            // Instantiates the view model through its public no-argument constructor and turns
            // reflection failures into RuntimeException. Passing this as the owner scopes the view
            // model to the dialog fragment rather than to its activity.
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.newInstance();
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (java.lang.InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        }).get(viewModelClass());
        return dataBinding.getRoot();
    }

    /**
     * Observers use the fragment itself as lifecycle owner, and initData runs before initView
     * here, the reverse of the activity and plain fragment bases.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init ViewModelObserver
        initObserver();
        //init view and data
        initData();
        initView();

    }

    /**
     * init viewModel Observer
     * you can override it
     */
    protected void initObserver() {
        viewModel.observeDialog(this, new Observer<DialogBean>() {
            @Override
            public void onChanged(DialogBean it) {
                if (it.isShow()) {
                    showLoading(it.getMsg(), it.isCancelable());
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.observeToast(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * create progress spinner
     */
    protected ProgressSpinner createProgressSpinner() {
        // Uses mContext, so it must only be called after onAttach.
        return new DefaultProgressSpinner(mContext);
    }

    /**
     * show loading progress
     */
    protected void showLoading(String msg) {
        showLoading(msg, true);
    }

    /**
     * show loading progress
     */
    protected void showLoading(String msg, boolean cancelable) {
        // Creates the spinner once and keeps it; a call made while it is showing changes neither
        // the message nor the cancelable state.
        if (mProgressSpinner == null) {
            mProgressSpinner = createProgressSpinner();
        }
        if (mProgressSpinner != null && !mProgressSpinner.isShowing()) {
            mProgressSpinner.show(msg, cancelable);
        }
    }

    protected void hideLoading() {
        // Does nothing when no spinner exists or it is not showing.
        if (mProgressSpinner != null && mProgressSpinner.isShowing()) {
            mProgressSpinner.dismiss();
        }
    }


    /**
     * init DataBinding
     */
    protected DB initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container) {
        // Passing false for attachToRoot leaves adding the view to its container to the fragment
        // framework.
        return DataBindingUtil.inflate(inflater, layoutResID, container, false);
    }

    /**
     * not null
     * set # BaseViewModel ViewModel Class
     *
     * @return VM extends BaseViewModel
     */
    protected abstract Class<VM> viewModelClass();

    /**
     * set fragment # data_binding
     *
     * @return layoutId
     */
    protected abstract int layoutId();

    /**
     * init intent filed
     */
    protected abstract void initIntent();

    /**
     * init view
     */
    protected abstract void initView();

    /**
     * init viewModelData
     */
    protected abstract void initData();

    protected void addDisposable(Disposable disposable) {
        // No container is made in onCreateView here, so the first call creates it; null
        // disposables are skipped.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes all tracked subscriptions while leaving the container reusable if the
            // view is created again.
            mCompositeDisposable.clear();
        }
    }


    @Override
    public void onDestroyView() {
        // Runs after the view is gone; the spinner is kept, unlike in the plain fragment base.
        super.onDestroyView();
        // 移除所有的订阅
        clearDisposable();
    }
}
