/*
 * Turns the ListView into a paged list of expenditure transactions. The scroll listener asks the
 * adapter for the next page once the last row comes into view. The click listener opens a details
 * screen for a tapped payment row. Both listeners are installed in the constructor. The paging
 * adapter must be supplied through setExpenditureAdapter, since the scroll listener reads it from
 * the field set there.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.ui;

import app.core.RateLimiter;
import app.notice.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentTransactionsAdapter;

import belnora.StringLookup;

public class ExpenditureTransactionListView extends ListView {
	/**
	 * Kept as its concrete type so the scroll listener can call loadNextPage, which the plain
	 * ListView adapter does not offer.
	 */
	private ExpenditureAgentTransactionsAdapter adapter;
	/**
	 * Shared by every row click; a click does anything only when shouldProceed returns true.
	 */
	private final RateLimiter selection = new RateLimiter();

	public ExpenditureTransactionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		installListeners();
	}
	
	@SuppressWarnings("UnusedDeclaration")
	public void setExpenditureAdapter(ExpenditureAgentTransactionsAdapter adapter) {
		// Sets the field as well as the ListView adapter, so the scroll listener's loadNextPage
		// call goes to the same adapter that shows the rows.
		this.adapter = adapter;
		setAdapter(adapter);
	}

	private void installListeners() {
		setOnScrollListener(new OnScrollListener() {

			// List size at which the last page was requested; it starts at 0.
			private int lastTotalItemCount;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (view.getAdapter() != null) {
					// True once the last row is visible, e.g. first 40 plus 10 visible reaches a
					// total of 50.
					if (firstVisibleItem + visibleItemCount >= totalItemCount) {
						// Requests one page per list size. At 50 rows this fires once, and again
						// only after appended rows change the total, e.g. to 70. An empty list
						// (total 0) never triggers a load.
						if (totalItemCount != lastTotalItemCount) {
							lastTotalItemCount = totalItemCount;
							adapter.loadNextPage();
						}
					}
				}
			}
		});

		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				if (selection.shouldProceed()) {
					if (getAdapter().getItem(position) != null) {
						// Only rows holding a MobileBankPayment open details; any other item type
						// is ignored.
						if (getAdapter().getItem(position) instanceof MobileBankPayment) {
							MobileBankPayment item = (MobileBankPayment) getAdapter().getItem(position);
							Intent intent = new Intent();
							intent.setClass(getContext(), ExpenditureTransactionDetailsActivity.class);
							// The payment travels as an intent extra. The result comes back to the
							// hosting activity with request code 2, so that activity must be a
							// BaseActivity.
							intent.putExtra(StringLookup.resolveString(10777), item);
							((BaseActivity) getContext()).startActivityForResult(intent, 2);
						}
					}
				}
			}
		});
	}
}
