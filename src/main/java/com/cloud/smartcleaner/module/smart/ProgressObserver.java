/*
 * Drives the countdown after cleaning: each emitted value removes the adapter item at index 0, and
 * completion removes the footer and opens the success screen.
 */
package com.cloud.smartcleaner.module.smart;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class ProgressObserver implements Observer<Long> {
    final SmartCleanActivity activity;

    ProgressObserver(SmartCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Long value) {
        activity.adapter.removeItem(0);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        activity.adapter.removeFooterView(activity.footerBinding.getRoot());

        // openCleanSuccess starts the success screen and finishes this activity.
        activity.openCleanSuccess();
    }
}
