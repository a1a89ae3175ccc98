package app.messages.ui;

import app.res.ColorResources;
import app.res.IntegerResources;
import app.res.LayoutIds;
import app.res.LayoutResources;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.notice.BaseActivity;

import app.core.DialogTypefaces;
import app.core.ViewSpacing;

import app.logging.AppLog;

import app.message2.MessageRepository;
import app.message2.MessageRepositoryImpl;

import app.rx.MainThreadSchedulers;

import app.ui.binding.SwipeListBinding;

import landingpage.state.WarningList;

import app.rx.disposables.DisposableContainer;

import app.dialog.DialogBuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.weldabex.android.mb1.base.ui.BottomBarActivity;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;
import dk.weldabex.android.mb1.feature.message.messagedetails.ui.MessageDetailsActivity;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.ui.StartupWarningRejectedPaymentActivity;
import dk.weldabex.android.mb1.feature.raldarix.ui.EnvelopeOverviewActivity;

import java.util.List;

import belnora.StringLookup;

public class MessageOverviewFragment extends Fragment {
    
    public MessageOverviewFragment() {
        // Stores the layout id in the arguments under a looked-up key.
        Bundle args = new Bundle();
        args.putInt(StringLookup.resolveString(12449), LayoutIds.messageOverview);
        setArguments(args);
    }

    private BaseActivity host;

    private ListView listView;

    private SwipeListBinding binding;

    private String nextPageId;

    private MessageSubjectAdapter adapter;

    private boolean reloadPending;

    private Toolbar toolbar;

    private int unreadCount;

    private boolean listEmpty;

    private DeleteMessageRequest pendingDelete;

    private boolean deleting;

    private View footerView;

    private long lastClickTime = 0;

    private MessageRepository service;

    private DisposableContainer disposables;

    private boolean firstPage;

    private void deleteMessage(DeleteMessageRequest message) {
        // Remembered so onDeleteSuccess knows which row to remove. Only one is tracked, so a
        // second delete before the first finishes overwrites it.
        pendingDelete = message;
        DisposableContainer disposableBag = disposables;
        MessageRepository messageRepository = service;
        disposableBag.add(messageRepository.deleteMessage(message).observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(this::onDeleteSuccess, this::onDeleteError));
    }

    private void loadConversations(boolean reset) {
        // A reset clears rows before the request goes out. nextPageId is the paging cursor, and
        // the second flag is set only for the first page when feature 18 is on.
        if (reset && adapter != null)
            adapter.clear();
        fetchConversations(
                new ConversationListRequest(MobilbankUtils.isFeatureEnabled(host, 12), (firstPage && MobilbankUtils.isFeatureEnabled(host, 18)),
                        host.getResources().getInteger(IntegerResources.messagePageSize), nextPageId, true));
    }

    private float getDisplayDensity() {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        host.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    private void fetchConversations(ConversationListRequest request) {
        // Results arrive on the main thread. Each subscription is kept in disposables and is
        // cancelled in onDestroy.
        disposables.add(service.getConversationList(request).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(response -> {
            onLoadSuccess(response);
        }, this::onLoadError));
    }

    /**
     * A placeholder row built from the item layout without an adapter. Count and status icon are
     * left as inflated.
     */
    private View createEmptyFooter() {
        View convertView = getLayoutInflater().inflate(LayoutIds.messageListItem, null);
        MessageSubjectAdapter.ViewHolder holder = new MessageSubjectAdapter.ViewHolder();
        holder.subject = convertView.findViewById(SlotGroupH.subject);
        holder.date = convertView.findViewById(SlotGroupH.date);
        holder.subtitle = convertView.findViewById(SlotGroupH.subtitle);
        holder.detailsIcon = convertView.findViewById(SlotGroupH.detailsIcon);
        holder.subject.setText(StringIds.noMessages);
        holder.subject.setTypeface(holder.subject.getTypeface(), Typeface.NORMAL);
        holder.subject.setGravity(Gravity.CENTER_VERTICAL);
        holder.subtitle.setVisibility(View.GONE);
        holder.date.setVisibility(View.GONE);
        holder.subject.setPadding(0, (int) (9 * getDisplayDensity()), 0, (int) (9 * getDisplayDensity()));
        holder.detailsIcon.setVisibility(View.INVISIBLE);

        return convertView;
    }

    private void setupList() {
        toolbar = getToolbar();
        // Seeds the unread count from the session so the title is right before the first load
        // finishes.
        unreadCount = MobilbankUtils.getSessionInfo(host).getUnreadMessages();
        updateHeader();
        if (this.hasMessagingAccess()) {
            // Makes onResume run the first load.
            reloadPending = true;
            listView.setOnItemClickListener(itemClickListener);
            registerForContextMenu(listView);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                private int previousFirstVisibleItem = 0;

                private int previousTotalItemCount = 0;

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
                    // The FAB hides while the first visible row index grows and shows again when
                    // it shrinks.
                    if (firstVisibleItem > previousFirstVisibleItem) {
                        // Scrolling down
                        if (binding.fab != null)
                            if (binding.fab.getVisibility() == View.VISIBLE)
                                binding.fab.hide();
                    } else if (firstVisibleItem < previousFirstVisibleItem) {
                        // Scrolling up - decrementing
                        if (binding.fab != null)
                            if (binding.fab.getVisibility() != View.VISIBLE)
                                binding.fab.show();
                    }
                    previousFirstVisibleItem = firstVisibleItem;
                    // Only load more conversation if adapter has been set.
                    if (view.getAdapter() != null && firstVisibleItem + visibleItemCount >= totalItemCount
                            && totalItemCount != previousTotalItemCount) {
                        previousTotalItemCount = totalItemCount;
                        // Log this event
                        String nextPageId = MessageOverviewFragment.this.nextPageId;
                        AppLog.logError(StringLookup.resolveString(2641),
                                StringLookup.resolveString(2642)); //NOSONAR
                        // A cursor equal to this value means no further page exists.
                        if (!StringLookup.resolveString(2643).equals(nextPageId)) {
                            loadConversations(false);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Not implemented
                }
            });
        } else {
            // Without messaging access no load runs; the list shows only the empty placeholder.
            listEmpty = true;
            listView.addFooterView(createEmptyFooter());
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Clicks are ignored while the list holds only the placeholder.
            if (!listEmpty) {
                MessageSubject subject = (MessageSubject) adapter.getItem(position);
                String type = subject.getMessageType();
                if (StringLookup.resolveString(2687).equals(type) || StringLookup.resolveString(2689).equals(subject.getMessageType())) {
                    // Marks the row read locally and lowers the unread count without a server
                    // call.
                    if (!subject.isRead()) {
                        subject.setRead(true);
                        adapter.notifyDataSetChanged();
                        unreadCount--;
                        updateHeader();
                    }

                    // With no details URL, a toast is shown and navigation stops. This applies
                    // only to the two types checked above.
                    if (subject.getUrlDetails() == null || subject.getUrlDetails().equals(StringLookup.resolveString(2693))) {
                        Toast.makeText(host, getResources().getString(StringIds.messageNoDetails), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                }

                if (StringLookup.resolveString(2687).equals(type) || StringLookup.resolveString(2689).equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(host, MessageDetailsActivity.class);
                    intent.putExtra(StringLookup.resolveString(2688), subject);
                    // Every detail screen uses request code 2, and results are read in
                    // onActivityResult by result code only.
                    startActivityForResult(intent, 2);
                } else if (StringLookup.resolveString(2690).equals(subject.getMessageType())) {
                    Intent i = new Intent();
                    i.setClass(host, MessageDetailsActivity.class);
                    i.putExtra(StringLookup.resolveString(2688), subject);
                    startActivityForResult(i, 2);
                } else if (StringLookup.resolveString(2691).equals(subject.getMessageType())) {
                    Intent intent = new Intent();
                    intent.setClass(host, StartupWarningRejectedPaymentActivity.class);
                    intent.putExtra(StringLookup.resolveString(2688), subject);
                    startActivityForResult(intent, 2);
                } else if (StringLookup.resolveString(2692).equals(subject.getMessageType())) {

                    Intent intent = new Intent();
                    intent.setClass(host, EnvelopeOverviewActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        }

    };

    private void onRefresh() {
        refresh();
    }

    private void reload() {
        if (hasMessagingAccess()) {
            // Resetting the cursor and firstPage makes onLoadSuccess build a new adapter instead
            // of appending.
            nextPageId = StringLookup.resolveString(12450);
            reloadPending = true;
            firstPage = true;
            if (adapter != null)
                adapter.setHighlighted(true);
            loadConversations(true);
        }
    }

    private void updateHeader() {
        updateTitle();
        updateBottomBar();
    }

    private void updateTitle() {
        if (toolbar != null) {
            String count = unreadCount > 0 ?
                    StringLookup.resolveString(12451) + unreadCount + StringLookup.resolveString(12452) : StringLookup.resolveString(12453);
            toolbar.setTitle(getResources().getString(StringIds.messagesTitle) + count);
            // Writes the count back to the session so other screens show the same number.
            MobilbankUtils.getSessionInfo(host).setUnreadMessages(unreadCount);
        }
    }

    private void updateBottomBar() {
        // Only MessageOverviewActivity is cast to BottomBarActivity; any other host is skipped.
        if (this.getActivity() instanceof MessageOverviewActivity)
            ((BottomBarActivity) getActivity()).refreshBottomBar();
    }

    protected void bindListView(ListView list, View layoutFooter) {
        listView = list;
        footerView = layoutFooter;
    }

    public Toolbar getToolbar() {
        if (toolbar == null)
            toolbar = binding.toolbar;
        return toolbar;
    }

    boolean hasMessagingAccess() {
        // Either feature grants access. setupList and reload both depend on this check.
        return MobilbankUtils.isFeatureEnabled(host, 12) || MobilbankUtils.isFeatureEnabled(host, 18);
    }

    public void onDeleteSuccess() {
        if (adapter != null) {
            adapter.remove(adapter.findByMessageId(pendingDelete.getMessageId()));
            adapter.notifyDataSetChanged();
        }

        reloadPending = false;
        // deleting is set only when the deleted subject was unread, so the count drops only then.
        // The isAdded check avoids touching resources after detach.
        if (deleting) {
            unreadCount--;
            deleting = false;
            if (getActivity() != null && this.isAdded()) {
                updateHeader();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 30 from a started screen marks the list for reload on the next onResume.
        if (resultCode == 30) {
            reloadPending = true;
            nextPageId = StringLookup.resolveString(12454);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo selected = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Id 0 is the only item onCreateContextMenu adds.
        if (item.getItemId() == 0) {
            final MessageSubject subject = (MessageSubject) adapter.getItem(selected.position);
            String type = subject.getMessageType();
            if (StringLookup.resolveString(12455).equals(type)) {

                DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Flags an unread delete so onDeleteSuccess lowers the unread
                                // count.
                                if (!subject.isRead()) deleting = true;
                                DeleteMessageRequest request = new DeleteMessageRequest(subject.getMessageId(), true);
                                reloadPending = true;
                                deleteMessage(request);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                            default:
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(host)
                        .setMessage(subject.getNoOfMessages().intValue() > 1
                                ? getString(StringIds.deleteMessagesConfirm, subject.getNoOfMessages().intValue())
                                : getString(StringIds.deleteMessageConfirm))
                        .setPositiveButton(getString(StringIds.deleteConfirm), onClick)
                        .setNegativeButton(getString(StringIds.deleteCancel), onClick);
                DialogTypefaces.showStyledDialog(builder);
            }

        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new DisposableContainer();
        service = MessageRepositoryImpl.Companion.create(this.getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Any failure, such as a position outside the adapter, is swallowed and no menu is shown.
        if (v.getId() == android.R.id.list)
            try {
                AdapterView.AdapterContextMenuInfo listMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
                MessageSubject subject = (MessageSubject) adapter.getItem(listMenuInfo.position);
                if (StringLookup.resolveString(12456)
                        .equals(subject.getMessageType())) {
                    menu.setHeaderTitle(subject.getSubject());
                    menu.add(0, 0, 0, getString(StringIds.deleteMessage));
                } else
                    menu.close();
            } catch (Exception e) { //NOSONAR
            }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(LayoutResources.messageOverviewMenu, menu);
        FragmentActivity activity = this.getActivity();
        BaseActivity base = (BaseActivity) activity;
        // Tinting happens only while attached to an activity.
        if (activity != null)
            base.tintMenuIcons(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);

        bindListView(binding.list, binding.emptyLayout);

        host = (BaseActivity) this.getActivity();
        host.setTitle(getResources().getString(StringIds.messagesTitle));
        if (binding.fab != null && MobilbankUtils.isFeatureEnabled(host, 13) && MobilbankUtils.isFeatureEnabled(host, 12)) {
            binding.fab.show();
            BaseActivity.tintView(binding.fab, ImageView.class, ColorResources.fabIcon,
                    host);
            binding.fab.setOnClickListener(v -> {
                // Ignores taps within 1000 ms of the previous one, so a double tap cannot open two
                // screens.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent();
                i.setClass(host, MessageDetailsActivity.class);
                startActivityForResult(i, 2);

            });
        }

        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> {
                onRefresh();
            });
        }
        setupList();

        ViewSpacing.INSTANCE.applyPaddings(binding.getRoot(), binding.toolbar, null, binding.contentLayout,
                List.of(binding.toolbar));
        host.setupToolbar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == SlotGroupH.menuRefresh) {
            reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after the first view setup, after a result code of 30, or after a delete that
        // never completed.
        if (reloadPending)
            reload();
    }

    public void onDeleteError(Throwable ex) {
        deleting = false;
        DialogBuilder.create(this.getActivity(), ex, true)
                .show(this.getParentFragmentManager(), null);
    }

    public void onLoadError(Throwable ex) {
        stopRefreshing();
        DialogBuilder.create(this.getActivity(), ex, true)
                .show(this.getParentFragmentManager(), null);
    }

    public void onLoadSuccess(ConversationListResponse response) {
        stopRefreshing();
        this.reloadPending = false;
        nextPageId = response.getNextPageId();
        // The server's unread count replaces any local decrements.
        unreadCount = response.getNoOfUnread().intValue();
        if (firstPage) {
            if (response.getMessageSubjects().isEmpty()) {
                listEmpty = true;
                // The footer count check keeps a repeated empty first page from adding a second
                // placeholder.
                if (listView != null && listView.getFooterViewsCount() == 0)
                    listView.addFooterView(createEmptyFooter());
            }
            // The adapter wraps the response's own list, so later adds change that list.
            adapter = new MessageSubjectAdapter(host, response.getMessageSubjects(),
                    getDisplayDensity());
            listView.setAdapter(adapter);
            adapter.setHighlighted(false);
            firstPage = false;
        } else {
            for (MessageSubject subject : response.getMessageSubjects()) {
                adapter.add(subject);
            }
            adapter.notifyDataSetChanged();
        }
        // Session, warning list and header are updated only while attached; a response arriving
        // after detach updates just the list.
        if (getActivity() != null && this.isAdded()) {
            MobilbankUtils.getSessionInfo(host).setUnreadMessages(response.getNoOfUnread().intValue());
            if (response.getMessageSubjects() != null) WarningList.postConversations(response);
            updateHeader();
        }
    }

    protected void refresh() {
        reload();
    }

    public void stopRefreshing() {
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
