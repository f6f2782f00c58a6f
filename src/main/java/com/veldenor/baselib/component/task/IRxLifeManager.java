package com.veldenor.baselib.component.task;

import io.reactivex.ObservableTransformer;

/**
 * RxJava 生命周期管理器接口，实现 RxJava相关生命周期的管理
 *
 */
public interface IRxLifeManager extends IRxTaskRecorder {

    <T> ObservableTransformer<T, T> composeDestroy();

    <T> ObservableTransformer<T, T> composeHttpDestroy();
}
