/*
 * Provides a fragment base that binds a layout, a view model and a loading spinner to the
 * fragment's view. onCreateView reads arguments, inflates the binding, builds the view model,
 * registers its dialog and toast observers and makes a fresh disposable container. onViewCreated
 * then calls initView and initData in that order. onDestroyView clears the disposables and drops
 * the spinner so the next view starts clean, and the context comes from the parent base's
 * onAttach.
 */
package com.veldenor.baselib.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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

public abstract class BaseMVVMFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends FrameBaseEmptyFragment {
    /**
     * Set in onCreateView, so it is null inside initIntent, which runs first.
     */
    public VM viewModel = null;
    protected CompositeDisposable mCompositeDisposable = null;
    protected View statusBarView;
    protected Toolbar toolbar;
    protected DB dataBinding = null;
    protected ProgressSpinner mProgressSpinner = null;


    //    onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //init Intent
        initIntent();
        //init Binding
        dataBinding = initDataBinding(inflater, layoutId(), container);
        //init viewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            // Builds the view model with its public no-argument constructor and turns reflection
            // failures into RuntimeException. The provider is keyed to this fragment, so a
            // recreated view reuses the same instance.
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
        //init ViewModelObserver
        initObserver();
        //init disposable container
        mCompositeDisposable = new CompositeDisposable();
        // A new container is made on each view creation, after clearDisposable emptied the
        // previous one in onDestroyView.
        return dataBinding.getRoot();
    }

    /**
     * init viewModel Observer
     * you can override it
     */
    protected void initObserver() {
        // Binds the observers to the view's lifecycle owner rather than to the fragment, tying
        // them to the view that onDestroyView tears down.
        viewModel.observeDialog(getViewLifecycleOwner(), new Observer<DialogBean>() {
            @Override
            public void onChanged(DialogBean it) {
                if (it.isShow()) {
                    showLoading(it.getMsg(), it.isCancelable());
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.observeToast(getViewLifecycleOwner(), new Observer<String>() {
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
        // mContext is set in FrameBaseEmptyFragment.onAttach, so this relies on the fragment being
        // attached.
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
        // Created on first use and reused until onDestroyView nulls it; a call made while it is
        // showing is ignored.
        if (mProgressSpinner == null) {
            mProgressSpinner = createProgressSpinner();
        }
        if (mProgressSpinner != null && !mProgressSpinner.isShowing()) {
            mProgressSpinner.show(msg, cancelable);
        }
    }

    protected void hideLoading() {
        // Does nothing when loading was never shown or is already hidden.
        if (mProgressSpinner != null && mProgressSpinner.isShowing()) {
            mProgressSpinner.dismiss();
        }
    }

    /**
     * Runs initView before initData, so the views exist when data loading starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init view and data
        initView();
        initData();

    }

    /**
     * init DataBinding
     */
    protected DB initDataBinding(LayoutInflater inflater, int layoutResID, ViewGroup container) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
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
        // Covers calls made before onCreateView has made the container; null disposables are
        // skipped.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes each subscription but leaves the container ready for reuse.
            mCompositeDisposable.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除所有的订阅
        clearDisposable();
        // Hiding the spinner and then forgetting it makes the next view creation build a fresh one
        // through createProgressSpinner.
        hideLoading();
        mProgressSpinner = null;
    }
}
