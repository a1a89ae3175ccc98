/*
 * Shows the user's expenditure agents as a reorderable list, with an empty view when there are
 * none, and opens screens to create an agent or view its details. onCreate binds the optional
 * swipe refresh layout, starts loadAgents, wires the edit panel buttons and builds the bulleted
 * help text. loadAgents passes a success callback and an error callback to
 * ExpenditureCategoryManager.loadAgentsWithFallback. The success callback is the only place that
 * assigns adapter and listView, so the menu handlers check them for null before the first
 * non-empty load. Edit mode is the adapter's selection flag, switched by the toggle menu item or
 * the panel buttons, and swipe refresh is disabled while it is on.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.expenditure.agents.AgentListAdapter;

import app.notice.BaseActivity;
import app.notice.ListCallbacks;

import dk.weldabex.android.mb1.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.weldabex.android.mb1.common.view.DragNDropListView;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentsResponse;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;

import expenditure.adapters.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import belnora.StringLookup;

public class ExpenditureAgentOverviewActivity extends BaseActivity implements
        View.OnClickListener {
	private DragNDropListView listView;
	private AgentListAdapter adapter;

	private MenuItem toggleMenuItem;
	private LinearLayout editPanel;
	private LinearLayout emptyView;

	private CompositeDisposable subscriptions;
	protected SwipeRefreshLayout refreshLayout;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; both child screens use 100. On success the list is
		// reloaded and RESULT_OK is passed on to whatever opened this screen.
		if (resultCode == RESULT_OK) {
			loadAgents();
			setResult(RESULT_OK, new Intent());
		}

	}

	@Override
	public void onClick(View v) {
		// Done keeps the new order by saving it, while Delete reloads the list from the source
		// instead.
		if (v.getId() == R.id.agentsDoneButton) {
			adapter.saveSortOrder();
		}
		if (v.getId() == R.id.agentsDeleteButton) {
			loadAgents();
		}

		// The panel is only visible while selection is enabled, so flipping the flag here leaves
		// edit mode; swipe refresh is turned back on and the rows are redrawn without their edit
		// state.
		if (v.getId() == R.id.agentsDoneButton
				|| v.getId() == R.id.agentsDeleteButton) {
			adapter.setSelectionEnabled(!adapter.isSelectionEnabled());
			if (refreshLayout != null)
				refreshLayout.setEnabled(!adapter.isSelectionEnabled());
			listView.invalidateViews();
			editPanel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.expenditure_agent_overview_activity);
		setTitle(R.string.agent_activity_title);

		subscriptions = new CompositeDisposable();

		// bind the swipe refresh layout to handle swipe interactions
		refreshLayout = findViewById(R.id.idRefreshLayout);
		// The refresh layout is optional in the layout, so every use of it elsewhere must tolerate
		// null.
		if (refreshLayout != null) {
			// A pull to refresh runs the same load as the menu refresh button, and both callbacks
			// stop the spinner.
			refreshLayout.setOnRefreshListener(() -> {
                // go fetch the latest agents...
                reloadAgents();
            });
		}

		loadAgents();

		editPanel = findViewById(R.id.agentsMultiSelectPanel);
		editPanel.findViewById(R.id.agentsDoneButton).setOnClickListener(this);
		editPanel.findViewById(R.id.agentsDeleteButton).setOnClickListener(
				this);

		TextView bulletedText = findViewById(R.id.agentsOverviewHeelpText);
		// The help string is split on a separator into lines, and each line becomes one bullet.
		String[] array = getString(R.string.agent_activity_info)
				.split(StringLookup.get(26662));
		ArrayList<String> list = new ArrayList<String>(Arrays.asList(array));
		bulletedText.setText(buildBulletedText(list));

	}

	/**
	 * Gives each line a BulletSpan whose radius comes from a dimension resource and puts a
	 * separator between lines but not after the last one; for ["a","b","c"] the result is a, sep,
	 * b, sep, c. Lines are compared by content, so a line with the same text as the last line also
	 * gets no separator. An empty list yields an empty builder.
	 */
	private Spannable buildBulletedText(List<String> lines) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();

		int radius = getResources().getDimensionPixelSize(R.dimen.radius_f);

		lines.forEach(spanText -> {
            SpannableString spannableString = new SpannableString(spanText);
            spannableString.setSpan(new BulletSpan(radius), 0,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(spannableString);
            if (!Objects.equals(spanText, lines.get(lines.size() - 1)))
                ssb.append(StringLookup.get(26660));
        });
		
		return ssb;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.expenditure_agent_overview_options,
				menu);
		// Kept so the load callback can hide the toggle when there are no agents; it stays null
		// until the menu is created, so every use checks it.
		toggleMenuItem = menu.findItem(R.id.agentOverviewToggleButton);

		tintMenuIcons(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Disposing cancels any agent load still pending before the activity goes away.
		subscriptions.dispose();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.agentOverviewAddButton) {
			Intent intent = new Intent();
			intent.setClass(this, ExpenditureAgentCreateActivity.class);
			startActivityForResult(intent, 100);
		} else if (item.getItemId() == R.id.agentOverviewToggleButton) {
			// Does nothing until a non-empty load has created the adapter and list view.
			if (adapter != null && editPanel != null && listView != null) {
				// Selection is still on at this point, so this is the switch out of edit mode, and
				// the order is saved first.
				if (adapter.isSelectionEnabled())
					adapter.saveSortOrder();
				adapter.setSelectionEnabled(!adapter.isSelectionEnabled());
				if (refreshLayout != null)
					refreshLayout.setEnabled(!adapter.isSelectionEnabled());
				editPanel.setVisibility(adapter.isSelectionEnabled() ? View.VISIBLE
						: View.GONE);
				listView.invalidateViews();
			}
		} else if (item.getItemId() == R.id.agentOverviewRefreshButton) {
			// Refresh consumes the event; add and toggle fall through to super.
			loadAgents();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each call builds new callbacks, so a second load while one is pending fills the list again
	 * with whichever result arrives last.
	 */
	private void loadAgents() {
		ResultCallback agentsCallback = new ResultCallback() {
			private void onItemClicked(AdapterView<?> parent, View view,
					int position, long id) {
				openAgentDetails(position);
			}

			@Override
			public void onResult(Object result) {
				// Stopped before the result is handled, so the spinner also ends when the list
				// turns out empty.
				stopRefreshing();
				ExpenditureAgentsResponse response = (ExpenditureAgentsResponse) result;

				List<ExpenditureAgent> agents = response
						.getExpenditureAgents();

				ArrayList<ExpenditureAgent> list = new ArrayList<>(agents);

				// These views are looked up on each result rather than in onCreate, which is why
				// they are null until a load succeeds.
				listView = findViewById(R.id.agentsList);
				emptyView = findViewById(R.id.agentsEmptyView);

				if (list.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					if (toggleMenuItem != null)
						toggleMenuItem.setVisible(true);
					// A new adapter is made for every load and stored in the field that onDrop and
					// openAgentDetails read.
					adapter = new AgentListAdapter(ExpenditureAgentOverviewActivity.this, list);
					listView.setAdapter(adapter);
					// The click listener is set only once and keeps the first callback, but
					// openAgentDetails reads the current adapter field, so positions still resolve
					// against the newest list.
					if (listView.getOnItemClickListener() == null)
						listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(
								parent, view, position, id));
					listView.setDropListener((position, target) -> onDrop(position, target));
					// The remove listener is given this callback as its owner.
					listView.setRemoveListener(new ExpenditureAgentRemoveListener(this));
					// While a row is dragged it is hidden along with its handle and its drawing
					// cache background colour is remembered; the other event shows both again and
					// restores that colour. The colour is held per listener, and a new listener is
					// made on each load.
					listView.setDragListener(new ListCallbacks() {
						int backgroundColor;

						@Override
						public void onItemClick(View view) {
							view.setVisibility(View.INVISIBLE);
							backgroundColor = view
									.getDrawingCacheBackgroundColor();
							ImageView handle = view.findViewById(R.id.dragHandle);
							if (handle != null)
								handle.setVisibility(View.INVISIBLE);
						}

						@Override
						public void onItemLongClick(View view) {
							view.setVisibility(View.VISIBLE);
							view.setBackgroundColor(backgroundColor);
							ImageView handle = view.findViewById(R.id.dragHandle);
							if (handle != null)
								handle.setVisibility(View.VISIBLE);
						}

						@Override
						public void onScrolled(int firstVisibleItem,
                                               int visibleItemCount, ListView listView) {
						}

					});

				} else {
					// An empty result hides the list and the edit toggle, so edit mode cannot be
					// entered with nothing to sort.
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					if (toggleMenuItem != null)
						toggleMenuItem.setVisible(false);
				}

			}
			// Moves the row in the adapter only; the order is saved later, when edit mode is left.
			private void onDrop(int from, int to) {
				adapter.moveItem(from, to);
				listView.invalidateViews();
			}
		};

		// A failed load only stops the spinner and leaves the list as it was.
		ResultCallback errorCallback = new ResultCallback() {
			@Override
			public void onResult(Object result) {
				stopRefreshing();
			}
		};

		ExpenditureCategoryManager.getInstance().loadAgentsWithFallback(
				ExpenditureAgentOverviewActivity.this, subscriptions,
				agentsCallback, errorCallback);
	}

	private void reloadAgents() {
		loadAgents();
	}

	private void openAgentDetails(int position) {
		Intent intent = new Intent();
		intent.setClass(this, ExpenditureAgentDetailsActivity.class);

		// The agent is taken from the current adapter and sent as an extra under a looked-up key.
		ExpenditureAgent selectedAgent = adapter.getItem(position);
		intent.putExtra(StringLookup.get(26661), selectedAgent);

		startActivityForResult(intent, 100);

	}

	/**
	 * Safe to call when the layout has no refresh view.
	 */
	public void stopRefreshing() {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}

	
}
