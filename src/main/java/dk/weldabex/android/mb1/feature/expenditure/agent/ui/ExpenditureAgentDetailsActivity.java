/*
 * Shows one expenditure agent: a summary view, rows of details, and a list of transactions
 * filtered by the agent's account, category and type. The agent comes from the launching intent,
 * or is a new empty one if the extra is absent. The edit menu starts the create screen for a
 * result. On RESULT_OK the agent is resolved again, and the view, rows and transaction filter are
 * refreshed. The delete menu asks for confirmation, calls the delete service and finishes with
 * RESULT_OK. Every async load or call is added to disposables, which onDestroy disposes.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import expenditure.adapters.ResultCallback;

import app.res.DrawableResources;
import app.res.LayoutIds;
import res.MenuIds;
import res.ViewIds;
import app.res.StringIds;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;

import app.logging.AppLog;

import app.core.AmountFormatter;
import app.core.DialogTypefaces;

import app.rx.MainThreadSchedulers;

import app.notice.BaseActivity;

import app.rx.disposables.DisposableContainer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAccountGroupsResponse;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteRequest;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteResponse;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureInfoServiceResponse;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.transaction.ui.ExpenditureTransactionListView;

import drawables.DrawableLoader;

import belnora.StringLookup;

public class ExpenditureAgentDetailsActivity extends BaseActivity {
	private static final String TAG = null;
	private ExpenditureAgentView agentView;
	private LinearLayout headerLayout;
	private LinearLayout detailsContainer;
	private ExpenditureAgent agent;
	private ExpenditureAgentTransactionsAdapter transactionsAdapter;
	private DisposableContainer disposables;
	private ExpenditureService deleteService;

	static {
		// Runs once when the class is initialised, so it happens before any instance method of
		// this activity.
		StringLookup.registerClass(ExpenditureAgentDetailsActivity.class, 134);
	}

	/**
	 * The container is cleared first, so calling this again after an edit replaces the rows
	 * instead of adding copies. The maximum-amount row is always added. The alarm and warning rows
	 * appear only when their amount is above zero and their flag is set.
	 */
	private void renderDetails() {
		detailsContainer.removeAllViews();
		addRow(StringIds.maximum_amount, formatAmount(agent.getMaximumAmount()));
		if (agent.getMaximumAmount() != null && agent.getMaximumAmount().floatValue() > 0.0 && agent.getUseMaxAlarm()) {
			addRow(StringIds.maximum_alarm, null);
		}
		if (agent.getWarningAmount() != null && agent.getWarningAmount().floatValue() > 0.0 && agent.getUseWarningAlarm()) {
			addRow(StringIds.warning_amount, formatAmount(agent.getWarningAmount()));
		}
		if (agent.getAccountGroupId() == null || agent.getAccountGroupId().length() == 0) {
			addRow(StringIds.account, agent.getAccountName());
		} else {
			// The row is kept so the async callback can later add the shared-with suffix to its
			// body text.
			final LinearLayout index = addRow(StringIds.account, agent.getAccountGroupName());
			ExpenditureCategoryManager.getInstance().loadUserAccounts(this, disposables, new ResultCallback() {

				@Override
				public void onResult(Object result) {
					ExpenditureAccountGroupsResponse accountGroupsResponse = (ExpenditureAccountGroupsResponse) result;
					if (accountGroupsResponse.getGroups() != null) {
						for (int i = 0; i < accountGroupsResponse.getGroups().size(); i++) {
							ExpenditureAccountGroup group = accountGroupsResponse.getGroups().get(i);
							// Matches on group id. If more than one group matches and is shared,
							// the last one's text wins.
							if (group.getAccountGroupId().equals(agent.getAccountGroupId()) && group.isAccountShared()) {
								TextView bodyText = (TextView)index.findViewById(ViewIds.row_body);
								bodyText.setText(agent.getAccountGroupName() + getString(StringIds.shared_with_suffix, group.getAccountSharedName()));
							}
						}
					}
				}
			});
		}
		addRow(StringIds.category, describeCategory(agent));
		if (agent.getShared()) {
			addRow(StringIds.shared_with, agent.getSharedWithName());
		}
		// This row is added whenever the callback runs, so it can appear after rows added later in
		// the same pass. It is skipped when the info service is enabled, and added only when the
		// max alarm is in use.
		ExpenditureCategoryManager.getInstance().loadInfoService(this, disposables, new ResultCallback() {

			@Override
			public void onResult(Object result) {
				ExpenditureInfoServiceResponse infoServiceResponse = (ExpenditureInfoServiceResponse) result;
				if (infoServiceResponse != null && infoServiceResponse.getExpenditureAgentInfoService() != null && infoServiceResponse.getExpenditureAgentInfoService().isInfoService()) {
					return;
				}
				if (agent.getUseMaxAlarm()) {
					addRowWithIcon(StringIds.info_service_notice, null, DrawableResources.max_alarm_notice);
				}
			}
		});
	}

	/**
	 * Passes the current agent to the editor. onActivityResult does not check request code 100; it
	 * reacts to any RESULT_OK.
	 */
	protected void openEditor() {
		Intent intent = new Intent();
		intent.setClass(this, ExpenditureAgentCreateActivity.class);
		intent.putExtra(StringLookup.resolveString(16087), agent);
		startActivityForResult(intent, 100);
	}

	private void showDeleteDialog() {
		// Shared agents get a message that names the person they are shared with.
		String message = agent.getShared() ? getResources().getString(StringIds.delete_shared_agent_message, agent.getSharedWithName())
				: getResources().getString(StringIds.delete_agent_message);
		DialogTypefaces.showStyledDialog(new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle(agent.getAgentName()).setMessage(message)
				.setPositiveButton(StringIds.confirm_delete, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Results are observed on the main scheduler, so finishWithResult and
						// logError run on the UI thread. The subscription is added to disposables,
						// so it is cancelled if the activity is destroyed before the delete
						// completes.
						disposables.add(deleteService.deleteAgent(new ExpenditureAgentDeleteRequest(agent.getAgentId())).observeOn(MainThreadSchedulers.getMainScheduler())
								.subscribe(result -> finishWithResult((ExpenditureAgentDeleteResponse) result), error -> logError((Throwable) error)));
					}
				})
				.setNegativeButton(StringIds.cancel, null));
	}

	private void logError(Throwable error) {
		AppLog.logError(TAG, error.getMessage());
	}

	/**
	 * When this activity runs inside a parent activity, the result goes to the parent; otherwise
	 * it is set on this activity.
	 */
	private void finishWithResult(ExpenditureAgentDeleteResponse response) {
		Intent returnIntent = new Intent();
		if (getParent() == null) {
			setResult(RESULT_OK, returnIntent);
		} else {
			getParent().setResult(RESULT_OK, returnIntent);
		}
		finish();
	}

	/**
	 * The row is inflated without a parent and then added to detailsContainer. A null body hides
	 * the body view. The icon view is shown only when an icon is given. The row is returned so
	 * callers can update it later.
	 */
	private LinearLayout addRowWithIcon(int rowHeader, String rowBody, Integer rowIcon) {
		LinearLayout detailsRow = (LinearLayout) LayoutInflater.from(this).inflate(
				LayoutIds.details_row,
				null
		);
		TextView headerText = (TextView) detailsRow.findViewById(ViewIds.row_header);
		headerText.setText(rowHeader);
		if (rowBody == null) {
			detailsRow.findViewById(ViewIds.row_body).setVisibility(View.GONE);
		} else {
			TextView bodyText = (TextView) detailsRow.findViewById(ViewIds.row_body);
			bodyText.setText(rowBody);
		}
		if (rowIcon != null) {
			ImageView iconImage = (ImageView) detailsRow.findViewById(ViewIds.row_icon);
			iconImage.setImageDrawable(DrawableLoader.load(this, rowIcon));
			iconImage.setVisibility(View.VISIBLE);
		}
		detailsContainer.addView(detailsRow);
		return detailsRow;
	}

	private LinearLayout addRow(int rowHeader, String rowBody) {
		return addRowWithIcon(rowHeader, rowBody, null);
	}

	private String formatAmount(Number amount) {
		return AmountFormatter.format(amount);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// An edited agent returned by the editor replaces the current one before it is
			// resolved again.
			if (data.hasExtra(StringLookup.resolveString(16088))) {
				agent = (ExpenditureAgent) data.getParcelableExtra(StringLookup.resolveString(16088));
			}
			ResultCallback resultCallback = new ResultCallback() {
				@Override
				public void onResult(Object result) {
					// A null result keeps the current agent, so the screen is still refreshed with
					// it.
					if (result != null) {
						agent = (ExpenditureAgent) result;
					}
					agentView.setAgent(agent);
					renderDetails();
					transactionsAdapter.updateFilter(
							agent.getAccountId(),
							agent.getAccountGroupId(),
							agent.getCategoryId(),
							agent.getSubCategoryId(),
							agent.getAgentType()
					);
					// After the filter changes, the adapter is reset so it reloads the
					// transactions.
					transactionsAdapter.reset(true);
					// RESULT_OK is passed on so the screen that opened this one knows the agent
					// changed.
					Intent returnIntent = new Intent();
					if (getParent() == null) {
						setResult(RESULT_OK, returnIntent);
					} else {
						getParent().setResult(RESULT_OK, returnIntent);
					}
					data.putExtra(StringLookup.resolveString(21321), agent);
				}
			};
			ExpenditureCategoryManager.getInstance().resolveAgent(this, disposables, resultCallback, agent);
		}
	}

	/**
	 * The branches are checked in order, and the first match wins. One of three suffix tests gives
	 * "category, separator, subcategory". A subcategory with no matching suffix gives the
	 * subcategory name only. No subcategory gives the category name.
	 */
	private String describeCategory(ExpenditureAgent agent) {
		if (agent.getCategoryId().endsWith(StringLookup.resolveString(16082))) {
			return agent.getCategoryName() + StringLookup.resolveString(16083) + agent.getSubCategoryName();
		} else if (agent.getSubCategoryId() != null && agent.getSubCategoryId().length() > 0 &&
				(agent.getSubCategoryId().endsWith(StringLookup.resolveString(16084)) )) {
			return agent.getCategoryName() + StringLookup.resolveString(16083) + agent.getSubCategoryName();
		} else if (agent.getSubCategoryId() != null && agent.getSubCategoryId().length() > 0 &&
				(agent.getCategoryId().endsWith(StringLookup.resolveString(16085)) || agent.getCategoryId().endsWith(StringLookup.resolveString(16086)) )) {
			return agent.getCategoryName() + StringLookup.resolveString(16083) + agent.getSubCategoryName();
		} else if (agent.getSubCategoryId() != null && agent.getSubCategoryId().length() > 0 &&
				!(agent.getCategoryId().endsWith(StringLookup.resolveString(16085)) || agent.getCategoryId().endsWith(StringLookup.resolveString(16086)))) {
			return agent.getSubCategoryName();
		} else {
			return agent.getCategoryName();
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_agent_details);
        setTitle(StringIds.agent_details_title);
        // disposables must exist before renderDetails, because its async loads register with it.
        disposables = new DisposableContainer();
        deleteService = ExpenditureServiceImpl.Companion.create(this);
		agent = (ExpenditureAgent) getIntent().getParcelableExtra(StringLookup.resolveString(16089));
		if (agent == null) {
			agent = new ExpenditureAgent();
		}
		agentView = (ExpenditureAgentView) LayoutInflater.from(this).inflate(
				LayoutIds.agent_view,
				null
		);
		agentView.setAgent(agent);
		((LinearLayout)findViewById(ViewIds.agent_container)).addView(agentView);
		headerLayout = (LinearLayout)LayoutInflater.from(this).inflate(
				LayoutIds.agent_details_header,
				null
		);
		// detailsContainer is taken from the header, so renderDetails fills rows that scroll above
		// the transactions.
		detailsContainer = (LinearLayout)headerLayout.findViewById(ViewIds.details_container);
		renderDetails();
		final ExpenditureTransactionListView transactionListView = (ExpenditureTransactionListView) findViewById(
				ViewIds.transaction_list
		);
		transactionListView.addHeaderView(headerLayout, null, false);
		tintFormControls(headerLayout);
		// The adapter starts with the filter from the agent as first loaded. onActivityResult
		// updates it after an edit.
		transactionsAdapter = new ExpenditureAgentTransactionsAdapter(
				this,
				agent.getAccountId(),
				agent.getAccountGroupId(),
				agent.getCategoryId(),
				agent.getSubCategoryId(),
				agent.getAgentType()
		);
		transactionListView.setExpenditureAdapter(transactionsAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.agent_details, menu);
		tintMenuIcons(menu);
		return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
		// Disposes pending loads and the delete call, and stops adapter loading, before the
		// activity is torn down.
		disposables.dispose();
		transactionsAdapter.cancelLoading();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The two checks are independent, and super's result is always returned, even when an item
		// was handled here.
		if (item.getItemId() == ViewIds.menu_edit) {
			openEditor();
		}
		if (item.getItemId() == ViewIds.menu_delete) {
			showDeleteDialog();
		}
		return super.onOptionsItemSelected(item);
	}
}
