/*
 * Drives the fast-loan calculation form: it loads the default fast-loan product, lets the user
 * choose an amount and term, and sends a calculation request. onCreate looks up views, creates the
 * subscription container and loan service, and then requests the default product for the approved
 * product action from app state. onProductLoaded stores that product in productResponse, which
 * every later step reads, and shows either a message with contact details or the product form. The
 * form uses the min and max values to show either editable or fixed amount and term. onNextClicked
 * builds the request, and a successful response opens the result screen with request code 2; all
 * subscriptions are disposed in onDestroy.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.intent.ShareIntents;

import app.core.ContextUtils;
import app.core.ViewSpacing;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.rx.MainThreadSchedulers;

import repository.CreditLoanRepositoryProvider;
import repository.LoanService;

import app.rx.disposables.DisposableContainer;

import dialog.DialogBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductRequest;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ProductAction;
import dk.weldabex.android.mb1.feature.productactions.model.Term;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import belnora.StringLookup;

public class FastloanCalculationActivity extends BaseCalculationActivity implements View.OnClickListener {

    /**
     * Created in onCreate; the source of both the default-product and the calculation calls.
     */
    private LoanService loanService;
    /**
     * Collects every subscription so onDestroy can dispose of them all at once.
     */
    private DisposableContainer service;

    // layout
    private LinearLayout resultLayout = null;
    private LinearLayout messageLayout = null;
    private TableRow phoneRow = null;
    private TableRow amountRangeRow = null;
    private TableRow amountFixedRow = null;
    private TextView amountRangeLabel = null;
    private EditText amountInput = null;
    private TextView amountFixedText = null;
    private TableRow termRangeRow = null;
    private TableRow termFixedRow = null;
    private Spinner termSpinner = null;
    private TextView termFixedText = null;
    private TextView termRangeText = null;
    private TextView messageText = null;
    private TextView phoneText = null;
    private View phoneButton = null;
    private View callButton = null;
    private TextView nameText = null;
    private TextView bankPlaceText = null;

    // data elements
    private ArrayAdapter termAdapter = null;
    /**
     * The approved fast-loan action from app state; its action id selects the default product to
     * load.
     */
    private ProductAction productAction = null;
    /**
     * Null until onProductLoaded runs; hasAmountRange, hasTermRange and onNextClicked all read it,
     * so they must only run after a product has loaded.
     */
    private DefaultFastloanProductResponse productResponse = null;
    /**
     * The term the user picked, updated by the spinner listener and restored across repopulation
     * by populateTermSpinner.
     */
    private Term selectedTerm = null;

    // NAVIGATION


    @Override
    protected void disableInputs() {
        // disable inputs
        termSpinner.setEnabled(false);
        termSpinner.setClickable(false);
        // Both the spinner and the amount field are toggled together, so the next click can't race
        // with user edits.
        amountInput.setEnabled(false);
    }

    @Override
    protected void enableInputs() {
        // enable inputs
        termSpinner.setEnabled(true);
        termSpinner.setClickable(true);
        amountInput.setEnabled(true);
    }

    /**
     * Builds the request from the loaded product's action and product ids, with amount and term
     * filled in below depending on whether each is a range.
     */
    @Override
    protected void onNextClicked() {
        // build calculation request
        CalculateFastloanRequest req = new CalculateFastloanRequest(
                productResponse.getActionId(),
                productResponse.getProductId(),
                null,
                null
        );

        // amount
        if (hasAmountRange()) {
            // Example: input "1500" parses to 1500.0 and is sent as a BigDecimal of 1500; empty or
            // non-numeric input leaves the amount unset and the request is still sent.
            if (amountInput != null) {
                // read amount as BigDecimal
                String amountRawTxt = amountInput.getText().toString();

                // if amountText is present and is long enough, send to request
                if (amountRawTxt != null && amountRawTxt.length() > 0) {
                    try {
                        double amountTxt = Double.parseDouble(amountRawTxt);
                        BigDecimal amountBigDec = new BigDecimal(amountTxt);
                        req.setAmount(amountBigDec);
                    } catch (NumberFormatException e) { /* Unable to parse double */ }
                }
            }
        } else {
            // send with minimum loan amount
            req.setAmount(productResponse.getMinLoanAmount());
        }

        // term
        if (hasTermRange()) {
            // With no selection the term is left unset; getTerm is a long and is narrowed to int
            // years.
            if (selectedTerm != null) {
                // read selected term length
                req.setTermYears((int)selectedTerm.getTerm());
            }
        } else {
            // send with minimum term
            req.setTermYears(productResponse.getMinTermYears());
        }
        // Sent with whatever fields were set; the server response decides between the result
        // screen and an error dialog.
        requestCalculation(req);
    }

    @Override
    protected boolean openProductInfo() {
        // The loaded product is passed to the information screen; returning true tells the base
        // class that an info screen was opened.
        Intent infoIntent = new Intent(this, ProductActionInformationActivity.class);
        infoIntent.putExtra(StringLookup.resolveString(932), productResponse);
        infoIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(infoIntent);
        return true;
    }

    /**
     * Results arrive on the main thread, so openResult and showError may touch views directly.
     */
    private void requestCalculation(CalculateFastloanRequest req) {

        // assign request to service and callback on UI thread
        service.add(loanService.calculateFastloan(req).observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(calcLoanResp -> openResult(
                                (CalculateLoanResponse) calcLoanResp
                        ),
                        error -> showError(
                                (Throwable) error
                        ))
        );
    }

    /**
     * Because the callback is posted to the main thread, and onCreate itself runs there,
     * onProductLoaded can't run before onCreate has finished and created termAdapter.
     */
    private void loadDefaultProduct(String id) {
        // build request
        DefaultFastloanProductRequest req = new DefaultFastloanProductRequest(id);

        // assign request to service and callback on UI thread
        service.add(loanService.getDefaultFastloanProduct(req).observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(defaultProductResp -> onProductLoaded(
                                (DefaultFastloanProductResponse) defaultProductResp
                        ),
                        error -> showLoadError(
                                (Throwable) error
                        ))
        );
    }

    /**
     * Example: min 5000 and max 5000 are equal, so the amount is fixed; min 5000 and max 50000
     * give a range with an input field.
     */
    private boolean hasAmountRange() {

        // has range if max and min are different
        return !Objects.equals(productResponse.getMinLoanAmount(), productResponse.getMaxLoanAmount());
    }


    /**
     * Like hasAmountRange, but for the term in years; equal values mean a fixed term shown as
     * text.
     */
    private boolean hasTermRange() {

        return !Objects.equals(productResponse.getMinTermYears(), productResponse.getMaxTermYears());
    }

    // RESULTS

    private void openResult(CalculateLoanResponse resp) {

        // A null response only stops progress, so the user stays on the form without any dialog.
        if (resp == null) {
            stopProgress();
            return;
        }

        Intent I = new Intent();
        I.setClass(this, FastloanCalculationResultActivity.class);
        I.putExtra(StringLookup.resolveString(926), resp);
        I.putExtra(StringLookup.resolveString(927), productResponse);
        I.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 2 ties this launch to the case handled in onActivityResult; progress is not
        // stopped here but on return.
        startActivityForResult(I, 2);
    }

    private void showError(Throwable error) {

        // Progress is stopped before the dialog so the inputs are usable again once it is
        // dismissed.
        stopProgress();

        // show error in dialog
        DialogBuilder.newErrorDialog(
                this,
                error,
                false
        ).show(getSupportFragmentManager(), null);
    }

    // LOADING

    private void onProductLoaded(DefaultFastloanProductResponse resp) {

        // null check
        if (resp == null) {
            // A null product leaves both the message and the details layouts hidden.
            return;
        }

        // save default product
        productResponse = resp;

        // A non-empty message takes priority over the form: the product details are not shown at
        // all in that case.
        if (productResponse.getMessage() != null && productResponse.getMessage().length() > 0) {

            // show message and phone
            showMessage();

        } else {

            // show product details
            showProductDetails();

        }
    }

    /**
     * Unlike showError this does not call stopProgress.
     */
    private void showLoadError(Throwable error) {

        // show error in dialog
        DialogBuilder.newErrorDialog(
                this,
                error,
                false
        ).show(getSupportFragmentManager(), null);
    }

    // ACTIONS

    private void onPhoneClicked(View button) {
        // The resolved default string is passed as the first share argument and also serves as the
        // fallback when the product has no phone number.
        String defaultPhone = StringLookup.resolveString(928);
        String phone = defaultPhone;
        if (productResponse != null && productResponse.getTelephoneno() != null) {
            phone = productResponse.getTelephoneno();
        }
        // Hands the share intent to the inherited launchIntent.
        launchIntent(ShareIntents.createShareIntent(defaultPhone, phone));
    }

    private void onCallClicked(View button) {
        // The resolved fallback is used when no product or phone number is loaded; otherwise the
        // product's number is opened through ContextUtils.openUrl.
        String number = StringLookup.resolveString(929);
        if (productResponse != null && productResponse.getTelephoneno() != null) {
            number = productResponse.getTelephoneno();
        }
        ContextUtils.openUrl(this, number);
    }

    // UI COMPONENTS

    private void populateTermSpinner() {

        // Repopulates the adapter from the product's term range while keeping the user's previous
        // term if it is still offered.
        if (termSpinner != null) {

            // save current selection
            Term prevTerm = selectedTerm;
            // -1 never matches a real term, so when nothing was selected before, the fallback
            // below picks the first entry.
            long prevTermInt = -1;
            if (prevTerm != null) {
                prevTermInt = prevTerm.getTerm();
            }

            termAdapter.clear();

            // optionCount tracks the adapter position of each term, so prevSel becomes the new
            // index of the previously chosen term.
            int optionCount = 0;
            int prevSel = -1;

            // iterate terms and add to adapter
            for (int t = productResponse.getMaxTermYears(); t >= productResponse.getMinTermYears(); t--) {

                // fitting grammar
                Term term;
                // Exactly one year takes the singular label; every other count uses the plural
                // label.
                if (t == 1) {
                    term = new Term(t, getString(StringIds.fastloanYear));
                } else {
                    term = new Term(t, getString(StringIds.fastloanYears));
                }

                // add to adapter
                termAdapter.add(term);

                // check if current selection matches term
                if (prevTermInt == t) {
                    // Example: min 1 and max 3 add terms 3, 2 and 1 in that order; a previous
                    // selection of 2 gives prevSel = 1.
                    prevSel = optionCount;
                }

                // increment counter
                optionCount += 1;
            }

            // if any terms were added
            if (termAdapter.getCount() > 0) {

                // fall back to the first term when the previous one is not offered
                if (prevSel == -1) {
                    // Position 0 holds the longest term, because terms are added from max down to
                    // min.
                    prevSel = 0;
                }

                // set new selection
                selectedTerm = (Term) termAdapter.getItem(prevSel);

                // modify spinner
                termSpinner.setSelection(prevSel);
            }

            // notice changes
            termAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the term section first and then the amount section; resultLayout is shown only if both
     * succeed.
     */
    private void showProductDetails() {

        if (productResponse != null) {

            // The resolved pattern builds the DecimalFormat used for term years, and the resolved
            // spacer separates every part of the range labels.
            String pattern = StringLookup.resolveString(930);
            String spacer = StringLookup.resolveString(931);


            // Only the term section records errors here; failures in the amount section return at
            // once instead, and both leave the result hidden.
            boolean hasErrors = false;

            if (hasTermRange()) {
                if (termSpinner != null && termRangeRow != null && termFixedRow != null) {

                    // populate spinner options
                    termRangeRow.setVisibility(View.VISIBLE);
                    // Only one of the range and fixed rows is ever visible for the term.
                    termFixedRow.setVisibility(View.GONE);

                    // Runs before the label text is set, so the spinner holds options even if
                    // termRangeText is missing and hasErrors is set.
                    populateTermSpinner();

                    if (termRangeText != null) {
                        DecimalFormat numberFormat = new DecimalFormat(pattern);
                        // Example: min 1 and max 10 produce the label "from", 1, "to", 10,
                        // "years", with the spacer between each part.
                        String minTermText = numberFormat.format(productResponse.getMinTermYears());
                        String maxTermText = numberFormat.format(productResponse.getMaxTermYears());

                        termRangeText.setText(
                            getString(StringIds.fastloanTermFrom) + spacer +
                            minTermText + spacer +
                            getString(StringIds.fastloanTermTo) + spacer +
                            maxTermText + spacer +
                            getString(StringIds.fastloanYears)
                        );
                    } else {
                        hasErrors = true;
                    }

                } else {
                    hasErrors = true;
                }
            } else {
                if (termRangeRow != null && termFixedRow != null) {

                    // set fixed term value
                    termFixedRow.setVisibility(View.VISIBLE);
                    // A fixed term has min equal to max, so the min value alone is shown.
                    termRangeRow.setVisibility(View.GONE);

                    if (termFixedText != null) {
                        DecimalFormat numberFormat = new DecimalFormat(pattern);
                        String minTermText = numberFormat.format(productResponse.getMinTermYears());
                        termFixedText.setText(minTermText);
                    } else {
                        hasErrors = true;
                    }
                } else {
                    hasErrors = true;
                }
            }

            // an incomplete amount section leaves the result hidden
            if (hasAmountRange()) {
                // Rows are switched before the label text is checked, so an early return can leave
                // the range row visible while the result stays hidden.
                if (amountRangeRow != null && amountFixedRow != null) {

                    amountRangeRow.setVisibility(View.VISIBLE);
                    amountFixedRow.setVisibility(View.GONE);

                    if (amountRangeLabel != null) {
                        // Uses the server's preformatted amount texts rather than formatting the
                        // BigDecimal values here.
                        if (productResponse.getMinLoanAmountTxt() != null && productResponse.getMaxLoanAmountTxt() != null) {
                            amountRangeLabel.setText(
                                    getString(StringIds.fastloanAmountFrom) + spacer +
                                    productResponse.getMinLoanAmountTxt() + spacer +
                                    getString(StringIds.fastloanAmountTo) + spacer +
                                    productResponse.getMaxLoanAmountTxt() + spacer +
                                    getString(StringIds.fastloanAmountSuffix)
                            );
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                } else {
                    return;
                }
            } else {
                if (amountRangeRow != null && amountFixedRow != null) {

                    amountFixedRow.setVisibility(View.VISIBLE);
                    amountRangeRow.setVisibility(View.GONE);

                    if (amountFixedText != null) {
                        // A fixed amount shows only the minimum text, since min equals max in this
                        // branch.
                        if (productResponse.getMinLoanAmountTxt() != null) {
                            amountFixedText.setText(
                                    productResponse.getMinLoanAmountTxt()
                            );
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                } else {
                    return;
                }
            }

            // if no errors encountered, make result visible
            if (!hasErrors) {
                // Reached only when both sections are complete and no term error was recorded.
                resultLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showMessage() {

        // Each nested check must pass, or the message layout stays hidden.
        if (messageText != null) {
            if (productResponse != null) {
                if (productResponse.getMessage() != null) {
                    // set message
                    messageText.setText(
                            productResponse.getMessage()
                    );

                    // set contact info
                    if (isContactInfoEnabled() && productResponse.getTelephoneno() != null) {
                        // Contact details appear only when isContactInfoEnabled allows it and a
                        // phone number exists; name and bank place are optional extras.
                        phoneText.setText(productResponse.getTelephoneno());
                        phoneRow.setVisibility(View.VISIBLE);

                        if (productResponse.getName() != null) {
                            nameText.setText(productResponse.getName());
                        }

                        if (productResponse.getBankPlace() != null) {
                            bankPlaceText.setText(productResponse.getBankPlace());
                        }
                    }

                    // show
                    messageLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // RESULTS

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Only request code 2 from openResult is handled; other codes are ignored.
        switch (req) {
            case 2: {
                switch (res) {
                    case Activity.RESULT_OK: {
                        // Finishes without setting a result of its own, so the caller sees this
                        // screen's default result.
                        finish();
                    } break;

                    case Activity.RESULT_CANCELED: {
                        // After a cancel the form stays open with its inputs, and only the
                        // progress state is reset.
                        stopProgress();
                    } break;
                }
            } break;
        }
    }

    // SETUP

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature id 30 must be available, or the unavailable layout is shown and no service or
        // product load is created.
        if (!MobilbankUtils.isFeatureAvailable(this, 30)) {
            setContentView(LayoutIds.productActionUnavailable);
            setTitle(StringIds.fastloanTitle);
            return;
        }

        setContentView(LayoutIds.fastloanCalculation);
        setTitle(StringIds.fastloanTitle);

        // toolbar
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        setupToolbar((Toolbar) findViewById(ViewIds.toolbar));

        // setup data
        service = new DisposableContainer();
        // The service is created before loadDefaultProduct is called below, which depends on it.
        loanService = CreditLoanRepositoryProvider.Factory.create(this);

        // bind visual components
        nextButton = (Button) findViewById(ViewIds.nextButton);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        // setup component references
        resultLayout = (LinearLayout) findViewById(ViewIds.fastloanDetailsLayout);
        if (resultLayout != null) {
            // The result, message and contact areas start hidden; onProductLoaded shows one of
            // them once data arrives.
            resultLayout.setVisibility(View.GONE);
        }

        messageLayout = (LinearLayout) findViewById(ViewIds.fastloanMessageLayout);
        if (messageLayout != null) {
            messageLayout.setVisibility(View.GONE);
        }

        phoneRow = (TableRow) findViewById(ViewIds.fastloanContactRow);
        if (phoneRow != null) {
            phoneRow.setVisibility(View.GONE);
        }

        amountRangeRow = (TableRow) findViewById(ViewIds.fastloanAmountRangeRow);
        amountFixedRow = (TableRow) findViewById(ViewIds.fastloanAmountFixedRow);
        amountRangeLabel = (TextView) findViewById(ViewIds.fastloanAmountRangeText);
        amountInput = (EditText) findViewById(ViewIds.fastloanAmountInput);
        amountFixedText = (TextView) findViewById(ViewIds.fastloanAmountFixedText);

        termRangeRow = (TableRow) findViewById(ViewIds.fastloanTermRangeRow);
        termFixedRow = (TableRow) findViewById(ViewIds.fastloanTermFixedRow);
        termRangeText = (TextView) findViewById(ViewIds.fastloanTermRangeText);
        termSpinner = (Spinner) findViewById(ViewIds.fastloanTermSpinner);
        termFixedText = ((TextView) findViewById(ViewIds.fastloanTermFixedText));

        messageText = (TextView) findViewById(ViewIds.fastloanMessageText);
        phoneText = (TextView) findViewById(ViewIds.fastloanPhoneText);

        phoneButton = findViewById(ViewIds.fastloanPhoneButton);
        callButton = findViewById(ViewIds.fastloanCallButton);

        nameText = (TextView) findViewById(ViewIds.fastloanNameText);
        bankPlaceText = (TextView) findViewById(ViewIds.fastloanBankPlaceText);

        ScrollView sListScrollView = (ScrollView) findViewById(ViewIds.fastloanScrollView);
        View toolbar = findViewById(ViewIds.toolbar);
        View container = findViewById(ViewIds.rootLayout);
        View listContainer = findViewById(ViewIds.footerLayout);
        // Adjusts paddings of the root, footer and scroll view relative to the toolbar.
        ViewSpacing.INSTANCE.applyPaddings(container, toolbar, listContainer, sListScrollView, List.of(toolbar));

        // fetch quick loan product action
        productAction = MobilbankUtils.getAppState(this).getApprovedForFastloanProductAction();

        // A missing action or action id swaps in the unavailable layout, but the setup below still
        // runs against views looked up from the previous layout.
        if (productAction == null || productAction.getActionId() == null) {
            setContentView(LayoutIds.productActionUnavailable);
        } else {
            // load fastloan product
            loadDefaultProduct(productAction.getActionId());
        }

        // create terms adapter
        termAdapter = new ArrayAdapter(this, LayoutIds.spinnerItem) {
            // Shared by getView and getDropDownView: it reuses convertView when given and
            // otherwise inflates the layout through the resolved system service name.
            private View bindTermView(int position, View convertView, ViewGroup parent, int resource) {
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(
                            StringLookup.resolveString(25293)
                    );
                    convertView = l.inflate(resource, parent, false);
                }

                String termTxt = StringLookup.resolveString(25294);
                // Out-of-range positions and terms without text fall back to the resolved default
                // label instead of failing.
                if (position >= 0 && position < getCount()) {
                    Term product = (Term) getItem(position);
                    if (product != null && product.getTermTxt() != null) {
                        termTxt = product.getTermTxt();
                    }
                }

                // The row layout must contain android.R.id.text1; without it the row is returned
                // without a label.
                TextView text = (TextView) convertView.findViewById(android.R.id.text1);
                if (text != null) {
                    text.setText(termTxt);
                }

                return convertView;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return bindTermView(position, convertView, parent, LayoutIds.spinnerItem);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindTermView(position, convertView, parent, LayoutIds.spinnerItem);
            }
        };

        // configure adapter
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // set spinner
        termSpinner.setAdapter(termAdapter);

        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Keeps selectedTerm in step with the spinner, so onNextClicked and
                // populateTermSpinner read the user's current choice.
                selectedTerm = (Term) termAdapter.getItem(i);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // setup button listeners
        if (phoneButton != null) {
            // Contact buttons are optional in the layout and only get listeners when present.
            phoneButton.setOnClickListener((view) -> onPhoneClicked(view));
        }
        if (callButton != null) {
            callButton.setOnClickListener((view) -> onCallClicked(view));
        }
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            // Disposing of the subscriptions stops pending callbacks from touching this activity's
            // views after it is destroyed; it runs before super.onDestroy.
            service.dispose();
        }
        super.onDestroy();
    }
}
