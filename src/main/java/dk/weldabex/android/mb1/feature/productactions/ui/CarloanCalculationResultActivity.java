/*
 * Displays a calculated car loan and leads on to the send step. onCreate reads the calculation and
 * product responses that the calculation screen put in the intent extras. It then flattens the
 * calculation's detail groups into one list for LoanCalculationAdapter. The action button opens
 * the send screen with request code 2. An OK result from that screen is passed back as RESULT_OK
 * so the calculation screen closes too, while a cancel only hides progress.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ViewSpacing;
import belnora.StringLookup;
import app.productadapter.LoanCalculationAdapter;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetailGroup;

import java.util.ArrayList;
import java.util.List;

public class CarloanCalculationResultActivity extends BaseCalculationActivity
    implements View.OnClickListener {

    /**
     * Both fields stay null unless the matching intent extra is present and of the expected type.
     */
    private CalculateLoanResponse calculationResponse = null;
    private DefaultCarloanProductResponse productResponse = null;

    /**
     * This screen has no editable inputs, so the base class hooks for disabling and enabling
     * inputs do nothing here.
     */
    @Override
    protected void disableInputs() {
    }

    @Override
    protected void enableInputs() {
    }

    /**
     * The base class submit action forwards both responses to the send screen instead of starting
     * a new calculation.
     */
    @Override
    protected void submitCalculation() {
        Intent intent = new Intent();
        intent.setClass(this, CarloanCalculationSendActivity.class);
        intent.putExtra(StringLookup.resolveString(7970), calculationResponse);
        intent.putExtra(StringLookup.resolveString(7971), productResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 2);
    }

    @Override
    protected boolean openProductInformation() {
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(StringLookup.resolveString(7972), productResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case RESULT_CANCELED:
                        hideProgress();
                        break;
                    case RESULT_OK:
                        // RESULT_OK here makes CarloanCalculationActivity.onActivityResult finish
                        // the calculation screen as well, so a completed send closes the whole
                        // flow.
                        Intent resultData = new Intent();
                        setResult(RESULT_OK, resultData);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean validate = MobilbankUtils.l(this, 30);
        if (!validate) {
            setContentView(LayoutIds.layoutUnavailable);
            setTitle(StringIds.stringResultTitle);
            return;
        }
        setContentView(LayoutIds.layoutCarloanResult);
        setTitle(StringIds.stringResultTitle);
        setupToolbar(findViewById(ViewIds.toolbar));
        setHomeNavigation(findViewById(ViewIds.toolbar));

        ListView resultListView = (ListView)findViewById(ViewIds.resultList);
        RelativeLayout resultContainerLayout = (RelativeLayout)findViewById(ViewIds.resultContainer);
        View toolbar = findViewById(ViewIds.toolbar);
        ViewSpacing.INSTANCE.applyPaddings(
                resultContainerLayout,
                toolbar,
                findViewById(ViewIds.bottomLayout),
                findViewById(ViewIds.resultContainer),
                List.of(toolbar));
        Intent intent = getIntent();
        if (intent != null) {
            // The instanceof checks leave a field null when its extra is missing or has another
            // type; the keys match those used in openResultScreen.
            Parcelable productResponseParcel = (Parcelable)intent.getExtras().getParcelable(StringLookup.resolveString(20134));
            if (productResponseParcel instanceof DefaultCarloanProductResponse) {
                productResponse = (DefaultCarloanProductResponse)productResponseParcel;
            }
            Parcelable calculationResponseParcel = (Parcelable)intent.getExtras().getParcelable(StringLookup.resolveString(20133));
            if (calculationResponseParcel instanceof CalculateLoanResponse) {
                calculationResponse = (CalculateLoanResponse)calculationResponseParcel;
                // Each group name is followed by its details. For example, group A with details d1
                // and d2, then group B with d3, gives [A, d1, d2, B, d3]. Null groups are skipped,
                // and a group with no detail list adds only its name.
                List<Object> objectList = new ArrayList<>();
                CalculateLoanResponse response = calculationResponse;
                if (response != null) {
                    List<LoanCalculationDetailGroup> groupList = response.getDetails();
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i) != null) {
                            objectList.add(groupList.get(i).getGroupName());
                            List<LoanCalculationDetail> detailList = groupList.get(i).getDetailsInGroup();
                            if (detailList != null) {
                                objectList.addAll(detailList);
                            }
                        }
                    }
                }
                // The adapter is attached only when a calculation response was found; without one
                // the list stays empty.
                LoanCalculationAdapter calculationAdapter = new LoanCalculationAdapter(this, objectList);
                resultListView.setAdapter(calculationAdapter);
            }
        }
        actionButton = (Button)findViewById(ViewIds.actionButton);
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
    }

}
