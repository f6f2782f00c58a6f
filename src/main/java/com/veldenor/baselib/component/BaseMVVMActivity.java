/*
 * Serves as a base activity that wires a data-binding layout to a view model and a loading
 * spinner. onCreate runs a fixed chain: initIntent reads the intent, the layout is inflated and
 * shown, the view model is built reflectively, its dialog and toast streams are observed, a
 * disposable container is made, and then initView and initData run. Subclasses supply the layout
 * id and the view model class. The spinner is created on the first showLoading, and disposables
 * added through addDisposable are cleared in onDestroy.
 */
package com.veldenor.baselib.component;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.veldenor.baselib.component.bean.DialogBean;
import com.veldenor.baselib.component.viewmodel.BaseViewModel;
import com.veldenor.baselib.widget.DefaultProgressSpinner;
import com.veldenor.baselib.widget.ProgressSpinner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVVMActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends FrameBaseEmptyActivity {

    /**
     * Assigned in onCreate before initObserver, initView and initData, so it is still null when
     * read earlier, for example inside initIntent.
     */
    public VM viewModel = null;
    protected CompositeDisposable mCompositeDisposable = null;
    public DB dataBinding = null;
    protected ProgressSpinner mProgressSpinner = null;

    /**
     * Colours the status bar through ImmersionBar; with fitsSystemWindows on, content is laid out
     * below the bar rather than under it.
     */
    public void setStatusbar(int color, boolean darkFont) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init Intent
        initIntent(getIntent());
        //init Binding
        dataBinding = initDataBinding(layoutId());
        // Sets the binding root as the content view, so an overriding initDataBinding that only
        // inflates the layout still gets shown.
        setContentView(dataBinding.getRoot());
        //init viewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.newInstance();
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        }).get(viewModelClass());
        //init ViewModelObserver
        initObserver();
        //init disposable container
        mCompositeDisposable = new CompositeDisposable();
        //init view and data
        initView();
        initData();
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
        // The spinner is built on first use and then reused; while it is showing, a new message
        // and cancelable flag are ignored.
        if (mProgressSpinner == null) {
            mProgressSpinner = createProgressSpinner();
        }
        if (mProgressSpinner != null && !mProgressSpinner.isShowing()) {
            mProgressSpinner.show(msg, cancelable);
        }
    }

    protected void hideLoading() {
        // Does nothing when loading was never shown or the spinner is already dismissed.
        if (mProgressSpinner != null && mProgressSpinner.isShowing()) {
            mProgressSpinner.dismiss();
        }
    }


    /**
     * init data binding
     *
     * @param layoutResID layoutResID
     * @return DB extends ViewDataBinding
     */
    protected DB initDataBinding(int layoutResID) {
        return DataBindingUtil.setContentView(this, layoutResID);
    }

    /**
     * not null
     * set # BaseViewModel ViewModel Class
     *
     * @return VM extends BaseViewModel
     */
    protected abstract Class<VM> viewModelClass();

    /**
     * set # DataBinding
     *
     * @return layoutId
     */
    protected abstract int layoutId();

    /**
     * init intent filed
     *
     * @param intent intent
     */
    protected void initIntent(Intent intent) {
    }


    /**
     * init view
     */
    protected abstract void initView();

    /**
     * init data
     */
    protected abstract void initData();

    protected void addDisposable(Disposable disposable) {
        // Creates the container if needed; a null disposable is skipped.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription but keeps the container usable for later
            // additions.
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除所有的订阅
        clearDisposable();

    }
}
