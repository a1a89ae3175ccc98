/*
 * Shows the detail rows of one mortgage loan that arrives in the starting intent. onCreate creates
 * the details source and the disposable container, picks a layout and reads the loan from the
 * intent. Each onResume then requests details for that loan, receives the result on the main
 * thread and passes it to showDetails, which flattens the groups into list rows. An error clears
 * the list and shows an error dialog, and onDestroy disposes every subscription in one step.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui;

import app.mortgage.details.MortgageLoanDetailAdapter;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.notice.BaseActivity;

import app.mortgage2.MortgageDetailsSource;
import app.mortgage2.MortgageLoanDetailsLoader;

import app.rx.MainThreadSchedulers;

import dialog.DialogBuilder;

import app.rx.disposables.DisposableContainer;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailGroup;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsRequest;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoan;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class MortgageLoanDetailsActivity extends BaseActivity {
	/**
	 * This is set only from the intent in onCreate, and while it is null onResume loads nothing.
	 */
	MortgageLoan mortgageInfo = null;

	protected MortgageLoanDetailAdapter adapter;
	protected ListView detailsList;

	private LinearLayout emptyView;
	private DisposableContainer disposables;
	private MortgageDetailsSource viewModel;

	/**
	 * A null response is ignored, so the list and empty view keep whatever they showed before.
	 */
	private void onDetailsLoaded(MortgageLoanDetailsResponse response) {
		if (response != null) {
			showDetails(response.getMortgageLoanDetails());
		}
	}

	/**
	 * The list is cleared first so the empty view is visible behind the error dialog.
	 */
	private void onLoadError(Throwable error) {
		showDetails(null);
		DialogBuilder.forError(this, error, false)
			.show(getSupportFragmentManager(), null);
	}

	private void loadDetails() {
		// The request starts without a loan number and gets one only when a loan is present, and
		// onResume calls this method only in that case.
		MortgageLoanDetailsRequest request = new MortgageLoanDetailsRequest(null);
		if (mortgageInfo != null) {
			request.setLoanNumber(mortgageInfo.getLoanNumber());
		}

		DisposableContainer disposableBag = disposables;
		MortgageDetailsSource detailsSource = viewModel;

		var detailsRequest = detailsSource.loadLoanDetailsFor(request);
		var mainScheduler = MainThreadSchedulers.getMainScheduler();
		var step1 = detailsRequest.observeOn(mainScheduler);
		Consumer onSuccess = response -> onDetailsLoaded((MortgageLoanDetailsResponse) response);
		Consumer onError = error -> onLoadError((Throwable) error);
		// Each resume adds one more subscription, and all of them stay in the container until
		// onDestroy disposes it.
		Disposable disposable = step1.subscribe(onSuccess, onError);
		disposableBag.add(disposable);
	}

	private void showDetails(List loanDetailGroups) {
		// This builds one flat row list in which each group's name comes before its details. For
		// group A with two details and group B with one, the rows are A, a1, a2, B, b1, five items
		// in all.
		ArrayList listItems = new ArrayList();

		if (loanDetailGroups != null && loanDetailGroups.size() > 0) {
			for (Object obj : loanDetailGroups) {
				MortgageLoanDetailGroup group = (MortgageLoanDetailGroup) obj;
				listItems.add(group.getGroupName());
				listItems.addAll(group.getDetailsInGroup());
			}
		}

		// The adapter is created by the first result, success or failure, and later results only
		// replace its items.
		if (adapter == null) {
			adapter = new MortgageLoanDetailAdapter(this, listItems);
			detailsList.setAdapter(adapter);
			detailsList.setClickable(false);
			detailsList.setDivider(null);
			detailsList.setDividerHeight(0);
		} else {
			adapter.setItems(listItems);
		}

		// The empty view is shown for an empty result and hidden again for a non-empty one.
		if (emptyView != null) {
			emptyView.setVisibility(listItems.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		disposables = new DisposableContainer();
		viewModel = MortgageLoanDetailsLoader.create(this);

		// When this check fails, the fallback layout is shown and the method returns before the
		// views and the loan are read. mortgageInfo then stays null, so onResume never starts a
		// load.
		if (!MobilbankUtils.isAtLeastApi(this, 0x1f)) {
			setContentView(LayoutIds.featureUnavailable);
			setTitle(StringIds.mortgageLoanDetailsTitle);
			return;
		}

		int layout = LayoutIds.mortgageLoanDetails;
		setContentView(layout);
		setTitle(StringIds.mortgageLoanDetailsTitle);

		emptyView = (LinearLayout) findViewById(SlotGroupH.detailsEmptyView);
		detailsList = (ListView) findViewById(SlotGroupH.detailsList);

		Intent intent = getIntent();
		if (intent != null) {
			// This key comes from the same lookup the loan list uses when it puts the loan into
			// the intent.
			String extraKey = StringLookup.resolveString(0x2db4);
			// The extra is read only when it really is a MortgageLoan (the list's row); any other value leaves
			// mortgageInfo null.
			if (intent.getParcelableExtra(extraKey) instanceof MortgageLoan) {
				mortgageInfo = intent.getParcelableExtra(extraKey);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// This disposes the container that holds every load started in onResume, before the
		// activity itself is torn down.
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mortgageInfo != null) {
			loadDetails();
		}
	}
}
