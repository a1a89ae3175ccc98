/*
 * Shows a loan calculation as one flat list and leads on to account selection. onCreate reads the
 * product and calculation from the launching intent. It flattens the calculation's detail groups,
 * each group name followed by that group's details, into the list given to LoanCalculationAdapter.
 * proceed passes both objects to FastloanCalculationPickAccountsActivity with request code 2.
 * onActivityResult passes a RESULT_OK back to its own caller and finishes.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.LoanCalculationAdapter;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.core.ViewSpacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetailGroup;

import belnora.StringLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for result of calculation
 */
public class FastloanCalculationResultActivity extends BaseCalculationActivity implements View.OnClickListener {

    /**
     * Both stay null when the matching extra is missing or of another type; proceed forwards them
     * unchanged.
     */
    private CalculateLoanResponse calculation = null;
    private DefaultFastloanProductResponse product = null;

    /**
     * Disable inputs
     */
    @Override
    protected void disableInputs() {
    }

    /**
     * Enable inputs
     */
    @Override
    protected void enableInputs() {
    }

    /**
     * Proceed with the next step
     */
    @Override
    protected void proceed() {
        Intent intent = new Intent();
        intent.setClass(this, FastloanCalculationPickAccountsActivity.class);
        // FastloanCalculationPickAccountsActivity reads these two extras back under the same keys.
        intent.putExtra(StringLookup.resolveString(16463), calculation);
        intent.putExtra(StringLookup.resolveString(16464), product);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 2);
    }

    /**
     * Open the product information
     */
    @Override
    protected boolean openProductInformation() {
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(StringLookup.resolveString(16465), product);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        return true;
    }

    /**
     * Get activity result
     *
     * @param requestCode - The request code
     * @param resultCode  - The result code
     * @param data        - The data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancel from the account step only clears progress. OK closes this screen with RESULT_OK,
        // so each screen in the chain closes in turn back to the caller.
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        hideProgress();
                        break;
                    case Activity.RESULT_OK:
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Set up the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On the unsupported layout nothing else is set up, so no calculation is shown and the
        // continue button is never wired.
        if (!MobilbankUtils.isVersionSupported(this, 30)) {
            setContentView(LayoutIds.unsupported);
            setTitle(StringIds.result_title);
        } else {
            setContentView(LayoutIds.result);

            setTitle(StringIds.result_title);
            setSupportActionBar((Toolbar)findViewById(SlotGroupH.toolbar));
            setupToolbarNavigation((Toolbar)findViewById(SlotGroupH.toolbar));

            ListView listView = (ListView)findViewById(SlotGroupH.list_view);
            RelativeLayout listHeader = (RelativeLayout)findViewById(SlotGroupH.list_header);

            final View toolbar = findViewById(SlotGroupH.toolbar);

            ViewSpacing.INSTANCE.applyPaddings(
                findViewById(SlotGroupH.banner_image),
                toolbar,
                findViewById(SlotGroupH.layout_footer),
                listHeader,
                List.of(toolbar)
            );

            Intent intent = getIntent();
            if (intent != null) {
                Parcelable p = intent.getExtras().getParcelable(StringLookup.resolveString(927));
                if (p instanceof DefaultFastloanProductResponse) {
                    product = (DefaultFastloanProductResponse)p;
                }
                p = intent.getExtras().getParcelable(StringLookup.resolveString(926));
                if (p instanceof CalculateLoanResponse) {
                    // The list is built and set only when the calculation extra is present;
                    // otherwise listView gets no adapter.
                    calculation = (CalculateLoanResponse)p;

                    // Group names followed by the details of each group
                    List<Object> details = new ArrayList<Object>();
                    // Example: groups [A with details a1, a2; null; B with a null detail list]
                    // give [name of A, a1, a2, name of B]. Null groups are skipped, and a null
                    // detail list adds only the name. getDetails() is assumed non-null.
                    if (calculation != null) {
                        List<LoanCalculationDetailGroup> groups = calculation.getDetails();
                        for (int i = 0; i < groups.size(); i++) {
                            if (groups.get(i) != null) {
                                details.add(groups.get(i).getGroupName());
                                List<LoanCalculationDetail> d = groups.get(i).getDetailsInGroup();
                                if (d != null) {
                                    details.addAll(d);
                                }
                            }
                        }
                    }
                    listView.setAdapter(new LoanCalculationAdapter(this, details));
                }
            }

            // Unlike the account step, the continue button is not disabled here, so the user can
            // proceed at once.
            Button button = (Button)findViewById(SlotGroupH.continue_button);
            continueButton = button;
            if (button != null) {
                continueButton.setOnClickListener(this);
            }
        }
    }

}
