/*
 * Exposes the login screen class and the mobile code management address through a Kotlin-style
 * companion singleton, and the static getter simply delegates to that companion.
 */
package app.login.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import app.state2.SyncAppStore;

import belnora.StringLookup;

public abstract class LoginNavigation {

    public static final Companion Companion = new Companion(null);

    public static final Class getLoginActivityClass() {
        return Companion.getLoginActivityClass();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Class getLoginActivityClass() {
            return LoginActivity.class;
        }

        public final Uri getMobileCodeManagementUri(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(7067));
            // The URL comes from the sync response currently held by the shared store, so a sync
            // must already have produced one; Uri.parse does not validate the string.
            Uri uri = Uri.parse(SyncAppStore.INSTANCE.getSyncResponse().getMobileCodeManagementUrl());
            Intrinsics.checkNotNullExpressionValue(uri, StringLookup.resolveString(7068));
            return uri;
        }
    }
}
