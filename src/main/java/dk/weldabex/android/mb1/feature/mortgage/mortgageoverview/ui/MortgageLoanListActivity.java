/*
 * Lists the user's mortgage loans and opens the detail screen for a tapped loan. onCreate picks
 * the layout and finds the views. Each onResume requests the loan summary, receives it on the main
 * thread and passes the list to showLoans, which fills or refreshes the adapter and toggles the
 * empty view. A tap on a MortgageLoan row starts the details activity with that loan as an extra,
 * under the key the details screen reads.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.notice.BaseActivity;

import app.mortgage3.MortgageListAdapter;

import app.mortgage2.MortgageDetailsSource;
import app.mortgage2.MortgageLoanDetailsLoader;

import app.rx.MainThreadSchedulers;

import dialog.DialogBuilder;

import app.rx.disposables.DisposableContainer;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui.MortgageLoanDetailsActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoan;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoanListResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import belnora.StringLookup;

public class MortgageLoanListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	protected ListView loanList;
	protected MortgageListAdapter adapter;
	private LinearLayout emptyView;

	private DisposableContainer disposables;
	private MortgageDetailsSource viewModel;

	/**
	 * This only forwards to the superclass, so the result of the details screen is not used here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void onLoansLoaded(MortgageLoanListResponse response) {
		if (response != null) {
			showLoans(response.getMortgageLoanList());
		}
	}

	/**
	 * Passing null keeps any rows already shown but makes the empty view visible under the error
	 * dialog.
	 */
	private void onLoadError(Throwable error) {
		showLoans(null);
		DialogBuilder.forError(this, error, false)
				.show(getSupportFragmentManager(), null);
	}

	private void loadLoans() {
		// The summary is observed on the main scheduler because the callbacks update views.
		var step1 = viewModel.loadSummary().observeOn(MainThreadSchedulers.getMainScheduler());
		Consumer onSuccess = response -> onLoansLoaded((MortgageLoanListResponse) response);
		Consumer onError = error -> onLoadError((Throwable) error);
		Disposable disposable = step1.subscribe(onSuccess, onError);

		disposables.add(disposable);
	}

	private void showLoans(List<MortgageLoan> loans) {
		// A null list leaves the adapter untouched. The click listener is set only once, when the
		// adapter is created.
		if (loans != null) {
			if (adapter == null) {
				adapter = new MortgageListAdapter(this, loans);
				loanList.setAdapter(adapter);
				loanList.setOnItemClickListener(this);
			} else {
				adapter.setItems(loans);
			}
		}

		// The empty view is shown for a null or empty list and hidden otherwise.
		if (emptyView != null && (loans == null || loans.size() == 0)) {
			emptyView.setVisibility(View.VISIBLE);
		} else if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		disposables = new DisposableContainer();
		viewModel = MortgageLoanDetailsLoader.create(this);

		// When this check fails, the fallback layout is used and loanList stays null. onResume
		// checks for that, so no load starts.
		if (!MobilbankUtils.isAtLeastApi(this, 0x1f)) {
			setContentView(LayoutIds.featureUnavailable);
			setTitle(StringIds.mortgageLoanListTitle);
			return;
		}

		setContentView(LayoutIds.mortgageLoanList);
		setTitle(StringIds.mortgageLoanListTitle);

		emptyView = (LinearLayout) findViewById(SlotGroupH.loanListEmptyView);
		loanList = (ListView) findViewById(SlotGroupH.loanList);
	}

	@Override
	protected void onDestroy() {
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id) {
		// The item is looked up in the adapter by its position, and only MortgageLoan items open
		// the details screen; any other item is ignored.
		if (adapterView != null && adapterView.getAdapter() != null) {
			Object item = adapterView.getAdapter().getItem(index);

			if (item instanceof MortgageLoan) {
				MortgageLoan loan = (MortgageLoan) item;
				Intent detailsIntent = new Intent(this, MortgageLoanDetailsActivity.class);
				// MortgageLoanDetailsActivity reads the loan back from the intent in onCreate
				// using this same key.
				detailsIntent.putExtra(StringLookup.resolveString(0x2db4), loan);
				detailsIntent.addFlags(0x800000);
				startActivityForResult(detailsIntent, 2);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads on every resume, so coming back from the details screen refreshes it.
		if (loanList != null) {
			loadLoans();
		}
	}
}
