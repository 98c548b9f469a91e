package com.cloud.smartcleaner.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cloud.smartcleaner.R;

/**
 * Base of every screen: keeps the context, runs onViewBound before the subclass's onCreate body
 * and asks for storage access.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onViewBound so the subclass can already use getContext() there.
        activityContext = this;
        // The boolean result is ignored.
        onViewBound();
    }

    /** Runs from onCreate before the subclass's own body, so params and data are ready for it. */
    public abstract boolean onViewBound();

    public Context getContext() {
        return activityContext;
    }

    public Activity getHostActivity() {
        return this;
    }

    /**
     * The intent's extras, an empty bundle when there are none. (Not named getParams: Context has
     * a getParams() of another type since API 31.)
     */
    public Bundle getIntentParams() {
        Bundle extras = getIntent().getExtras();
        // A new bundle on each call when there are no extras, so writes to it never reach the
        // intent.
        return extras != null ? extras : new Bundle();
    }

    /** No screen of this app shows a loading view, so there is nothing to hide. */
    public void hideLoading() {
    }

    /** Asks for storage read and write access unless both are granted already. */
    public void requestStoragePermission() {
        for (String permission : STORAGE) {
            // One missing permission is enough to ask again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions even if only one is missing. Request code 1 identifies
                // the answer in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, STORAGE, 1);
                return;
            }
        }
    }

    /** Tells that storage access is needed, with a button opening this app's system settings. */
    public void showPermissionDialog() {
        // Cancel has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ui_permission_title)
                .setMessage(R.string.ui_permission_message)
                .setPositiveButton(R.string.ui_permission_settings, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
