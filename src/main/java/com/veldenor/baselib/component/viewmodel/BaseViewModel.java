/*
 * Base ViewModel that gives views two LiveData channels, one for a loading dialog and one for
 * toast text, which they observe with a lifecycle owner. It also collects Rx Disposables into one
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.veldenor.baselib.component.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.veldenor.baselib.component.bean.DialogBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe:            viewModel基类
 */
public class BaseViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    // 显示加载dialog
    protected DialogLiveData<DialogBean> showDialog = new DialogLiveData<>();
    // 通用toast,带参
    protected MutableLiveData<String> toastLiveData = new MutableLiveData<>();

    public void observeDialog(LifecycleOwner owner, Observer<DialogBean> observer){
        showDialog.observe(owner,observer);
    }

    public void observeToast(LifecycleOwner owner, Observer<String> observer) {
        toastLiveData.observe(owner, observer);
    }

    // 保存rxjava句柄
    protected void addDisposable(Disposable disposable) {
        // Null disposables are ignored, so callers can pass a subscription result straight in.
        if (disposable != null)
            compositeDisposable.add(disposable);
    }

    /**
     * clear() disposes the held subscriptions but leaves the CompositeDisposable usable, unlike
     * dispose().
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // vm销毁rxjava注册
        compositeDisposable.clear();
    }

    /**
     * Returns the same container that addDisposable fills and onCleared empties.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    // 默认的空实现
    public static class EmptyVM extends BaseViewModel {

    }
}
