/*
 * Wraps the card-item layout, whose root is a MaterialCardView, and holds direct references to its
 * six named child views. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent, and otherwise builds the
 * binding. cardView and the private root are the same object, so either can be used, and getRoot
 * returns that card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;
import res.ViewIds;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Same object as cardView, since both come from one cast of the view passed to bind.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView durationView;

  private CardItemBinding2(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView titleView, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleView,
      @NonNull ImageView iconView, @NonNull TextView durationView) {
    this.root = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater turn the layout's layout_
    // attributes into LayoutParams for that parent without attaching the view. When attachToParent
    // is true, addView then attaches it, so parent has to be non-null in that case.
    View root = inflater.inflate(LayoutIds.cardItem2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    // The labelled block is left by break at the first lookup that returns null. id still holds
    // that view's id, and the code after the block turns it into a resource name for the message.
    // For example, if the title is found but the divider is not, id equals ViewIds.cardItemDivider
    // when the block ends.
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.cardItemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.cardItemDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.cardItemContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.cardItemSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.cardItemIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.cardItemDuration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      return new CardItemBinding2((MaterialCardView) rootView, cardView, titleView, dividerView,
          contentLayout, subtitleView, iconView, durationView);
    }
    // getResourceName gives the full package:type/entry name of the id, and the exception message
    // is the StringLookup text followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(13711).concat(missingId));
  }
}
