/*
 * Lets the user assign a sub-category to one payment passed in the intent, and optionally to
 * similar payments. onCreate shows that payment and starts two manager loads: categories fill the
 * spinner and restore the payment's current selection, and similar entries are split into
 * unlabelled rows with checkboxes (group 1) and labelled rows without them (group 2). Spinner
 * changes run a confirmation check and updateSaveState after a 200 ms delay, and updateSaveState
 * enables saving only while a sub-category is selected. Saving sends one entry for the payment
 * plus one per checked group 1 row, then returns the chosen ids and texts and finishes.
 */
package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import app.core.DateFormats;
import app.core.DialogTypefaces;
import app.notice.BaseActivity;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.LayoutResources;
import app.res.StringIds;
import res.ViewIds;

import app.expenditure.ui.CategoryListAdapter;

import app.rx.disposables.DisposableContainer;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureAmountEntry;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesResponse;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntry;

import expenditure.adapters.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import compat.ColorCompat;

import belnora.StringLookup;

public class CategorizeActivity extends BaseActivity {

    /**
     * Created in onCreate, passed to both loads and to the save call, and disposed in onDestroy.
     */
    private DisposableContainer disposables;

    // Payment data.
    private MobileBankPayment payment;

    // GUI data.
    private CategoryListAdapter categoryAdapter;
    /**
     * Written only by updateSaveState; read by onCreateOptionsMenu to dim and disable the save
     * item.
     */
    private boolean saveEnabled;

    // GUI components.
    private CheckBox selectAllCheckBox;
    /**
     * Shown only when the similar-entries response sets its future flag.
     */
    private LinearLayout futurePanel;
    /**
     * Its state is copied into every entry sent on save, both the main payment's entry and each
     * checked row's.
     */
    private CheckBox futureCheckBox;
    /**
     * Filled by CategoryListAdapter; only a selected view tagged with an ExpenditureSubCategory
     * counts as a choice.
     */
    private Spinner categorySpinner;

    /**
     * Inflates one payment row, fills it and appends it to parent. group1MultipleEntries shows the
     * row checkbox, and group1ShowButton chooses the manager-built category text over the raw
     * account id. The payment is stored as the row's tag so that the save loop can read it back,
     * and the returned layout lets callers attach listeners.
     */
    private LinearLayout addPaymentRow( final ViewGroup parent,
                                        final MobileBankPayment payment,
                                        final boolean group1MultipleEntries,
                                        final boolean group1ShowButton )
    {

        // Inflated without a parent, so the row is attached only by the addView call below.
        final View child =  LayoutInflater.from(this).inflate(LayoutIds.paymentRow,null);
        final LinearLayout linearLayout = ((LinearLayout)child);

        // Set text.
        ((TextView)linearLayout.findViewById(ViewIds.paymentText)).setText(payment.getText());
        ((TextView)linearLayout.findViewById(ViewIds.paymentDate)).setText(DateFormats.formatDate(payment.getDate()));
        ((TextView)linearLayout.findViewById(ViewIds.paymentAmount)).setText(payment.getAmountTxt());

        // Make checkbox visible if multiple entries.
        linearLayout.findViewById(ViewIds.paymentCheckBox).setVisibility(group1MultipleEntries ? View.VISIBLE : View.GONE);
        linearLayout.findViewById(ViewIds.paymentCategory).setVisibility(View.VISIBLE);
        linearLayout.findViewById(ViewIds.paymentAccountName).setVisibility(View.VISIBLE);

        // Choose to show original account id or category text.
        ((TextView)linearLayout.findViewById(ViewIds.paymentCategory)).setText( group1ShowButton
                        ? ExpenditureCategoryManager.buildCategoryText(payment.getMainCategoryId(), payment.getSubCategoryId(), payment.getMainCategoryText(), payment.getSubCategoryText(),this)
                        : payment.getAccountId() );

        ((TextView)linearLayout.findViewById(ViewIds.paymentAccountName)).setText(payment.getAccountName());

        // Set transaction color.
        ((TextView)linearLayout.findViewById(ViewIds.paymentAmount)).setTextColor(ColorCompat.getColor(this,
                payment.getAmountTxt().contains(StringLookup.resolveString(14890)) ?
                        DrawableResources.colorNegative :
                        DrawableResources.colorPositive));

        tintFormControls(linearLayout);

        // Set payment tag (to easily obtain it in click event).
        linearLayout.setTag(payment);

        parent.addView(linearLayout);

        return linearLayout;
    }





    /**
     * Reads the view the spinner currently shows as selected, not the adapter item, and leaves the
     * tag check to subCategoryOf.
     */
    private ExpenditureSubCategory getSelectedSubCategory() {

        // Get selected sub category.
        final View categoryView = categorySpinner.getSelectedView();
        return subCategoryOf(categoryView);
    }

    /**
     * Returns null for a missing view, for an untagged view, or for a tag of any other type.
     */
    private ExpenditureSubCategory subCategoryOf(final View categoryView) {

        // Get selected sub category.
        if(categoryView != null && categoryView.getTag() != null) {
            final Object tag = categoryView.getTag();
            if (tag instanceof ExpenditureSubCategory) {
                return (ExpenditureSubCategory) tag;
            }
        }

        return null;
    }

    /**
     * This is the only input to saveEnabled.
     */
    private boolean hasSelectedSubCategory() {

        // Return if sub category is selected.
        return (getSelectedSubCategory() != null);
    }





    /**
     * Copies the select-all box's state onto the checkbox of every group 1 row; group 2 rows have
     * no checkboxes and are not touched. Each change fires that row's listener, and unchecking
     * then sets select-all to false, which it already is.
     */
    private void setAllChecked( final View checkBox )
    {

        // Loop over all future payments.
        final ViewGroup viewGroup = (LinearLayout) findViewById(ViewIds.group1Layout);
        final int paymentCount = viewGroup.getChildCount();
        for (int i=0; i<paymentCount; ++i)
        {

            // Get and set check box state.
            final View layout = viewGroup.getChildAt(i);
            ((CheckBox)layout.findViewById(ViewIds.paymentCheckBox)).setChecked(((CheckBox) checkBox).isChecked());
        }
    }

    /**
     * Called after each settled spinner change and once at the end of onCreate. It then asks the
     * base class to refresh the options menu, where onCreateOptionsMenu applies the value.
     */
    private void updateSaveState() {

        // Change save state.
        saveEnabled = hasSelectedSubCategory();

        // Update actionbar.
        super.refreshOptionsMenu();
    }

    /**
     * Acts only when the selected sub-category has one specific looked-up id and the payment is
     * not already in it. The dialog's neutral button puts the spinner back on the payment's own
     * category and reopens it, while the positive button only closes the dialog and leaves the new
     * selection. No selection, or any other id, does nothing.
     */
    private void confirmSubCategoryChange() {

        final ExpenditureSubCategory subCategory = getSelectedSubCategory();

        if (subCategory != null) {
            if (subCategory.getSubCategoryId().equals(StringLookup.resolveString(14891))) {
                if (!subCategory.getSubCategoryId().equals(payment.getSubCategoryId())) {
                    final AlertDialog.Builder builder =
                            new AlertDialog.Builder(CategorizeActivity.this)
                                    .setTitle(StringIds.changeSubCategoryTitle)
                                    .setMessage(StringIds.changeSubCategoryMessage)
                                    .setNeutralButton(StringIds.changeSubCategoryConfirm, new DialogInterface.OnClickListener() {
                                        public void onClick (DialogInterface dialog, int id ) {
                                            restoreSpinnerSelection();
                                            categorySpinner.performClick();
                                        }
                                    })
                                    .setPositiveButton(StringIds.changeSubCategoryCancel, new DialogInterface.OnClickListener() {
                                        public void onClick (DialogInterface dialog, int id ){}
                                    });
                    DialogTypefaces.showStyledDialog(builder);
                }
            }
        }
    }

    /**
     * Selects the payment's current main and sub pair when the adapter finds it. Runs once the
     * categories load, on each adapter invalidation, and from the confirmation dialog's neutral
     * button.
     */
    private void restoreSpinnerSelection() {

        final int position =
                categoryAdapter.findPosition(
                        payment.getMainCategoryId(),
                        payment.getSubCategoryId());

        // Example: a payment whose pair is not in the loaded list gets -1 here, so the else branch
        // selects row 0 and marks the adapter selectable.
        if (position != -1) {
            categorySpinner.setSelection(position);
            categoryAdapter.setSelectable(false);
        } else {
            categoryAdapter.setSelectable(true);
            categorySpinner.setSelection(0);
            // Replaces the listener set in onCreate; it keeps the same delayed confirm-and-save
            // step and adds the selectable toggle.
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only a row whose item is an ExpenditureCategory makes the adapter
                    // selectable, and any other row clears it.
                    categoryAdapter.setSelectable(categoryAdapter.getItem(position) instanceof ExpenditureCategory);

                    // Uses the same 200 ms delay as the listener in onCreate, so the checks read
                    // the selected view as it stands by then.
                    categorySpinner.postDelayed(new Runnable() {
                        public void run() {
                            confirmSubCategoryChange();
                            updateSaveState();
                        }
                    }, 200);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With nothing selected, the adapter is left selectable.
                    categoryAdapter.setSelectable(true);
                }
            });
        }
    }



    /**
     * Order matters: the payment is read from the intent before either load starts, because the
     * load arguments and both callbacks read its amount, ids and category.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // GUI setup.
        setContentView(LayoutIds.categorize);
        setTitle(StringIds.categorizeTitle);

        disposables = new DisposableContainer();

        // Get payment data from intent.
        payment = (MobileBankPayment) getIntent().getSerializableExtra(StringLookup.resolveString(14892));

        // Set details of first payment.
        final ViewGroup viewGroup = (ViewGroup)findViewById(ViewIds.paymentLayout);
        // The payment's own row has no checkbox and shows its account id instead of category text.
        addPaymentRow(viewGroup,payment,false,false);

        // Save views.
        futureCheckBox = (CheckBox)findViewById(ViewIds.futureCheckBox);
        futurePanel = (LinearLayout)findViewById(ViewIds.futurePanel);
        categorySpinner = (Spinner)findViewById(ViewIds.categorySpinner);

        // Binding events.
        selectAllCheckBox = (CheckBox)findViewById(ViewIds.selectAllCheckBox);
        // Select-all changes only group 1 rows.
        selectAllCheckBox.setOnClickListener(view -> setAllChecked(view));
        // Selection and no selection both run the same two checks 200 ms after the spinner
        // reports, reading whatever view is selected at that time.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Handle the selection after a short delay.
                categorySpinner.postDelayed(() -> onItemSettled(), 200);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // See notes above.
                categorySpinner.postDelayed(() -> onNothingSettled(), 200);
            }

            private void onItemSettled() {

                // Ask user to confirm the change, if the selected sub category requires it.
                confirmSubCategoryChange();

                // Update save state.
                updateSaveState();
            }

            // When no view is selected, the confirmation does nothing and save ends up disabled.
            private void onNothingSettled() {

                // Ask user to confirm the change, if the selected sub category requires it.
                confirmSubCategoryChange();

                // Update save state.
                updateSaveState();
            }
        });

        // Load expenditure entry categories.
        ExpenditureCategoryManager.getInstance().loadCategories(this, disposables, new ResultCallback() {

            // The response is used as a raw List of adapter rows. The observer is added before
            // setAdapter, so any later invalidation re-applies the payment's category after 200
            // ms; the first restore runs directly. The load's trailing arguments pass whether the
            // amount is positive, and true.
            @Override
            public void onResult(Object response) {

                // Create category adapter.
                categoryAdapter = new CategoryListAdapter((List) response, CategorizeActivity.this);

                categoryAdapter.addObserver( new DataSetObserver() {

                    // Restore the spinner selection when the category list is invalidated.
                    @Override
                    public void onInvalidated()
                    {
                        categorySpinner.postDelayed(new Runnable() {
                            public void run() {
                                restoreSpinnerSelection();
                            }
                        }, 200);
                        super.onInvalidated();
                    }
                });

                // Select main category.
                categoryAdapter.selectMainCategory(payment.getMainCategoryId());

                // Set spinner adapter.
                categorySpinner.setAdapter(categoryAdapter);

                // Restore spinner selection.
                restoreSpinnerSelection();
            }
        }, payment.getAmount().floatValue() > 0.0F, true);

        // Load existing transactions.
        ExpenditureCategoryManager.getInstance().loadSimilarEntries(this, disposables, new ResultCallback() {

            // Flips group 1's list between visible and gone on each header tap; the view argument
            // is unused.
            private void toggleGroupOne(View ignored) {

                // Show/hide payment group 1.
                final LinearLayout scrollView = (LinearLayout)findViewById(ViewIds.group1ScrollView);
                scrollView.setVisibility(scrollView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            // Same toggle, for group 2's list.
            private void toggleGroupTwo(View ignored) {

                // Show/hide payment group 2.
                final LinearLayout scrollView = (LinearLayout)findViewById(ViewIds.group2ScrollView);
                scrollView.setVisibility(scrollView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE );
            }

            // Unchecking any row clears select-all; checking rows never sets it back, even when
            // every row is checked.
            private void onRowChecked(CompoundButton checkBox, boolean isChecked) {

                // Make sure select all checkbox is correct.
                if (!isChecked)
                    selectAllCheckBox.setChecked(false);
            }

            // A null response counts as no entries, and the future panel and checkbox are then
            // left untouched. The load was requested with the payment's record id, account id and
            // record group, followed by three nulls.
            @Override
            public void onResult(Object response) {

                // Get entries.
                final ExpenditureEntriesResponse joinedEntries = (ExpenditureEntriesResponse)response;

                final ArrayList<MobileBankPayment> paymentList = new ArrayList<MobileBankPayment>();
                if (joinedEntries != null) {
                    paymentList.addAll(joinedEntries.getRecord());
                    // The same flag both shows the panel and pre-checks the box, so saving keeps
                    // it unless the user clears the box.
                    futurePanel.setVisibility(joinedEntries.getSetForFuture() ? View.VISIBLE : View.GONE);
                    futureCheckBox.setChecked(joinedEntries.getSetForFuture());
                }

                // With no entries, group 1 shows the no-entries text with its count, progress and
                // list hidden, and group 2's header and list are hidden.
                if( paymentList.size() == 0 ) {
                    findViewById(ViewIds.group1Count).setVisibility(View.GONE);
                    findViewById(ViewIds.group1Progress).setVisibility(View.GONE);
                    ((TextView)findViewById(ViewIds.group1Text)).setText(getResources().getText(StringIds.noEntries));
                    findViewById(ViewIds.group1ScrollView).setVisibility(View.GONE);

                    findViewById(ViewIds.group2Header).setVisibility(View.GONE);
                    findViewById(ViewIds.group2ScrollView).setVisibility(View.GONE);

                } else {
                    // Separate transactions with labels from those without.
                    final ArrayList<MobileBankPayment> group1 = new ArrayList<MobileBankPayment>();
                    final ArrayList<MobileBankPayment> group2 = new ArrayList<MobileBankPayment>();
                    for (int i = 0; i < paymentList.size(); ++i) {
                        final MobileBankPayment payment = paymentList.get(i);
                        // Labelled payments go to group 2, whose rows get no checkboxes and so are
                        // never part of a save.
                        if (payment.hasLabels())
                            group2.add(payment);
                        else
                            group1.add(payment);
                    }

                    // Show count and setup click events.
                    findViewById(ViewIds.group1Progress).setVisibility(View.GONE);
                    // The count is shown even when it is 0, for example when every similar payment
                    // has labels.
                    findViewById(ViewIds.group1Count).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(ViewIds.group1Count)).setText(Integer.toString(group1.size()));
                    findViewById(ViewIds.group1Header).setOnClickListener(view -> toggleGroupOne(view));

                    // Add transaction rows.
                    final ViewGroup viewGroup = (LinearLayout)findViewById(ViewIds.group1Layout);
                    // Clearing first keeps a repeated callback from duplicating rows.
                    viewGroup.removeAllViews();
                    for (int i = 0; i < group1.size(); ++i) {
                        // Checkbox shown and category text used; each row's checkbox gets the
                        // listener that keeps select-all consistent.
                        final LinearLayout linearLayout = addPaymentRow(viewGroup, group1.get(i), true, true);
                        final CheckBox checkBox = (CheckBox)linearLayout.findViewById(ViewIds.paymentCheckBox);
                        checkBox.setOnCheckedChangeListener( (view, isChecked) -> onRowChecked(view, isChecked));
                    }

                    // Without labelled payments the whole group 2 section is hidden; otherwise it
                    // gets its own count and header toggle.
                    if (group2.size() > 0) {
                        findViewById(ViewIds.group2Progress).setVisibility(View.GONE);
                        findViewById(ViewIds.group2Count).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(ViewIds.group2Count)).setText(Integer.toString(group2.size()));
                        findViewById(ViewIds.group2Header).setOnClickListener(view -> toggleGroupTwo(view));

                        final LinearLayout viewGroup2 = (LinearLayout)findViewById(ViewIds.group2Layout);
                        viewGroup2.removeAllViews();
                        for (int i = 0; i < group2.size(); ++i) {
                            // Group 2 rows have no checkbox but show category text.
                            addPaymentRow(viewGroup2, group2.get(i), false, true);
                        }
                    } else {
                        findViewById(ViewIds.group2Section).setVisibility(View.GONE);
                    }
                }
            }
        }, payment.getRecordId(), payment.getAccountId(), payment.getRecordGroup(), null, null, null);

        // Update save state.
        updateSaveState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Callback from inherited method.
        getMenuInflater().inflate(LayoutResources.categorizeMenu, menu);

        // Change save alpha/state.
        final MenuItem saveMenuItem = menu.findItem(ViewIds.menuSave);
        // 255 is full opacity; 50 dims the icon to about a fifth while it is disabled.
        saveMenuItem.getIcon().setAlpha(saveEnabled ? 255 : 50);
        saveMenuItem.setEnabled(saveEnabled);

        tintMenuIcons(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The save item is enabled only after updateSaveState found a selected sub-category, and
        // subCategory below relies on that.
        if (item.getItemId() == ViewIds.menuSave) {

            // Fill amount entries.
            final ArrayList<ExpenditureEntry> expenditureEntries = new ArrayList<ExpenditureEntry>();

            // Add current payment.
            final ExpenditureSubCategory subCategory = getSelectedSubCategory();
            final ArrayList<ExpenditureAmountEntry> amounts = new ArrayList(Collections.singletonList(new ExpenditureAmountEntry(subCategory.getSubCategoryId(),payment.getAmount().toString())));
            // The main payment comes first; every entry in the list gets the same sub-category id
            // and the same future flag.
            expenditureEntries.add(new ExpenditureEntry(payment.getRecordId(), payment.getAccountId(), futureCheckBox.isChecked(), amounts));

            // Add extra future entries.
            final ViewGroup viewGroup = (LinearLayout)findViewById(ViewIds.group1Layout);
            final int childCount = viewGroup.getChildCount();
            int childIndex = 0;
            // Example: with three group 1 rows of which two are checked, the list sent holds three
            // entries, the main payment and the two checked rows. Each row's tag, set in
            // addPaymentRow, gives back its payment.
            while (childIndex < childCount) {

                // Get additional payment.
                final LinearLayout layout = (LinearLayout) viewGroup.getChildAt(childIndex);
                final CheckBox rowCheckBox = (CheckBox) layout.findViewById(ViewIds.paymentCheckBox);
                final MobileBankPayment payment = (MobileBankPayment) layout.getTag();

                // Add selected payments.
                if (rowCheckBox.isChecked()) {
                    final ArrayList<ExpenditureAmountEntry> additionalAmounts = new ArrayList(Collections.singletonList(new ExpenditureAmountEntry(subCategory.getSubCategoryId(), payment.getAmount().toString())));
                    expenditureEntries.add(new ExpenditureEntry(payment.getRecordId(), payment.getAccountId(), futureCheckBox.isChecked(), additionalAmounts));
                }

                // Continue the loop.
                ++childIndex;
            }

            // Commit transactions.
            ExpenditureCategoryManager.getInstance().sendEntriesUpdate(this, disposables, expenditureEntries, new ResultCallback() {

                // Only after the update returns does the activity hand the chosen sub and main
                // category ids and texts back to its caller and finish.
                @Override
                public void onResult(Object ignored) {

                    final Intent intent = new Intent();
                    intent.putExtra(StringLookup.resolveString(14639), subCategory.getSubCategoryId());
                    intent.putExtra(StringLookup.resolveString(14640), subCategory.getSubCategoryTxt());
                    intent.putExtra(StringLookup.resolveString(14641), subCategory.getMainCategoryId());
                    intent.putExtra(StringLookup.resolveString(14642), subCategory.getMainCategoryTxt());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // Returns the base class result for every item, including save.
        return super.onOptionsItemSelected(item);
    }
}
