/*
 * Contract for requesting several runtime permissions at once, mapping each permission name to
 * whether it was granted. createIntent puts the name array into an Intent extra.
 * getSynchronousResult answers without launching when every permission is already held.
 * parseResult reads the returned name and grant arrays and zips them into a map.
 */
package app.result.contracts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.range.NumberRangeBase;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import compat.PermissionChecks;

import belnora.StringLookup;

public final class PermissionsContract extends ActivityContract {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Intent createIntent(String[] permissions) {
            Intrinsics.checkNotNullParameter(permissions, StringLookup.resolveString(20337));
            // Both the action and the extra key are looked up through StringLookup; the array is
            // stored as the Intent's only extra.
            Intent intent = new Intent(StringLookup.resolveString(20338)).putExtra(StringLookup.resolveString(20339), permissions);
            Intrinsics.checkNotNullExpressionValue(intent, StringLookup.resolveString(20340));
            return intent;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return createIntent(context, (String[]) input);
    }

    @Override
    public Result2 getSynchronousResult(Context context, Object input) {
        return getSynchronousResult(context, (String[]) input);
    }

    public Intent createIntent(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25835));
        Intrinsics.checkNotNullParameter(permissions, StringLookup.resolveString(25836));
        return Companion.createIntent(permissions);
    }

    public Result2 getSynchronousResult(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25837));
        Intrinsics.checkNotNullParameter(permissions, StringLookup.resolveString(25838));
        // An empty request yields an empty map at once.
        if (permissions.length == 0) {
            return new Result2(MapsKt.emptyMap());
        }
        // a synchronous result is only possible when every permission is already granted
        for (String str : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; a single permission not held returns null,
            // giving no synchronous result for the whole array.
            if (PermissionChecks.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        int length = permissions.length;
        // Sizes the map so every name fits without rehashing, with a minimum of 16; for 3
        // permissions mapCapacity gives 3/0.75+1 = 5, which is raised to 16.
        int capacity = NumberRangeBase.atLeast(MapsKt.mapCapacity(length), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // Duplicate names collapse into one entry, and LinkedHashMap keeps the request order.
        for (String str : permissions) {
            Pair<String, Boolean> pair = TuplesKt.to(str, Boolean.TRUE);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return new Result2(linkedHashMap);
    }

    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, gives an empty map.
        if (resultCode != -1) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra(StringLookup.resolveString(25839));
        int[] intArrayExtra = intent.getIntArrayExtra(StringLookup.resolveString(25840));
        // Both arrays must be present; if either is missing, the result is an empty map instead of
        // a partial one.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList<Boolean> arrayList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // 0 marks a granted permission; any other value, such as -1 for denied, maps to false.
            arrayList.add(Boolean.valueOf(grantResult == 0));
        }
        // Null names are dropped before zipping, and zip stops at the shorter list; with names [A,
        // B] and grants [0, -1], the map is A=true, B=false, and a repeated name keeps its last
        // result.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
    }
}
