package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.features.FeatureFlags;
import app.mortgage2.MortgageDetailsSource;
import app.mortgage2.MortgageLoanDetailsLoader;
import app.notice.BaseActivity;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.myhome.ui.NoMortgagesMyHomeActivity;
import dk.weldabex.android.mb1.feature.mortgage.nomyhome.ui.NoMortgagesNoMyHomeActivity;

/**
 * The way into the mortgage screens (the menu's "mortgage"): asks the bank for the mortgage entry
 * point, then opens the screen its answer leads to with the answer, as each screen's createIntent
 * takes it: the mortgage overview when the customer has mortgages; without mortgages, the "my
 * home" consent screen when the bank offers "my home" and the customer has it
 * (FeatureFlags.isMyHomeEnabled), else the screen that says there are no mortgages. A failure is
 * shown and closes this step.
 */
public final class MortgageEntryActivity extends BaseActivity {
    private final DisposableContainer disposables = new DisposableContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MortgageDetailsSource mortgages = MortgageLoanDetailsLoader.create(this);
        disposables.add(mortgages.loadLoanDetails()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    startActivity(screenFor(this, response));
                    finish();
                }, error -> DialogBuilder.errorDialog(this, (Throwable) error, true)
                        .show(getSupportFragmentManager(), null)));
    }

    /** The screen the bank's entry point leads to, with the entry point. */
    static Intent screenFor(Context context, GetMortgageEntryPointResponse response) {
        boolean hasMortgages = response.getMortgageLoanList() != null && !response.getMortgageLoanList().isEmpty();
        if (!hasMortgages && response.getMyHomeConsentData() != null && new FeatureFlags(context).isMyHomeEnabled()) {
            return NoMortgagesMyHomeActivity.Companion.createIntent(context, response);
        }
        if (!hasMortgages && response.getNoLoanText() != null) {
            return NoMortgagesNoMyHomeActivity.Companion.createIntent(context, response);
        }
        return MortgageOverviewActivity.Companion.createIntent(context, response);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
