/*
 * Binds a card-shaped layout holding seven detail rows, a container and a divider, checking each
 * child by id in a fixed order. bind fills every field or throws, and there is no inflate here, so
 * the caller supplies a root that is already built. The constructor stores each view under its
 * positional name and again under a descriptive alias. Both fields of a pair always point at the
 * same object, so a change made through one shows through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.feature.card.carddetails.view.CardDetailsItemView;
import res.ViewIds;
import belnora.StringLookup;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardDetailsItemView itemFive;

  @NonNull
  public final CardDetailsItemView itemFour;

  @NonNull
  public final CardDetailsItemView itemOne;

  @NonNull
  public final CardDetailsItemView itemSeven;

  @NonNull
  public final CardDetailsItemView itemSix;

  @NonNull
  public final CardDetailsItemView itemThree;

  @NonNull
  public final CardDetailsItemView itemTwo;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final CardView cardView;

  // The names the card details screen gives the rows: number, expiry, holder, the extra details,
  // account number, owner and name, status.
  public final CardDetailsItemView cardNumberItem;
  public final CardDetailsItemView expiryDateItem;
  public final CardDetailsItemView cardHolderItem;
  public final LinearLayout extraDetailsContainer;
  public final CardDetailsItemView accountNumberItem;
  public final CardDetailsItemView accountOwnerItem;
  public final CardDetailsItemView accountNameItem;
  public final CardDetailsItemView statusItem;

  /**
   * Parameter order follows the lookup order in bind, not the field order, and rootView and
   * cardView receive the same CardView.
   */
  private CardDetailsBinding(@NonNull CardView rootView, @NonNull CardDetailsItemView itemOne,
      @NonNull CardDetailsItemView itemTwo, @NonNull CardDetailsItemView itemThree,
      @NonNull LinearLayout itemsLayout, @NonNull CardDetailsItemView itemFour,
      @NonNull CardDetailsItemView itemFive, @NonNull CardDetailsItemView itemSix,
      @NonNull View dividerView, @NonNull CardView cardView,
      @NonNull CardDetailsItemView itemSeven) {
    this.rootView = rootView;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.dividerView = dividerView;
    this.itemsLayout = itemsLayout;
    this.cardView = cardView;
    this.cardNumberItem = itemOne;
    this.expiryDateItem = itemTwo;
    this.cardHolderItem = itemThree;
    this.extraDetailsContainer = itemsLayout;
    this.accountNumberItem = itemFour;
    this.accountOwnerItem = itemFive;
    this.accountNameItem = itemSix;
    this.statusItem = itemSeven;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and breaks out of the
    // labeled block, the code after it knows exactly which view was missing.
    int id;
    missingId: {
      id = ViewIds.detailsItemOne;
      // findChildViewById searches beneath the root, and its generic result is cast to the
      // declared type. A view with this id but another class therefore fails with a
      // ClassCastException, not with the missing-id exception.
      CardDetailsItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIds.detailsItemTwo;
      CardDetailsItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = ViewIds.detailsItemThree;
      CardDetailsItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = ViewIds.detailsItems;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = ViewIds.detailsItemFour;
      CardDetailsItemView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = ViewIds.detailsItemFive;
      CardDetailsItemView itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = ViewIds.detailsItemSix;
      CardDetailsItemView itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root itself serves as cardView. Casting here, after eight lookups have succeeded,
      // means a missing child among those eight is reported before a root of the wrong type would
      // be.
      CardView cardView = (CardView) rootView;

      id = ViewIds.detailsItemSeven;
      CardDetailsItemView itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      // Reaching this return proves all nine children were found; the root is cast again for the
      // private rootView.
      return new CardDetailsBinding((CardView) rootView, itemOne, itemTwo, itemThree, itemsLayout,
          itemFour, itemFive, itemSix, dividerView, cardView, itemSeven);
    }
    // Only reached through a break. getResourceName turns the failed numeric id into its resource
    // name, which is appended to the looked-up message text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(26665).concat(missingId));
  }
}
