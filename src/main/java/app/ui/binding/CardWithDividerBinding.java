/*
 * Binds the layout app.res.LayoutIds.cardWithDivider, a MaterialCardView root holding a divider
 * view and a title TextView. bind finds the two children by id in order, stops at the first absent
 * one with a NullPointerException that names it, and exposes the root a second time as innerCard.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import belnora.StringLookup;

public final class CardWithDividerBinding implements ViewBinding {
  private final MaterialCardView root;

  public final View dividerView;

  public final TextView titleText;

  /**
   * Not a child lookup: bind assigns the root itself here, so innerCard and getRoot() return the
   * same view.
   */
  public final MaterialCardView innerCard;

  private CardWithDividerBinding(MaterialCardView root, View dividerView, TextView titleText,
      MaterialCardView innerCard) {
    this.root = root;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.innerCard = innerCard;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * The parent is handed to the inflater only for layout parameters; the explicit addView is what
   * attaches the view, and it needs a non-null parent.
   */
  public static CardWithDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.cardWithDivider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardWithDividerBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = res.ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      return new CardWithDividerBinding((MaterialCardView) rootView, dividerView, titleText, innerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(14469).concat(missingId));
  }
}
