/*
 * Contract for recording Rx subscriptions so they can all be disposed together.
 */
package com.veldenor.baselib.component.task;

import io.reactivex.disposables.Disposable;

/**
 * Rx观察者订阅关系的记录、管理器
 *
 */
public interface IRxTaskRecorder {
    void subscribeSubject(Disposable disposable);

    void unSubscribeAllSubjects();
}
