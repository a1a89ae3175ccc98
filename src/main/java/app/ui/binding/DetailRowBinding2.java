/*
 * Binds an already inflated constraint layout row to fourteen named children: seven text views,
 * three barriers, a divider, a separator and two image views. The only entry point is bind. It
 * searches the children in a fixed sequence and aborts at the first absent one, throwing with that
 * child's resource name, so a returned instance never holds a null field. The root layout fills
 * both root and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * Every child field is final and assigned once by the private constructor, so a binding cannot be
 * re-pointed at other views.
 */
public final class DetailRowBinding2 implements ViewBinding {
    @NonNull
    public final TextView captionText;

    /**
     * Holds the root itself, the same object as root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final TextView labelText;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments follow the order bind finds the children in, not the field order. The root appears
     * both first and fourteenth.
     */
    private DetailRowBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull TextView textView3, @NonNull View view, @NonNull Barrier barrier3, @NonNull View view2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.startBarrier = barrier;
        this.endBarrier = barrier2;
        this.labelText = textView3;
        this.dividerView = view;
        this.topBarrier = barrier3;
        this.separatorView = view2;
        this.valueText = textView4;
        this.captionText = textView5;
        this.detailText = textView6;
        this.footerText = textView7;
        this.contentLayout = constraintLayout2;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }

    /**
     * The search is strictly sequential. A child found with an unexpected class fails its cast
     * with ClassCastException, while an absent child ends the walk and falls through to the throw
     * below.
     */
    @NonNull
    public static DetailRowBinding2 bind(@NonNull View view) {
        // Id holds the title id from the start, so when the title itself is absent the throw names
        // it directly.
        int id = res.ViewIds.detailTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            int i = res.ViewIds.detailSubtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                int i2 = res.ViewIds.detailStartBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i2);
                if (barrier != null) {
                    int i3 = res.ViewIds.detailEndBarrier;
                    Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, i3);
                    if (barrier2 != null) {
                        int i4 = res.ViewIds.detailLabelText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i4);
                        if (textView3 != null) {
                            int i5 = res.ViewIds.detailDivider;
                            // Divider and separator need no cast because they are stored as plain
                            // views.
                            View dividerView = ViewBindings.findChildViewById(view, i5);
                            if (dividerView != null) {
                                int i6 = res.ViewIds.detailTopBarrier;
                                Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(view, i6);
                                if (barrier3 != null) {
                                    int i7 = res.ViewIds.detailSeparator;
                                    View separatorView = ViewBindings.findChildViewById(view, i7);
                                    if (separatorView != null) {
                                        int i8 = res.ViewIds.detailValueText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i8);
                                        if (textView4 != null) {
                                            int i9 = res.ViewIds.detailCaptionText;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i9);
                                            if (textView5 != null) {
                                                int i10 = res.ViewIds.detailDetailText;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i10);
                                                if (textView6 != null) {
                                                    int i11 = res.ViewIds.detailFooterText;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i11);
                                                    if (textView7 != null) {
                                                        // The cast to ConstraintLayout runs after the twelve
                                                        // non-icon children are found and before either icon
                                                        // is searched, so a wrong root type surfaces only at
                                                        // this point.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        int i12 = res.ViewIds.detailIconStart;
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i12);
                                                        if (appCompatImageView != null) {
                                                            int i13 = res.ViewIds.detailIconEnd;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i13);
                                                            if (appCompatImageView2 != null) {
                                                                return new DetailRowBinding2(constraintLayout, textView, textView2, barrier, barrier2, textView3, dividerView, barrier3, separatorView, textView4, textView5, textView6, textView7, constraintLayout, appCompatImageView, appCompatImageView2);
                                                            }
                                                            // This branch is reached only when the start icon is
                                                            // present and the end icon is absent.
                                                            id = i13;
                                                        } else {
                                                            // When the start icon is absent, the end icon lookup
                                                            // never runs, so a layout lacking both icons is
                                                            // reported as lacking the start icon.
                                                            id = i12;
                                                        }
                                                    } else {
                                                        id = i11;
                                                    }
                                                } else {
                                                    id = i10;
                                                }
                                            } else {
                                                // For example, a row with title through value but no
                                                // caption reaches this branch with id set to the
                                                // caption id. Detail and footer are not examined.
                                                id = i9;
                                            }
                                        } else {
                                            id = i8;
                                        }
                                    } else {
                                        id = i7;
                                    }
                                } else {
                                    id = i6;
                                }
                            } else {
                                id = i5;
                            }
                        } else {
                            id = i4;
                        }
                    } else {
                        id = i3;
                    }
                } else {
                    id = i2;
                }
            } else {
                // This else handles an absent subtitle. An absent title bypasses all branches and
                // leaves the starting title id.
                id = i;
            }
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(24528).concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The returned layout is the same object exposed as contentLayout.
        return this.root;
    }
}
