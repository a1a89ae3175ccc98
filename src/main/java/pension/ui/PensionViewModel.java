/*
 * Loads pension information from two repository sources and turns the combined outcome into screen
 * state. loadPensionInfo first sets the loading state, then zips the two sources. Each source is
 * mapped to a PensionResult, with its failures turned into error results. The zip yields a
 * two-element list that SuccessConsumer reduces to a LoadedState or an ErrorState. The
 * subscription is registered through addDisposable on the StateHolder base.
 */
package pension.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Consumer;

import app.core.RxExtensions;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import app.logging.AppLog;

import app.notice.StateHolder;

import pensiondata.PensionRepository;

import belnora.StringLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PensionViewModel extends StateHolder<PensionState> {

    private static final String TAG;

    public static final Companion Companion = new Companion(null);

    private final PensionRepository repository;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    final class SuccessConsumer implements Consumer {

        @Override
        public void accept(Object o) {
            onResults((List<PensionResult>) o);
        }

        public final void onResults(List<PensionResult> list) {
            Intrinsics.checkNotNullParameter(list, StringLookup.get(18437));
            ArrayList infos = new ArrayList();
            for (Object result : list) {
                PensionInfo info = ((PensionResult) result).getInfo();
                if (info != null) {
                    infos.add(info);
                }
            }
            // Any source that produced an entry outranks every error; errors are only looked at
            // when no entry exists.
            if (!infos.isEmpty()) {
                // Only entries with title, body, link text and link URL can be shown.
                List completeInfos = new ArrayList();
                for (Object item : infos) {
                    PensionInfo pensionInfo = (PensionInfo) item;
                    if (pensionInfo.getTitle() != null && pensionInfo.getBody() != null
                            && pensionInfo.getLinkButtonText() != null && pensionInfo.getLinkButtonUrl() != null) {
                        completeInfos.add(item);
                    }
                }
                // Example: the first source fails and the second yields an entry with a null body.
                // infos then has one element but completeInfos is empty, so the error state
                // carries no cause.
                if (completeInfos.isEmpty()) {
                    PensionViewModel.this.applyUpdate(state -> new ErrorState(null));
                    return;
                } else {
                    PensionViewModel.this.applyUpdate(state -> new LoadedState(completeInfos));
                    return;
                }
            }
            // Reached only when neither source gave an entry. If both fail, with e1 then e2, the
            // list is [e1, e2] and the state gets e1, because the combiner puts the first source
            // first.
            List errors = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Throwable error = ((PensionResult) it.next()).getError();
                if (error != null) {
                    errors.add(error);
                }
            }
            AppLog.logDebug(PensionViewModel.TAG, errors.toString());
            if (!errors.isEmpty()) {
                PensionViewModel.this.applyUpdate(state -> new ErrorState((Throwable) errors.get(0)));
            } else {
                // No entries and no errors still ends in an error state, with a null cause.
                PensionViewModel.this.applyUpdate(state -> new ErrorState(null));
            }
        }
    }

    final class ErrorConsumer implements Consumer {

        @Override
        public void accept(Object o) {
            onError((Throwable) o);
        }

        /**
         * Only failures that get past both onErrorReturn handlers arrive here, since each source's
         * own error is already turned into a result.
         */
        public final void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, StringLookup.get(18464));
            PensionViewModel.this.applyUpdate(state -> new ErrorState(error));
        }
    }

    static {
        TAG = PensionViewModel.class.getSimpleName();
    }

    public PensionViewModel(PensionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(23921));
        this.repository = repository;
    }

    public static final String getLogTag() {
        return TAG;
    }

    public final void loadPensionInfo() {
        // Loading is set before subscribing, so the screen shows it while both requests run.
        applyUpdate(state -> LoadingState.INSTANCE);
        // A failing source still yields a result carrying its error, so the zip always completes.
        Single zipped = Single.zip(
                this.repository.getFirstPensionInfo().map(PensionInfoSuccess.INSTANCE)
                        .onErrorReturn(error -> new PensionResult(null, (Throwable) error, 1, null)),
                this.repository.getSecondPensionInfo().map(PensionInfoEntry.INSTANCE)
                        .onErrorReturn(error -> new PensionResult(null, (Throwable) error, 1, null)),
                ResultCombiner.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(zipped, StringLookup.get(23924));
        // Both consumers are inner classes so they can update this view model's state.
        addDisposable(RxExtensions.subscribeOnIo(zipped).subscribe(new SuccessConsumer(), new ErrorConsumer()));
    }
}
