/*
 * Keeps views clear of the system bars, keyboard and display cutouts by installing window-inset
 * listeners that add the current insets to spacing captured when each listener is set.
 * applyPaddings and applyMargins read base spacing once from top, bottom and side views and a
 * child list. They then register listeners: on the root for system bars plus keyboard, which moves
 * the top and bottom views; on the side view for bars plus cutouts; and on each child for bars.
 * syncMargins and syncPaddings do the same for one view or a pair of views. Each dispatch writes
 * base plus inset, so repeated dispatches never accumulate.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ViewSpacing {
    /**
     * Shared instance through which the static entry points reach the instance methods.
     */
    public static final ViewSpacing INSTANCE = new ViewSpacing();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ViewSpacing() {
    }

    /**
     * Registers a listener that extracts the insets of insetTypeMask and hands them to block;
     * setOnApplyWindowInsetsListener replaces any listener the view already had, so only the last
     * registration on a view stays active.
     */
    private static final void observeInsets(View view, int insetTypeMask, final Function1<Insets, Unit> block) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return ViewSpacing.dispatchInset(block, insetTypeMask, v, insets);
            }
        });
    }

    /**
     * Behaves exactly as observeInsets; the margin methods register through this one.
     */
    private static final void observeInsetsTyped(View view, int insetTypeMask, final Function1<Insets, Unit> block) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return ViewSpacing.dispatchInsetTyped(block, insetTypeMask, v, insets);
            }
        });
    }

    private static final WindowInsetsCompat dispatchInset(Function1 resultCallback, int insetTypeMask, View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, StringLookup.get(7944));
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7945));
        // With a combined mask, getInsets returns the largest inset on each side among the types,
        // so a shown keyboard outweighs the navigation bar at the bottom.
        Insets typeInsets = insets.getInsets(insetTypeMask);
        Intrinsics.checkNotNullExpressionValue(typeInsets, StringLookup.get(7946));
        resultCallback.invoke(typeInsets);
        // Returning the insets unconsumed lets the dispatch continue to the view's children.
        return insets;
    }

    /**
     * Same steps as dispatchInset, reached through observeInsetsTyped.
     */
    private static final WindowInsetsCompat dispatchInsetTyped(Function1 resultCallback, int insetTypeMask, View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, StringLookup.get(7950));
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7951));
        Insets typeInsets = insets.getInsets(insetTypeMask);
        Intrinsics.checkNotNullExpressionValue(typeInsets, StringLookup.get(7952));
        resultCallback.invoke(typeInsets);
        return insets;
    }

    // Uses the keyboard inset while it is shown, otherwise the system bar inset plus the original padding
    private static final WindowInsetsCompat applyBottomInset(int extraBottom, View view, WindowInsetsCompat insets) {
        int bottom;
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7937));
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7938));
        // The two types are read separately because the keyboard value replaces the bar-based
        // value instead of adding to it.
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        String message = StringLookup.get(7939);
        Intrinsics.checkNotNullExpressionValue(imeInsets, message);
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(barInsets, message);
        // Example: extraBottom 16 and a 48 px navigation bar with no keyboard give 64; a 300 px
        // keyboard gives 300, and the base padding is dropped.
        if (imeInsets.bottom == 0) {
            bottom = extraBottom + barInsets.bottom;
        } else {
            bottom = imeInsets.bottom;
        }
        // Only the bottom padding changes; the other three sides keep whatever the view holds at
        // dispatch time.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }

    /**
     * Sets left and right padding to the captured base plus the horizontal insets; top and bottom
     * padding are kept.
     */
    private static final Unit applyHorizontalPadding(View view, int left, int right, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7949));
        view.setPadding(left + insets.left, view.getPaddingTop(), right + insets.right, view.getPaddingBottom());
        return Unit.INSTANCE;
    }

    /**
     * Rewrites the left and right margins as base plus inset, keeps the top and bottom margins,
     * and reassigns the layout params so the change is laid out. A view without layout params
     * throws NullPointerException, and the cast needs margin-capable params.
     */
    private static final Unit applyHorizontalMargins(View view, int left, int right, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7955));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringLookup.get(7956));
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(left + insets.left, marginLayoutParams.topMargin, right + insets.right, marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
        return Unit.INSTANCE;
    }

    /**
     * Either view may be null and is then skipped; view takes the top inset on its top padding,
     * and view2 takes the bottom inset on its bottom padding.
     */
    private static final Unit applyPaddingPair(View view, int top, View view2, int bottom, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7947));
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), top + insets.top, view.getPaddingRight(), view.getPaddingBottom());
        }
        if (view2 != null) {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), bottom + insets.bottom);
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by syncMargins: sets the left, right and bottom margins to the system bar insets plus
     * the captured base and leaves the top margin alone.
     */
    private static final WindowInsetsCompat applyMarginInsets(int bottom, int left, int right, View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7940));
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7941));
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(barInsets, StringLookup.get(7942));
        // Example: a 48 px navigation bar and a base bottom of 16 give a bottom margin of 64.
        int bottomMargin = barInsets.bottom + bottom;
        int leftMargin = barInsets.left + left;
        int rightMargin = barInsets.right + right;
        // A view with no layout params throws NullPointerException with a fixed message before any
        // margin is written.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringLookup.get(7943));
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.bottomMargin = bottomMargin;
        marginLayoutParams.rightMargin = rightMargin;
        view.setLayoutParams(marginLayoutParams);
        // Returns CONSUMED, so the view's children receive no insets from this dispatch.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Used by syncPaddings for the item view: the start and end bases go onto left and right
     * together with the bar insets, and the bottom base plus the bar bottom goes onto the bottom;
     * the top is unchanged.
     */
    private static final WindowInsetsCompat applyPaddingInsets(int bottom, int start, int end, View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7959));
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7960));
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(barInsets, StringLookup.get(7961));
        view.setPadding(start + barInsets.left, view.getPaddingTop(), end + barInsets.right, bottom + barInsets.bottom);
        // The insets pass on unconsumed, unlike in applyMarginInsets.
        return insets;
    }

    /**
     * Same steps as applyHorizontalMargins; used for the side view in applyMargins, whose insets
     * also cover display cutouts.
     */
    private static final Unit applyStartEndMargins(View view, int left, int right, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7953));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringLookup.get(7954));
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(left + insets.left, marginLayoutParams.topMargin, right + insets.right, marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
        return Unit.INSTANCE;
    }

    /**
     * The form Kotlin screens call on the class with four views and no list: the list left out, as
     * {@link #applyPaddings$default} does with bit 16.
     */
    public static void applyPaddings(View view, View view2, View view3, View view4) {
        applyPaddings$default(INSTANCE, view, view2, view3, view4, null, 16, null);
    }

    /**
     * Kotlin default-argument bridge: bits 2, 4, 8 and 16 of mask mark view2, view3, view4 and
     * list as left out, and each is then passed as null; bit 1 and obj are ignored. Example: mask
     * 16 keeps the three views and drops the list.
     */
    public static void applyPaddings$default(ViewSpacing viewSpacing, final View view, View view2, View view3, View view4, List list, int mask, Object obj) {
        View topView;
        View bottomView;
        View sideView = null;
        if ((mask & 2) != 0) {
            topView = null;
        } else {
            topView = view2;
        }
        if ((mask & 4) != 0) {
            bottomView = null;
        } else {
            bottomView = view3;
        }
        if ((mask & 8) == 0) {
            sideView = view4;
        }
        // With bit 16 the list argument is discarded even when one was passed.
        if ((mask & 16) != 0) {
            list = null;
        }
        viewSpacing.applyPaddings(view, topView, bottomView, sideView, list);
    }

    /**
     * Same as applyHorizontalPadding; used for the side view, whose insets include display
     * cutouts.
     */
    private static final Unit applyStartEndPadding(View view, int left, int right, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7948));
        view.setPadding(left + insets.left, view.getPaddingTop(), right + insets.right, view.getPaddingBottom());
        return Unit.INSTANCE;
    }

    /**
     * Each non-null view takes its captured base plus the inset on one side only: view on its top
     * margin, view2 on its bottom margin; the other margins are kept. Missing layout params throw
     * NullPointerException.
     */
    private static final Unit applyTopBottomMargins(View view, View view2, int top, int bottom, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, StringLookup.get(7957));
        String message = StringLookup.get(7958);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException(message);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, top + insets.top, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            view.setLayoutParams(marginLayoutParams);
        }
        if (view2 != null) {
            ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
            if (layoutParams2 == null) {
                throw new NullPointerException(message);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            marginLayoutParams2.setMargins(marginLayoutParams2.leftMargin, marginLayoutParams2.topMargin, marginLayoutParams2.rightMargin, bottom + insets.bottom);
            view2.setLayoutParams(marginLayoutParams2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Margin counterpart of applyPaddings. Base margins are read once here, each falling back to 0
     * when its view is null or lacks MarginLayoutParams.
     */
    public final void applyMargins(final View view, View view2, View view3, View view4, List<? extends View> list) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7964));
        int rightMargin = 0;
        int topMargin = 0;
        int leftMargin = 0;
        int bottomMargin = 0;
        // Each base reads only the side that view will later move.
        if (view2 != null) {
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = null;
            }
            if (marginLayoutParams != null) {
                topMargin = marginLayoutParams.topMargin;
            } else {
                topMargin = 0;
            }
        }
        if (view3 != null) {
            ViewGroup.LayoutParams layoutParams2 = view3.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            }
            if (marginLayoutParams2 != null) {
                bottomMargin = marginLayoutParams2.bottomMargin;
            } else {
                bottomMargin = 0;
            }
        }
        if (view4 != null) {
            ViewGroup.LayoutParams layoutParams3 = view4.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
            if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
            }
            if (marginLayoutParams3 != null) {
                leftMargin = marginLayoutParams3.leftMargin;
            } else {
                leftMargin = 0;
            }
        }
        // view4 supplies both side bases; its right margin is read separately and stays 0 when its
        // params are not margin params.
        if (view4 != null) {
            ViewGroup.LayoutParams layoutParams4 = view4.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams4 = null;
            if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
            }
            if (marginLayoutParams4 != null) {
                rightMargin = marginLayoutParams4.rightMargin;
            }
        }
        final int top = topMargin;
        final int bottom = bottomMargin;
        // The top and bottom margins follow the root view's insets, system bars plus keyboard,
        // even though they are written on view2 and view3.
        observeInsetsTyped(view, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ViewSpacing.applyTopBottomMargins(view2, view3, top, bottom, (Insets) obj);
            }
        });
        // A second listener is set only when there is a side view, on view4 itself, for system
        // bars and display cutouts.
        if (view4 != null) {
            final int left = leftMargin;
            final int right = rightMargin;
            observeInsetsTyped(view4, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ViewSpacing.applyStartEndMargins(view4, left, right, (Insets) obj);
                }
            });
        }
        // Each child gets its own listener that adds only the system bar left and right insets;
        // the keyboard and cutouts are not in its mask.
        if (list != null) {
            // The base values are the child's current margins.
            for (final View child : list) {
                final ViewGroup.LayoutParams childParams = child.getLayoutParams();
                final int marginLeft = childParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) childParams).leftMargin : 0;
                final int marginRight = childParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) childParams).rightMargin : 0;
                observeInsetsTyped(child, WindowInsetsCompat.Type.systemBars(), new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ViewSpacing.applyHorizontalMargins(child, marginLeft, marginRight, (Insets) obj);
                    }
                });
            }
        }
    }

    /**
     * Captures base padding once: the top view's top, the bottom view's bottom, and the side
     * view's left and right, with 0 for any null view. Example: a top view with padding 8 under a
     * 24 px status bar gets 32 on every dispatch, not 56 on the second.
     */
    public final void applyPaddings(final View view, View view2, View view3, View view4, List<? extends View> list) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7963));
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = view2 != null ? view2.getPaddingTop() : 0;
        int paddingBottom = view3 != null ? view3.getPaddingBottom() : 0;
        if (view4 != null) {
            paddingLeft = view4.getPaddingLeft();
        }
        if (view4 != null) {
            paddingRight = view4.getPaddingRight();
        }
        final int top = paddingTop;
        final int bottom = paddingBottom;
        // The root's listener serves both the top and bottom views, so the root must receive inset
        // dispatches for them to move; a keyboard raises the bottom view's padding because ime is
        // in the mask.
        observeInsets(view, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ViewSpacing.applyPaddingPair(view2, top, view3, bottom, (Insets) obj);
            }
        });
        if (view4 != null) {
            final int left = paddingLeft;
            final int right = paddingRight;
            // The side view listens to its own insets, system bars plus display cutouts, for its
            // left and right padding.
            observeInsets(view4, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ViewSpacing.applyStartEndPadding(view4, left, right, (Insets) obj);
                }
            });
        }
        // Each child listens on its own with the system-bar mask and keeps its own captured left
        // and right padding as base.
        if (list != null) {
            for (final View child : list) {
                final int childPaddingLeft = child.getPaddingLeft();
                final int childPaddingRight = child.getPaddingRight();
                observeInsets(child, WindowInsetsCompat.Type.systemBars(), new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ViewSpacing.applyHorizontalPadding(child, childPaddingLeft, childPaddingRight, (Insets) obj);
                    }
                });
            }
        }
    }

    /**
     * Gives one view margins that track the system bars: its left, right and bottom margins, each
     * 0 when its params are not margin params, become the base for applyMarginInsets.
     */
    public final void syncMargins(final View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7962));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        int bottomMargin = 0;
        int leftMargin = 0;
        int rightMargin = 0;
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams2 != null) {
            bottomMargin = marginLayoutParams2.bottomMargin;
        } else {
            bottomMargin = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        if (marginLayoutParams3 != null) {
            leftMargin = marginLayoutParams3.leftMargin;
        } else {
            leftMargin = 0;
        }
        ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
        if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams3;
        }
        if (marginLayoutParams != null) {
            rightMargin = marginLayoutParams.rightMargin;
        } else {
            rightMargin = 0;
        }
        final int bottom = bottomMargin;
        final int left = leftMargin;
        final int right = rightMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat insets) {
                return ViewSpacing.applyMarginInsets(bottom, left, right, view2, insets);
            }
        });
        ViewAccessibility.refreshWhenAttached(view);
    }

    /**
     * Installs two listeners from padding captured now: itemView gets the bar insets on left,
     * right and bottom through applyPaddingInsets, and view gets a bottom padding from the
     * keyboard or, without one, from the bars through applyBottomInset.
     */
    public final void syncPaddings(final View itemView, final View view) {
        Intrinsics.checkNotNullParameter(itemView, StringLookup.get(7965));
        Intrinsics.checkNotNullParameter(view, StringLookup.get(7966));
        final int paddingBottom = itemView.getPaddingBottom();
        final int paddingStart = itemView.getPaddingStart();
        final int paddingEnd = itemView.getPaddingEnd();
        final int paddingBottom2 = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(itemView, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat insets) {
                return ViewSpacing.applyPaddingInsets(paddingBottom, paddingStart, paddingEnd, view2, insets);
            }
        });
        // This second listener sits on view, not itemView, so each of the two rules runs only when
        // its own view receives insets.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat insets) {
                return ViewSpacing.applyBottomInset(paddingBottom2, view2, insets);
            }
        });
        ViewAccessibility.refreshWhenAttached(itemView);
        ViewAccessibility.refreshWhenAttached(view);
    }

    /* The statics Kotlin callers reach as ViewSpacing.applyPaddings / applyMargins. */

    public static void applyPaddings(View view, View topView, View bottomView, View sideView, java.util.Collection<? extends View> views) {
        // The collection is copied into a new ArrayList, so a null collection throws
        // NullPointerException; pass an empty one when there are no children.
        INSTANCE.applyPaddings(view, topView, bottomView, sideView, new java.util.ArrayList<View>(views));
    }

    /** {@link #applyPaddings(View, View, View, View, java.util.Collection)} under the name the payment slip screen calls. */
    public static void applyInsets(View view, View topView, View bottomView, View sideView, java.util.Collection<? extends View> views) {
        applyPaddings(view, topView, bottomView, sideView, views);
    }

    /** {@link #applyPaddings} under the name the SMS confirmation screen calls it by. */
    public static void onSystemPaddings(View view, View topView, View bottomView, View sideView, java.util.Collection<? extends View> views) {
        applyPaddings(view, topView, bottomView, sideView, views);
    }

    /**
     * Static margin entry point; like the padding form, it copies views into an ArrayList, so
     * views must not be null.
     */
    public static void applyMargins(View view, View topView, View bottomView, View sideView, java.util.Collection<? extends View> views) {
        INSTANCE.applyMargins(view, topView, bottomView, sideView, new java.util.ArrayList<View>(views));
    }
}
