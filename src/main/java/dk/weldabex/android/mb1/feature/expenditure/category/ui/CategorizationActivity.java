/*
 * Lists account transactions for the chosen account and period, and lets the user recategorize
 * them one at a time. When the period chooser reports a choice, the callback in onCreate builds
 * the adapter and the click handler. A click on an unlabelled payment opens
 * CategoryPickerActivity, while a labelled one only gets a message dialog. onActivityResult sends
 * the picked sub-category for that payment, then removes its row, animated when the tapped row
 * still shows it. The ready flag gates clicks, and payment and clickedView carry the tapped item
 * from the click to the result.
 */
package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import app.core.DialogTypefaces;
import app.core.RateLimiter;
import app.notice.BaseActivity;
import res.AnimIds;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.rx.disposables.DisposableContainer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentTransactionsAdapter;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureAmountEntry;
import dk.weldabex.android.mb1.feature.expenditure.common.ui.AccountPeriodChooser;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntry;
import dk.weldabex.android.mb1.feature.expenditure.transaction.ui.ExpenditureTransactionListView;

import expenditure.adapters.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;

import belnora.StringLookup;

public class CategorizationActivity extends BaseActivity {

    /**
     * Created in onCreate ahead of the support check, so it exists in both branches that onDestroy
     * later cleans up; each manager call is handed it.
     */
    private DisposableContainer disposables;

    /**
     * Null until the period chooser calls back, and on the unsupported branch; onDestroy checks
     * for that.
     */
    private ExpenditureAgentTransactionsAdapter adapter;
    private ExpenditureTransactionListView listView;

    /**
     * Click gate: item clicks are handled only while this is false. It is true from construction
     * until the list is wired up, and again from a received picker result until its row has been
     * removed.
     */
    private boolean ready;
    /**
     * The payment tapped last; set on click, then read and cleared in onActivityResult.
     */
    private MobileBankPayment payment;
    /**
     * Row view of the last tap; the update callback animates it only if its paymentTag still holds
     * the saved payment.
     */
    private View clickedView;

    /**
     * Throttles item clicks through shouldProceed, in addition to the ready gate.
     */
    private final RateLimiter guard;

    public CategorizationActivity() {
        guard = new RateLimiter();
        payment = null;
        ready = true;
    }

    /**
     * Handles every request code alike; a result counts only when both extras are present and a
     * tapped payment is pending. Only the sub-category id goes into the update, and the other
     * extra serves as a presence check.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);

        if( intent != null ) {
            final String categoryExtra = intent.getStringExtra(StringLookup.resolveString(2356));
            final String subCategoryId = intent.getStringExtra(StringLookup.resolveString(2357));
            if ((subCategoryId != null) && (categoryExtra != null) && (payment != null)) {
                // Blocks further clicks until the row is removed in the update callback.
                ready = true;

                adapter.markPaymentForRemoval(payment);

                // Copy the payment, since it is going to be reset very soon.
                final MobileBankPayment saved = payment;
                // With the field cleared, a second result that arrives without a new tap fails the
                // payment check above and is ignored.
                payment = null;

                // One amount entry puts the whole payment amount, in its string form, under the
                // picked sub-category; the false argument fills the slot that CategorizeActivity
                // takes from its future checkbox.
                final ArrayList<ExpenditureAmountEntry> amounts =
                        new ArrayList(Collections.singletonList(new ExpenditureAmountEntry(subCategoryId,saved.getAmount().toString())));
                final ExpenditureEntry entry = new ExpenditureEntry(saved.getRecordId(),
                        saved.getAccountId(), false, amounts);

                ExpenditureCategoryManager.getInstance().updateEntry(this, disposables, entry, new ResultCallback() {

                    @Override
                    public void onResult(Object response) {

                        // Animate out only if the tapped view still carries this payment;
                        // otherwise remove at once. On both paths ready returns to false only
                        // after the removal, which reopens clicks.
                        if( clickedView != null && saved.equals(clickedView.getTag(ViewIds.paymentTag))) {
                            final Animation animation = AnimationUtils.loadAnimation(CategorizationActivity.this, AnimIds.removeItem);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    adapter.remove(saved);
                                    adapter.notifyDataSetChanged();
                                    ready = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            clickedView.startAnimation(animation);
                        } else {
                            adapter.remove(saved);
                            adapter.notifyDataSetChanged();
                            ready = false;
                        }

                        // Marks the result OK with an empty intent after the update has returned.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // General GUI
        setContentView(LayoutIds.categorization);

        setTitle(StringIds.categorizationTitle);
        findViewById(ViewIds.spinnerLayout).setVisibility(View.GONE);

        disposables = new DisposableContainer();

        // When the isSupported check with 28 fails, the unavailable layout is shown instead and
        // adapter stays null.
        if (MobilbankUtils.isSupported(this,28)) {

            AccountPeriodChooser periodChooser = (AccountPeriodChooser)findViewById(ViewIds.accountPeriodChooser);
            periodChooser.initialize(this, new ResultCallback() {
                @Override
                public void onResult(Object o) {

                    // Each chooser callback builds a new adapter and re-binds the list and its
                    // click listener, reading account and group from the manager's static fields
                    // rather than from the callback argument.
                    final String accountId = ExpenditureCategoryManager.selectedAccountId;
                    final String accountGroupId = ExpenditureCategoryManager.selectedAccountGroupId;

                    adapter = new ExpenditureAgentTransactionsAdapter(CategorizationActivity.this, accountId, accountGroupId, StringLookup.resolveString(5506), null, null);

                    listView = (ExpenditureTransactionListView)findViewById(ViewIds.transactionList);
                    listView.setExpenditureAdapter(adapter);

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View clicked, int position, long id) {

                            // Acts only when no update is pending and the rate limiter allows it.
                            if( ready == false && guard.shouldProceed() ) {
                                payment = adapter.getItem(position);
                                if(payment != null ) {
                                    clickedView = clicked;

                                    // Payments with labels show a message instead of the category picker.
                                    if(payment.hasLabels()) {
                                        final Resources res = getResources();
                                        final AlertDialog.Builder builder =
                                                new AlertDialog.Builder(CategorizationActivity.this)
                                                        .setMessage(res.getString(StringIds.labelsMessage))
                                                        .setNeutralButton(StringIds.okButton, new DialogInterface.OnClickListener() {
                                                            public void onClick (DialogInterface dialog, int id ){}
                                                        });
                                        DialogTypefaces.showStyledDialog(builder);
                                        // Labelled payments never reach the picker; payment and
                                        // clickedView are still set from this tap.
                                        return;
                                    }

                                    Intent newIntent = new Intent();
                                    newIntent.setClass(CategorizationActivity.this, CategoryPickerActivity.class);

                                    // The payment type extra depends on the sign of the amount.
                                    final String paymentType = (payment.getAmount().floatValue() > 0.0F) ?
                                            StringLookup.resolveString(21722) :
                                            StringLookup.resolveString(21723);
                                    // The extra's value follows the amount's sign; a zero amount
                                    // takes the second value, because the test is strictly greater
                                    // than zero.
                                    newIntent.putExtra(StringLookup.resolveString(21724), paymentType);

                                    // Request code 4 is not checked in onActivityResult.
                                    startActivityForResult(newIntent,4);
                                }
                            }
                        }
                    });

                    // Opens the click gate only after the adapter and the listener exist.
                    ready = false;
                }
            });

        } else {
            setContentView(LayoutIds.unavailable);
            TextView msg = (TextView)findViewById(ViewIds.unavailableText);
            msg.setText(getString(StringIds.unavailableMessage));
        }
    }

    @Override
    protected void onDestroy() {
        // adapter is null when the chooser never called back or the support check failed;
        // otherwise its loading is stopped before the subscriptions are disposed.
        if( adapter != null ) {
            adapter.cancelLoading();
        }
        disposables.dispose();
        super.onDestroy();
    }
}
