/*
 * Holds typed references to the views of app.res.LayoutIds.imageCard2, a CardView root containing
 * two MaterialButtons, three TextViews, an ImageURLShapeableView, a Barrier and a
 * ConstraintLayout. inflate creates the view and passes it on to bind, and bind can also be called
 * with a view inflated elsewhere. bind searches for the eight children in a fixed order,
 * constructs the binding only when every one is present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ImageCardBinding2 implements ViewBinding {
  /**
   * The root is returned through getRoot only; the child views are public final fields set once in
   * the constructor.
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

  private ImageCardBinding2(CardView root, MaterialButton primaryButton, TextView titleText,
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
   * attachToParent is never passed to the inflater, which always gets false; when it is true,
   * addView attaches the view afterwards, so parent must not be null in that case.
   */
  public static ImageCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.imageCard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first stores its id, so a break out of the labelled block leaves id at the first
   * missing view; if image and subtitleText were both absent, image would be named, since it is
   * searched third and subtitleText seventh. A found view of the wrong class throws
   * ClassCastException at its assignment instead.
   */
  public static ImageCardBinding2 bind(View rootView) {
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

      // The CardView cast is applied last, so a wrong root type is detected only after all
      // children are found.
      return new ImageCardBinding2((CardView) rootView, primaryButton, titleText, image, barrier,
          secondaryButton, container, subtitleText, priceText);
    }
    // The resource name of the failing id is appended to a looked-up message prefix to form the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(16043).concat(missingId));
  }
}
