package dk.weldabex.android.mb1.feature.productactions.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.notice.BaseActivity;

/**
 * Base of the car loan and fast loan calculation screens: the toolbar with its up arrow, the
 * action button, the progress shown while the bank calculates, and the call to the bank's adviser
 * (offered only where the device can make a call).
 */
public abstract class BaseCalculationActivity extends BaseActivity {
    /** The screen's main button (calculate, apply). */
    protected Button actionButton;

    /** Where the screens' dialogs are shown. */
    public FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }

    protected void hideProgress() {
        hideLoading();
    }

    protected void stopProgress() {
        hideProgress();
    }

    protected void setupToolbar(Toolbar toolbar) {
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (toolbar != null) {
            tintToolbar(toolbar);
        }
    }

    /** The toolbar's up arrow closes the screen. */
    protected void setHomeNavigation(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    protected void setupToolbarNavigation(Toolbar toolbar) {
        setupToolbar(toolbar);
        setHomeNavigation(toolbar);
    }

    /** Starts the intent (a call to the adviser); nothing happens where no app can take it. */
    protected void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it: the tap does nothing.
        }
    }

    protected void launchIntent(Intent intent) {
        startActivitySafely(intent);
    }

    /** Whether the adviser's phone number is offered: only where the device can make a call. */
    protected boolean canShowContact() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    protected boolean isContactInfoEnabled() {
        return canShowContact();
    }
}
