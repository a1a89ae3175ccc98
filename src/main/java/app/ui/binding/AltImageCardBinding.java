/*
 * Holds typed references to the views of the card layout app.res.LayoutIds.altImageCard, whose
 * CardView root contains buttons, text views, an image view, a Barrier and a ConstraintLayout.
 * Callers either go through inflate, which creates the view and hands it to bind, or pass an
 * already inflated view to bind directly. bind resolves every child by id in a fixed order and
 * builds the binding only when all eight are found; otherwise it throws a NullPointerException
 * naming the first missing id. All fields are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dk.weldabex.android.mb1.common.view.ImageURLShapeableView;

import belnora.StringLookup;

public final class AltImageCardBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot, while the child views are public fields.
   */
  private final CardView root;

  public final MaterialButton primaryButton;

  public final TextView titleText;

  public final ImageURLShapeableView image;

  public final Barrier barrier;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  public final TextView priceText;

  private AltImageCardBinding(CardView root, MaterialButton primaryButton, TextView titleText,
      ImageURLShapeableView image, Barrier barrier, MaterialButton secondaryButton,
      ConstraintLayout container, TextView subtitleText, TextView priceText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.image = image;
    this.barrier = barrier;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * The inflater always gets attachToParent as false, so the parent only supplies layout
   * parameters and the view is attached by the explicit addView; parent must therefore be non-null
   * whenever attachToParent is true.
   */
  public static AltImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.altImageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned just before each search, so a break leaves it holding the first missing view in
   * lookup order. For example, if titleText and priceText are both absent, the error names
   * titleText because it is checked second and priceText last. A child of the wrong class fails
   * with ClassCastException at its assignment rather than reaching the error path.
   */
  public static AltImageCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = res.ViewIds.image;
      ImageURLShapeableView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = res.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = res.ViewIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = res.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = res.ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a top element that is not a
      // CardView throws ClassCastException here rather than the missing-view error.
      return new AltImageCardBinding((CardView) rootView, primaryButton, titleText, image, barrier,
          secondaryButton, container, subtitleText, priceText);
    }
    // Reached only by break: the numeric id is turned into its resource name and appended to a
    // looked-up message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(15101).concat(missingId));
  }
}
