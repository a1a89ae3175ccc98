/*
 * Loads paged results by chaining fetchPage calls and collects their items. It publishes LoadState
 * snapshots through a subject that callers observe via getStateStore. A subclass supplies
 * fetchPage for a page id, plus extractItems and extractNextPage to read each response. refresh
 * fetches one more page after those already held. loadFirstPage and loadPage clear everything and
 * reload from the start up to a page count. A request made while another is running is ignored,
 * and dispose disposes the request subscriptions.
 */
package app.rxbase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import app.res.IntegerIds;

import app.rx.MainThreadSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.rx.disposables.DisposableContainer;

import io.reactivex.rxjava3.functions.Function;

import network.ErrorResult;

import callback.RequestCallback;

import app.schedulers.WorkerSchedulers;

import app.subjects.StateSubject;

import app.time.TimeWindow;

import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public abstract class AbstractPaginatedLoader implements Disposable {
    private final Context context;
    private DisposableContainer disposables;
    /**
     * Items from every page fetched since the last reset, in fetch order. publishState emits
     * copies, not this list.
     */
    private final ArrayList items;
    private Object lastResult;
    /**
     * Last emitted snapshot, used by publishState to skip repeats.
     */
    private LoadState lastState;
    private long lastUpdateMillis;
    /**
     * Id passed to the next fetchPage. It is null both before the first page and once no page
     * remains; loadedPages tells these two cases apart.
     */
    private Integer nextPage;
    /**
     * Read from IntegerIds.refreshInterval and used only as the time window in isStale.
     */
    private final int pageSize;
    private boolean loading;
    /**
     * Pages fetched since the last reset; also the page value in each LoadState.
     */
    private int loadedPages;
    private final boolean reportErrors;
    private final StateSubject stateStore;

    /**
     * Value form of the three fields that currentKey derives for a LoadState.
     */
    private static final class RequestKey {
        private final boolean hasNextPage;
        private final int page;
        private final boolean refresh;

        public RequestKey(boolean refresh, boolean hasNextPage, int page) {
            this.refresh = refresh;
            this.hasNextPage = hasNextPage;
            this.page = page;
        }

        public final boolean hasNextPage() {
            return this.hasNextPage;
        }

        public final int getPage() {
            return this.page;
        }

        public final boolean isRefresh() {
            return this.refresh;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestKey)) {
                return false;
            }
            RequestKey requestKey = (RequestKey) obj;
            return this.refresh == requestKey.refresh && this.hasNextPage == requestKey.hasNextPage && this.page == requestKey.page;
        }

        @Override
        public int hashCode() {
            return (((Boolean.hashCode(this.refresh) * 31) + Boolean.hashCode(this.hasNextPage)) * 31) + Integer.hashCode(this.page);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(11093));
            sb.append(this.refresh);
            sb.append(StringLookup.resolveString(11094));
            sb.append(this.hasNextPage);
            sb.append(StringLookup.resolveString(11095));
            sb.append(this.page);
            sb.append(StringLookup.resolveString(11096));
            return sb.toString();
        }
    }

    /**
     * Snapshot emitted to observers; publishState gives it its own copy of the items.
     */
    public static final class LoadState<T> {
        private final boolean hasNextPage;
        private final List items;
        private final Object lastResult;
        private final boolean loading;
        private final int page;

        public LoadState(boolean loading, boolean hasNextPage, int page, List items, Object lastResult) {
            this.loading = loading;
            this.hasNextPage = hasNextPage;
            this.page = page;
            this.items = items;
            this.lastResult = lastResult;
        }

        public final boolean hasNextPage() {
            return this.hasNextPage;
        }

        public final List getItems() {
            return this.items;
        }

        @SuppressWarnings("unchecked")
        public final T getLastResult() {
            return (T) this.lastResult;
        }

        /** hasNextPage as Kotlin callers read it (a property). */
        public final boolean getHasNextPage() {
            return this.hasNextPage;
        }

        public final int getPage() {
            return this.page;
        }

        public final boolean isLoading() {
            return this.loading;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadState)) {
                return false;
            }
            LoadState loadState = (LoadState) obj;
            return this.loading == loadState.loading && this.hasNextPage == loadState.hasNextPage && this.page == loadState.page && Intrinsics.areEqual(this.items, loadState.items) && Intrinsics.areEqual(this.lastResult, loadState.lastResult);
        }

        @Override
        public int hashCode() {
            int hashCode = ((((((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.hasNextPage)) * 31) + Integer.hashCode(this.page)) * 31) + this.items.hashCode()) * 31;
            Object obj = this.lastResult;
            return hashCode + (obj == null ? 0 : obj.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(11068));
            sb.append(this.loading);
            sb.append(StringLookup.resolveString(11069));
            sb.append(this.hasNextPage);
            sb.append(StringLookup.resolveString(11070));
            sb.append(this.page);
            sb.append(StringLookup.resolveString(11071));
            sb.append(this.items);
            sb.append(StringLookup.resolveString(11072));
            sb.append(this.lastResult);
            sb.append(StringLookup.resolveString(11073));
            return sb.toString();
        }
    }

    public AbstractPaginatedLoader(Context context, boolean reportErrors) {
        this.reportErrors = reportErrors;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.items = new ArrayList();
        this.disposables = new DisposableContainer();
        StateSubject subject = StateSubject.create();
        this.stateStore = subject;
        this.pageSize = context.getResources().getInteger(IntegerIds.refreshInterval);
    }

    public AbstractPaginatedLoader(Context context, boolean reportErrors, int mask, DefaultConstructorMarker constructorMarker) {
        // Kotlin default-argument constructor: when the 2 bit of mask is set, reportErrors was
        // omitted and becomes true.
        this(context, (mask & 2) != 0 ? true : reportErrors);
    }

    // Keeps requesting pages until the target count is reached or no next page remains
    private final Single buildPageRequest(Integer page, Integer pageLimit) {
        return fetchPage(page).flatMap(new Function() {
            @Override
            public SingleSource apply(Object obj) {
                nextPage = extractNextPage(obj);
                Integer next = nextPage;
                // A next-page id of 0 is treated like null, meaning no page remains.
                if (next != null && next.intValue() == 0) {
                    nextPage = null;
                }
                // Items are added even when this is the last page, and loadedPages counts this
                // response.
                items.addAll(extractItems(obj));
                loadedPages++;
                // Stops after one page when there is no target, at the target count, or when no
                // page remains. Example: with target 3 and responses naming pages 2, 3 and 4,
                // three fetches run and nextPage is left at 4.
                if (pageLimit == null || loadedPages >= pageLimit.intValue() || nextPage == null) {
                    Single single = Single.just(obj);
                    return single;
                }
                // Each step nests another flatMap, so the Single succeeds with the last page's
                // response. A failure on any page fails the whole chain, and items already added
                // stay.
                return buildPageRequest(nextPage, pageLimit);
            }
        });
    }

    private final Single withErrorHandling(Single single) {
        // Subscribes on the background scheduler and delivers on the main thread. Any failure
        // reaches RequestCallback.onError as an ErrorResult built with reportErrors.
        Single handled = single.subscribeOn(WorkerSchedulers.background()).observeOn(MainThreadSchedulers.getMainScheduler()).onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object o) {
                return resumeWithError((Throwable) o);
            }

            public final SingleSource resumeWithError(Throwable error) {
                return Single.error(new ErrorResult(AbstractPaginatedLoader.this.getContext(), error, AbstractPaginatedLoader.this.reportErrors));
            }
        });
        return handled;
    }

    private final RequestKey currentKey() {
        // refresh is true only while a load runs with no page counted yet. publishState passes it
        // as LoadState's loading value, so later pages of a load show as not loading.
        return new RequestKey(this.loading && this.loadedPages == 0, this.nextPage != null, this.loadedPages);
    }

    // A non-null target restarts loading from the first page
    private final void requestLoad(Integer targetPages) {
        // A call made during a running load is dropped, not queued.
        if (!this.loading) {
            this.loading = true;
            // A target reloads from scratch: items, counter and nextPage are cleared, so the first
            // fetchPage gets null.
            if (targetPages != null) {
                this.items.clear();
                this.loadedPages = 0;
                this.nextPage = null;
            }
            // Only refresh can get here with pages held, since a target has just reset
            // loadedPages. With nothing left to fetch, it republishes and returns.
            if (this.loadedPages > 0 && this.nextPage == null) {
                this.loading = false;
                publishState();
                return;
            }
            // A multi-page reload publishes nothing until it ends, so observers never see the
            // emptied list part-way. A single-page load or a refresh publishes its loading state
            // now.
            if (targetPages == null || targetPages.intValue() <= 1) {
                publishState();
            }
            this.disposables.add((Disposable) withErrorHandling(buildPageRequest(this.nextPage, targetPages)).subscribeWith(new RequestCallback() {
                @Override
                public void onError(Throwable th) {
                    // With pages already held, a later refresh stops at the check above because
                    // nextPage is now null. Items fetched before the error are kept.
                    nextPage = null;
                    loading = false;
                    publishState();
                }

                @Override
                public void onSuccess(Object obj) {
                    loading = false;
                    lastResult = obj;
                    // Only a targeted reload records the time. A refresh leaves lastUpdateMillis,
                    // and therefore isStale, unchanged.
                    if (targetPages != null) {
                        lastUpdateMillis = System.currentTimeMillis();
                    }
                    publishState();
                }
            }));
        }
    }

    // Emits a new state only when it differs from the last one emitted
    private final void publishState() {
        RequestKey currentKey = currentKey();
        LoadState loadState = new LoadState(currentKey.isRefresh(), currentKey.hasNextPage(), currentKey.getPage(), new ArrayList(this.items), this.lastResult);
        LoadState loadState2 = this.lastState;
        // Items are compared by count only, so a snapshot whose items changed but kept the same
        // size is not emitted. The other fields are compared by value.
        if (loadState2 == null || loadState2.isLoading() != loadState.isLoading() || loadState2.hasNextPage() != loadState.hasNextPage() || loadState2.getPage() != loadState.getPage() || loadState2.getItems().size() != loadState.getItems().size() || !Intrinsics.areEqual(loadState2.getLastResult(), loadState.getLastResult())) {
            this.lastState = loadState;
            this.stateStore.onNext(loadState);
        }
    }

    public final void refresh() {
        // Fetches the page after those already held. On a fresh loader, it fetches with a null
        // page id.
        requestLoad(null);
    }

    public abstract List extractItems(Object obj);

    public abstract Integer extractNextPage(Object obj);

    public abstract Single fetchPage(Integer num);

    /** The items of a page under the name some loaders give it. */
    public List itemsOf(Object response) {
        return extractItems(response);
    }

    /** The next page's id under the name some loaders give it. */
    public Integer nextBrowseIdOf(Object response) {
        return extractNextPage(response);
    }

    /** Reloads from the first page up to the given page (at least one). */
    public final void reloadPages(int pages) {
        loadPage(pages);
    }

    public final Context getContext() {
        return this.context;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getService(Class<T> cls) {
        return (T) ServiceLocator.companion.getInstance().resolve(cls);
    }

    @SuppressWarnings("unchecked")
    public final <T> Observable<T> getStateStore() {
        // Unchecked cast: the caller picks T, and the subject emits LoadState values.
        return (Observable<T>) this.stateStore;
    }

    public final boolean isStale() {
        // The result comes from TimeWindow.isWithin, given lastUpdateMillis and the interval from
        // resources. Only successful targeted loads set the time, and resetTimestamp sets it back
        // to 0.
        return !TimeWindow.companion.isWithin(this.lastUpdateMillis, this.pageSize);
    }

    public final void loadFirstPage() {
        requestLoad(1);
    }

    public final void loadPage(int i) {
        // Counts of zero or below become 1, so at least the first page is reloaded.
        if (i <= 0) {
            i = 1;
        }
        requestLoad(Integer.valueOf(i));
    }

    public final void resetTimestamp() {
        this.lastUpdateMillis = 0;
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public void dispose() {
        // Disposes the request subscriptions held in the container; nothing here completes the
        // state subject.
        this.disposables.dispose();
    }
}
