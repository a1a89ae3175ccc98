package dk.weldabex.android.mb1.feature.productactions.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.notice.BaseActivity;

import dk.weldabex.android.mb1.R;

/**
 * Base of the car loan and fast loan calculation screens: the toolbar with its up arrow, the
 * action button, the progress shown while the bank calculates, and the call to the bank's adviser
 * (offered only where the device can make a call). The screen's button (action, next or continue)
 * turns the inputs off, shows progress and runs the step under whichever hook name the screen
 * overrides; hiding the progress turns the inputs and the button on again. The option menu's info
 * item opens the product's information.
 */
public abstract class BaseCalculationActivity extends BaseActivity implements View.OnClickListener {
    /** The screen's main button (calculate, apply), under the name the screen finds it by. */
    protected Button actionButton;
    protected Button nextButton;
    protected Button continueButton;

    // The screen's hooks; a screen overrides the ones it has.

    protected void disableInputs() {
    }

    protected void enableInputs() {
    }

    /** Runs the step; each name falls through to the next, so the one the screen overrides runs. */
    protected void submitCalculation() {
        onNextClicked();
    }

    protected void onNextClicked() {
        proceed();
    }

    protected void proceed() {
    }

    /** Opens the product's information; true when the screen did. */
    protected boolean openProductInformation() {
        return openProductInfo();
    }

    protected boolean openProductInfo() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view != null && (view == actionButton || view == nextButton || view == continueButton)) {
            view.setEnabled(false);
            disableInputs();
            showLoading();
            submitCalculation();
        }
    }

    /** Ends the step's work: progress hidden, the inputs and the screen's button on again. */
    protected void hideProgress() {
        hideLoading();
        enableInputs();
        for (Button button : new Button[] {actionButton, nextButton, continueButton}) {
            if (button != null) {
                button.setEnabled(true);
                button.setClickable(true);
            }
        }
    }

    protected void stopProgress() {
        hideProgress();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.productInformation, Menu.NONE, R.string.productInformation)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.productInformation && openProductInformation()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
