/*
 * Static guard helpers that throw a standard runtime exception when a condition fails and
 * otherwise return; some return the checked value for inline use. Argument checks throw
 * IllegalArgumentException, state and thread checks throw IllegalStateException, and null checks
 * throw NullPointerException. Variants that take a message object turn it into text with
 * String.valueOf.
 */
package app.auth2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import belnora.StringLookup;

import java.util.Objects;

public abstract class Preconditions {
    public static void checkArgument(final boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentObject(final boolean b, final Object o) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(o));
        }
    }

    public static void checkArgumentFormat(final boolean b, final String s, final Object... args) {
        if (!b) {
            // String.format runs only when the check fails, so the message is built only on
            // failure.
            throw new IllegalArgumentException(String.format(s, args));
        }
    }

    public static void checkSameLooper(final Handler handler) {
        final Looper looper = Looper.myLooper();
        // Compares the current thread's looper with the handler's by identity, so a thread without
        // a looper always fails.
        if (looper != handler.getLooper()) {
            String name;
            if (looper != null) {
                name = looper.getThread().getName();
            }
            else {
                // For a thread with no looper, the message uses a fixed looked-up string as its
                // name.
                name = StringLookup.resolveString(8423);
            }
            final String name2 = handler.getLooper().getThread().getName();
            throw new IllegalStateException(new StringBuilder(35 + String.valueOf(name2).length() + String.valueOf(name).length() + 1).append(StringLookup.resolveString(8424)).append(name2).append(StringLookup.resolveString(8425)).append(name).append(StringLookup.resolveString(8426)).toString());
        }
    }

    public static String checkNotEmpty(final String s) {
        // TextUtils.isEmpty treats null and the empty string alike, so both are rejected; a
        // whitespace-only string passes.
        if (TextUtils.isEmpty((CharSequence)s)) {
            throw new IllegalArgumentException(StringLookup.resolveString(8427));
        }
        return s;
    }

    public static String checkNotEmptyObject(final String s, final Object o) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            throw new IllegalArgumentException(String.valueOf(o));
        }
        return s;
    }

    public static void checkNotOnMainThread() {
        checkNotOnMainThreadWithMessage(StringLookup.resolveString(8428));
    }

    public static void checkNotOnMainThreadWithMessage(final String s) {
        final Looper looper = Looper.myLooper();
        // The main thread is recognised by comparing the current looper thread's name with a
        // looked-up string. A thread with no looper always passes.
        if (looper != null && Objects.equals(looper.getThread().getName(), StringLookup.resolveString(8429))) {
            throw new IllegalStateException(s);
        }
    }

    public static void checkNotOnLowPlatformDefault() {
        checkNotOnLowPlatform(StringLookup.resolveString(8430));
    }

    public static void checkNotOnLowPlatform(final String s) {
        if (com.google.android.gms.common.util.zzb.zza()) {
            throw new IllegalStateException(s);
        }
    }

    public static Object checkNotNull(final Object o) {
        if (o == null) {
            // Returns its argument so a value can be checked and assigned in one expression, as
            // AuthClient does with its callbacks.
            throw new NullPointerException(StringLookup.resolveString(8431));
        }
        return o;
    }

    public static Object checkNotNullWithMessage(final Object o, final Object o2) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(o2));
        }
        return o;
    }

    public static void checkState(final boolean b) {
        if (!b) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(final boolean b, final Object o) {
        if (!b) {
            throw new IllegalStateException(String.valueOf(o));
        }
    }
}
