/*
 * Binds the details layout: a divider, title, subtitle, price and fee texts, two row containers,
 * and five label and value pairs. inflate creates the tree from LayoutIds.details and delegates to
 * bind, which finds every child by its SlotGroupH id before building the binding. The constructor
 * only stores the views, so every check happens in bind. A missing child ends the lookup at once
 * with a NullPointerException whose message ends in that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import belnora.StringLookup;

public final class DetailsBinding implements ViewBinding {
  /**
   * Root view, cast from whatever bind is given; getRoot returns it and it is not exposed as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  /**
   * Parameters follow alphabetical order, not lookup order, and fourteen of them are TextView. A
   * misordered call still compiles but silently attaches, say, a value view to a label field, so
   * the call in bind must match these positions exactly.
   */
  private DetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView feeText, @NonNull TextView labelFive, @NonNull TextView labelFour,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull TextView priceText, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueFive,
      @NonNull TextView valueFour, @NonNull TextView valueOne, @NonNull TextView valueThree,
      @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.divider = divider;
    this.feeText = feeText;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.priceText = priceText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups write their id to id first, so breaking out leaves the id of the first absent view
    // for the message after the block.
    missingId: {
      id = SlotGroupH.detailsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = SlotGroupH.detailsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = SlotGroupH.detailsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = SlotGroupH.detailsPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = SlotGroupH.detailsFee;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      // The rows are fetched as LinearLayouts, but the labels and values after them are found by
      // their own ids from the same root. They are therefore reached whether or not they sit
      // inside these rows.
      id = SlotGroupH.detailsRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = SlotGroupH.detailsRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Labels and values are checked in alternating pairs, one through five. If both labelTwo and
      // valueOne are missing, valueOne is reported because it is checked first.
      id = SlotGroupH.detailsLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = SlotGroupH.detailsValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = SlotGroupH.detailsLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = SlotGroupH.detailsValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = SlotGroupH.detailsLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = SlotGroupH.detailsValueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = SlotGroupH.detailsLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = SlotGroupH.detailsValueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = SlotGroupH.detailsLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = SlotGroupH.detailsValueFive;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout. Arguments are reordered here to match
      // the constructor's alphabetical parameters.
      return new DetailsBinding((ConstraintLayout) rootView, divider, feeText, labelFive, labelFour,
          labelOne, labelThree, labelTwo, priceText, rowOne, rowTwo, subtitleText, titleText,
          valueFive, valueFour, valueOne, valueThree, valueTwo);
    }
    // Builds the exception message from the text that StringLookup.resolveString returns for this
    // number, followed by the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(16090).concat(missingId));
  }
}
