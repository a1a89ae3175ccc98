/*
 * List adapter that loads an account's or account group's payments over a date range, a page at a
 * time, from ExpenditureService. The constructor requests the first page, and loadNextPage asks
 * for more only when no request is running and a next page id remains. onPageLoaded appends each
 * page and stores the next page id. reset cancels any request, clears the list and starts again
 * from the first page. A null list means nothing has loaded yet and shows no rows, while an empty
 * list is shown as one no-transactions row. updateFilter only stores the new filter; reset applies
 * it.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;

import app.expenditure.agents.ColorResolver;

import app.core.DateFormats;

import app.notice.BaseActivity;

import dk.weldabex.android.mb1.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dialog.DialogBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class ExpenditureAgentTransactionsAdapter extends
		ArrayAdapter<MobileBankPayment> implements Serializable {

	private String accountId;
	private String accountName;
	private String dateFrom;
	private String dateTo;
	private String accountGroupId;

	/**
	 * Null until the first page arrives; pages are appended in order.
	 */
	private List entries;
	/**
	 * Null means start from the first page; an empty string returned by the service means there
	 * are no more pages.
	 */
	private String nextPageId = null;
	private final BaseActivity context;
	/**
	 * Page size is 20 unless reset sets it to the number of rows already loaded.
	 */
	private int pageSize = 20;
	private CompositeDisposable disposables;
	/**
	 * Stops requests from overlapping; it is cleared on success, on error and by cancelLoading.
	 */
	private Boolean loading = false;

	public ExpenditureAgentTransactionsAdapter(BaseActivity context,
			String accountId, String accountName, String dateFrom,
			String dateTo, String accountGroupId) {
		super(context, 0);
		this.context = context;
		this.accountId = accountId;
		this.accountName = accountName;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.accountGroupId = accountGroupId;
		loadNextPage();
	}

	/**
	 * For two looked-up main category ids the main category text is shown, for any other main id
	 * the subcategory text, and with no main id the none label.
	 */
	private String categoryLabel(MobileBankPayment payment) {
		if (payment.getMainCategoryId() != null) {
			if (payment.getMainCategoryId().equals(StringLookup.get(9954))
					|| payment.getMainCategoryId().equals(StringLookup.get(9955)))
				return payment.getMainCategoryText();

			return payment.getSubCategoryText();
		}
		return context.getString(R.string.transaction_none);
	}

	private ExpenditureEntriesRequest buildRequest() {
		// The first-page marker is written into the field itself, so after the first request
		// nextPageId is no longer null.
		if (nextPageId == null)
			nextPageId = StringLookup.get(9956);

		return new ExpenditureEntriesRequest(accountId, accountName, pageSize, nextPageId,
				dateFrom, dateTo, accountGroupId, true);

	}

	/**
	 * Clearing loading after the error dialog lets a later call try the same page again; loaded
	 * rows are kept.
	 */
	private void showError(Throwable error) {
		DialogBuilder.createErrorDialog(context, error, false).show(
				context.getSupportFragmentManager(), null);
		loading = false;
	}

	private void onPageLoaded(ExpenditureEntriesResponse result) {
		if (entries == null)
			entries = new ArrayList<>();

		entries.addAll(result.getRecord());

		notifyDataSetChanged();

		// Saved after the rows are added; an empty value ends paging in loadNextPage.
		nextPageId = result.getNextPageId();

		loading = false;
	}

	private boolean hasNoEntries() {
		// True only once a load has finished with no rows, as opposed to not loaded yet.
		return entries != null && entries.size() == 0;
	}

	@Override
	public MobileBankPayment getItem(int position) {
		// Before any load this returns a blank payment; a position out of range gives null.
		if (entries == null)
			return new MobileBankPayment();

		return entries.size() > position && position >= 0 ? (MobileBankPayment) entries
				.get(position) : null;
	}

	@Override
	public int getPosition(MobileBankPayment item) {
		return entries.indexOf(item);
	}

	@Override
	public int getCount() {
		// The single row is the no-transactions placeholder. For example, 0 loaded rows give a
		// count of 1, a null list gives 0, and 5 rows give 5.
		if (hasNoEntries())
			return 1;

		return entries == null ? 0 : entries.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the payment's hash code, or 0 when there is no item at that position.
		return getItem(position) != null ? getItem(position).hashCode() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// The placeholder is inflated fresh each time and convertView is ignored.
			if (hasNoEntries()) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.expenditure_transaction_list_item_empty, null);
				((TextView) convertView
						.findViewById(R.id.expenditureTransactionListItemText))
						.setText(context.getResources().getString(
								R.string.no_transactions));
				return convertView;
			}

			MobileBankPayment payment = getItem(position);

			// A recycled view is reused only if it is an ordinary row, not the placeholder or the
			// loading view, since those have other children.
			if (convertView == null || convertView.getId() == R.id.expenditureTransactionListItemEmpty ||
					convertView.getId() == R.id.expenditurePaymentListLoading)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.expenditure_transaction_list_item, null);

			convertView.setTag(R.id.expenditurePayment, payment);

			TextView text = convertView
					.findViewById(R.id.expenditureTransactionListText);

			TextView date = convertView
					.findViewById(R.id.expenditureTransactionListDate);

			TextView amount = convertView
					.findViewById(R.id.expenditureTransactionListAmount);

			CheckBox checkbox = convertView
					.findViewById(R.id.expenditureTransactionListCheckbox);
			ImageView circle = convertView
					.findViewById(R.id.expenditureTransactionListCircle);

			TextView category = convertView
					.findViewById(R.id.expenditureTransactionListCategoryText);

			TextView accountNameText = convertView
					.findViewById(R.id.expenditureTransactionListAccountName);

			category.setText(categoryLabel(payment));
			category.setVisibility(View.VISIBLE);

			// The account name line appears only when the adapter's filter has an account name,
			// but it shows the payment's own account name.
			if (accountName == null || accountName.length() == 0) {
				accountNameText.setVisibility(View.GONE);
			} else {
				accountNameText.setText(payment.getAccountName());
				accountNameText.setVisibility(View.VISIBLE);
			}

			circle.setImageResource(ColorResolver.resolveColor(
					payment.getMainCategoryId(), payment.getSubCategoryId(),
					false));

			text.setText(payment.getText());

			if (payment.getDate() != null) {
				date.setText(DateFormats.formatDate(payment.getDate()));
			} else {
				date.setText(StringLookup.get(9957));
			}

			// Split payments show their split amount instead of the full amount.
			amount.setText(payment.isSplit() ? payment.getSplitAmountTxt()
					: payment.getAmountTxt());

			checkbox.setVisibility(View.GONE);

			// The colour depends on whether the amount text contains a looked-up marker; when the
			// amount text is null no colour is set, so a recycled row keeps its earlier colour.
			if (payment.getAmountTxt() != null) {
				if (payment.getAmountTxt().contains(StringLookup.get(9958))) {
					amount.setTextColor(androidx.core.content.ContextCompat
							.getColorStateList(getContext(),
									R.drawable.expenditure_amount_negative));
				} else {
					amount.setTextColor(androidx.core.content.ContextCompat
							.getColorStateList(getContext(),
									R.drawable.expenditure_amount_positive));
				}
			}

			View imageViewOrNull = convertView
					.findViewById(R.id.expenditureTransationListRightContainer);
			// Rows alternate backgrounds: position 0 uses even, position 1 odd, and so on.
			imageViewOrNull
					.setBackgroundResource(position % 2 == 0 ? R.drawable.generic_list_item_background_even
							: R.drawable.generic_list_item_background_odd);

			// Payments marked for removal are drawn at 30% opacity until they are removed.
			float alpha = payment.isMarkedForRemoval() ? 0.3F : 1.0F;
			ExpenditureCategoryManager.setViewAlpha(convertView, alpha);

		} catch (IndexOutOfBoundsException exception) {
			return null;
		}

		return convertView;
	}

	/**
	 * The container is kept between calls and only recreated after cancelLoading has disposed it.
	 */
	public void loadNextPage() {
		// The container is kept across calls and only recreated after cancelLoading disposed it.
		if (disposables == null || disposables.isDisposed())
			disposables = new CompositeDisposable();

		ExpenditureService service = ExpenditureServiceImpl.Companion.create(context);

		if (!loading) {
			if (nextPageId == null || nextPageId.length() > 0) {
				ExpenditureEntriesRequest request = buildRequest();
				// Without an account id or group id no request is sent and loading stays false.
				if (request.getAccountId() != null || request.getAccountGroupId() != null) {
					loading = true;
					disposables.add(service
							.getEntries(request)
							.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(result -> {
                                ExpenditureEntriesResponse response = (ExpenditureEntriesResponse) result;
                                onPageLoaded(response);
                            }, error -> showError((Throwable) error)));
				}
			}
		}
	}

	/**
	 * The payment stays in the list and is only dimmed; removing it is a separate step through
	 * remove.
	 */
	public void markPaymentForRemoval(MobileBankPayment entry) {
		entry.markForRemoval();
		notifyDataSetChanged();
	}

	public void cancelLoading() {
		// Disposing drops any pending response, so a cancelled page is never appended.
		disposables.dispose();
		loading = false;
	}

	public void reset(boolean fromScrolling) {
		// After scrolling, the page size goes back to 20. Otherwise it becomes the number of rows
		// already loaded, so 45 loaded rows are fetched again as one page of 45. With no rows it
		// keeps its last value.
		if (fromScrolling) {
			pageSize = 20;
		} else {
			if (entries != null && entries.size() > 0)
				pageSize = entries.size();
		}

		// Cancelling before clearing keeps a late response from the old request out of the new
		// list.
		cancelLoading();
		entries = null;
		nextPageId = null;

		loadNextPage();
	}

	@Override
	public void remove(MobileBankPayment entry) {
		// Removes from the list directly and redraws without going through the base adapter.
		entries.remove(entry);
		notifyDataSetChanged();
	}

	/**
	 * Only stores the filter; the loaded rows do not change until reset is called.
	 */
	public void updateFilter(String accountId, String accountName, String dateFrom,
			String dateTo, String accountGroupId) {
		this.accountId = accountId;
		this.accountName = accountName;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.accountGroupId = accountGroupId;
	}
}
