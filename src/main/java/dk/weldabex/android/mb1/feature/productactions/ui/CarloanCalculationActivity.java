/*
 * Collects car loan inputs (manufacture year, term, car price, deposit and fellow applicant), asks
 * a loan service to calculate the loan, and opens a result screen with the answer. onCreate binds
 * the views and adapters, then requests the default car loan product for the approved action. When
 * that product arrives, handleProductResponse either shows its message block or fills the summary
 * through updateSummary, which fills the years before the terms. The year selection drives
 * populateTerms, and submitCalculation reads the shared selection fields and text inputs into a
 * request. The result screen is started with request code 2 and its outcome is handled in
 * onActivityResult; every subscription sits in one container that onDestroy clears.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ContextUtils;
import app.core.ViewSpacing;
import dialog.DialogBuilder;
import app.rx.disposables.DisposableContainer;
import app.intent.ShareIntents;
import loan.CreditLoanRepositoryProvider;
import loan.LoanService;
import belnora.StringLookup;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;
import app.rx.MainThreadSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductRequest;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ManufactureYear;
import dk.weldabex.android.mb1.feature.productactions.model.ProductAction;
import dk.weldabex.android.mb1.feature.productactions.model.Term;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CarloanCalculationActivity extends BaseCalculationActivity
        implements View.OnClickListener {

    /**
     * The summary, fellow applicant row, message block and telephone row are hidden in onCreate
     * and are made visible only after product data arrives.
     */
    private LinearLayout summaryLayout = null;
    private TableRow fellowApplicantRow = null;
    private LinearLayout messageLayout = null;
    private TableRow telephoneRow = null;
    private LinearLayout bottomLayout = null;

    private EditText carPriceInput = null;
    private EditText depositInput = null;

    private Spinner yearSpinner = null;
    private Spinner termSpinner = null;
    private CheckBox fellowApplicantCheckBox = null;

    private TextView carPriceRangeText = null;
    private TextView depositPctText = null;
    private TextView messageText = null;
    private TextView telephoneText = null;

    private View contactView = null;
    private View callView = null;

    private TextView nameText = null;
    private TextView bankPlaceText = null;

    /**
     * Both adapters are anonymous subclasses that put each item's text into android.R.id.text1 of
     * the spinner item layout.
     */
    private ArrayAdapter yearAdapter = null;
    private ArrayAdapter termAdapter = null;
    private ProductAction productAction = null;
    /**
     * Null until handleProductResponse stores a non-null response; the listeners,
     * submitCalculation and openProductInformation all read it.
     */
    private DefaultCarloanProductResponse productResponse = null;
    /**
     * Kept across term list rebuilds so that populateTerms can reselect the same number of years
     * when the year changes.
     */
    private Term selectedTerm = null;
    /**
     * Set to the first year by populateYears and to the user's choice by the year spinner
     * listener; populateTerms does nothing while it is null.
     */
    private ManufactureYear selectedYear = null;
    /**
     * Created in onCreate only after the availability check passes, which is why onDestroy checks
     * it for null.
     */
    private DisposableContainer disposables;
    private LoanService calculationService;

    /**
     * Runs the calculation and delivers the outcome on the main thread: success goes to
     * openResultScreen and failure goes to showCalculationError. The subscription is held in
     * disposables, so onDestroy can drop it.
     */
    private void requestCalculation(CalculateCarloanRequest request) {
        disposables.add(calculationService.calculateLoan(request)
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(
                response -> openResultScreen((CalculateLoanResponse) response),
                error -> showCalculationError((Throwable) error)));
    }

    /**
     * Fetches the product defaults (years, price range, deposit, message) for the given action id;
     * the outcome is delivered on the main thread to handleProductResponse or showProductError.
     */
    private void requestCarloanProduct(String actionId) {
        DefaultCarloanProductRequest request = new DefaultCarloanProductRequest(actionId);
        disposables.add(calculationService.getDefaultCarloanProduct(request)
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(
                response -> handleProductResponse((DefaultCarloanProductResponse) response),
                error -> showProductError((Throwable) error)));
    }

    /**
     * Hides progress before showing the dialog, so the calculation screen is usable again after a
     * failed request.
     */
    private void showCalculationError(Throwable throwable) {
        hideProgress();
        DialogBuilder.buildErrorDialog(this, throwable, false)
                .show(getDialogManager(), null);
    }

    /**
     * A null response ends the progress state and does not open the result screen.
     */
    private void openResultScreen(CalculateLoanResponse response) {
        if (response == null) {
            hideProgress();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, CarloanCalculationResultActivity.class);
        // The result screen reads both extras back with the same two lookup keys, so these keys
        // must stay in step with CarloanCalculationResultActivity.onCreate.
        intent.putExtra(StringLookup.resolveString(20133), response);
        intent.putExtra(StringLookup.resolveString(20134), productResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 2 is the only code that onActivityResult acts on.
        startActivityForResult(intent, 2);
    }

    /**
     * Unlike showCalculationError, this does not call hideProgress.
     */
    private void showProductError(Throwable throwable) {
        DialogBuilder.buildErrorDialog(this, throwable, false)
                .show(getDialogManager(), null);
    }

    /**
     * A non-empty message takes precedence: the message block is shown and updateSummary is never
     * called, so the spinners stay empty and the summary stays hidden.
     */
    private void handleProductResponse(DefaultCarloanProductResponse response) {
        if (response == null) {
            return;
        }
        productResponse = response;
        if (productResponse.getMessage() != null && productResponse.getMessage().length() > 0) {
            showProductMessage();
        } else {
            updateSummary();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this check is false, only the unavailable layout and the title are set, and the
        // method returns before any view, adapter or service field is assigned.
        boolean validate = MobilbankUtils.l(this, 30);
        if (!validate) {
            setContentView(LayoutIds.layoutUnavailable);
            setTitle(StringIds.stringCalculationTitle);
            return;
        }

        setContentView(LayoutIds.layoutCarloanCalculation);
        setTitle(StringIds.stringCalculationTitle);
        setupToolbar(findViewById(ViewIds.toolbar));
        setHomeNavigation(findViewById(ViewIds.toolbar));
        // Must exist before requestCarloanProduct below, which adds its subscription to this
        // container.
        disposables = new DisposableContainer();
        calculationService = CreditLoanRepositoryProvider.Factory.create(this);

        actionButton = (Button)findViewById(ViewIds.actionButton);
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }

        summaryLayout = (LinearLayout)findViewById(ViewIds.summaryLayout);
        if (summaryLayout != null) {
            summaryLayout.setVisibility(View.GONE);
        }

        fellowApplicantRow = (TableRow)findViewById(ViewIds.fellowApplicantRow);
        if (fellowApplicantRow != null) {
            fellowApplicantRow.setVisibility(View.GONE);
        }

        messageLayout = (LinearLayout)findViewById(ViewIds.messageLayout);
        if (messageLayout != null) {
            messageLayout.setVisibility(View.GONE);
        }

        telephoneRow = (TableRow)findViewById(ViewIds.telephoneRow);
        if (telephoneRow != null) {
            telephoneRow.setVisibility(View.GONE);
        }

        bottomLayout = (LinearLayout)findViewById(ViewIds.bottomLayout);

        yearSpinner = (Spinner)findViewById(ViewIds.yearSpinner);
        carPriceRangeText = (TextView)findViewById(ViewIds.carPriceRangeText);
        carPriceInput = (EditText)findViewById(ViewIds.carPriceInput);
        depositPctText = (TextView)findViewById(ViewIds.depositPctText);
        depositInput = (EditText)findViewById(ViewIds.depositInput);
        termSpinner = (Spinner)findViewById(ViewIds.termSpinner);
        fellowApplicantCheckBox = (CheckBox)findViewById(ViewIds.fellowApplicantCheckBox);
        messageText = (TextView)findViewById(ViewIds.messageText);
        telephoneText = (TextView)findViewById(ViewIds.telephoneText);
        contactView = findViewById(ViewIds.contactView);
        callView = findViewById(ViewIds.callView);
        nameText = (TextView)findViewById(ViewIds.nameText);

        // Without an approved action that has an id, the content is replaced by the unavailable
        // layout and no product request is made.
        productAction = MobilbankUtils.j(this).getApprovedForCarloanProductAction();
        if (productAction != null && productAction.getActionId() != null) {
            requestCarloanProduct(productAction.getActionId());
        } else {
            setContentView(LayoutIds.layoutUnavailable);
        }

        // Shows each ManufactureYear's year text. If the position is out of range, the item is
        // null, or the year lacks an id or text, it shows the looked-up default instead. The
        // closed view and the drop-down both inflate the spinner item layout when no view is
        // recycled.
        yearAdapter = new ArrayAdapter(this, LayoutIds.layoutSpinnerItem) {
            private View bindView(int position, View convertView,
                    android.view.ViewGroup parent, int resId) {
                View view = convertView;
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater)getContext()
                            .getSystemService(StringLookup.resolveString(22885));
                    view = inflater.inflate(resId, parent, false);
                }

                String text = StringLookup.resolveString(22886);
                if (position >= 0 && position < getCount()) {
                    Object item = getItem(position);
                    if (item != null) {
                        ManufactureYear year = (ManufactureYear)item;
                        if (year.getYearId() != null && year.getYearText() != null) {
                            text = year.getYearText();
                        }
                    }
                }

                TextView textView = (TextView)view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setText(text);
                }
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                    android.view.ViewGroup parent) {
                return bindView(position, convertView, parent, LayoutIds.layoutSpinnerItem);
            }

            @Override
            public View getView(int position, View convertView,
                    android.view.ViewGroup parent) {
                return bindView(position, convertView, parent, LayoutIds.layoutSpinnerItem);
            }
        };
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        // The allowed term range depends on the year, so each new year selection rebuilds the term
        // list.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear = (ManufactureYear)yearAdapter.getItem(position);
                populateTerms();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Shows each Term's text, falling back to a looked-up default when the position is
        // invalid, the item is null or the term has no text.
        termAdapter = new ArrayAdapter(this, LayoutIds.layoutSpinnerItem) {
            private View bindView(int position, View convertView,
                    android.view.ViewGroup parent, int resId) {
                View view = convertView;
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater)getContext()
                            .getSystemService(StringLookup.resolveString(22782));
                    view = inflater.inflate(resId, parent, false);
                }

                String text = StringLookup.resolveString(22783);
                if (position >= 0 && position < getCount()) {
                    Object item = getItem(position);
                    if (item != null) {
                        Term term = (Term)item;
                        if (term.getTermTxt() != null) {
                            text = term.getTermTxt();
                        }
                    }
                }

                TextView textView = (TextView)view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setText(text);
                }
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                    android.view.ViewGroup parent) {
                return bindView(position, convertView, parent, LayoutIds.layoutSpinnerItem);
            }

            @Override
            public View getView(int position, View convertView,
                    android.view.ViewGroup parent) {
                return bindView(position, convertView, parent, LayoutIds.layoutSpinnerItem);
            }
        };
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(termAdapter);
        // The stored term is read by submitCalculation and is used by populateTerms to restore the
        // selection.
        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTerm = (Term)termAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Suggests a minimum deposit when the car price field loses focus.
        if (carPriceInput != null) {
            carPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Acts only on losing focus and only while the deposit field is empty, so a
                    // deposit the user typed is never overwritten.
                    if (view == null || hasFocus) {
                        return;
                    }
                    if (depositInput == null) {
                        return;
                    }
                    String currentDeposit = depositInput.getText().toString();
                    if (currentDeposit.length() > 0) {
                        return;
                    }
                    String carPrice = carPriceInput.getText().toString();
                    String depositText = StringLookup.resolveString(22988);
                    if (carPrice != null && carPrice.length() > 0 &&
                            productResponse != null && productResponse.getMinDepositPct().doubleValue() > 0) {
                        try {
                            // For example, price 150000 with a 20 percent minimum gives 150000 *
                            // 20 / 100 = 30000. Price 99999 with 15 percent gives 14999.85, which
                            // ceil raises to 15000, so the suggestion is never below the minimum.
                            // A price that does not parse is ignored by the catch below.
                            double carPriceValue = Double.parseDouble(carPrice);
                            double calcValue = carPriceValue;
                            calcValue *= productResponse.getMinDepositPct().doubleValue();
                            calcValue /= 100;
                            calcValue = java.lang.Math.ceil(calcValue);

                            // The format follows whether the entered car price is a whole number
                            DecimalFormat decimalFormat;
                            if ((carPriceValue % 1) == 0) {
                                decimalFormat = new DecimalFormat(StringLookup.resolveString(22989));
                            } else {
                                decimalFormat = new DecimalFormat(StringLookup.resolveString(22990));
                            }
                            depositText = decimalFormat.format(calcValue);
                        } catch (NumberFormatException e) {
                            // Ignore.
                        }
                    }
                    // The deposit field is written only when there is non-empty text to put in it.
                    if (depositText.length() > 0) {
                        depositInput.setText(depositText);
                    }
                }
            });
        }

        // Builds a share intent from the looked-up fallback text and the product's telephone
        // number, using the fallback as the number as well when the product has none.
        if (contactView != null) {
            contactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fallback = StringLookup.resolveString(22977);
                    String number = fallback;
                    if (productResponse != null && productResponse.getTelephoneno() != null) {
                        number = productResponse.getTelephoneno();
                    }
                    Intent shareIntent = ShareIntents.createShareIntent(fallback, number);
                    startActivitySafely(shareIntent);
                }
            });
        }

        // Opens the product's telephone number through ContextUtils.openUrl, or a looked-up
        // default when no product or number is known.
        if (callView != null) {
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = StringLookup.resolveString(22954);
                    if (productResponse != null && productResponse.getTelephoneno() != null) {
                        number = productResponse.getTelephoneno();
                    }
                    ContextUtils.openUrl(CarloanCalculationActivity.this, number);
                }
            });
        }

        View toolbar = findViewById(ViewIds.toolbar);
        // Pads the content root against the toolbar and the bottom layout; the summary layout is
        // also passed, and the toolbar and message layout are given as a list.
        ViewSpacing.INSTANCE.applyPaddings(
                findViewById(ViewIds.contentRoot),
                toolbar,
                bottomLayout,
                summaryLayout,
                List.of(toolbar, messageLayout));
    }

    /**
     * Clearing the container drops pending product and calculation subscriptions, so their
     * callbacks do not reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    /**
     * Fills the summary in a set order: years first, so that populateYears sets selectedYear
     * before the term step checks it. The summary is shown only when the year, term, price and
     * deposit parts all succeed; the fellow applicant part does not affect that.
     */
    private void updateSummary() {
        if (productResponse == null) {
            return;
        }

        boolean yearOK = false;
        if (yearSpinner != null &&
                productResponse.getManufactureYear() != null &&
                productResponse.getManufactureYear().size() > 0) {
            populateYears();
            yearOK = true;
        }

        boolean termsOK = false;
        // selectedYear is non-null here when populateYears found at least one year or an earlier
        // year was selected.
        if (termSpinner != null && selectedYear != null) {
            populateTerms();
            termsOK = true;
        }

        boolean carPriceOK = false;
        // The looked-up separator is placed between the label pieces of the price range, deposit
        // and fellow applicant texts.
        String splitString = StringLookup.resolveString(20135);
        if (carPriceRangeText != null &&
                productResponse.getMinCarPriceTxt() != null &&
                productResponse.getMaxCarPriceTxt() != null) {
            carPriceRangeText.setText(
                    getString(StringIds.stringCarPriceRange) + splitString +
                    productResponse.getMinCarPriceTxt() + splitString +
                    getString(StringIds.stringCarPriceRangeTo) + splitString +
                    productResponse.getMaxCarPriceTxt());
            carPriceOK = true;
        }

        boolean depositOK = false;
        if (depositPctText != null && productResponse.getMinDepositPctTxt() != null) {
            // A positive minimum percentage shows the prefix, percentage text and suffix; zero or
            // less shows the no-deposit text instead.
            if (productResponse.getMinDepositPct().doubleValue() > 0) {
                depositPctText.setText(
                    getString(StringIds.stringDepositPctPrefix) + splitString +
                    productResponse.getMinDepositPctTxt() +
                    getString(StringIds.stringDepositPctSuffix));
            } else {
                depositPctText.setText(getString(StringIds.stringNoDeposit));
            }
            depositOK = true;
        }

        // The fellow applicant row is shown and the box checked only when a fellow applicant is
        // possible and a name is known; otherwise the row stays hidden.
        if (fellowApplicantCheckBox != null && productResponse.getFellowApplicantPossible()) {
            if (productResponse.getFellowApplicant() != null &&
                    productResponse.getFellowApplicant().getFellowApplicantName() != null) {
                fellowApplicantCheckBox.setText(
                        getString(StringIds.stringFellowApplicant) + splitString +
                        productResponse
                            .getFellowApplicant()
                            .getFellowApplicantName());
                fellowApplicantCheckBox.setChecked(true);
                fellowApplicantRow.setVisibility(View.VISIBLE);
            }
        }

        if (yearOK && carPriceOK && depositOK && termsOK) {
            summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the product message on screen. The telephone row, name and bank place are filled only
     * when canShowContact allows it and a telephone number exists, but the message layout is shown
     * in every case that gets past the first check.
     */
    private void showProductMessage() {
        if (messageText == null || productResponse == null || productResponse.getMessage() == null) {
            return;
        }

        messageText.setText(productResponse.getMessage());

        if (canShowContact() && productResponse.getTelephoneno() != null) {
            telephoneText.setText(productResponse.getTelephoneno());
            telephoneRow.setVisibility(View.VISIBLE);
            if (productResponse.getName() != null) {
                nameText.setText(productResponse.getName());
            }
            if (productResponse.getBankPlace() != null && bankPlaceText != null) {
                bankPlaceText.setText(productResponse.getBankPlace());
            }
        }

        messageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the year list with the response's years, in their order, and preselects the first
     * year. A new product response therefore resets the year choice.
     */
    private void populateYears() {
        yearAdapter.clear();

        List<ManufactureYear> years = productResponse.getManufactureYear();
        for (ManufactureYear year : years) {
            yearAdapter.add(year);
        }
        if (yearAdapter.getCount() > 0) {
            selectedYear = (ManufactureYear)yearAdapter.getItem(0);
        }
        yearAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the terms from the selected year's maximum down to its minimum and reselects the
     * previous term length if it is still in range, otherwise the first (longest) term. For
     * example, a previous 3-year term with a range of 2 to 7 gives the list 7,6,5,4,3,2 and
     * reselects position 4. A previous 5-year term with a range of 1 to 4 is not found, so
     * position 0 (4 years) is selected.
     */
    private void populateTerms() {
        if (termSpinner == null || selectedYear == null) {
            return;
        }

        // -1 is a sentinel for no previous term, kept outside the term lengths the loop adds.
        long selectedTermNo = -1;
        if (selectedTerm != null) {
            selectedTermNo = selectedTerm.getTerm();
        }

        termAdapter.clear();

        int position = 0;
        int selectedPosition = -1;

        for (int i = selectedYear.getMaxTermYears();
                i >= selectedYear.getMinTermYears().intValue(); i--) {
            Term term;
            // Exactly one year gets the singular label; every other length gets the plural label.
            if (i == 1) {
                term = new Term(i, getString(StringIds.stringYearSingular));
            } else {
                term = new Term(i, getString(StringIds.stringYearPlural));
            }
            termAdapter.add(term);
            if (selectedTermNo == i) {
                selectedPosition = position;
            }
            position++;
        }

        if (termAdapter.getCount() > 0) {
            if (selectedPosition == -1) {
                selectedPosition = 0;
            }
            selectedTerm =
                (Term)termAdapter.getItem(selectedPosition);
            // setSelection can trigger the spinner listener, which stores the same item in
            // selectedTerm again.
            termSpinner.setSelection(selectedPosition);
        }
        termAdapter.notifyDataSetChanged();
    }

    /**
     * Locks the year and term spinners, both text fields and the fellow applicant box;
     * enableInputs below reverses each step.
     */
    @Override
    protected void disableInputs() {
        yearSpinner.setEnabled(false);
        yearSpinner.setClickable(false);

        termSpinner.setEnabled(false);
        termSpinner.setClickable(false);

        carPriceInput.setEnabled(false);
        depositInput.setEnabled(false);

        fellowApplicantCheckBox.setEnabled(false);
        fellowApplicantCheckBox.setClickable(false);
    }

    @Override
    protected void enableInputs() {
        yearSpinner.setEnabled(true);
        yearSpinner.setClickable(true);

        termSpinner.setEnabled(true);
        termSpinner.setClickable(true);

        carPriceInput.setEnabled(true);
        depositInput.setEnabled(true);

        fellowApplicantCheckBox.setEnabled(true);
        fellowApplicantCheckBox.setClickable(true);
    }

    /**
     * Builds the request from the product's action and product ids plus the current inputs. A
     * year, price, deposit or term that is missing, empty or not parseable is simply left unset on
     * the request. productResponse must be set before this runs.
     */
    @Override
    protected void submitCalculation() {
        CalculateCarloanRequest request =
            new CalculateCarloanRequest(
                productResponse.getActionId(),
                productResponse.getProductId());
        if (selectedYear != null) {
            request.setYearId(selectedYear.getYearId());
        }
        if (carPriceInput != null) {
            String carPriceText = carPriceInput.getText().toString();
            if (carPriceText != null && carPriceText.length() > 0) {
                try {
                    // BigDecimal.valueOf(double) goes through the double's string form, so an
                    // input of 150000.5 becomes 150000.5 rather than a long binary expansion.
                    request.setCarPrice(BigDecimal.valueOf(Double.parseDouble(carPriceText)));
                } catch (NumberFormatException e) {
                    // Ignore.
                }
            }
        }
        if (depositInput != null) {
            String depositText = depositInput.getText().toString();
            if (depositText != null && depositText.length() > 0) {
                try {
                    request.setDepositAmount(BigDecimal.valueOf(Double.parseDouble(depositText)));
                } catch (NumberFormatException e) {
                    // Ignore.
                }
            }
        }
        if (selectedTerm != null) {
            request.setTermYears((int)selectedTerm.getTerm());
        }
        // Set to false first, so the request always carries an explicit fellow applicant value.
        request.setFellowApplicant(Boolean.FALSE);
        if (fellowApplicantCheckBox != null && fellowApplicantCheckBox.isChecked()) {
            request.setFellowApplicant(Boolean.TRUE);
        }

        requestCalculation(request);
    }

    /**
     * Opens the product information screen with the product response and returns true.
     */
    @Override
    protected boolean openProductInformation() {
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(StringLookup.resolveString(20136), productResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        return true;
    }

    /**
     * For request code 2, a cancel hides progress so the user can change the inputs and retry. An
     * OK result finishes this screen as well; other request and result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case RESULT_CANCELED:
                        hideProgress();
                        break;
                    case RESULT_OK:
                        finish();
                        break;
                }
                break;
        }
    }

}
