/*
 * Keeps Rx Disposables in a lazily created list and disposes and forgets all of them in one call.
 */
package com.veldenor.baselib.component.task;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RxTaskRecorder implements IRxTaskRecorder {

    private List<Disposable> mDisposables;

    @Override
    public void subscribeSubject(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new ArrayList<>(5);
        }

        // The duplicate check uses the list's equals-based contains, so recording the same
        // disposable twice stores it once.
        if (!mDisposables.contains(disposable)) {
            mDisposables.add(disposable);
        }
    }

    @Override
    public void unSubscribeAllSubjects() {
        if (mDisposables != null && !mDisposables.isEmpty()) {
            for (Disposable disposable : mDisposables) {
                disposable.dispose();
            }
            mDisposables.clear();
        }
    }
}
