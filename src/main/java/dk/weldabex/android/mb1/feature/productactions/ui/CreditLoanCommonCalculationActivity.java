/*
 * Takes a loan amount, asks the service for the guide list of the approved credit loan guide in
 * the session, and opens a follow-up screen chosen by the guidance value of the reply. onCreate
 * reads the guide from the session, hides the guide, details and phone views, and initializes the
 * guide. A reply with a message fills the details section, and any other reply reveals the guide
 * layout. onSend checks the amount and requests the guide list, and openGuideScreen starts one of
 * five activities with request code 2. An OK result finishes this screen; a cancel resets the send
 * state.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ContextUtils;
import app.core.ViewSpacing;

import app.intent.ShareIntents;

import repository.CreditLoanRepositoryProvider;
import repository.LoanService;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.rx.disposables.DisposableContainer;

import app.rx.MainThreadSchedulers;

import dialog.DialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;
import dk.weldabex.android.mb1.feature.productactions.model.GuideInitializeRequest;
import dk.weldabex.android.mb1.feature.productactions.model.GuideInitializeResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideListRequest;
import dk.weldabex.android.mb1.feature.productactions.model.GuideListResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ProductGuide;

import java.util.List;

import belnora.StringLookup;

/**
 * Lets the user enter a loan amount and opens the matching credit loan guide.
 */
public class CreditLoanCommonCalculationActivity extends ProductActionActivity
                                            implements View.OnClickListener {
    /**
     * Holds the initialize and list subscriptions. It is null on the no-permission path, hence the
     * check in onDestroy.
     */
    private DisposableContainer disposables;
    private LoanService apiService;
    private LinearLayout guideLayout = null;
    private LinearLayout detailsLayout = null;
    private TableRow phoneRow = null;
    private EditText amountField = null;
    private TextView messageText = null;
    private TextView telephoneText = null;
    private View dialButton = null;
    private View callButton = null;
    private TextView nameText = null;
    private TextView bankPlaceText = null;
    private ScrollView scrollView = null;
    /**
     * Read from the session in onCreate. Its guide id feeds both the initialize request and the
     * list request.
     */
    ProductGuide productGuide = null;
    /**
     * Kept only when the initialize reply has a non-empty message. The call and dial buttons fall
     * back to looked-up strings while it is null.
     */
    GuideInitializeResponse initResponse = null;

    /**
     * The list goes to handleGuideList and failures to handleListError. The disposable joins the
     * container.
     */
    private void loadGuideList(GuideListRequest request) {
        disposables.add(apiService.getGuideList(request)
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(d -> handleGuideList(d), e -> handleListError(e)));
    }

    /**
     * Without a guide id no request is made, so neither the details section nor the guide layout
     * ever becomes visible.
     */
    private void loadGuideInitialize() {
        GuideInitializeRequest request = new GuideInitializeRequest(null);
        if (productGuide != null && productGuide.getGuideId() != null) {
            request.setGuideId(productGuide.getGuideId());
        } else {
            return;
        }

        disposables.add(apiService.initializeGuide(request)
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(d -> handleInitResponse(d), e -> handleInitError(e)));
    }

    /**
     * A null reply resets the send state and leaves the user on this screen.
     */
    private void handleGuideList(GuideListResponse response) {
        if (response == null) {
            resetSendState();
            return;
        }

        openGuideScreen(response);
    }

    private void handleListError(Throwable e) {
        resetSendState();

        // Show error dialog
        DialogBuilder.createErrorDialog(this, e, false).show(getSupportFragmentManager(),
                null);
    }

    /**
     * Uses the phone number from the initialize reply, or a looked-up fallback string, and hands
     * it to ContextUtils.openUrl.
     */
    private void onPhoneClick(View view) {
        String phone = null;
        if (initResponse != null && initResponse.getTelephoneno() != null) {
            phone = initResponse.getTelephoneno();
        } else {
            phone =
                    StringLookup.resolveString(
                            19631);
        }

        // Call
        ContextUtils.openUrl(this, phone);
    }

    /**
     * Wraps the guide and the list reply, then branches on the guidance value 10, 2, 1 or 3. The
     * chosen value is also written back as the guide type. Each branch passes the wrapper under
     * the same looked-up key with request code 2. Any other value starts nothing and leaves the
     * send state untouched.
     */
    private void openGuideScreen(GuideListResponse response) {
        GuideCreditLoan guide = new GuideCreditLoan(productGuide, response);

        if (guide.getGuidanceCreditLoan() ==
                10) {
            guide.setGuideType(10);

            Intent intent = new Intent();
            intent.setClass(this, CreditLoanCommonSelectActivity.class);
            intent.putExtra(
                    StringLookup.resolveString(
                            19632),
                    guide);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 2);
            return;
        }

        if (guide.getGuidanceCreditLoan() ==
                2) {
            guide.setGuideType(2);

            Intent intent = new Intent();
            intent.setClass(this, CreditLoanCreditSelectActivity.class);
            intent.putExtra(
                    StringLookup.resolveString(
                            19632),
                    guide);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 2);
            return;
        }

        if (guide.getGuidanceCreditLoan() ==
                1) {
            guide.setGuideType(1);

            // For guidance 1 the list reply decides the target. For example, needsLoanSelection
            // true opens loan selection first, and false goes straight to the loan calculation
            // screen.
            if (needsLoanSelection(response)) {
                Intent intent = new Intent();
                intent.setClass(this, CreditLoanLoanSelectActivity.class);
                intent.putExtra(
                        StringLookup.resolveString(
                                19632),
                        guide);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(intent, 2);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, CreditLoanLoanCalculationActivity.class);
                intent.putExtra(
                        StringLookup.resolveString(
                                19632),
                        guide);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(intent, 2);
            }
            return;
        }

        if (guide.getGuidanceCreditLoan() ==
                3) {
            guide.setGuideType(3);

            Intent intent = new Intent();
            intent.setClass(this, CreditLoanAdvisoryInformationActivity.class);
            intent.putExtra(
                    StringLookup.resolveString(
                            19632),
                    guide);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 2);
        }
    }

    private void handleInitError(Throwable e) {
        // Show error dialog
        DialogBuilder.createErrorDialog(this, e, false).show(getSupportFragmentManager(),
                null);
    }

    /**
     * A reply whose message is null or empty leaves initResponse null and shows the guide layout
     * instead of the details. For example, a message of "" takes the else branch.
     */
    private void handleInitResponse(GuideInitializeResponse response) {
        if (response != null &&
                response.getMessage() != null && response.getMessage().length() > 0) {
            initResponse = response;
            if (detailsLayout != null) {
                showGuideInfo(response);
            }
        } else {
            if (guideLayout != null) {
                guideLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The details section is shown even when the contact part is skipped. The contact part needs
     * isContactInfoVisible and a phone number, and the name and bank place are each set only when
     * present.
     */
    private void showGuideInfo(GuideInitializeResponse response) {
        if (messageText == null ||
                response == null || response.getMessage() == null) {
            return;
        }

        // Show guide info
        messageText.setText(response.getMessage());

        if (isContactInfoVisible() &&
                response.getTelephoneno() != null) {
            // Show contact details
            telephoneText.setText(response.getTelephoneno());
            phoneRow.setVisibility(View.VISIBLE);

            if (response.getName() != null) {
                nameText.setText(response.getName());
            }
            if (response.getBankPlace() != null) {
                bankPlaceText.setText(response.getBankPlace());
            }
        }

        // Always reached once a message is set, regardless of whether the contact part was shown.
        detailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void disableInputs() {
        amountField.setEnabled(false);
    }

    @Override
    protected void enableInputs() {
        amountField.setEnabled(true);
    }

    /**
     * An empty or missing amount still sends the request with a null amount. A non-empty amount
     * must be at most 10 characters and parse as a double. For example, "12345678901" (11
     * characters) is rejected before parsing, while "1e5" parses and is sent as the raw text
     * "1e5".
     */
    @Override
    protected void onSend() {
        // Start guide flow based on amount
        GuideListRequest request = new GuideListRequest(productGuide.getGuideId(), null);
        if (amountField != null) {
            String amount = amountField.getText().toString();
            if (amount != null && amount.length() > 0) {
                try {
                    // Limit the amount length
                    if (amount.length() > 10) {
                        resetSendState();

                        DialogBuilder.createMessageDialog(this, getString(StringIds.bank_info_amount_error),
                                false).show(getSupportFragmentManager(), null);
                        return;
                    }

                    // The parsed value is discarded. The call only validates the text, and the
                    // string itself goes into the request.
                    Double.parseDouble(amount);

                    request.setAmount(amount);
                } catch (NumberFormatException e) {
                    // Show warning
                    resetSendState();

                    DialogBuilder.createMessageDialog(this, getString(StringIds.bank_info_amount_error),
                            false).show(getSupportFragmentManager(), null);
                    return;
                }
            }
        }

        loadGuideList(request);
    }

    @Override
    protected boolean onBackNavigation() {
        return false;
    }

    /**
     * This screen shows no secondary button.
     */
    @Override
    protected boolean hasSecondaryButton() {
        return false;
    }

    /**
     * Only request code 2 is handled, which matches every start in openGuideScreen. OK closes this
     * screen, and a cancel re-enables sending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Finish
                finish();
                return;
            }
            if (resultCode == RESULT_CANCELED) {
                resetSendState();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On failure only the no-permission layout and title are set, and onCreate stops before
        // the container is created.
        if (!MobilbankUtils.hasPermission(this, 30)) {
            setContentView(LayoutIds.activity_information_no_permission);
            setTitle(StringIds.bank_info_title);
            return;
        }

        setContentView(LayoutIds.activity_credit_loan_calculation);
        setTitle(StringIds.bank_info_title);

        // Init toolbar
        Toolbar toolbar = findViewById(ViewIds.toolbar_default);
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);

        disposables = new DisposableContainer();
        apiService = CreditLoanRepositoryProvider.factory.create(this);

        // Find selected guide and use it
        productGuide = MobilbankUtils.getSession(this).getApprovedForCreditLoanGuide();

        // Primary button
        primaryButton =
                findViewById(ViewIds.button_primary);
        if (primaryButton != null) {
            primaryButton.setOnClickListener(this);
        }

        guideLayout =
                (LinearLayout) findViewById(ViewIds.loan_guide_layout);
        // The guide, details and phone views all start hidden. Only the initialize reply reveals
        // them.
        if (guideLayout != null) {
            guideLayout.setVisibility(View.GONE);
        }
        detailsLayout =
                (LinearLayout) findViewById(ViewIds.loan_layout_details);
        if (detailsLayout != null) {
            detailsLayout.setVisibility(View.GONE);
        }

        phoneRow = (TableRow) findViewById(ViewIds.loan_telephone_row);
        if (phoneRow != null) {
            phoneRow.setVisibility(View.GONE);
        }

        amountField = (EditText) findViewById(ViewIds.loan_layout_amount);
        messageText =
                (TextView) findViewById(ViewIds.loan_guide_message);
        telephoneText =
                (TextView) findViewById(ViewIds.loan_layout_telephone);
        dialButton =
                findViewById(ViewIds.loan_layout_dial_button);
        callButton =
                findViewById(ViewIds.loan_layout_call_button);
        nameText = (TextView) findViewById(ViewIds.loan_layout_name);
        bankPlaceText =
                (TextView) findViewById(ViewIds.loan_layout_bankplace);
        scrollView = (ScrollView) findViewById(ViewIds.loan_scrollView);

        // A missing guide swaps in the no-permission layout, but the rest of onCreate still runs
        // afterwards.
        if (productGuide != null) {
            // Load guide id
            loadGuideInitialize();
        } else {
            // Current product not available
            setContentView(LayoutIds.activity_information_no_permission);
        }

        // Shares the phone number through ShareIntents. The same looked-up string serves as the
        // fallback text and as the first argument to createShareIntent, and startActivitySafely
        // launches the result.
        if (dialButton != null) {
            dialButton
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = null;
                    if (initResponse != null && initResponse.getTelephoneno() != null) {
                        phone = initResponse.getTelephoneno();
                    } else {
                        phone =
                                StringLookup.resolveString(
                                        987);
                    }

                    Intent intent =
                            ShareIntents.createShareIntent(StringLookup.resolveString(987), phone);
                    startActivitySafely(intent);
                }
            });
        }

        // The call button delegates to onPhoneClick, whose fallback string differs from the one
        // the dial button uses.
        if (callButton != null) {
            // Call
            callButton
                    .setOnClickListener(v -> onPhoneClick(v));
        }

        View toolbarDefault = findViewById(ViewIds.toolbar_default);
        ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.layout_content), toolbarDefault, findViewById(ViewIds.linearLayoutScrolling), scrollView, List.of(toolbarDefault));
    }

    @Override
    protected void onDestroy() {
        // Cancels any initialize or list request still running so its callbacks never reach a
        // destroyed screen.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
