/*
 * Static helpers for views: showing and hiding, the soft keyboard, haptic feedback, insets once a
 * view is attached, swipe-refresh colours, and accessibility node info. Most accessibility helpers
 * go through setAccessibilityDelegate, which installs a delegate that fills the default node info
 * and then runs a callback on the node. setAccessibilityActions, setActionText and
 * setAccessibilityHidden supply such callbacks, and each replaces the view's earlier delegate, so
 * on one view only the last of them takes effect.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import design.ColorSchemes;

import belnora.StringLookup;

public abstract class ViewAccessibility {
    public static final void hide(View view) {
        // 8 is View.GONE, which takes the view out of layout; the check avoids setting a
        // visibility the view already has.
        if ((view != null) && !(view.getVisibility() == 8)) {
            view.setVisibility(8);
        }
    }

    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13435));

        Context context = view.getContext();
        // With no context or no service found, the call does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService(StringLookup.resolveString(13436)) : null);
        if (inputMethodManager != null) {
            // A detached view has no window token, and then no keyboard is hidden.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 1);
        }
    }

    public static final boolean performHapticFeedback(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13439));

        // Returns whether the feedback was actually performed, which the view's own settings can
        // turn off.
        return view.performHapticFeedback(16);
    }

    // Runs T.h0 on the view before its next draw, waiting until the view is attached if it is not yet.
    public static final void refreshWhenAttached(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13434));

        // Already attached: the insets request is queued to run once, just before the next draw.
        if (view.isAttachedToWindow()) {
            OneShotPreDrawListener.add(view, new Runnable() {
                @Override
                public final void run() {
                    ViewCompat.requestApplyInsets(view);
                }
            });
            return;
        }
        if (view.isAttachedToWindow()) {
            OneShotPreDrawListener.add(view, new ViewRefreshRunnable(view, view));
            return;
        }
        // Not attached yet: wait for attachment, then queue the same request through
        // ViewRefreshRunnable.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                // The listener removes itself first, so later detach and reattach cycles queue no
                // further requests.
                view.removeOnAttachStateChangeListener(this);
                View target = view;
                OneShotPreDrawListener.add(target, new ViewRefreshRunnable(target, target));
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {}
        });
    }

    public static final void setAccessibilityActions(View view, Pair... pairs) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13428));
        Intrinsics.checkNotNullParameter(pairs, StringLookup.resolveString(13429));

        // Each pair is (action id as a Number, label as a String); a pair of the wrong types
        // throws ClassCastException when node info is built, not at this call.
        setAccessibilityDelegate(view, value -> {
            AccessibilityNodeInfoCompat nodeInfo = (AccessibilityNodeInfoCompat) value;
            Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(13430));

            for (Pair pair : pairs) {
                int intValue = ((Number) pair.component1()).intValue();
                String s = (String) pair.component2();

                nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(intValue, s));
            }
            return Unit.INSTANCE;
        });
    }

    public static final void setAccessibilityDelegate(View view, Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13437));
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(13438));

        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(14684));
                Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(14685));

                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);

                // Runs every time node info is built, so the callback may run many times and must
                // give the same result each time.
                resultCallback.invoke(nodeInfo);
            }
        });
    }

    public static final void setAccessibilityHidden(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13432));

        setAccessibilityDelegate(view, value -> {
            AccessibilityNodeInfoCompat nodeInfo = (AccessibilityNodeInfoCompat) value;
            Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(13433));

            // Clearing the class name leaves the node with no widget type to announce, while its
            // text and actions remain.
            nodeInfo.setClassName(null);

            return Unit.INSTANCE;
        });
    }

    public static final void setActionText(View view, String s) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13426));
        Intrinsics.checkNotNullParameter(s, StringLookup.resolveString(13427));

        // 16 is AccessibilityNodeInfo's click action id, so s becomes the label read out for the
        // view's click action.
        setAccessibilityActions(view, TuplesKt.to(16, s));
    }

    public static final void setRefreshColors(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, StringLookup.resolveString(13431));

        swipeRefreshLayout.setColorSchemeResources(ColorSchemes.identity_shake_colors);
    }

    public static final void setTextInputDelegate(TextInputLayout textInputLayout, Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(textInputLayout, StringLookup.resolveString(13440));
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(13441));

        // Uses TextInputLayout's own delegate for its input field, so the callback runs on the
        // field's node after the layout's default setup and leaves the view's ViewCompat delegate
        // alone.
        textInputLayout.setTextInputAccessibilityDelegate(new TextInputLayout.AccessibilityDelegate(textInputLayout) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(14697));
                Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(14698));

                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);

                resultCallback.invoke(nodeInfo);
            }
        });
    }

    public static final void show(View view) {
        // 0 is View.VISIBLE; the check avoids setting a visibility the view already has.
        if ((view != null) && (view.getVisibility() != 0)) {
            view.setVisibility(0);
        }
    }

    /* show and hide under the names the payment slip screen gives its progress bar. */

    public static final void showLoading(View view) {
        show(view);
    }

    public static final void hideLoading(View view) {
        hide(view);
    }

    public static final void showKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13442));

        // The keyboard is asked for only when the view took focus; a view that cannot take focus
        // gets none.
        if (view.requestFocus()) {
            Context context = view.getContext();
            InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService(StringLookup.resolveString(13443)) : null);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, 1);
            }
        }
    }
}
