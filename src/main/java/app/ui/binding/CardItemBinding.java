/*
 * Binds a card list item: a CardView root holding a title, subtitle, detail text, icon,
 * image-by-URL view, progress bar, content frame, action button and divider. inflate creates the
 * view tree from the layout and passes its root to bind. bind looks up the nine children in order
 * and either returns a binding holding all of them or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dk.weldabex.android.mb1.common.view.ImageURLView;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageURLView imageUrlView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * rootView and cardView are the same object; bind passes the cast root for both.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull View divider, @NonNull TextView subtitleView,
      @NonNull AppCompatImageView iconView, @NonNull ImageURLView imageUrlView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout contentLayout,
      @NonNull MaterialButton actionButton, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageUrlView = imageUrlView;
    this.detailView = detailView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.divider = divider;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's LayoutParams be generated for the root
    // without adding it. attachToParent true needs a non-null parent, since addView is then called
    // on it.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      // Attaching by hand, rather than through inflate, keeps root as the inflated card, so bind
      // receives the card and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView fails here with a
      // ClassCastException, before the missing-child check can report anything.
      CardView cardView = (CardView) rootView;
      // Lookups run in constructor-parameter order. The first null stops the rest and leaves its
      // id in id for the message below.
      id = ViewIds.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.imageUrl;
      ImageURLView imageUrlView = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlView == null) {
        break missingId;
      }

      id = ViewIds.cardProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.cardContent;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.cardAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.cardDetail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, cardView, titleView, divider, subtitleView,
          iconView, imageUrlView, progressBar, contentLayout, actionButton, detailView);
    }
    // getResourceName resolves the failing id and its name is appended to the resolved text; for
    // example, if only the button is absent, the name for cardAction is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(6353).concat(missingId));
  }
}
