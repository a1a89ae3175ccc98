/*
 * Binds a summary layout with a title, four labels, three dividers and two Space views under a
 * ConstraintLayout root, which is also exposed as container. inflate builds the tree from
 * LayoutIds.summary and passes the root to bind, which checks each child by its SlotGroupH id. The
 * root is cast partway through the checks, and the same cast object fills both the private root
 * field and container. A missing child ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import belnora.StringLookup;

public final class SummaryBinding implements ViewBinding {
  /**
   * Holds the same object as container; both come from one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final Space spacerOne;

  @NonNull
  public final Space spacerTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Not a separate child: it is the root, so changes made through container also affect getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Every child parameter after container is in alphabetical order. Four of them are TextView and
   * three are View, so a swap within a type would compile and bind the wrong view.
   */
  private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull Space spacerOne, @NonNull Space spacerTwo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order decides the reported id. If both dividerOne and labelFour are missing,
    // dividerOne is named because it is checked first.
    missingId: {
      id = SlotGroupH.summaryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = SlotGroupH.summaryDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = SlotGroupH.summaryLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = SlotGroupH.summaryLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = SlotGroupH.summaryLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = SlotGroupH.summaryDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = SlotGroupH.summaryLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast before the last three lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before dividerThree and the spacers are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = SlotGroupH.summaryDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = SlotGroupH.summarySpacerOne;
      Space spacerOne = ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) {
        break missingId;
      }

      id = SlotGroupH.summarySpacerTwo;
      Space spacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) {
        break missingId;
      }

      // The cast container is passed twice, filling both the root and the public container field.
      return new SummaryBinding(container, container, dividerOne, dividerThree, dividerTwo,
          labelFour, labelOne, labelThree, labelTwo, spacerOne, spacerTwo, titleText);
    }
    // Appends the missing id's resource name to the text returned for this number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(14393).concat(missingId));
  }
}
