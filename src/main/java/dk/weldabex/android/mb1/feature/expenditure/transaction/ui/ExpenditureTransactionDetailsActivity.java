/*
 * Shows one payment's details and lets the user split its amount across category rows, then saves
 * the split. onCreate reads the payment from the intent, fills the header views and calls
 * reloadRows, which builds either a single row for an unsplit payment or one row per split loaded
 * asynchronously. Each row carries its ExpenditureAmountEntry, and for the unsplit row the
 * payment, as view tags, and the first row always shows the payment amount minus the later rows.
 * The options menu enters edit mode and, on done, validates the rows, copies their amounts into
 * expenditureEntry and sends it through ExpenditureCategoryManager.updateEntry. The shared flags
 * editMode, dirty and hasLabels decide which menu items, inputs and buttons are visible.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.ui;

import app.expenditure.agents.ColorResolver;

import res.AnimIds;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.LayoutResources;
import app.res.StringIds;
import res.TagKeys;
import res.ViewIds;

import app.notice.BaseActivity;
import app.notice.SimpleTextWatcher;

import app.core.DateFormats;
import app.core.DecimalInputFilter;
import app.core.DialogTypefaces;

import app.logging.AppLog;

import app.rx.disposables.DisposableContainer;

import expenditure.adapters.ResultCallback;

import belnora.StringLookup;

import compat.ColorCompat;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureAmountEntry;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.CategorizeActivity;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.CategoryPickerActivity;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureEntriesSplitsResponse;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureSplit;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntry;
import dk.weldabex.android.mb1.feature.transaction.details.ui.past.PostingDetailsActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpenditureTransactionDetailsActivity extends BaseActivity {

    /**
     * Package-private so RemoveRowRunnable can remove rows. Child order matters: index 0 is the
     * remainder row, and every later row is a split the user edits.
     */
    LinearLayout entriesLayout;
    private MobileBankPayment payment;
    /**
     * Created in onCreate with an empty amount list, which is filled only when the user saves;
     * addRow callers pass its list size as the row position.
     */
    private ExpenditureEntry expenditureEntry = null;
    /**
     * Holds the load and update subscriptions and is cleared in onDestroy.
     */
    private DisposableContainer presenter;
    private LinearLayout addButtonLayout;
    /**
     * Row whose category picker is open; onActivityResult writes the picked category into it.
     */
    private LinearLayout pendingRow = null;
    private boolean editMode = false;

    /**
     * When true, rows are read-only: no amount filter or row listeners, and the add button and
     * Edit item stay hidden.
     */
    private boolean hasLabels = false;
    /**
     * The add button hides once this many rows exist.
     */
    private final int maxRows = 10;

    private View.OnClickListener rowClickListener;
    private View.OnClickListener rowRemoveClickListener;
    /**
     * Set by adding, removing or editing rows and by split picker results, and cleared after a
     * successful save; it keeps Done visible. Package-private so RemoveRowRunnable can set it.
     */
    boolean dirty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.transactionDetails);
        setTitle(StringIds.title);

        // The extra must be present, because hasLabels is read from the payment on the next line.
        payment = (MobileBankPayment) this.getIntent().getSerializableExtra(
                StringLookup.resolveString(7891));
        hasLabels = payment.hasLabels();

        presenter = new DisposableContainer();

        // Set transactions details labels
        final View labelsLayouts = findViewById(ViewIds.labelsLayout);
        labelsLayouts.setVisibility(hasLabels ? View.VISIBLE : View.GONE);

        TextView paymentText = findViewById(ViewIds.titleText);
        paymentText.setText(payment.getText());

        TextView dateText = findViewById(ViewIds.dateText);
        dateText.setText(DateFormats.formatDate(payment.getDate()));

        CheckBox transferCheckBox = findViewById(ViewIds.transferCheckBox);
        transferCheckBox.setVisibility(View.GONE);

        TextView creditLabel = findViewById(ViewIds.accountNameText);
        creditLabel.setVisibility(View.VISIBLE);

        TextView creditValue = findViewById(ViewIds.accountIdText);
        creditValue.setVisibility(View.VISIBLE);

        creditLabel.setText(payment.getAccountName());
        creditValue.setText(payment.getAccountId());


        // Should the posting details button be enabled?
        if (payment.getUrlDetail() == null
                || payment.getUrlDetail().equals(StringLookup.resolveString(7892))) {
            // With no detail URL (null or equal to the looked-up string), the title is drawn in
            // normal weight and the row container gets no click listener.
            TextView valueText = findViewById(ViewIds.titleText);
            valueText.setTypeface(valueText.getTypeface(), Typeface.NORMAL);
        } else {
            findViewById(ViewIds.rowContainer).setOnClickListener(v -> openPostingDetails(v));
        }

        addButtonLayout = findViewById(ViewIds.addEntryLayout);
        addButtonLayout.setOnClickListener(v -> addNewEntry(v));
        // The amount is coloured negative when its text contains the looked-up marker, and
        // positive otherwise.
        String inAmount = payment.getAmountTxt();
        ((TextView) findViewById(ViewIds.amountText)).setText(inAmount);
        ((TextView) findViewById(ViewIds.amountText)).setTextColor(ColorCompat.getColor(this, inAmount.contains(StringLookup.resolveString(7893)) ? DrawableResources.negativeColor : DrawableResources.positiveColor));

        entriesLayout = (LinearLayout) findViewById(ViewIds.entriesLayout);

        // Created once and shared by every row that addRow builds.
        rowClickListener = v -> openCategoryPicker(v);
        rowRemoveClickListener = v -> removeRow(v);

        expenditureEntry = new ExpenditureEntry(payment.getRecordId(), payment.getAccountId(), false, new ArrayList<>());
        // Must run after entriesLayout, addButtonLayout and the shared listeners are assigned,
        // because addRow uses all of them.
        reloadRows();
    }

    // Adds an amount row to the entries layout
    private LinearLayout addRow(String paymentText, String paymentAmount, double paymentAmountDouble, int position, String mainCategoryId, String subCategoryId, final MobileBankPayment payment, ExpenditureAmountEntry entry) {
        // Inflates one row, fills its title, amount text and amount input, tags it with its entry
        // and payment, attaches listeners and appends it to entriesLayout. The input filter and
        // remainder watcher are attached only to rows after the first, because the first row's
        // input is always derived from the others.
        LayoutInflater inflater = LayoutInflater.from(this);

        @SuppressLint("InflateParams") final LinearLayout row =
                (LinearLayout) inflater.inflate(LayoutIds.paymentRow, null);

        // Get handles for widgets
        TextView textView = row.findViewById(ViewIds.titleText);
        textView.setText(paymentText);

        textView = (TextView) row.findViewById(ViewIds.amountText);
        // The display text has one looked-up string replaced by another before it is shown.
        String paymentAmount0 = paymentAmount.replace(StringLookup.resolveString(7866), StringLookup.resolveString(7867));
        textView.setText(paymentAmount0);

        final EditText amountEditText = (EditText) row
                .findViewById(ViewIds.amountInput);
        // A zero amount shows a fixed looked-up string in the input. Any other amount is formatted
        // as its absolute value, so both -250.5 and 250.5 show the same magnitude.
        if (paymentAmountDouble != 0) {
            paymentAmount0 = String.format(StringLookup.resolveString(7868),
                    Math.abs(paymentAmountDouble));
        } else {
            paymentAmount0 = StringLookup.resolveString(7867);
        }
        amountEditText.setText(paymentAmount0);

        // Checked before addView, so a child count above zero means this row will sit at index 1
        // or later.
        if (entriesLayout.getChildCount() > 0 && !hasLabels) {

            amountEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change to this row's text recomputes and rewrites the first row.
                    updateFirstRowRemainder();
                }
            });

            // Only accept digits and separators, and keep the sum within the transaction amount
            amountEditText.setKeyListener(new DecimalInputFilter(getResources().getConfiguration().getLocales().get(0)) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Rebuilds the field's text as it would read after the edit: the text before
                    // dstart, then the inserted source, then the text after dend.
                    String newInput = dest.toString().substring(0, dstart) + source + dest.toString().substring(dend, dest.toString().length());

                    // Returning this in place of source discards the edit. For a pure insertion
                    // that is a looked-up string; for a replacement it is the text being replaced,
                    // so that text is restored.
                    final String prevInput = (dstart == dend)
                            ? StringLookup.resolveString(8060)
                            : dest.toString().substring(dstart, dend);

                    // The edit is rejected when the other rows plus the new text would leave no
                    // positive remainder for the first row.
                    if (!isWithinRemainingAmount(amountEditText, newInput)) {
                        return prevInput;
                    } else {
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                }

                @Override
                protected char[] getAcceptedChars() {
                    // groupingSeparator and decimalSeparator are inherited from
                    // DecimalInputFilter, built for the first configured locale.
                    return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', groupingSeparator, decimalSeparator};
                }
            });
        }

        ImageView catImageView = (ImageView) row.findViewById(ViewIds.categoryIcon);
        textView = (TextView) row.findViewById(ViewIds.amountText);
        // Colour follows the sign of the whole payment, not of this row's own amount.
        textView.setTextColor(ColorCompat.getColor(this, isIncoming() ? DrawableResources.positiveColor : DrawableResources.negativeColor));
        catImageView.setImageResource(ColorResolver.resolveColor(mainCategoryId, subCategoryId, false));

        // Alternate the background by row position
        row.findViewById(ViewIds.rowContainer).setBackgroundResource(position % 2 == 0
                ? DrawableResources.evenRowBackground
                : DrawableResources.oddRowBackground);

        // Set payment object onto view
        row.setTag(TagKeys.amountEntry, entry);
        // The tags are read back by allRowsCategorized, onActivityResult and the save step. The
        // payment tag is null for split rows and for new rows.
        row.setTag(TagKeys.payment, payment);

        // Attach listeners to row
        if (!hasLabels) {
            // Only rows without labels react to taps and get a remove button listener; labelled
            // rows instead show their title in normal weight.
            row.setOnClickListener(rowClickListener);
            row.findViewById(ViewIds.removeButton).setOnClickListener(rowRemoveClickListener);
        } else {
            TextView descriptionText = row.findViewById(ViewIds.titleText);
            descriptionText.setTypeface(descriptionText.getTypeface(), Typeface.NORMAL);
        }

        // Tint icon in field
        BaseActivity.tintView(row.findViewById(ViewIds.amountInput), EditText.class, -1, this);

        // Add row to layout
        entriesLayout.addView(row);
        // Rechecked after every addition, so the add button hides at the row limit.
        updateAddButtonVisibility();

        return row;
    }

    // Check all items in list if they are marked with a category. If not then a category is missing
    private boolean allRowsCategorized() {
        // Returns false at the first row whose entry has no category id; rows added by addNewEntry
        // start without one.
        for (int i = 0; i < entriesLayout.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) entriesLayout.getChildAt(i);
            ExpenditureAmountEntry entry = (ExpenditureAmountEntry) child.getTag(TagKeys.amountEntry);
            if (entry.getCategoryId() == null) {
                return false;
            }
        }
        return true;
    }

    // Update amount field of first row by subtracting other subAmounts from main transaction amount
    // Should also be done when user is updating an amount on either the first row or one of the added rows(Automatically update the first one)
    void updateFirstRowRemainder() {
        // Needs at least one row. The first row has no watcher, so setting its input here does not
        // call this method again.
        final Float remainingAmount = calculateRemainingAmount();
        final String remainingAmountString = String.format(StringLookup.resolveString(7869), remainingAmount);
        ((TextView) entriesLayout.getChildAt(0).findViewById(ViewIds.amountText)).setText(formatAmount(remainingAmount));
        ((EditText) entriesLayout.getChildAt(0).findViewById(ViewIds.amountInput)).setText(remainingAmountString);
    }

    /**
     * Starts from the absolute payment amount and subtracts each later row's parsed input. A row
     * that fails to parse is logged and counts as zero. Example: payment -300 with later rows 100
     * and 50 gives 150.
     */
    private float calculateRemainingAmount() {
        float sum = Math.abs(payment.getAmount().floatValue());

        // Subtract amounts from second row and forward
        for (int i = 1; i < entriesLayout.getChildCount(); i++) {

            LinearLayout childView = (LinearLayout) entriesLayout.getChildAt(i);
            try {
                // One looked-up string is replaced by another before parsing.
                sum -= Float.parseFloat(((EditText) childView.findViewById(ViewIds.amountInput)).getText()
                        .toString().replace(StringLookup.resolveString(7870), StringLookup.resolveString(7871)));
            } catch (NumberFormatException e) {
                AppLog.logError(getClass().getName(), StringLookup.resolveString(7872) + e);
            }
        }
        return sum;
    }

    private String formatAmount(float amount) {
        String formattedAmount;
        NumberFormat numberFormatter;
        // The German locale groups with a period and uses a decimal comma, with exactly two
        // fraction digits, so 1234.5 becomes "1.234,50".
        numberFormatter = NumberFormat.getNumberInstance(Locale.GERMAN);
        numberFormatter.setGroupingUsed(true);
        numberFormatter.setMinimumFractionDigits(2);
        numberFormatter.setMaximumFractionDigits(2);
        formattedAmount = numberFormatter.format(amount);
        return formattedAmount;
    }

    private String formatAmountString(String amString) {
        // Throws NumberFormatException when the string does not parse as a float.
        return formatAmount(Float.parseFloat(amString));
    }

    private boolean isIncoming() {
        // A zero amount counts as outgoing.
        return payment.getAmount().floatValue() > 0.0F;
    }

    private void openPostingDetails(final View v) {
        // Falls back to the account id when the account name is null.
        String accountName = payment.getAccountName();
        Intent postingDetails = PostingDetailsActivity.newIntent(this,
                accountName == null ? payment.getAccountId() : accountName,
                payment.getUrlDetail(), payment.getShortText(),
                DateFormats.formatDateTime(payment.getDate()),
                payment.getAmountTxt());
        startActivity(postingDetails);
    }

    // Add an empty row and set editMode active to enable "Save button"
    private void addNewEntry(View v) {
        // The new entry has no category and no amount, so saving is blocked until the user picks a
        // category for it.
        ExpenditureAmountEntry entry = new ExpenditureAmountEntry(null, null);
        final LinearLayout newRow = addRow(
                getResources().getString(StringIds.newEntry),
                StringLookup.resolveString(7874),
                0.0f, expenditureEntry.getAmounts().size(),
                StringLookup.resolveString(7875), StringLookup.resolveString(7873), null, entry);
        dirty = true;
        setEditMode(true);
        // Focuses the new row's input and asks for the soft keyboard.
        newRow.findViewById(ViewIds.amountInput).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup.resolveString(7876));
        imm.showSoftInput(newRow.findViewById(ViewIds.amountInput), InputMethodManager.SHOW_IMPLICIT);
    }

    // Open a category picker for the clicked row
    private void openCategoryPicker(View v) {
        // With a single row, the whole payment is categorised through CategorizeActivity (request
        // 2). With more rows, the split picker opens (request 4) and edit mode begins. The row is
        // remembered in both cases so that onActivityResult can update it.
        if (entriesLayout.getChildCount() == 1) {
            Intent categoryPicker = new Intent();
            categoryPicker.setClass(this, CategorizeActivity.class);
            categoryPicker.putExtra(StringLookup.resolveString(7877), payment);
            startActivityForResult(categoryPicker, 2);
            pendingRow = (LinearLayout) v;
        } else {
            if (entriesLayout.getChildCount() > 1) {
                setEditMode(true);
                Intent categoryPicker = new Intent();
                categoryPicker.setClass(this, CategoryPickerActivity.class);
                // The picker mode depends on whether the amount text contains a looked-up string.
                String pickerMode = (payment.getAmountTxt().contains(StringLookup.resolveString(7878))) ? StringLookup.resolveString(7879) : StringLookup.resolveString(7880);
                categoryPicker.putExtra(StringLookup.resolveString(7881), pickerMode);
                startActivityForResult(categoryPicker, 4);
                pendingRow = (LinearLayout) v;
            }
        }
    }

    private void removeRow(View v) {
        // v is the remove button; its grandparent is taken as the row, so this depends on the
        // button sitting exactly two levels deep in the row layout.
        final View row = (View) v.getParent().getParent();

        // Removal waits until the slide-out ends, when the listener posts RemoveRowRunnable.
        final Animation.AnimationListener removalListener = new RemoveRowAnimationListener(this, row);

        final Animation slideAnimation = AnimationUtils.loadAnimation(this, AnimIds.slideOut);
        slideAnimation.setAnimationListener(removalListener);

        if (row != null) row.startAnimation(slideAnimation);
    }

    private boolean areAmountsValid() {

        // Fails at the first row, the remainder row included, whose input does not parse or equals
        // zero; an empty input fails the parse.
        boolean allAmountsOK = true;
        for (int i = 0; i < entriesLayout.getChildCount(); i++) {
            LinearLayout childView = (LinearLayout) entriesLayout.getChildAt(i);
            float amount = 0;
            try {
                amount = Float.parseFloat(((EditText) childView.findViewById(ViewIds.amountInput)).getText()
                        .toString().replace(StringLookup.resolveString(7882), StringLookup.resolveString(7883)));
            } catch (NumberFormatException e) {
                allAmountsOK = false;
                break;
            }
            if (amount == 0) {
                allAmountsOK = false;
                break;
            }
        }
        return allAmountsOK;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data, such as a cancelled picker, skips the row update, but request 4 below still
        // marks the entries changed.
        if (data != null) {
            String mainCategoryId = data.getStringExtra(StringLookup.resolveString(7887));
            String mainCategoryText = data.getStringExtra(StringLookup.resolveString(7888));
            String subCategoryId = data.getStringExtra(StringLookup.resolveString(7889));
            String subCategoryText = data.getStringExtra(StringLookup.resolveString(7890));

            // Both ids must be present before the row is changed.
            if (subCategoryId != null && mainCategoryId != null) {
                if (pendingRow != null) {
                    ImageView catImageView = (ImageView) pendingRow.findViewById(ViewIds.categoryIcon);
                    catImageView.setImageResource(
                            ColorResolver.resolveColor(mainCategoryId, subCategoryId, false));

                    // Only the unsplit row has a payment tag, so only it gets the category fields
                    // copied onto its payment.
                    MobileBankPayment payment = (MobileBankPayment) pendingRow.getTag(TagKeys.payment);
                    ExpenditureAmountEntry entry = (ExpenditureAmountEntry) pendingRow.getTag(TagKeys.amountEntry);

                    if (entry != null) {
                        // allRowsCategorized checks this id before a save is allowed.
                        entry.setCategoryId(subCategoryId);
                    }

                    if (payment != null) {
                        payment.setMainCategoryId(mainCategoryId);
                        payment.setMainCategoryText(mainCategoryText);
                        payment.setSubCategoryId(subCategoryId);
                        payment.setSubCategoryText(subCategoryText);
                    }
                    ((TextView) pendingRow.findViewById(ViewIds.titleText)).setText(
                            dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager.buildCategoryText(mainCategoryId, subCategoryId, mainCategoryText, subCategoryText, this));
                    // Tells the caller that the category changed.
                    setResult(RESULT_OK, new Intent());
                }
            }
        }
        // A split picker result always marks the entries changed and refreshes the menu, even when
        // no data came back.
        if (requestCode == 4) {
            dirty = true;
            refreshOptionsMenu();
        }
    }

    // Rebuild the rows from the payment
    private void reloadRows() {

        // Clean out entries
        entriesLayout.removeAllViews();

        // Called after the rows have been cleared. An unsplit payment gets one row holding the
        // payment and its full amount. A split payment loads its splits asynchronously and adds
        // one row per split in the callback.
        if (!payment.isSplit()) {
            // Only copy the payment and initial amount
            ExpenditureAmountEntry entry = new ExpenditureAmountEntry(payment.getSubCategoryId(), payment.getAmount().toString());
            addRow(
                    dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager.categoryTextForPayment(payment, ExpenditureTransactionDetailsActivity.this),
                    payment.getAmountTxt(),
                    payment.getAmount().doubleValue(), expenditureEntry.getAmounts().size(),
                    payment.getMainCategoryId(), payment.getSubCategoryId(), payment, entry);
        } else {
            dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager.getInstance().loadSplits(this, presenter, payment, new ResultCallback() {
                @Override
                public void onResult(Object response) {
                    // The response is cast to ExpenditureEntriesSplitsResponse; split rows carry
                    // no payment tag.
                    List<ExpenditureSplit> splits = ((ExpenditureEntriesSplitsResponse) response).getSplits();
                    for (int i = 0; i < splits.size(); i++) {
                        ExpenditureSplit split = splits.get(i);
                        ExpenditureAmountEntry entry = new ExpenditureAmountEntry(split.getSubCategoryId(), split.getSplitAmount().toString());

                        addRow(ExpenditureCategoryManager.categoryTextForSplit(split, ExpenditureTransactionDetailsActivity.this),
                                split.getSplitAmountTxt(),
                                split.getSplitAmount().doubleValue(),
                                expenditureEntry.getAmounts().size(),
                                split.getMainCategoryId(),
                                split.getSubCategoryId(),
                                null, entry);
                    }
                    // Menu visibility depends on the row count, so it is refreshed once all rows
                    // exist.
                    refreshOptionsMenu();
                }
            });
        }
    }

    void updateAddButtonVisibility() {
        // Hidden at maxRows (10) rows, or whenever the payment has labels.
        addButtonLayout.setVisibility((entriesLayout.getChildCount() >= maxRows) || hasLabels ? View.GONE : View.VISIBLE);
    }

    // When adding new amounts, make sure that we don't allow the sum to go above 100% of the main transaction amount
    // Parameter text is the field being edited; input is its pending content
    private boolean isWithinRemainingAmount(EditText text, String input) {
        // Works like calculateRemainingAmount, but reads the pending input for the field being
        // edited. Empty texts count as zero, and a parse failure rejects the edit. The remainder
        // must stay above zero: with payment 100 and another row at 30, typing 70 leaves 0 and is
        // rejected, while 69 leaves 1 and is accepted.
        float mainAmount = Math.abs(payment.getAmount().floatValue());
        float sum = 0;

        // Sum amounts from second row and forward
        for (int i = 1; i < entriesLayout.getChildCount(); i++) {
            LinearLayout childView = (LinearLayout) entriesLayout.getChildAt(i);
            try {

                // New input, so use instead what is put into the field
                if (text != null && childView.findViewById(ViewIds.amountInput) == text) {
                    String trimmedText = input.replace(StringLookup.resolveString(7885), StringLookup.resolveString(7884));
                    if (trimmedText.length() > 0) {
                        sum += Float.parseFloat(trimmedText);
                    }

                }
                // Not a new field, so grab what exists in the field
                else {
                    String trimmedText = ((EditText) childView.findViewById(ViewIds.amountInput)).getText()
                            .toString().replace(StringLookup.resolveString(7885), StringLookup.resolveString(7884));
                    if (trimmedText.length() > 0) {
                        sum += Float.parseFloat(trimmedText);
                    }
                }

            } catch (NumberFormatException e) {
                AppLog.logError(getClass().getName(), StringLookup.resolveString(7886) + e);
                return false;
            }
        }
        float remainingAmount = mainAmount - sum;
        return remainingAmount > 0;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(LayoutResources.menu, menu);
        tintMenuIcons(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the container that holds the load and update subscriptions.
        presenter.clear();
    }

    /**
     * Rows from index 1 switch between a static amount and an editable input with a remove button;
     * the first row never becomes editable. Entering edit mode also marks the entries changed.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // Starting an edit marks the entries as changed
        if (editMode) {
            this.dirty = true;
        }
        refreshOptionsMenu();
        for (int i = 1; i < entriesLayout.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) entriesLayout.getChildAt(i);
            row.findViewById(ViewIds.removeButton).setVisibility(this.editMode ? View.VISIBLE : View.GONE);
            row.findViewById(ViewIds.amountText).setVisibility(this.editMode ? View.GONE : View.VISIBLE);
            row.findViewById(ViewIds.amountInput).setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Done shows in edit mode when there is more than one row and no labels, or whenever there
        // are unsaved changes. Edit shows only outside edit mode, with more than one row, no
        // labels and nothing changed.
        menu.findItem(ViewIds.menuDone).setVisible(editMode && entriesLayout.getChildCount() > 1 && !hasLabels
                || dirty == true);
        menu.findItem(ViewIds.menuEdit).setVisible(!editMode && entriesLayout.getChildCount() > 1 && !hasLabels && !dirty);
        menu.findItem(ViewIds.reloadMenuItem).setVisible(false);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in edit mode discards the edits by rebuilding the rows from the payment and leaves
        // edit mode; the key event is consumed. The dirty flag is left unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            reloadRows();
            setEditMode(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Edit split: enter edit mode
        if (item.getItemId() == ViewIds.menuEdit) {
            // Reveals the inputs and remove buttons, and marks the entries changed.
            setEditMode(true);
        }

        // Done editing. Validate, collect the amounts and save them
        if (item.getItemId() == ViewIds.menuDone) {
            // Validate user input before saving rows
            if (!areAmountsValid()) {
                DialogTypefaces.showStyledDialog(
                        new AlertDialog.Builder(this)
                                .setMessage(getResources().getString(StringIds.amountsInvalidMessage))
                                .setNeutralButton(StringIds.okButton,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        }));
            } else if (!allRowsCategorized()) {
                DialogTypefaces.showStyledDialog(
                        new AlertDialog.Builder(this)
                                .setMessage(getResources().getString(StringIds.categoryMissingMessage))
                                .setNeutralButton(StringIds.okButton,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        }));
            } else {
                // Go through child views to pick values and put them on right entry objects before saving them
                expenditureEntry.setAmounts(new ArrayList<>());

                ArrayList<ExpenditureAmountEntry> entries = new ArrayList<>();

                for (int i = 0; i < entriesLayout.getChildCount(); i++) {

                    LinearLayout childView = (LinearLayout) entriesLayout.getChildAt(i);

                    EditText editText = childView.findViewById(ViewIds.amountInput);
                    TextView textView = childView.findViewById(ViewIds.amountText);
                    // A looked-up string is replaced before the amount is stored and displayed.
                    String inputText = editText.getText().toString().replace(StringLookup.resolveString(7894), StringLookup.resolveString(7895));

                    ExpenditureAmountEntry entry = (ExpenditureAmountEntry) childView.getTag(TagKeys.amountEntry);
                    // Incoming payments store the input as typed; outgoing ones get a looked-up
                    // prefix in front of it.
                    if (isIncoming()) {
                        entry.setAmount(inputText);
                    } else {
                        entry.setAmount(StringLookup.resolveString(7896) + inputText);
                    }
                    // The static text shows the German-formatted amount once edit mode ends.
                    textView.setText(formatAmountString(inputText));

                    entries.add(entry);
                }

                expenditureEntry.setAmounts(entries);

                dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager.getInstance().updateEntry(this, presenter, expenditureEntry, new ResultCallback() {
                    @Override
                    public void onResult(Object response) {
                        // Runs only when the update reports back: it clears the changed flag,
                        // leaves edit mode and reports RESULT_OK.
                        dirty = false;
                        setEditMode(false);
                        setResult(RESULT_OK, new Intent());
                    }
                });
            }
        }
        // The superclass result is returned for every item, whether handled here or not.
        return super.onOptionsItemSelected(item);
    }
}
