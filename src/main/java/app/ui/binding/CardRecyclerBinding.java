/*
 * Binds a CardView layout built from SlotGroupI.cardRecycler, which holds an action button, an
 * icon, a ConstraintLayout, a title, a RecyclerView and two text views. inflate creates the tree
 * and passes its root to bind. bind finds the seven children by id in a fixed order, stops at the
 * first null and throws with that id's resource name. On success the root is cast to CardView and
 * stored twice, as rootView and as cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class CardRecyclerBinding implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * The same CardView as rootView, giving callers a public field for the card root that getRoot
     * also returns.
     */
    public final CardView cardView;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final TextView primaryText;
    public final RecyclerView recyclerView;
    private final CardView rootView;
    public final TextView secondaryText;
    public final TextView titleText;

    private CardRecyclerBinding(CardView cardView, MaterialButton materialButton, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView, TextView textView2, TextView textView3, CardView cardView2) {
        this.rootView = cardView;
        this.actionButton = materialButton;
        this.iconView = appCompatImageView;
        this.container = constraintLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.primaryText = textView2;
        this.secondaryText = textView3;
        this.cardView = cardView2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is false during inflation, so viewGroup only supplies layout parameters. A true
     * z then adds the view manually, which requires viewGroup to be non-null.
     */
    public static CardRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.cardRecycler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i always holds the id most recently looked up. So when, say, the list is missing, the
     * exception names SlotGroupH.cardRecyclerList rather than an earlier id. No binding is built
     * until all seven lookups succeed.
     */
    public static CardRecyclerBinding bind(View view) {
        int i = SlotGroupH.cardRecyclerButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = SlotGroupH.cardRecyclerIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = SlotGroupH.cardRecyclerContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = SlotGroupH.cardRecyclerTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = SlotGroupH.cardRecyclerList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = SlotGroupH.cardRecyclerPrimaryText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = SlotGroupH.cardRecyclerSecondaryText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // The same view is passed as the first and the last argument,
                                    // filling both rootView and cardView. A root that is not a
                                    // CardView fails the cast here with a ClassCastException.
                                    return new CardRecyclerBinding((CardView) view, materialButton, appCompatImageView, constraintLayout, textView, recyclerView, textView2, textView3, (CardView) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(12507).concat(view.getResources().getResourceName(i)));
    }
}
