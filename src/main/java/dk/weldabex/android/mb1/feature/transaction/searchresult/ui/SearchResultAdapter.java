/*
 * Turns a list of header models into one flat list of rows for a RecyclerView. Each model becomes
 * a header row, and an expanded model is followed by an empty row, its posting rows and a
 * load-more row, as its data calls for. Clicks and match toggles from posting rows come back
 * through lambdas, set currentRow and reach the registered listeners. Binding a load-more row asks
 * the group listener for more results. A listener call made while the RecyclerView computes its
 * layout is posted again 100 ms later, and this repeats until layout is done.
 */
package dk.weldabex.android.mb1.feature.transaction.searchresult.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiLevelChecks;
import app.core.ContextUtils;

import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.EmptyRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.FloatingActionButtonSpaceRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.FutureTransactionRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.FutureTransactionZoomedRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.HeaderRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.PostingRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.PostingZoomedRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.ReservedTransactionRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.ReservedTransactionZoomedRow;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import payment.field.HeaderModel;

import rows.ExpandableRow;
import rows.LoadMoreRow;
import rows.ReconcilableRow;
import rows.RowState;
import rows.TransactionListRow;

public final class SearchResultAdapter extends RecyclerView.Adapter implements HeaderRow.HeaderClickListener {

    private final Context context;
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;
    /**
     * Rows in display order, so an index into this list is the adapter position; setRows replaces
     * the list instead of changing it in place.
     */
    private ArrayList rows;
    private PostingClickListener postingListener;
    /**
     * The row whose posting was last clicked or toggled; it is set before the listener is told,
     * and set again when a deferred call is retried.
     */
    private TransactionListRow currentRow;
    private GroupSelectionListener rowListener;
    private MatchToggleListener toggleListener;
    /**
     * Handed unchanged to every posting row that is built, zoomed or not.
     */
    private RowState callbacks;

    /**
     * The adapter calls onLoadMore, which by default forwards to onGroupSelected, so an
     * implementer only needs onGroupSelected unless load-more should be handled apart.
     */
    public interface GroupSelectionListener {
        default void onLoadMore(HeaderModel headerModel) { onGroupSelected(headerModel); }

        void onGroupSelected(HeaderModel group);
    }

    /**
     * The adapter calls onToggle, whose default passes the posting and checked state straight on
     * to onMatchToggled.
     */
    public interface MatchToggleListener {
        default void onToggle(Posting posting, boolean checked) { onMatchToggled(posting, checked); }

        void onMatchToggled(Posting posting, boolean match);
    }

    /**
     * The adapter calls onPostingClick, which by default forwards to onPostingClicked.
     */
    public interface PostingClickListener {
        default void onPostingClick(Posting posting) { onPostingClicked(posting); }

        void onPostingClicked(Posting posting);
    }

    /**
     * The RecyclerView's layout manager must be a LinearLayoutManager or null when this runs, or
     * the cast below throws ClassCastException; rows are built with the view's context.
     */
    public SearchResultAdapter(RecyclerView recyclerView, RowState callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        Context context = recyclerView.getContext();
        this.context = context;
        this.rows = new ArrayList();
        // With stable ids on, RecyclerView keys items by getItemId, so each row's getId has to
        // stay the same for the same item across setRows calls.
        setHasStableIds(true);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        this.layoutManager = (LinearLayoutManager) layoutManager;
    }

    /**
     * Builds the rows shown under an expanded header: an empty row if the model is empty, then
     * postings (only month models yield any), then a load-more row if more can be fetched. A month
     * model with two items and more to load gives Posting, Posting, LoadMore.
     */
    private final List buildRows(HeaderModel headerModel) {
        List postingRows;
        ArrayList arrayList = new ArrayList();
        if (headerModel.isEmpty()) {
            arrayList.add(new EmptyRow(this.context, headerModel));
        }
        if (headerModel instanceof HeaderModel.MonthHeaderModel) {
            postingRows = buildPostingRows((HeaderModel.MonthHeaderModel) headerModel);
        } else if (headerModel instanceof HeaderModel.ExpandableHeaderModel) {
            postingRows = new ArrayList();
        } else {
            // Any HeaderModel subtype other than the three handled here throws, so a new subtype
            // needs its own branch.
            if (!(headerModel instanceof HeaderModel.ReservedItem)) {
                throw new NoWhenBranchMatchedException();
            }
            postingRows = new ArrayList();
        }
        arrayList.addAll(postingRows);
        if (headerModel.hasMore()) {
            arrayList.add(new LoadMoreRow(headerModel));
        }
        return arrayList;
    }

    private final List buildPostingRows(HeaderModel.MonthHeaderModel monthHeaderModel) {
        List items = monthHeaderModel.getItems();
        // Presizes to the item count when items is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // This is only true once the index has wrapped past Integer.MAX_VALUE, and then it
            // throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Every item of a month model must be a Posting, or this cast throws.
            Posting posting = (Posting) item;
            // Zoomed rows are used when the summed scale levels of the context call for them
            TransactionListRow zoomedRow = ApiLevelChecks.INSTANCE.isZoomed(ContextUtils.textZoomLevel(this.context) + ContextUtils.displayZoomLevel(this.context))
                    ? new PostingZoomedRow(this.context, posting, true, (row, clicked) -> {
                        return postingZoomedClicked(this, (PostingZoomedRow) row, (Posting) clicked);
                    }, (row, toggled, checked) -> {
                        return postingZoomedToggled(this, (PostingZoomedRow) row, (Posting) toggled, (Boolean) checked);
                    }, this.callbacks)
                    : new PostingRow(this.context, posting, true, (row, clicked) -> {
                        return postingClicked(this, (PostingRow) row, (Posting) clicked);
                    }, (row, toggled, checked) -> {
                        return postingToggled(this, (PostingRow) row, (Posting) toggled, (Boolean) checked);
                    }, this.callbacks);
            // Only the final item is flagged: with 3 items, size − 1 is 2, so rows 0 and 1 get
            // false and row 2 gets true.
            zoomedRow.setLast(index == monthHeaderModel.getItems().size() - 1);
            arrayList.add(zoomedRow);
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Click callback for zoomed rows; it returns Unit because the row takes a Kotlin function
     * type.
     */
    private static final Unit postingZoomedClicked(SearchResultAdapter adapter, PostingZoomedRow row, Posting posting) {
        adapter.notifyPostingSelected(row, posting);
        return Unit.INSTANCE;
    }

    /**
     * Toggle callback for zoomed rows; the Boolean from the row is unboxed into checked.
     */
    private static final Unit postingZoomedToggled(SearchResultAdapter adapter, PostingZoomedRow row, Posting posting, boolean checked) {
        adapter.setRowAndToggle(row, posting, checked);
        return Unit.INSTANCE;
    }

    /**
     * Click callback for normal posting rows, routed the same way as for zoomed rows.
     */
    private static final Unit postingClicked(SearchResultAdapter adapter, PostingRow row, Posting posting) {
        adapter.notifyPostingSelected(row, posting);
        return Unit.INSTANCE;
    }

    /**
     * Toggle callback for normal posting rows, routed the same way as for zoomed rows.
     */
    private static final Unit postingToggled(SearchResultAdapter adapter, PostingRow row, Posting posting, boolean checked) {
        adapter.setRowAndToggle(row, posting, checked);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no toggle listener is set. During layout the call is posted again after
     * 100 ms, and each retry repeats the null check, so clearing the listener drops a pending
     * call.
     */
    private final void notifyToggleListener(Posting posting, boolean checked) {
        if (this.toggleListener == null) {
            return;
        }
        // Retry later while the list is computing its layout
        if (this.recyclerView.isComputingLayout()) {
            new Handler().postDelayed(() -> {
                runToggleNotification(SearchResultAdapter.this, posting, checked);
            }, 100L);
            return;
        }
        MatchToggleListener matchToggleListener = this.toggleListener;
        matchToggleListener.onToggle(posting, checked);
    }

    /**
     * Re-entry point for the delayed post; it goes through all the checks again instead of calling
     * the listener directly.
     */
    private static final void runToggleNotification(SearchResultAdapter adapter, Posting posting, boolean checked) {
        adapter.notifyToggleListener(posting, checked);
    }

    /**
     * Asks the group listener for more results for this header through onLoadMore. It is called
     * from onBindViewHolder, which runs inside layout, so the first attempt is often deferred, and
     * each retry checks again 100 ms later.
     */
    private final void notifyRowListener(HeaderModel headerModel) {
        if (this.rowListener != null) {
            if (this.recyclerView.isComputingLayout()) {
                new Handler().postDelayed(() -> {
                    runRowNotification(SearchResultAdapter.this, headerModel);
                }, 100L);
                return;
            }
            GroupSelectionListener groupSelectionListener = this.rowListener;
            if (groupSelectionListener != null) {
                groupSelectionListener.onLoadMore(headerModel);
            }
        }
    }

    private static final void runRowNotification(SearchResultAdapter adapter, HeaderModel headerModel) {
        adapter.notifyRowListener(headerModel);
    }

    /**
     * Records the toggled row first, so currentRow already points at it when the listener runs or
     * when a deferred call is posted.
     */
    private final void setRowAndToggle(TransactionListRow transactionListRow, Posting posting, boolean checked) {
        this.currentRow = transactionListRow;
        notifyToggleListener(posting, checked);
    }

    /**
     * Deferred calls are posted to the main Looper, and currentRow is assigned again on each
     * attempt, including the retry 100 ms later.
     */
    private final void notifyPostingSelected(TransactionListRow transactionListRow, Posting posting) {
        this.currentRow = transactionListRow;
        if (this.recyclerView.isComputingLayout()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                runPostingNotification(SearchResultAdapter.this, transactionListRow, posting);
            }, 100L);
            return;
        }
        PostingClickListener postingClickListener = this.postingListener;
        if (postingClickListener != null) {
            postingClickListener.onPostingClick(posting);
        }
    }

    private static final void runPostingNotification(SearchResultAdapter adapter, TransactionListRow transactionRow, Posting posting) {
        adapter.notifyPostingSelected(transactionRow, posting);
    }

    /**
     * Maps viewType back to a RowType by ordinal (getEntries keeps declaration order, matching
     * getItemViewType) and creates the holder through that row class's factory; a value out of
     * range throws from get.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch ((RowType) RowType.getEntries().get(viewType)) {
            case HEADER:
                return HeaderRow.FACTORY.create(parent);
            case POSTING:
                return PostingRow.factory.create(parent);
            case FUTURE_TRANSACTION:
                return FutureTransactionRow.factory.create(parent);
            case RESERVED_TRANSACTION:
                return ReservedTransactionRow.FACTORY.create(parent);
            case LOADING:
                RecyclerView.ViewHolder loadingHolder = LoadMoreRow.createViewHolder(parent);
                return loadingHolder;
            case EMPTY:
                return EmptyRow.factory.create(parent);
            case POSTING_ZOOMED:
                return PostingZoomedRow.FACTORY.create(parent);
            case FUTURE_TRANSACTION_ZOOMED:
                return FutureTransactionZoomedRow.factory.create(parent);
            case RESERVED_TRANSACTION_ZOOMED:
                return ReservedTransactionZoomedRow.FACTORY.create(parent);
            case FLOATING_ACTION_BUTTON_SPACE:
                return FloatingActionButtonSpaceRow.factory.create(parent);
            // Reached only for a RowType constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Finds the first ExpandableRow whose key equals key (Objects.equals, so a null key matches a
     * null-keyed row), sets its expanded state and rebinds only that position; with no match,
     * indexOf gives -1 and nothing is redrawn. No child rows are added or removed.
     */
    public final void selectRowById(String key, boolean expanded) {
        Iterator it = this.rows.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (found instanceof ExpandableRow && Objects.equals(((ExpandableRow) found).getKey(), key)) {
                break;
            }
        }
        TransactionListRow transactionListRow = (TransactionListRow) found;
        ExpandableRow expandableRow = transactionListRow instanceof ExpandableRow ? (ExpandableRow) transactionListRow : null;
        if (expandableRow != null) {
            expandableRow.setExpanded(expanded);
        }
        q(CollectionsKt.indexOf(this.rows, transactionListRow));
    }

    @Override
    public void onHeaderClick(HeaderRow headerData) {
    }

    /**
     * Rebuilds the whole list: a header row for each model, followed by its own rows only when it
     * is expanded. An expanded month model with two postings and more to load, then a collapsed
     * model, gives Header, Posting, Posting, LoadMore, Header, five rows.
     */
    public final void setRows(List list) {
        this.rows = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HeaderModel headerModel = (HeaderModel) it.next();
            this.rows.add(new HeaderRow(this.context, headerModel, this));
            if (headerModel.isExpanded()) {
                this.rows.addAll(buildRows(headerModel));
            }
        }
        // A full refresh is needed because the list is swapped out whole; stable ids still let
        // RecyclerView match rows that have not changed.
        notifyDataSetChanged();
    }

    /**
     * Passing null turns off load-more requests, because notifyRowListener returns at once when no
     * listener is set.
     */
    public final void setRowListener(GroupSelectionListener groupSelectionListener) {
        this.rowListener = groupSelectionListener;
    }

    /**
     * Passing null makes toggles only update currentRow, since notifyToggleListener returns early.
     */
    public final void setToggleListener(MatchToggleListener matchToggleListener) {
        this.toggleListener = matchToggleListener;
    }

    public final void setPostingListener(PostingClickListener postingClickListener) {
        this.postingListener = postingClickListener;
    }

    /** The search result's sections (one header model each) as the result screen hands them over. */
    public final void setPostings(List list) {
        setRows(list);
    }

    /**
     * Same as setRowListener; setMatchToggleListener and setPostingClickListener likewise forward
     * to their shorter setters.
     */
    public final void setGroupSelectionListener(GroupSelectionListener groupSelectionListener) {
        setRowListener(groupSelectionListener);
    }

    public final void setMatchToggleListener(MatchToggleListener matchToggleListener) {
        setToggleListener(matchToggleListener);
    }

    public final void setPostingClickListener(PostingClickListener postingClickListener) {
        setPostingListener(postingClickListener);
    }

    /**
     * The bank's answer to a match or unmatch: the posting with this timestamp shows the given
     * state (also after a failure, which restores the state it had).
     */
    public final void setMatched(String postingId, boolean matched) {
        // Checks every row, not only the first match, updating and rebinding each ReconcilableRow
        // whose timestamp equals postingId; with no match the list is left as it is.
        for (int i = 0; i < this.rows.size(); i++) {
            Object row = this.rows.get(i);
            if (row instanceof ReconcilableRow && Objects.equals(((ReconcilableRow) row).getTimestamp(), postingId)) {
                ((ReconcilableRow) row).setReconciled(matched);
                notifyItemChanged(i);
            }
        }
    }

    /** Rebinds the row at this position (a row whose expanded state changed); -1 is no row. */
    private void q(int position) {
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    /**
     * Rows need distinct ids while stable ids are on; two rows sharing an id break RecyclerView's
     * item matching.
     */
    @Override
    public long getItemId(int position) {
        return ((TransactionListRow) this.rows.get(position)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The RowType ordinal, which onCreateViewHolder turns back into a type.
        return ((TransactionListRow) this.rows.get(position)).getType().ordinal();
    }

    /**
     * Binding a load-more row, which happens as it scrolls into view, is what requests the next
     * page for its header. Each rebind of that row sends the request again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = this.rows.get(position);
        TransactionListRow transactionListRow = (TransactionListRow) row;
        transactionListRow.bind(holder);
        if (transactionListRow instanceof LoadMoreRow) {
            HeaderModel headerModel = ((LoadMoreRow) transactionListRow).getHeader();
            notifyRowListener(headerModel);
        }
    }
}
