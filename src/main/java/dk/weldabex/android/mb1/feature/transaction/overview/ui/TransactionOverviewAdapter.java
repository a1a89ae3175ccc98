/*
 * Flattens a list of header models into one RecyclerView row list: each header becomes a
 * HeaderRow, followed, when the header is enabled, by its child rows. Child rows are an EmptyRow
 * for empty input, then posting, upcoming or reserved rows in normal or zoomed form, then a
 * LoadMoreRow when the model has text. Tapping a header flips its enabled flag and inserts or
 * removes that header's child rows in place. Row callbacks and load-more binds are forwarded to
 * optional listeners and retried after 100 ms while the list is computing layout. Rows copy the
 * action listener and formatter when they are built, so set them before calling setItems.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui;

import static belnora.StringLookup.resolveString;

import kotlin.jvm.internal.Intrinsics;

import app.core.ContextUtils;
import display.ZoomLevel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.list.FutureTransactionListener;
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import payment.field.HeaderModel;

import rows.ExpandableRow;
import rows.LoadMoreRow;
import rows.ReconcilableRow;
import rows.RowState;
import rows.TransactionListRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Keeps one flat list, items, whose index is the adapter position; headers and their child rows
 * sit side by side in it rather than nested.
 */
public class TransactionOverviewAdapter extends RecyclerView.Adapter implements HeaderRow.HeaderClickListener {

    /**
     * Called with a header's model whenever that header's load-more row is bound, once the list is
     * not in a layout pass.
     */
    public interface OverviewListener {
        void onItemChanged(HeaderModel model);
    }

    /**
     * Gets the posting and the new exclusion flag when a normal or zoomed posting row reports a
     * change.
     */
    public interface PostingListener {
        void onPostingChanged(Posting posting, boolean isExcluded);
    }

    /**
     * Told when a reservation's row is tapped, with the row's view.
     */
    public interface ReservedTransactionListener {
        void onReservedTransactionClick(ReservedTransaction reservedTransaction, View card);
    }

    /**
     * The two default methods route generic row taps to the named Clicked methods, so an
     * implementer handles upcoming and reserved taps in one place.
     */
    public interface PostingActionListener extends FutureTransactionListener, ReservedTransactionListener {
        void onFutureTransactionClicked(FutureTransaction futureTransaction, View card);

        /** A tapped upcoming payment's row is a click on the payment. */
        @Override
        default void onRowClick(FutureTransaction transaction, View view) {
            onFutureTransactionClicked(transaction, view);
        }

        /** A tapped reservation's row is a click on the reservation. */
        @Override
        default void onReservedTransactionClick(ReservedTransaction reservedTransaction, View card) {
            onReservedTransactionClicked(reservedTransaction, card);
        }

        void onReservedTransactionClicked(ReservedTransaction reservedTransaction, View card);

        /**
         * Reached through dispatchPostingClick when a normal or zoomed posting row is tapped.
         */
        void onPostingClicked(Posting posting);
    }

    /**
     * Taken from the RecyclerView; used to build every row and to read the current display scale
     * for the zoom choice.
     */
    private final Context context;
    /**
     * Replaced wholesale by setItems and edited in place by onHeaderClick; getItemCount, getItemId
     * and getItemViewType all read it by position.
     */
    private ArrayList items;
    /**
     * When true, setItems appends a spacer row at the end unless the last row is a loading row.
     */
    private final boolean hasFloatingButton;
    private final RecyclerView recyclerView;
    /**
     * Cast in the constructor, so the RecyclerView must already have a LinearLayoutManager
     * attached when the adapter is built.
     */
    private final LinearLayoutManager layoutManager;
    /**
     * Handed to each posting row when it is built; setFormatter replaces it and pushes the new
     * value to existing PostingRow instances.
     */
    private RowState formatter;
    private OverviewListener overviewListener;
    private PostingListener postingListener;
    /**
     * Passed into upcoming and reserved rows at creation, so rows built before setActionListener
     * keep the value they were given.
     */
    private PostingActionListener actionListener;
    /**
     * Set by dispatchPostingChange and dispatchPostingClick to the row that raised the event,
     * before anything is forwarded.
     */
    private TransactionListRow pendingRow;

    /**
     * Requires a non-null formatter and a RecyclerView with a layout manager already set; the
     * checkNotNull on the layout manager throws otherwise.
     */
    public TransactionOverviewAdapter(RecyclerView recyclerView, RowState formatter, boolean hasFloatingButton) {
        Intrinsics.checkNotNullParameter(recyclerView, resolveString(17745));
        Intrinsics.checkNotNullParameter(formatter, resolveString(17746));
        this.recyclerView = recyclerView;
        this.formatter = formatter;
        this.hasFloatingButton = hasFloatingButton;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, resolveString(17747));
        this.context = context;
        this.items = new ArrayList<>();
        // Stable ids make RecyclerView key views by getItemId, so each row's getId must be unique
        // within items.
        setHasStableIds(true);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager, resolveString(17748));
        this.layoutManager = (LinearLayoutManager) layoutManager;
    }

    /**
     * Builds one upcoming-payment row per model item and flags only the final one as last; for
     * three items, indexes 0 and 1 get setLast(false) and index 2 gets setLast(true).
     */
    private final List createExpandableRows(HeaderModel.ExpandableHeaderModel expandable) {
        Iterable iterable = expandable.getItems();
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int i = index + 1;
            // The index only goes negative after int wraparound, and then the Kotlin helper throws
            // instead of handing rows a bad position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FutureTransaction futureTransaction = (FutureTransaction) item;
            // Zoom is read from the combined scale each time a row is built, so the choice matches
            // the display scale when the rows were created.
            boolean isZoomed = ZoomLevel.Companion.isZoomed(ContextUtils.getCombinedScale(this.context));
            // Starts as true and is cleared in the normal branch for every row except the final
            // one; the zoomed branch computes the same test directly.
            boolean isLast = true;
            TransactionListRow listRow;
            if (isZoomed) {
                FutureTransactionZoomedRow futureTransactionZoomedRow = new FutureTransactionZoomedRow(this.context, futureTransaction, true, this.actionListener);
                futureTransactionZoomedRow.setLast(index == expandable.getItems().size() - 1);
                listRow = futureTransactionZoomedRow;
            } else {
                FutureTransactionRow futureTransactionRow = new FutureTransactionRow(this.context, futureTransaction, true, this.actionListener);
                if (index != expandable.getItems().size() - 1) {
                    isLast = false;
                }
                futureTransactionRow.setLast(isLast);
                listRow = futureTransactionRow;
            }
            destination.add(listRow);
            index = i;
        }
        return destination;
    }

    /**
     * Builds a header's child rows in display order: an optional EmptyRow, then the rows for the
     * model's subtype, then an optional LoadMoreRow.
     */
    private final List createRows(HeaderModel model) {
        ArrayList arrayList = new ArrayList();
        List childRows;
        if (model.isEmptyInput()) {
            arrayList.add(new EmptyRow(this.context, model));
        }
        if (model instanceof HeaderModel.MonthHeaderModel) {
            childRows = createPostingRows((HeaderModel.MonthHeaderModel) model);
        } else if (model instanceof HeaderModel.ExpandableHeaderModel) {
            childRows = createExpandableRows((HeaderModel.ExpandableHeaderModel) model);
        } else {
            // Only month, expandable and reserved models are handled; any other HeaderModel
            // subtype throws NoWhenBranchMatchedException.
            if (!(model instanceof HeaderModel.ReservedItem)) {
                throw new NoWhenBranchMatchedException();
            }
            childRows = createReservedTransactionRows((HeaderModel.ReservedItem) model);
        }
        arrayList.addAll(childRows);
        // A LoadMoreRow goes last, and binding it later fires the overview listener for this
        // model.
        if (model.hasText()) {
            arrayList.add(new LoadMoreRow(model));
        }
        return arrayList;
    }

    /**
     * Builds one posting row per item, in zoomed or normal form, each given click and change
     * callbacks that lead back to this adapter plus the current formatter.
     */
    private final List createPostingRows(HeaderModel.MonthHeaderModel monthHeader) {
        Iterable iterable = monthHeader.getItems();
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Posting posting = (Posting) item;
            boolean isZoomed = ZoomLevel.Companion.isZoomed(ContextUtils.getCombinedScale(this.context));
            boolean isLast = true;
            TransactionListRow listRow;
            if (isZoomed) {
                // The lambdas cast the row back to its concrete type and return Unit, so they fit
                // the Kotlin function types the row constructors take.
                PostingZoomedRow postingZoomedRow = new PostingZoomedRow(this.context, posting, true, (row, posting2) -> {
                    return zoomedPostingClicked(this, (PostingZoomedRow) row, (Posting) posting2);
                }, (row, posting2, isExcluded) -> {
                    return zoomedPostingChanged(this, (PostingZoomedRow) row, (Posting) posting2, (Boolean) isExcluded);
                }, this.formatter);
                postingZoomedRow.setLast(index == monthHeader.getItems().size() - 1);
                listRow = postingZoomedRow;
            } else {
                PostingRow postingRow = new PostingRow(this.context, posting, true, (row, posting2) -> {
                    return postingClicked(this, (PostingRow) row, (Posting) posting2);
                }, (row, posting2, isExcluded) -> {
                    return postingChanged(this, (PostingRow) row, (Posting) posting2, (Boolean) isExcluded);
                }, this.formatter);
                if (index != monthHeader.getItems().size() - 1) {
                    isLast = false;
                }
                postingRow.setLast(isLast);
                listRow = postingRow;
            }
            destination.add(listRow);
            index = i;
        }
        return destination;
    }

    /**
     * Each of these static helpers checks its arguments for null, forwards to the matching
     * dispatch method, and returns Unit.INSTANCE as the callback's result.
     */
    private static final Unit zoomedPostingClicked(TransactionOverviewAdapter transactionOverviewAdapter, PostingZoomedRow postingZoomedRow, Posting posting) {
        Intrinsics.checkNotNullParameter(postingZoomedRow, resolveString(17749));
        Intrinsics.checkNotNullParameter(posting, resolveString(17750));
        transactionOverviewAdapter.dispatchPostingClick(postingZoomedRow, posting);
        return Unit.INSTANCE;
    }

    private static final Unit zoomedPostingChanged(TransactionOverviewAdapter transactionOverviewAdapter, PostingZoomedRow postingZoomedRow, Posting posting, boolean z) {
        Intrinsics.checkNotNullParameter(postingZoomedRow, resolveString(17751));
        Intrinsics.checkNotNullParameter(posting, resolveString(17752));
        transactionOverviewAdapter.dispatchPostingChange(postingZoomedRow, posting, z);
        return Unit.INSTANCE;
    }

    private static final Unit postingClicked(TransactionOverviewAdapter transactionOverviewAdapter, PostingRow postingRow, Posting posting) {
        Intrinsics.checkNotNullParameter(postingRow, resolveString(17753));
        Intrinsics.checkNotNullParameter(posting, resolveString(17754));
        transactionOverviewAdapter.dispatchPostingClick(postingRow, posting);
        return Unit.INSTANCE;
    }

    private static final Unit postingChanged(TransactionOverviewAdapter transactionOverviewAdapter, PostingRow postingRow, Posting posting, boolean z) {
        Intrinsics.checkNotNullParameter(postingRow, resolveString(17755));
        Intrinsics.checkNotNullParameter(posting, resolveString(17756));
        transactionOverviewAdapter.dispatchPostingChange(postingRow, posting, z);
        return Unit.INSTANCE;
    }

    /**
     * Builds reserved-transaction rows the same way; they take the action listener for taps but no
     * formatter or change callback.
     */
    private final List createReservedTransactionRows(HeaderModel.ReservedItem header) {
        Iterable iterable = header.getItems();
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ReservedTransaction reservedTransaction = (ReservedTransaction) item;
            boolean isZoomed = ZoomLevel.Companion.isZoomed(ContextUtils.getCombinedScale(this.context));
            boolean isLast = true;
            TransactionListRow listRow;
            if (isZoomed) {
                ReservedTransactionZoomedRow reservedTransactionZoomedRow = new ReservedTransactionZoomedRow(this.context, reservedTransaction, this.actionListener);
                reservedTransactionZoomedRow.setLast(index == header.getItems().size() - 1);
                listRow = reservedTransactionZoomedRow;
            } else {
                ReservedTransactionRow reservedTransactionRow = new ReservedTransactionRow(this.context, reservedTransaction, this.actionListener);
                if (index != header.getItems().size() - 1) {
                    isLast = false;
                }
                reservedTransactionRow.setLast(isLast);
                listRow = reservedTransactionRow;
            }
            destination.add(listRow);
            index = i;
        }
        return destination;
    }

    /**
     * With no posting listener the change is dropped. During a layout pass it is posted again
     * after 100 ms and every check, including the listener, runs again, so it can be deferred more
     * than once.
     */
    private final void notifyPostingChanged(final Posting posting, final boolean isExcluded) {
        if (this.postingListener == null) {
            return;
        }
        // While the list is busy, try again a little later
        if (recyclerView.isComputingLayout()) {
            // The no-argument Handler posts to the looper of the calling thread.
            new Handler().postDelayed(() -> {
                notifyPostingChangedDeferred(this, posting, isExcluded);
            }, 100L);
            return;
        }
        // Read into a local so the checked value is the one called.
        PostingListener postingListener = this.postingListener;
        Intrinsics.checkNotNull(postingListener);
        postingListener.onPostingChanged(posting, isExcluded);
    }

    /**
     * Re-enters notifyPostingChanged so the deferred call repeats the listener and layout checks.
     */
    private static final void notifyPostingChangedDeferred(TransactionOverviewAdapter transactionOverviewAdapter, Posting posting, boolean z) {
        transactionOverviewAdapter.notifyPostingChanged(posting, z);
    }

    /**
     * onBindViewHolder calls this, and binding usually happens inside a layout pass, so the
     * callback is often posted for 100 ms instead of running at once.
     */
    private final void notifyOverviewItemChanged(final HeaderModel model) {
        if (this.overviewListener == null) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            new Handler().postDelayed(() -> {
                notifyOverviewItemChangedDeferred(this, model);
            }, 100L);
            return;
        }
        OverviewListener overviewListener = this.overviewListener;
        if (overviewListener != null) {
            overviewListener.onItemChanged(model);
        }
    }

    private static final void notifyOverviewItemChangedDeferred(TransactionOverviewAdapter transactionOverviewAdapter, HeaderModel headerModel) {
        transactionOverviewAdapter.notifyOverviewItemChanged(headerModel);
    }

    /**
     * Records the source row and then follows the same deferral rules as notifyPostingChanged.
     */
    private final void dispatchPostingChange(TransactionListRow row, Posting posting, boolean isExcluded) {
        this.pendingRow = row;
        notifyPostingChanged(posting, isExcluded);
    }

    /**
     * Unlike the other deferrals this posts to the main looper; pendingRow is set again on each
     * retry, and with no action listener the click is dropped once layout is done.
     */
    private final void dispatchPostingClick(final TransactionListRow row, final Posting posting) {
        this.pendingRow = row;
        if (recyclerView.isComputingLayout()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dispatchPostingClickDeferred(this, row, posting);
            }, 100L);
            return;
        }
        PostingActionListener postingActionListener = this.actionListener;
        if (postingActionListener != null) {
            postingActionListener.onPostingClicked(posting);
        }
    }

    private static final void dispatchPostingClickDeferred(TransactionOverviewAdapter transactionOverviewAdapter, TransactionListRow transactionListRow, Posting posting) {
        transactionOverviewAdapter.dispatchPostingClick(transactionListRow, posting);
    }

    /**
     * viewType is the RowType ordinal from getItemViewType, turned back into the enum through its
     * entries list; each RowType needs a branch here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, resolveString(17757));
        switch ((RowType) RowType.getEntries().get(viewType)) {
            case HEADER:
                return HeaderRow.Companion.create(viewGroup);
            case POSTING:
                return PostingRow.Companion.create(viewGroup);
            case POSTING_ZOOMED:
                return PostingZoomedRow.Companion.create(viewGroup);
            case FUTURE_TRANSACTION:
                return FutureTransactionRow.Companion.create(viewGroup);
            case FUTURE_TRANSACTION_ZOOMED:
                return FutureTransactionZoomedRow.Companion.create(viewGroup);
            case RESERVED_TRANSACTION:
                return ReservedTransactionRow.Companion.create(viewGroup);
            case RESERVED_TRANSACTION_ZOOMED:
                return ReservedTransactionZoomedRow.Companion.create(viewGroup);
            // LoadMoreRow builds its holder through a static method, and the result is checked
            // non-null before it is returned.
            case LOADING:
                RecyclerView.ViewHolder viewHolder = LoadMoreRow.createViewHolder(viewGroup);
                Intrinsics.checkNotNullExpressionValue(viewHolder, resolveString(17758));
                return viewHolder;
            case EMPTY:
                return EmptyRow.Companion.create(viewGroup);
            case FLOATING_ACTION_BUTTON_SPACE:
                return FloatingActionButtonSpaceRow.Companion.create(viewGroup);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Taps that arrive during a layout pass are ignored, not retried. Otherwise the header is
     * redrawn, and its child rows are either inserted right after it or removed.
     */
    @Override
    public void onHeaderClick(HeaderRow row) {
        Intrinsics.checkNotNullParameter(row, resolveString(17759));
        if (recyclerView.isComputingLayout()) {
            return;
        }
        // The flag is flipped first, so the getEnabled checks below read the new state.
        row.getModel().setEnabled(!row.getModel().getEnabled());
        // The header is found by equality in items, and its new look is reported before any rows
        // move.
        int headerIndex = this.items.indexOf(row);
        notifyItemChanged(headerIndex);
        // Expanding: for a header at position 4 with three child rows, the rows take positions 5
        // to 7 and the range notified is (5, 3).
        if (row.getModel().getEnabled()) {
            List rows = createRows(row.getModel());
            ArrayList arrayList = this.items;
            int i = headerIndex + 1;
            arrayList.addAll(i, rows);
            notifyItemRangeInserted(i, rows.size());
            return;
        }
        int i2 = headerIndex + 1;
        // A header with empty input whose next row is an EmptyRow only has that single row
        // removed.
        if (row.getModel().isEmptyInput() && (this.items.get(i2) instanceof EmptyRow)) {
            this.items.remove(i2);
            notifyItemRemoved(i2);
            return;
        }
        // Collapse: gather the rows that belong to this header
        HeaderModel model = row.getModel();
        List collapsedRows;
        // Upcoming and reserved rows are gathered by type from the whole list, not by position
        // under this header.
        if (model instanceof HeaderModel.ExpandableHeaderModel) {
            Iterable iterable = this.items;
            collapsedRows = new ArrayList();
            for (Object item : iterable) {
                if ((((TransactionListRow) item) instanceof FutureTransactionRow) || (((TransactionListRow) item) instanceof FutureTransactionZoomedRow)) {
                    collapsedRows.add(item);
                }
            }
        } else if (model instanceof HeaderModel.ReservedItem) {
            Iterable iterable2 = this.items;
            collapsedRows = new ArrayList();
            for (Object item2 : iterable2) {
                if ((((TransactionListRow) item2) instanceof ReservedTransactionRow) || (((TransactionListRow) item2) instanceof ReservedTransactionZoomedRow)) {
                    collapsedRows.add(item2);
                }
            }
        } else {
            // For month headers the scan starts one past the first child and stops at the next
            // HeaderRow or the end; with a header at 4, rows at 5 to 7 and a header at 8,
            // subList(5, 8) gives three rows.
            int i3 = i2;
            do {
                i3++;
                if (i3 >= this.items.size()) {
                    break;
                }
            } while (!(this.items.get(i3) instanceof HeaderRow));
            collapsedRows = new ArrayList(this.items.subList(i2, i3));
        }
        // The row just after the last gathered one is checked; getOrNull gives null past the end,
        // and a LoadMoreRow found there joins the removal.
        int afterLast = this.items.indexOf(CollectionsKt.last(collapsedRows)) + 1;
        if (CollectionsKt.getOrNull(this.items, afterLast) instanceof LoadMoreRow) {
            collapsedRows = CollectionsKt.plus(collapsedRows, this.items.get(afterLast));
        }
        // Rows are removed by equality through a set, and the notification reports them as one
        // block of that size starting right after the header.
        this.items.removeAll(CollectionsKt.toSet(collapsedRows));
        notifyItemRangeRemoved(i2, collapsedRows.size());
    }

    /**
     * Finds the first ExpandableRow whose key equals id, sets its expanded flag, and reports that
     * row's position as changed.
     */
    public final void setExpandedState(String id, boolean isExpanded) {
        Intrinsics.checkNotNullParameter(id, resolveString(17760));
        Iterable iterable = this.items;
        Object found = null;
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            TransactionListRow transactionListRow = (TransactionListRow) candidate;
            if ((transactionListRow instanceof ExpandableRow) && Intrinsics.areEqual(((ExpandableRow) transactionListRow).getKey(), id)) {
                found = candidate;
                break;
            }
        }
        TransactionListRow match = (TransactionListRow) found;
        ExpandableRow expandableRow = null;
        if (match instanceof ExpandableRow) {
            expandableRow = (ExpandableRow) match;
        }
        if (expandableRow != null) {
            expandableRow.setExpanded(isExpanded);
        }
        notifyItemChanged(CollectionsKt.indexOf(this.items, match));
    }

    /**
     * Rebuilds items from scratch: a HeaderRow for every model, plus createRows for enabled ones.
     * Two models, the first enabled with two postings, text and no empty input, the second
     * disabled, give Header, Posting, Posting, LoadMore, Header, and with the spacer flag on, a
     * spacer, since the last row is a header and not loading.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, resolveString(17761));
        this.items = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HeaderModel headerModel = (HeaderModel) it.next();
            this.items.add(new HeaderRow(this.context, headerModel, this));
            if (headerModel.getEnabled()) {
                this.items.addAll(createRows(headerModel));
            }
        }
        // The spacer is skipped for an empty list or when the list ends on a loading row.
        if (this.hasFloatingButton && !this.items.isEmpty() && ((TransactionListRow) this.items.get(this.items.size() - 1)).getType() != RowType.LOADING) {
            this.items.add(new FloatingActionButtonSpaceRow());
        }
        // A full data-set change is sent because the whole list was replaced.
        notifyDataSetChanged();
    }

    public final void setOverviewListener(OverviewListener overviewListener) {
        this.overviewListener = overviewListener;
    }

    public final void setPostingListener(PostingListener postingListener) {
        this.postingListener = postingListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setActionListener(PostingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Each id comes from the row itself; with stable ids on, the id must stay the same for a row
     * across updates.
     */
    @Override
    public long getItemId(int position) {
        return ((TransactionListRow) this.items.get(position)).getId();
    }

    /**
     * Stores the formatter for rows built later and pushes it only to existing rows that are
     * PostingRow instances; it sends no change notification itself.
     */
    public final void setFormatter(RowState value) {
        Intrinsics.checkNotNullParameter(value, resolveString(17762));
        this.formatter = value;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            TransactionListRow transactionListRow = (TransactionListRow) it.next();
            if (transactionListRow instanceof PostingRow) {
                ((PostingRow) transactionListRow).setFormatter(value);
            }
        }
    }

    /**
     * The RowType ordinal is the view type, and onCreateViewHolder maps it back to build the
     * matching holder.
     */
    @Override
    public int getItemViewType(int position) {
        return ((TransactionListRow) this.items.get(position)).getType().ordinal();
    }

    /**
     * Each row draws itself into the holder. A LoadMoreRow also reports its header model on every
     * bind, so it reports again each time it is scrolled back into view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, resolveString(17763));
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, resolveString(17764));
        TransactionListRow transactionListRow = (TransactionListRow) obj;
        transactionListRow.bind(viewHolder);
        if (transactionListRow instanceof LoadMoreRow) {
            HeaderModel headerModel = ((LoadMoreRow) transactionListRow).getModel();
            Intrinsics.checkNotNullExpressionValue(headerModel, resolveString(17765));
            notifyOverviewItemChanged(headerModel);
        }
    }

    /**
     * Shows a match result on the posting's row: the reconcilable row whose posting has this id
     * (its timestamp) takes the matched state and is drawn again.
     */
    public final void updateMatchState(String postingId, boolean matched) {
        // The whole list is scanned without stopping at the first hit, so every row with this
        // timestamp changes; postingId must be non-null because equals is called on it.
        for (int i = 0; i < this.items.size(); i++) {
            Object row = this.items.get(i);
            if (row instanceof ReconcilableRow && postingId.equals(((ReconcilableRow) row).getTimestamp())) {
                ((ReconcilableRow) row).setReconciled(matched);
                notifyItemChanged(i);
            }
        }
    }
}
