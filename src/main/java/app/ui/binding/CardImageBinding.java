/*
 * Gives typed access to the children of a CardView layout built from SlotGroupI.cardImage: an
 * image view, a title, a subtitle and a ConstraintLayout container. inflate creates the view tree
 * and passes its root to bind. bind looks each child up by id and either returns a binding holding
 * all four or throws, naming the first id it could not find. The constructor is private and called
 * only from bind, so every instance has all its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.ImageURLShapeableView;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class CardImageBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageURLShapeableView imageView;
    private final CardView rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardImageBinding(CardView cardView, ImageURLShapeableView imageURLShapeableView, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        this.rootView = cardView;
        this.imageView = imageURLShapeableView;
        this.titleText = textView;
        this.container = constraintLayout;
        this.subtitleText = textView2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout parameters. When z
     * is true the view is added by hand afterwards, and a null viewGroup then makes addView throw
     * a NullPointerException.
     */
    public static CardImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.cardImage, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order, and i is reassigned before each one, so at the first null it
     * still holds that id. If the title is missing, for example, the message ends with the
     * resource name of SlotGroupH.cardImageTitle. The root is cast to CardView only once all four
     * children are found.
     */
    public static CardImageBinding bind(View view) {
        int i = SlotGroupH.cardImageImage;
        ImageURLShapeableView imageURLShapeableView = (ImageURLShapeableView) ViewBindings.findChildViewById(view, i);
        if (imageURLShapeableView != null) {
            i = SlotGroupH.cardImageTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = SlotGroupH.cardImageContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = SlotGroupH.cardImageSubtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new CardImageBinding((CardView) view, imageURLShapeableView, textView, constraintLayout, textView2);
                    }
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(13247).concat(view.getResources().getResourceName(i)));
    }
}
