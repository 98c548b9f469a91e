// Stand-in for RxPermissions, on androidx.core's permission calls.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import d.a.a.b.c_2;
import d.a.a.b.e_2;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On subscribe emits true when all are granted; otherwise asks the system for them and emits false. */
    public c_2<Boolean> request(String... permissions) {
        return c_2.a((e_2<Boolean>) emitter -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                ActivityCompat.requestPermissions(activity, permissions, 42);
            }
            emitter.b(granted);
            emitter.onComplete();
        });
    }
}
