/*
 * Loads the user's events through UserEventsApi and reduces each response to its list of user
 * events. loadUserEvents wraps the API Single with the BaseRepository helper and maps it through
 * the stateless UserEventsMapper singleton, so subscribers receive a List instead of the
 * ResponseWrapper. Instances come from Companion.create, which gets the API from the
 * ServiceLocator's createAlternate, not from create.
 */
package login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import android.content.Context;

import dk.weldabex.android.mb1.feature.login.login.model.ResponseWrapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import eventsapi.UserEventsApi;

import belnora.StringLookup;

public final class UserEventsRepository extends BaseRepository implements UserEventsSource {

    public static final Companion Companion;
    private final UserEventsApi api;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UserEventsRepository create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(9884));
            return new UserEventsRepository((UserEventsApi) ServiceLocator.Companion.getInstance().createAlternate(UserEventsApi.class), context);
        }
    }

    /**
     * Stateless and shared through INSTANCE, so one mapper serves every call.
     */
    static final class UserEventsMapper implements Function {

        public static final UserEventsMapper INSTANCE = new UserEventsMapper();

        /**
         * Returns the embedded user events, or an empty list when that field is null, so
         * subscribers never receive a null list. Example: a response without events yields an
         * empty list.
         */
        public final List extractEvents(ResponseWrapper response) {
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(9937));
            List userEvents = response.getEmbedded().getUserEvents();
            return userEvents == null ? CollectionsKt.emptyList() : userEvents;
        }

        @Override
        public Object apply(Object value) {
            return extractEvents((ResponseWrapper) value);
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public UserEventsRepository(UserEventsApi api, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(11140));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(11141));
        this.api = api;
    }

    @Override
    public Single loadUserEvents() {
        // The false flag is passed directly here instead of through wrapSingle$default. map then
        // runs on whatever the wrapped Single emits, which the mapper casts to ResponseWrapper.
        Single map = this.wrapSingle(this.api.loadUserEvents(), false).map(UserEventsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, StringLookup.resolveString(11142));
        return map;
    }
}
