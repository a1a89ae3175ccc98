package gartara;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import android.content.Context;
import android.content.SharedPreferences;

import app.gartara.GartaRaRepository;
import app.core.FeatureFlags;
import app.logging.AppLog;

import cardapi.CardApi;

import com.google.android.gms.common.api.ApiException;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import app.wallet3.CardMapper;

import belnora.StringLookup;

/**
 * Tracks a small usage counter and a first-seen timestamp in private SharedPreferences, and builds
 * the card overview stream whose result says whether any card can be enrolled.
 */
public final class GartaRaManager {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final GartaRaCallback callback;
    private final SharedPreferences prefs;
    private static final String TAG = GartaRaManager.class.getSimpleName();

    public GartaRaManager(Context context, GartaRaCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(26046));
        this.context = context;
        this.callback = callback;
        final SharedPreferences sharedPreferences = context.getSharedPreferences(StringLookup.resolveString(26047), 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringLookup.resolveString(26048));
        this.prefs = sharedPreferences;
    }

    /**
     * Default-argument constructor: when bit 1 of the mask is set the callback is dropped to null,
     * so errors are then only logged.
     */
    public GartaRaManager(Context context, GartaRaCallback callback, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : callback);
    }

    public static final GartaRaCallback getCallback(GartaRaManager manager) {
        return manager.callback;
    }

    // Applies the default increment of 1 when bit 0 of the mask is set.
    public static void addCountDefault(GartaRaManager manager, int increment, int mask, Object marker) {
        manager.addCount((mask & 1) != 0 ? 1 : increment);
    }

    /**
     * Writes the new timestamp, clears the flag and zeroes the counter in one editor, so all three
     * restart together.
     */
    private final void resetTracking(Instant instant) {
        final SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, StringLookup.resolveString(26049));
        editor.putLong(StringLookup.resolveString(26050), instant.toEpochMilli())
                .putBoolean(StringLookup.resolveString(26051), false)
                .putInt(StringLookup.resolveString(26052), 0)
                .apply();
    }

    /**
     * Reads the stored count, adds the increment and stores the sum; once the sum reaches 2 the
     * flag is set and never cleared here. For example, stored 1 plus increment 1 gives 2, which
     * sets it. A negative increment lowers the count but leaves the flag as it is.
     */
    public final void addCount(final int increment) {
        final SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, StringLookup.resolveString(26053));
        final int value = prefs.getInt(StringLookup.resolveString(26054), 0);
        final int count = value + increment;
        if (count >= 2) {
            editor.putBoolean(StringLookup.resolveString(26055), true).apply();
        }
        editor.putInt(StringLookup.resolveString(26054), count).apply();
    }

    /**
     * Maps every card response through CardMapper, collects the results into one list and turns
     * that list into a single Boolean. Errors are logged and reported to the callback as a status
     * code plus a message.
     */
    public final Single fetchGartaRa(GetGartaRaRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(26056));
        final CardApi api = (CardApi) ServiceLocator.instance.getScoped(CardApi.class);
        final GartaRaRepository repo = new GartaRaRepository(context, api);
        final Single pipeline = repo.getGartaRa(request)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return mapResponse((GetGartaRaResponse) o);
                    }

                    public final SingleSource mapResponse(GetGartaRaResponse response) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(11851));
                        final CardMapper cardMapper = CardMapper.instance.create(context);
                        return Observable.fromArray(response.getCardArray()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                                .flatMapSingle(new CardDetailsMapper(cardMapper))
                                .toList()
                                .map(new GooglePayStatusChecker(GartaRaManager.this));
                    }
                })
                .doOnError(new io.reactivex.rxjava3.functions.Consumer() {
                    public final void handleError(Throwable throwable) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(11852));
                        AppLog.logError(TAG, StringLookup.resolveString(11853) + throwable.getMessage());
                        // -1 stands for "no status code" when the failure is not an ApiException.
                        int code = -1;
                        if (throwable instanceof ApiException) {
                            code = ((ApiException) throwable).getStatusCode();
                        }
                        final GartaRaCallback callback = GartaRaManager.this.callback;
                        if (callback != null) {
                            final String msg = kotlin.ExceptionsKt.stackTraceToString(throwable);
                            callback.onError(StringLookup.resolveString(11854) + code + StringLookup.resolveString(11855) + msg);
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }
                });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pipeline, StringLookup.resolveString(26057));
        return pipeline;
    }

    /**
     * True only when the legacy checkout flag is off and the stored flag has been set by addCount.
     */
    public final boolean isGartaRaEnabled() {
        final FeatureFlags flags = new FeatureFlags(context);
        return !flags.isLegacyCheckoutEnabled()
                && prefs.getBoolean(StringLookup.resolveString(26058), false);
    }

    /**
     * Starts tracking on first use, marked by the -1 sentinel. Tracking is restarted when the
     * stored time is more than one calendar year old in the device's zone, which also zeroes the
     * counter.
     */
    public final void refreshFirstSeen() {
        final Instant instant = Instant.now();
        final long seenTime = prefs.getLong(StringLookup.resolveString(26059), -1L);

        final boolean isFirstUse = -1L == seenTime;
        if (isFirstUse) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(instant);
            resetTracking(instant);
            return;
        }

        final LocalDateTime installTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(seenTime), ZoneId.systemDefault());
        final LocalDateTime current = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        final LocalDateTime prevYear = current.minus(1L, ChronoUnit.YEARS);
        final boolean oldInstall = installTime.isBefore(prevYear);
        if (oldInstall) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(instant);
            resetTracking(instant);
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Clears every key in the named preferences file, not only the ones this class writes.
         */
        public final void clearPreferences(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(11651));
            context.getSharedPreferences(StringLookup.resolveString(11652), 0).edit().clear().apply();
        }
    }
}
