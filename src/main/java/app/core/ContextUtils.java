/*
 * Reads display and accessibility settings from a Context and starts other apps through intents.
 * The size readings turn the font scale and the screen density into whole percentages and add them
 * up. Several methods are extra names that pass the call on to the same reading. The launch
 * helpers build a Uri, wrap it in an Intent and hand it to startActivity; only openUrl catches the
 * case where no app takes the intent.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextUtils {
    public static final int getTotalDimension(Context $this$getTotalDimension) {
        Intrinsics.checkNotNullParameter($this$getTotalDimension, resolveString(6957));
        // Sum of both percentages: a density of 2.75 with a font scale of 1.0 gives 275 + 100 =
        // 375.
        return getTextSizePercent($this$getTotalDimension) + getDpiPercent($this$getTotalDimension);
    }
    public static final int getDpiPercent(Context $this$getDpiPercent) {
        Intrinsics.checkNotNullParameter($this$getDpiPercent, resolveString(6958));
        // Multiplies by 100 and truncates toward zero, so a density of 2.75 gives 275 and any
        // fraction of a percent is dropped.
        return (int)($this$getDpiPercent.getResources().getDisplayMetrics().density * 100.0f);
    }
    public static final int getTextSizePercent(Context $this$getTextSizePercent) {
        Intrinsics.checkNotNullParameter($this$getTextSizePercent, resolveString(6959));
        return (int)($this$getTextSizePercent.getResources().getConfiguration().fontScale * (float)100);
    }
    /** Whether a screen reader explores the screen by touch (TalkBack), as the log-in screen asks. */
    public static final boolean isTouchExplorationEnabled(Context context) {
        // The typed lookup can return null, which counts as no screen reader rather than as an
        // error.
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Whether a screen reader is on, as the payment slip screen asks: {@link #isTouchExplorationEnabled}. */
    public static final boolean isAccessibilityEnabled(Context context) {
        return isTouchExplorationEnabled(context);
    }

    /** The name the contact list reads the display size under: {@link #getTotalDimension}. */
    public static final int fromContext(Context context) {
        return getTotalDimension(context);
    }

    /** The name the currency list reads the display size under: {@link #getTotalDimension}. */
    public static final int getCombinedScale(Context context) {
        return getTotalDimension(context);
    }

    /** The font scale in percent ({@link #getTextSizePercent}), as the search result reads it. */
    public static final int textZoomLevel(Context context) {
        return getTextSizePercent(context);
    }

    /** The display density in percent ({@link #getDpiPercent}), as the search result reads it. */
    public static final int displayZoomLevel(Context context) {
        return getDpiPercent(context);
    }

    public static final boolean isTalkBackEnabled(Context $this$isTalkBackEnabled) {
        Intrinsics.checkNotNullParameter($this$isTalkBackEnabled, resolveString(6960));
        // Looks the service up by name and casts it; unlike isTouchExplorationEnabled, a null
        // service throws at the checkNotNull instead of giving false.
        Object service = $this$isTalkBackEnabled.getSystemService(resolveString(6961));
        Intrinsics.checkNotNull(service, resolveString(6962));
        AccessibilityManager manager = (AccessibilityManager)service;
        return manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
    public static final void openPlayStore(Context $this$openPlayStore, String packageName) {
        Intrinsics.checkNotNullParameter($this$openPlayStore, resolveString(6963));
        Intrinsics.checkNotNullParameter(packageName, resolveString(6964));
        // The package name is appended to a fixed prefix. Nothing here catches a missing handler,
        // so the exception from startActivity reaches the caller.
        Uri uri = Uri.parse(resolveString(6965) + packageName);
        Intent intent = new Intent(resolveString(6966), uri);
        $this$openPlayStore.startActivity(intent);
    }
    /** The name the page notice reads {@link #dpToPx} under. */
    public static final float dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static final float dpToPx(Context $this$dpToPx, int dp) {
        Intrinsics.checkNotNullParameter($this$dpToPx, resolveString(6967));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times density: 16 dp at a
        // density of 2.75 gives 44.0 pixels.
        return TypedValue.applyDimension(1, (float)dp, $this$dpToPx.getResources().getDisplayMetrics());
    }

    /** Opens the phone app's dialler with the number filled in; the user places the call. */
    public static final void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        // Starting an activity from a context that is not an Activity needs a new task, so this
        // flag lets any context open the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the address with the app that shows it; an address without a scheme is a phone
     * number (the loan screens' call buttons), opened in the dialler. Nothing happens where no
     * app takes it.
     */
    public static final void openUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        String address = url.trim();
        // A colon decides the form: text with a colon is parsed as given, and text without one has
        // its spaces removed and becomes a tel Uri, so "12 34 56" dials 123456.
        Uri uri = address.contains(":") ? Uri.parse(address) : Uri.fromParts("tel", address.replace(" ", ""), null);
        // A tel Uri opens the dialler with ACTION_DIAL; every other scheme goes to ACTION_VIEW.
        Intent intent = new Intent(uri.getScheme().equals("tel") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No app on the device takes it.
        }
    }
}
