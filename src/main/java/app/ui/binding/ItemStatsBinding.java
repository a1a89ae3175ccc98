/*
 * Holds four text views found inside a linear layout. Inflate builds the layout and passes its
 * root to bind, which searches the four ids in order from first to fourth and throws at the first
 * one missing, naming it. The root is cast to LinearLayout only once all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class ItemStatsBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView thirdText;

    /**
     * The texts are stored in the same order that bind finds them.
     */
    private ItemStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = rootView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull View rootView) {
        // Id is preset to the first text's id, which covers the case where the very first lookup
        // fails.
        int id = res.ViewIds.statsFirstText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            int i = res.ViewIds.statsSecondText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                int i2 = res.ViewIds.statsThirdText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i2);
                if (textView3 != null) {
                    int i3 = res.ViewIds.statsFourthText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i3);
                    if (textView4 != null) {
                        // A root that is not a LinearLayout throws ClassCastException here, after
                        // all lookups.
                        return new ItemStatsBinding((LinearLayout) rootView, textView, textView2, textView3, textView4);
                    }
                    id = i3;
                } else {
                    // For example, if the first and second texts are found and the third is
                    // missing, id becomes the third id and the fourth is never searched.
                    id = i2;
                }
            } else {
                id = i;
            }
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(25688).concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.itemStats, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
