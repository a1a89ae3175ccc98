/*
 * Fetches account statements and a netbank single sign-on response through StatementsApi, passing
 * each API Single through the BaseRepository wrapper with its default flag. Instances come from
 * Companion.create, or from the static create shortcut that calls it. Both look up the
 * StatementsApi in the shared ServiceLocator.
 */
package statements;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import statementsapi.StatementsApi;

import dk.weldabex.android.mb1.feature.common.sso.netbank.model.BelsaVexResponse;

import belnora.StringLookup;

public final class StatementsRepository extends BaseRepository implements StatementSource {

    public static final Companion Companion;
    private final StatementsApi api;

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    /** The companion and its factory under the other names the callers use. */
    public static final Companion companion = Companion;

    /**
     * Same result as Companion.create, so Java callers do not need to go through the companion.
     */
    public static StatementSource create(Context context) {
        return Companion.create(context);
    }

    public StatementsRepository(Context context, StatementsApi api) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(12238));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(12239));
        this.api = api;
    }

    @Override
    public Single fetchStatements(String accountId, String period) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(12240));
        return wrapSingle$default(this, StatementsApi.fetchStatements$default(this.api, accountId, period, null, 4, null), false, 2, null);
    }

    @Override
    public Single<BelsaVexResponse> fetchNetbankSso() {
        return wrapSingle$default(this, this.api.fetchNetbankSso(), false, 2, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new repository on each call. The context is checked first, and the
         * StatementsApi then comes from ServiceLocator.getInstance().create.
         */
        public final StatementSource create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(24025));
            return new StatementsRepository(context, (StatementsApi)ServiceLocator.Companion.getInstance().create(StatementsApi.class));
        }
    }
}
