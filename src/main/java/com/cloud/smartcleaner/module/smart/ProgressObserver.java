package com.cloud.smartcleaner.module.smart;

import d.a.a.b.h;
import d.a.a.c.c_2;

/**
 * Tears down the list after cleaning, one row per tick, then leaves the screen.
 */
class ProgressObserver implements h<Long> {
    final SmartCleanActivity activity;

    ProgressObserver(SmartCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 disposable) {

    }

    @Override
    public void b(Long value) {
        // Always removes index 0, so four ticks remove the four category rows.
        activity.adapter.removeItem(0);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void onComplete() {
        // The footer goes before navigating, and openCleanSuccess finishes this activity.
        activity.adapter.removeFooterView(activity.resultBinding.getRoot());

        activity.openCleanSuccess();
    }
}
