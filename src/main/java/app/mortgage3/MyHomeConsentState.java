/*
 * Models each state of the home consent screen as its own nested subclass, which the consent view
 * model emits through setState. Loading and Done carry no data and exist once each. ConsentLoaded,
 * DataLoaded, ListLoaded and UrlReady reject null arguments in their constructors. Error accepts
 * any Throwable, null included.
 */
package app.mortgage3;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;
import java.util.List;

public abstract class MyHomeConsentState {
    /**
     * Being private, this constructor can be called only from the nested classes below, so no
     * state type outside this file can exist.
     */
    private MyHomeConsentState() {
    }

    /**
     * Emitted by refresh when consent data is stored but consent has not been given.
     */
    public static final class ConsentLoaded extends MyHomeConsentState {
        private final MyHomeConsentData consentData;

        public ConsentLoaded(MyHomeConsentData myHomeConsentData) {
            super();
            Intrinsics.checkNotNullParameter(myHomeConsentData, StringLookup.resolveString(21301));
            this.consentData = myHomeConsentData;
        }

        public final MyHomeConsentData getConsentData() {
            return this.consentData;
        }
    }

    /**
     * Holds the list built by mergeConsents: loans grouped by address, followed by the consent
     * card data when the card is shown.
     */
    public static final class ListLoaded extends MyHomeConsentState {
        private final List list;

        public ListLoaded(List list2) {
            super();
            Intrinsics.checkNotNullParameter(list2, StringLookup.resolveString(21289));
            this.list = list2;
        }

        public final List getList() {
            return this.list;
        }
    }

    public static final class Loading extends MyHomeConsentState {
        /**
         * The single shared instance, so a check for this state can compare references.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }

    /**
     * Pairs the merged list with the URL from the home URL response, so both reach the view in one
     * state.
     */
    public static final class UrlReady extends MyHomeConsentState {
        private final List loans;
        private final String url;

        public UrlReady(List list, String str) {
            super();
            Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(21319));
            Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(21320));
            this.loans = list;
            this.url = str;
        }

        public final List getLoans() {
            return this.loans;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    public static final class Done extends MyHomeConsentState {
        public static final Done INSTANCE = new Done();

        private Done() {
            super();
        }
    }

    public static final class Error extends MyHomeConsentState {
        private final Throwable error;

        /**
         * Unlike the other constructors, this one skips the null check, so getError may return
         * null.
         */
        public Error(Throwable th) {
            super();
            this.error = th;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    /**
     * Emitted by emitDataState with the stored consent data, which is never null here.
     */
    public static final class DataLoaded extends MyHomeConsentState {
        private final MyHomeConsentData consentData;

        public DataLoaded(MyHomeConsentData myHomeConsentData) {
            super();
            Intrinsics.checkNotNullParameter(myHomeConsentData, StringLookup.resolveString(21407));
            this.consentData = myHomeConsentData;
        }

        public final MyHomeConsentData getConsentData() {
            return this.consentData;
        }
    }
}
