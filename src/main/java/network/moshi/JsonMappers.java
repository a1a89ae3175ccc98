/*
 * Builds one shared Moshi instance when the class loads and exposes it under several names. The
 * static block registers an RFC 3339 adapter for Date, the adapter singletons for BigDecimal, the
 * java.time types, hex colors and JSONObject, and the collection delegate factory, then builds.
 * Companion, INSTANCE, holder and MoshiHolder all refer to one holder object. Its getMoshi and
 * get, the static getMoshi, moshi() and getMapper, and the MOSHI field all return that same
 * instance.
 */
package network.moshi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import com.squareup.moshi.Moshi;

import dk.weldabex.android.mb1.framework.network.moshi.adapter.BigDecimalJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.HexColorJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.JSONObjectJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.LocalDateJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.LocalDateTimeJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.YearMonthJsonAdapter;
import dk.weldabex.android.mb1.framework.network.moshi.adapter.ZonedDateTimeJsonAdapter;

import app.json.collections.CollectionJsonAdapter;

import java.util.Date;

import belnora.StringLookup;

public abstract class JsonMappers {
    /**
     * Built through the public marker constructor, which only runs the private one.
     */
    public static final JsonMapperHolder Companion = new JsonMapperHolder((DefaultConstructorMarker) null);
    public static final Moshi moshi;

    public static final class JsonMapperHolder {
        private JsonMapperHolder() {
        }

        public JsonMapperHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads the static field on each call, so the holder never keeps its own copy.
         */
        public final Moshi getMoshi() {
            return JsonMappers.getMoshi();
        }

        public final Moshi get() {
            return JsonMappers.getMoshi();
        }
    }

    static {
        // Moshi tries factories in the order they were added, so the explicit adapters take
        // precedence; addLast places KotlinJsonAdapterFactory behind all of them as the reflective
        // fallback.
        Moshi built = new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter()).add(BigDecimalJsonAdapter.INSTANCE).add(LocalDateJsonAdapter.INSTANCE).add(LocalDateTimeJsonAdapter.INSTANCE).add(YearMonthJsonAdapter.INSTANCE).add(ZonedDateTimeJsonAdapter.INSTANCE).add(HexColorJsonAdapter.INSTANCE).add(JSONObjectJsonAdapter.INSTANCE).add(CollectionJsonAdapter.FACTORY.getDelegateFactory()).addLast(new KotlinJsonAdapterFactory()).build();
        // Throws NullPointerException if build() returned null, so moshi is never assigned null.
        Intrinsics.checkNotNullExpressionValue(built, StringLookup.resolveString(17493));
        moshi = built;
    }

    public static final Moshi getMoshi() {
        return moshi;
    }

    // Other names the callers use for the same holder and the same instance.
    public static final JsonMapperHolder INSTANCE = Companion;
    public static final JsonMapperHolder holder = Companion;
    public static final JsonMapperHolder MoshiHolder = Companion;
    /**
     * Static fields initialise in textual order, so this reads moshi after the static block has
     * set it; moving the block below this line would leave MOSHI null.
     */
    public static final Moshi MOSHI = moshi;

    public static final Moshi moshi() {
        return moshi;
    }

    public static final Moshi getMapper() {
        return moshi;
    }
}
