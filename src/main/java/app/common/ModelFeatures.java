/*
 * Defines Feature constants, each at version 1, and two maps from string names to them, then
 * requests those features from Play services. requestFeatures checks the installed Play services
 * version code. At or above 221500000 it turns each name into a Feature through the primary map
 * and sends a download request whose failures are logged. Below that it broadcasts an intent to a
 * named component, carrying the names joined into one string and the caller's package name.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzai;

import app.auth2.Preconditions;

import app.availability.ErrorResolver;
import app.availability.Feature;

import app.parcel3.ClientFactory;
import app.parcel3.Request;

import java.util.List;
import java.util.Map;

import belnora.StringLookup;

public abstract class ModelFeatures {
    /**
     * Zero-length array shared as a constant, so callers need not allocate their own empty array.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    public static final Feature FEATURE_B = new Feature(StringLookup.resolveString(21758), 1L);
    public static final Feature FEATURE_C = new Feature(StringLookup.resolveString(21759), 1L);
    public static final Feature FEATURE_D = new Feature(StringLookup.resolveString(21760), 1L);
    public static final Feature FEATURE_E = new Feature(StringLookup.resolveString(21761), 1L);
    public static final Feature FEATURE_F = new Feature(StringLookup.resolveString(21762), 1L);
    public static final Feature FEATURE_G = new Feature(StringLookup.resolveString(21763), 1L);
    public static final Feature FEATURE_H = new Feature(StringLookup.resolveString(21764), 1L);
    public static final Feature FEATURE_I = new Feature(StringLookup.resolveString(21765), 1L);
    public static final Feature FEATURE_J = new Feature(StringLookup.resolveString(21766), 1L);
    public static final Feature FEATURE_K = new Feature(StringLookup.resolveString(21767), 1L);
    public static final Feature FEATURE_L = new Feature(StringLookup.resolveString(21768), 1L);
    public static final Feature FEATURE_M = new Feature(StringLookup.resolveString(21769), 1L);
    /**
     * These constants are assigned in the static block so that FEATURE_N's name string can be kept
     * and reused as its map key.
     */
    public static final Feature FEATURE_N;
    public static final Feature FEATURE_O;
    public static final Feature FEATURE_P;
    public static final Feature FEATURE_Q;
    public static final Feature FEATURE_R;
    public static final Feature FEATURE_S;
    public static final Feature FEATURE_T;
    public static final Feature FEATURE_U;
    public static final Feature FEATURE_V;
    public static final Feature FEATURE_W;
    public static final Feature FEATURE_X;
    public static final Feature FEATURE_Y;
    public static final Feature FEATURE_Z;
    private static final zzai PRIMARY_FEATURE_MAP;
    private static final zzai SECONDARY_FEATURE_MAP;

    static {
        String featureNKey;
        // The name is kept in featureNKey and reused below as FEATURE_N's key in the primary map,
        // whereas every other entry resolves its own key string.
        FEATURE_N = new Feature(featureNKey = StringLookup.resolveString(21770), 1L);
        FEATURE_O = new Feature(StringLookup.resolveString(21771), 1L);
        FEATURE_P = new Feature(StringLookup.resolveString(21772), 1L);
        FEATURE_Q = new Feature(StringLookup.resolveString(21773), 1L);
        FEATURE_R = new Feature(StringLookup.resolveString(21774), 1L);
        FEATURE_S = new Feature(StringLookup.resolveString(21775), 1L);
        FEATURE_T = new Feature(StringLookup.resolveString(21776), 1L);
        FEATURE_U = new Feature(StringLookup.resolveString(21777), 1L);
        FEATURE_V = new Feature(StringLookup.resolveString(21778), 1L);
        FEATURE_W = new Feature(StringLookup.resolveString(21779), 1L);
        FEATURE_X = new Feature(StringLookup.resolveString(21780), 1L);
        FEATURE_Y = new Feature(StringLookup.resolveString(21781), 1L);
        FEATURE_Z = new Feature(StringLookup.resolveString(21782), 1L);
        // The primary map pairs ten names with features; resolveFeatures looks names up here, so
        // every name reaching the newer path must be one of these keys.
        com.google.android.gms.internal.mlkit_common.d_2 primaryBuilder = new com.google.android.gms.internal.mlkit_common.d_2();
        primaryBuilder.a(StringLookup.resolveString(21783), FEATURE_B);
        primaryBuilder.a(StringLookup.resolveString(21784), FEATURE_C);
        primaryBuilder.a(StringLookup.resolveString(21785), FEATURE_D);
        primaryBuilder.a(StringLookup.resolveString(21786), FEATURE_E);
        primaryBuilder.a(StringLookup.resolveString(21787), FEATURE_F);
        primaryBuilder.a(StringLookup.resolveString(21788), FEATURE_L);
        primaryBuilder.a(StringLookup.resolveString(21789), FEATURE_M);
        primaryBuilder.a(featureNKey, FEATURE_N);
        primaryBuilder.a(StringLookup.resolveString(21790), FEATURE_O);
        primaryBuilder.a(StringLookup.resolveString(21791), FEATURE_P);
        PRIMARY_FEATURE_MAP = primaryBuilder.b();
        // The secondary map holds nine entries: the same features as the primary map except
        // FEATURE_O.
        com.google.android.gms.internal.mlkit_common.d_2 secondaryBuilder = new com.google.android.gms.internal.mlkit_common.d_2();
        secondaryBuilder.a(StringLookup.resolveString(21792), FEATURE_B);
        secondaryBuilder.a(StringLookup.resolveString(21793), FEATURE_C);
        secondaryBuilder.a(StringLookup.resolveString(21794), FEATURE_D);
        secondaryBuilder.a(StringLookup.resolveString(21795), FEATURE_E);
        secondaryBuilder.a(StringLookup.resolveString(21796), FEATURE_F);
        secondaryBuilder.a(StringLookup.resolveString(21797), FEATURE_L);
        secondaryBuilder.a(StringLookup.resolveString(21798), FEATURE_M);
        secondaryBuilder.a(StringLookup.resolveString(21799), FEATURE_N);
        secondaryBuilder.a(StringLookup.resolveString(21800), FEATURE_P);
        SECONDARY_FEATURE_MAP = secondaryBuilder.b();
    }

    public static void requestFeature(Context context, String str) {
        // Delegates to requestFeatures with the List that zzaf.p builds from the name.
        requestFeatures(context, zzaf.p(str));
    }

    public static void requestFeatures(Context context, List list) {
        // Version codes at or above 221500000 take the download-request path and return; older
        // ones fall through to the broadcast.
        if (ErrorResolver.getInstance().getGmsVersionCode(context) >= 221500000) {
            scheduleDownload(context, resolveFeatures(PRIMARY_FEATURE_MAP, list));
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(StringLookup.resolveString(21801), StringLookup.resolveString(21802));
        intent.setAction(StringLookup.resolveString(21803));
        // The names are joined into a single extra; e.g. a list of two names becomes first name,
        // separator, second name as one string.
        String joined = TextUtils.join(StringLookup.resolveString(21804), list);
        intent.putExtra(StringLookup.resolveString(21805), joined);
        // The caller's package name goes into a second extra alongside the joined names.
        String packageName = context.getApplicationInfo().packageName;
        intent.putExtra(StringLookup.resolveString(21806), packageName);
        context.sendBroadcast(intent);
    }

    public static void scheduleDownload(Context context, Feature[] featureArr) {
        // The request carries the features inside an InterceptorHolder; a failed send goes to
        // LogErrorReporter and is not rethrown to the caller.
        Request request = Request.builder().setItems(new InterceptorHolder(featureArr)).build();
        ClientFactory.createClient(context).send(request).addOnFailureListener(new LogErrorReporter());
    }

    /**
     * Maps each name to its Feature in list order; a name missing from the map yields null, which
     * is passed to Preconditions.checkNotNull before it is stored.
     */
    private static Feature[] resolveFeatures(Map map, List list) {
        // There is one slot per input name, so an empty list gives an empty array.
        Feature[] featureArr = new Feature[list.size()];
        for (int index = 0; index < list.size(); index++) {
            featureArr[index] = (Feature) Preconditions.checkNotNull((Feature) map.get(list.get(index)));
        }
        return featureArr;
    }
}
