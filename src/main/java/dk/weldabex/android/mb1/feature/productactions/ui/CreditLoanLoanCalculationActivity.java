/*
 * Lets the user choose a credit loan term on a seek bar and shows the loan figures that the loan
 * service calculates for it. On creation it wires the views and requests loan initialization. That
 * answer sets the term range, step, payment texts and detail rows, then reveals the content.
 * Dragging the bar updates the term label live, and releasing it sends a calculation request whose
 * answer refreshes the details. Each answer is copied into the shared guideCreditLoan as a
 * CalculateLoanResponse, which the Next button hands to the result screen; an OK result from that
 * screen is passed back and this screen finishes.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ViewSpacing;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;
import loan.CreditLoanRepositoryProvider;
import loan.LoanService;
import res.AnimIds;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;
import app.rx.MainThreadSchedulers;
import belnora.StringLookup;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanLoanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;
import dk.weldabex.android.mb1.feature.productactions.model.LoanInitializeRequest;
import dk.weldabex.android.mb1.feature.productactions.model.LoanInitializeResponse;

import java.util.List;

public class CreditLoanLoanCalculationActivity extends ProductActionActivity implements View.OnClickListener {

    private LinearLayout contentLayout = null;
    private SeekBar termSeekBar = null;
    private TextView minPaymentText = null;
    private TextView maxPaymentText = null;
    private TextView minTermText = null;
    private TextView maxTermText = null;
    private TextView termBubble = null;
    private LinearLayout detailsContainer = null;
    private LinearLayout extraDetailsFirstGroup = null;
    private LinearLayout extraDetailsSecondGroup = null;
    private TextView detail1Name = null;
    private TextView detail1Value = null;
    private TextView detail2Name = null;
    private TextView detail2Value = null;
    private TextView detail3Name = null;
    private TextView detail3Value = null;
    private TextView detail4Name = null;
    private TextView detail4Value = null;
    private TextView extraDetail1Name = null;
    private TextView extraDetail1Value = null;
    private TextView extraDetail2Name = null;
    private TextView extraDetail2Value = null;
    /**
     * Term bounds and step size in months, as given by the initialization response; the initial
     * bar position and progressToTermValue are derived from them.
     */
    private long minTerm;
    private long maxTerm;
    /**
     * The term currently shown: set from server answers, and from the bar progress while the user
     * drags; its value is sent as the term on release.
     */
    private long calculatedTerm;
    private long stepTerm;
    // While true, progress changes do not update the term label (e.g. programmatic setProgress)
    private boolean loaded = false;
    /**
     * Loaded in onCreate; the fade-out listener hides detailsContainer when it ends, and fade-in
     * is started when a calculation answer arrives.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Holds every service subscription so onDestroy can dispose them; it stays null when onCreate
     * returns early, which is why onDestroy checks it.
     */
    private DisposableContainer subscriptions;
    private LoanService loanService;

    /**
     * Fades the details out while a new calculation is pending and adds the selected account id
     * when the guide has one. Results and errors are delivered on the main thread, so the handlers
     * may touch views.
     */
    private void requestCreditLoanCalculation(final CalculateCreditLoanLoanRequest request) {

        if (detailsContainer != null) {
            detailsContainer.startAnimation(fadeOutAnimation);
        }

        if (guideCreditLoan != null && guideCreditLoan.getSelectedAccount() != null) {
            request.setAccountId(guideCreditLoan.getSelectedAccount().getAccountId());
        }

        subscriptions.add(
                loanService.calculateCreditLoan(request)
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribe(
                                result -> onCalculationSuccess((CalculateCreditLoanLoanResponse) result),
                                error -> onCalculationError((Throwable) error)
                        )
        );
    }

    /**
     * Base-class loading hook: the bar is disabled so no second term can be chosen while one is
     * loading; onLoadEnd and the calculation handlers enable it again.
     */
    @Override
    protected void onLoadStart() {
        if (termSeekBar != null) {
            termSeekBar.setEnabled(false);
        }
    }

    // Maps the seek bar progress (0-100) to a term snapped to the step size
    private long progressToTermValue(final int progress) {
        // The ends are returned exactly so both extremes stay reachable even when the range is not
        // a whole multiple of the step.
        if (progress == 100) {
            return maxTerm;
        }

        if (progress == 0) {
            return minTerm;
        }

        // Scales progress into the range, counts whole steps by truncating, then adds back
        // minTerm. Example: minTerm 12, maxTerm 120, stepTerm 6 and progress 37 give 108 × 0.37 =
        // 39.96, which divided by 6 is 6.66. That truncates to 6 steps, so the term is 6 × 6 + 12
        // = 48 months.
        final double termStep = (((maxTerm - minTerm) * (progress / 100.0)) / stepTerm);
        final double value = (long) termStep * stepTerm + minTerm;

        return Math.round(value > maxTerm ? maxTerm : value);
    }


    /**
     * Splits a month count into whole years and remaining months, and joins each number to its
     * unit with a looked-up separator. Example: 30 gives 2 years and 6 months, joined by a second
     * looked-up string; 24 gives only the year part; 5 or 0 gives only the month part.
     */
    private String formatTerm(final long term) {
        final long year = term / 12;
        final long month = term % 12;
        final String separator = StringLookup.resolveString(19611);

        if (year > 0) {
            if (month > 0) {
                return year + separator + getString(StringIds.termYears) + StringLookup.resolveString(19612) + month + separator + getString(StringIds.termMonths);
            } else {
                return year + separator + getString(StringIds.termYears);
            }
        } else {
            return month + separator + getString(StringIds.termMonths);
        }
    }

    /**
     * A null answer changes nothing. Otherwise loaded is set first so progress changes stop
     * driving the label, and the details fade back in.
     */
    private void applyCalculationResponse(final CalculateCreditLoanLoanResponse response) {
        if (response != null) {
            loaded = true;

            if (detailsContainer != null) {
                detailsContainer.startAnimation(fadeInAnimation);
                detailsContainer.setVisibility(View.VISIBLE);
            }

            // The server's calculated term replaces the requested one. The bubble is placed again
            // because the new label text can change its width.
            calculatedTerm = response.getCalculatedTerm().intValue();
            showCalculationDetails(response.getSmallDetails(), response.getExtraDetails());
            updateTermLabel(response.getCalculatedTerm().intValue());
            positionTermBubble(termSeekBar);

            // The guide keeps the newest transaction id and detail groups for the result screen;
            // without a guide the screen closes.
            if (guideCreditLoan != null) {
                final CalculateLoanResponse loanResponse = new CalculateLoanResponse(response.getTransactionId(), response.getDetails());
                guideCreditLoan.setCalculateLoanResponse(loanResponse);
            } else {
                finish();
            }
        }
    }

    /**
     * loaded is set before setProgress, so the bar listener does not overwrite calculatedTerm with
     * a step-snapped value derived from the rounded progress.
     */
    private void applyInitializeResponse(final LoanInitializeResponse response) {
        loaded = true;
        minTerm = response.getMinTerm().intValue();
        maxTerm = response.getMaxTerm().intValue();
        calculatedTerm = response.getCalculatedTerm().intValue();
        stepTerm = response.getStepTerm().intValue();

        if (guideCreditLoan != null) {
            final CalculateLoanResponse loanResponse = new CalculateLoanResponse(response.getTransactionId(), response.getDetails());
            guideCreditLoan.setCalculateLoanResponse(loanResponse);
        } else {
            finish();
        }

        // Each payment text is the server text, followed by a looked-up separator and the payment
        // unit string.
        final String paymentSeparator = StringLookup.resolveString(19613);

        if (minPaymentText != null) {
            minPaymentText.setText(response.getMinPaymentTxt() + paymentSeparator + getString(StringIds.paymentUnit));
        }

        if (maxPaymentText != null) {
            maxPaymentText.setText(response.getMaxPaymentTxt() + paymentSeparator + getString(StringIds.paymentUnit));
        }

        // Places the bar at the server's term as a percentage of the range. Example: min 12, max
        // 120 and calculated 60 give 48 / 108 = 0.444, so the progress is 44. If min equals max,
        // the ratio is NaN and Math.round yields 0, leaving the bar at its start.
        final double progress = ((double) (calculatedTerm - minTerm)) / ((double) (maxTerm - minTerm));
        final int progressInt = (int) Math.round(progress * 100);

        if (termSeekBar != null) {
            termSeekBar.setProgress(progressInt);
        }

        updateTermLabel(calculatedTerm);

        if (minTermText != null) {
            minTermText.setText(formatTerm(response.getMinTerm().intValue()));
        }

        if (maxTermText != null) {
            maxTermText.setText(formatTerm(response.getMaxTerm().intValue()));
        }

        showCalculationDetails(response.getSmallDetails(), response.getExtraDetails());

        // The bar may not have its final width yet, so the bubble is placed once a layout pass
        // changes that width; the content is then revealed.
        alignTermBubbleOnLayout();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an initialization request and adds the selected account id when the model has one.
     * The answer reaches onInitializeSuccess or onInitializeError on the main thread.
     */
    private void requestLoanInitialization(final GuideCreditLoan model) {
        final LoanInitializeRequest request = new LoanInitializeRequest(null);

        if (model != null && model.getSelectedAccount() != null) {
            request.setAccountId(model.getSelectedAccount().getAccountId());
        }

        subscriptions.add(
                loanService.initializeLoan(request)
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribe(
                                result -> onInitializeSuccess((LoanInitializeResponse) result),
                                error -> onInitializeError((Throwable) error)
                        )
        );
    }

    /**
     * A null answer is ignored. Otherwise the details are applied, the bar is enabled for further
     * changes and the base-class loading state is stopped.
     */
    private void onCalculationSuccess(final CalculateCreditLoanLoanResponse response) {
        if (response == null) {
            return;
        }

        applyCalculationResponse(response);

        if (termSeekBar != null) {
            termSeekBar.setEnabled(true);
        }


        stopLoading();
    }

    /**
     * Enables the bar so the user can pick a term again, then shows the error in a dialog from
     * DialogBuilder.
     */
    private void onCalculationError(final Throwable error) {
        if (termSeekBar != null) {
            termSeekBar.setEnabled(true);
        }

        DialogBuilder.createForError(this, error, false).show(getSupportFragmentManager(), null);
    }

    /**
     * A null answer is ignored; otherwise the range and details are applied before loading stops.
     */
    private void onInitializeSuccess(final LoanInitializeResponse response) {
        if (response == null) {
            return;
        }

        applyInitializeResponse(response);

        stopLoading();
    }

    private void onInitializeError(final Throwable error) {

        DialogBuilder.createForError(this, error, false).show(getSupportFragmentManager(), null);

    }

    // Moves the term label above the seek bar thumb, kept within the seek bar's width
    private void positionTermBubble(final SeekBar seekbar) {
        if (termBubble == null || seekbar == null) {
            return;
        }

        // measure(0, 0) passes unspecified measure specs, so the measured width is the bubble's
        // natural text width even before it has been laid out.
        termBubble.measure(0, 0);

        final int bubbleWidth = termBubble.getMeasuredWidth();
        final int fullWidth = seekbar.getWidth();
        final int seekbarWidth = fullWidth - seekbar.getPaddingLeft() - seekbar.getPaddingRight();
        // The thumb position is the track width scaled by progress over max, shifted by the left
        // padding, and the bubble is centred on it. Example: width 500, paddings 20 and 20, and
        // progress 50 of 100 give 460 × 50 / 100 + 20 = 250, so a bubble 100 wide gets left 200.
        final int thumbOffset = (seekbarWidth * seekbar.getProgress() / seekbar.getMax()) + seekbar.getPaddingLeft();

        int left = thumbOffset - (bubbleWidth / 2);

        // Clamps left to 0 and right to fullWidth − bubbleWidth, keeping the bubble inside the
        // bar's width. At progress 0 the example above gives 20 − 50 = −30, which is clamped to 0.
        if (left < 0) {
            left = 0;
        } else if (left > fullWidth - bubbleWidth) {
            left = fullWidth - bubbleWidth;
        }

        final android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(left, 0, 0, 0);

        termBubble.setLayoutParams(layoutParams);
    }

    /**
     * Records the current width and waits for a global layout in which the bar's width differs,
     * such as the first layout from width 0. The listener then removes itself, so it runs once,
     * and places the bubble against the new width.
     */
    private void alignTermBubbleOnLayout() {
        if (termSeekBar != null) {
            final int widthInitial = termSeekBar.getWidth();
            termSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (termSeekBar.getWidth() != widthInitial) {
                        termSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        CreditLoanLoanCalculationActivity.this.positionTermBubble(termSeekBar);
                    }
                }
            });

            // Forces a new layout pass so the listener gets a chance to run.
            termSeekBar.invalidate();
            termSeekBar.requestLayout();
        }
    }

    private void updateTermLabel(final long term) {
        if (termBubble != null) {
            termBubble.setText(formatTerm(term));
        }
    }

    /**
     * Fills up to four small detail rows by position, and only when all eight row views exist. An
     * entry that is null or lacks a name or value is skipped, which leaves that row's earlier text
     * in place. Entries beyond the fourth are ignored.
     */
    private void showCalculationDetails(final List<LoanCalculationDetail> responseSmallDetails, final List<LoanCalculationDetail> responseExtraDetails) {
        if (responseSmallDetails != null && responseSmallDetails.size() > 0 && detail1Name != null && detail2Name != null && detail3Name != null && detail4Name != null
                && detail1Value != null && detail2Value != null && detail3Value != null && detail4Value != null) {

            final LoanCalculationDetail detail1 = responseSmallDetails.get(0);
            if (detail1 != null && detail1.getDetailName() != null && detail1.getDetailValue() != null) {
                detail1Name.setText(detail1.getDetailName());
                detail1Value.setText(detail1.getDetailValue());
            }

            if (responseSmallDetails.size() > 1) {

                final LoanCalculationDetail detail2 = responseSmallDetails.get(1);
                if (detail2 != null && detail2.getDetailName() != null && detail2.getDetailValue() != null) {
                    detail2Name.setText(detail2.getDetailName());
                    detail2Value.setText(detail2.getDetailValue());
                }

                if (responseSmallDetails.size() > 2) {
                    final LoanCalculationDetail detail3 = responseSmallDetails.get(2);
                    if (detail3 != null && detail3.getDetailName() != null && detail3.getDetailValue() != null) {
                        detail3Name.setText(detail3.getDetailName());
                        detail3Value.setText(detail3.getDetailValue());
                    }

                    if (responseSmallDetails.size() > 3) {
                        final LoanCalculationDetail detail4 = responseSmallDetails.get(3);
                        if (detail4 != null && detail4.getDetailName() != null && detail4.getDetailValue() != null) {
                            detail4Name.setText(detail4.getDetailName());
                            detail4Value.setText(detail4.getDetailValue());
                        }
                    }
                }

            }
        }

        // The two extra rows follow the same rules, and each group is made visible only when its
        // entry is complete. An incomplete entry leaves its group's visibility unchanged. A null
        // or empty extra list, or any missing extra view, hides both groups.
        if (responseExtraDetails != null && responseExtraDetails.size() > 0 && extraDetail1Name != null && extraDetail2Name != null && extraDetail1Value != null && extraDetail2Value != null) {
            final LoanCalculationDetail extra1 = responseExtraDetails.get(0);

            if (extra1 != null && extra1.getDetailName() != null && extra1.getDetailValue() != null) {
                extraDetail1Name.setText(extra1.getDetailName());
                extraDetail1Value.setText(extra1.getDetailValue());

                extraDetailsFirstGroup.setVisibility(View.VISIBLE);
            }

            if (responseExtraDetails.size() > 1) {
                final LoanCalculationDetail extra2 = responseExtraDetails.get(1);

                if (extra2 != null && extra2.getDetailName() != null && extra2.getDetailValue() != null) {
                    extraDetail2Name.setText(extra2.getDetailName());
                    extraDetail2Value.setText(extra2.getDetailValue());

                    extraDetailsSecondGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            extraDetailsFirstGroup.setVisibility(View.GONE);
            extraDetailsSecondGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Counterpart of onLoadStart; it enables the bar again.
     */
    @Override
    protected void onLoadEnd() {
        if (termSeekBar != null) {
            termSeekBar.setEnabled(true);
        }
    }

    /**
     * Hands the guide, which holds the latest calculation, to the result screen under a looked-up
     * key. Request code 2 lets onActivityResult recognise the answer.
     */
    @Override
    protected void onNextClicked() {
        final Intent activityIntent = new Intent(this, CreditLoanLoanCalculationResultActivity.class);
        activityIntent.putExtra(StringLookup.resolveString(19614), guideCreditLoan);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(activityIntent, 2);
    }


    @Override
    protected boolean onInfoClicked() {
        return false;
    }

    /**
     * Only request code 2 is handled. RESULT_OK is passed on with an empty intent and this screen
     * finishes, so success travels back to the caller. RESULT_CANCELED only stops the loading
     * state.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        if (requestCode == 2) {
            switch (resultCode) {
                case RESULT_OK:
                    final Intent resultData = new Intent();
                    setResult(RESULT_OK, resultData);
                    finish();
                    break;

                case RESULT_CANCELED:
                    stopLoading();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * When the activity receives a configuration change itself, the bar width may change, so the
     * bubble is placed again after the new layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        alignTermBubbleOnLayout();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the enabled module or a guide, the unavailable layout is shown and setup stops;
        // subscriptions, loanService and all views then stay null.
        if (!MobilbankUtils.isModuleEnabled(this, 30) || guideCreditLoan == null) {
            setContentView(LayoutIds.moduleUnavailable);
            setTitle(getString(StringIds.calculationTitle));
            return;
        }

        setContentView(LayoutIds.activityCreditLoanCalculation);

        final String titleText = getString(StringIds.calculationTitle) + titleSuffix(21);

        setTitle(titleText);

        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(titleText);

        // Created before any request is made, because both request methods add to it.
        subscriptions = new DisposableContainer();

        loanService = CreditLoanRepositoryProvider.Factory.create(this);

        nextButton = findViewById(ViewIds.nextButton);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        contentLayout = findViewById(ViewIds.contentLayout);
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }

        termSeekBar = findViewById(ViewIds.termSeekBar);
        termBubble = findViewById(ViewIds.termLabel);
        minPaymentText = findViewById(ViewIds.minPaymentText);
        maxPaymentText = findViewById(ViewIds.maxPaymentText);
        minTermText = findViewById(ViewIds.minTermText);
        maxTermText = findViewById(ViewIds.maxTermText);
        detailsContainer = findViewById(ViewIds.detailsContainer);
        extraDetailsFirstGroup = findViewById(ViewIds.extraDetailsFirstGroup);
        extraDetailsSecondGroup = findViewById(ViewIds.extraDetailsSecondGroup);
        detail1Name = findViewById(ViewIds.detail1Name);
        detail1Value = findViewById(ViewIds.detail1Value);
        detail2Name = findViewById(ViewIds.detail2Name);
        detail2Value = findViewById(ViewIds.detail2Value);
        detail3Name = findViewById(ViewIds.detail3Name);
        detail3Value = findViewById(ViewIds.detail3Value);
        detail4Name = findViewById(ViewIds.detail4Name);
        detail4Value = findViewById(ViewIds.detail4Value);
        extraDetail1Name = findViewById(ViewIds.extraDetail1Name);
        extraDetail1Value = findViewById(ViewIds.extraDetail1Value);
        extraDetail2Name = findViewById(ViewIds.extraDetail2Name);
        extraDetail2Value = findViewById(ViewIds.extraDetail2Value);
        ScrollView scrollView = findViewById(ViewIds.calculationScrollView);

        View topOffsetView = findViewById(ViewIds.topOffsetView);
        View bottomView = findViewById(ViewIds.bottomView);

        ViewSpacing.INSTANCE.applyPaddings(topOffsetView, toolbar, bottomView, scrollView, List.of(toolbar));

        fadeOutAnimation = AnimationUtils.loadAnimation(this, AnimIds.fadeOut);
        // When the fade-out ends, the details become INVISIBLE and keep the space they occupy; the
        // next calculation answer makes them visible again.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (detailsContainer != null) {
                    detailsContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
            }
        });

        fadeInAnimation = AnimationUtils.loadAnimation(this, AnimIds.fadeIn);

        if (termSeekBar != null) {
            termSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                    // The term and label follow the bar only while loaded is false, which is
                    // during a drag; calculatedTerm is snapped to the step.
                    if (!loaded) {
                        calculatedTerm = CreditLoanLoanCalculationActivity.this.progressToTermValue(progress);
                        CreditLoanLoanCalculationActivity.this.updateTermLabel(calculatedTerm);
                        CreditLoanLoanCalculationActivity.this.positionTermBubble(seekBar);
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                    // Next is disabled while the term is being changed, and loaded is cleared so
                    // progress changes drive the label.
                    if (CreditLoanLoanCalculationActivity.this.nextButton != null) {
                        CreditLoanLoanCalculationActivity.this.nextButton.setEnabled(false);
                        CreditLoanLoanCalculationActivity.this.nextButton.setClickable(false);
                    }

                    loaded = false;
                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {

                    if (seekBar != null) {
                        // On release, the snapped term is sent as a new calculation request. The
                        // other constructor fields are null, and the account id is added in
                        // requestCreditLoanCalculation.
                        calculatedTerm = CreditLoanLoanCalculationActivity.this.progressToTermValue(seekBar.getProgress());
                        final CalculateCreditLoanLoanRequest creditLoanLoanRequest = new CalculateCreditLoanLoanRequest(null, null, null);
                        creditLoanLoanRequest.setTerm((int) calculatedTerm);
                        requestCreditLoanCalculation(creditLoanLoanRequest);
                    }
                }
            });
        }

        // Initialization is requested only when the content layout exists, because
        // applyInitializeResponse reveals it.
        if (guideCreditLoan != null) {
            if (contentLayout != null) {
                requestLoanInitialization(guideCreditLoan);
            }
        } else {
            setContentView(LayoutIds.moduleUnavailable);
        }

    }

    /**
     * Disposing the pending subscriptions stops their handlers from running on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        super.onDestroy();
    }

    /**
     * Places the bubble again on return, using the current progress and width.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (termSeekBar != null) {
            positionTermBubble(termSeekBar);
        }
    }
}
