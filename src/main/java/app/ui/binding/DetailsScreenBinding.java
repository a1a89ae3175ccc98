/*
 * Gives typed access to the views of app.res.LayoutIds.detailsScreen, a ConstraintLayout root
 * holding two MaterialButtons, a LinearLayout, a FrameLayout, a ProgressBar and a RegularCardView.
 * The one-argument inflate builds a view with no parent, the three-argument form can attach it,
 * and both end in bind. bind resolves the six children in a fixed order and builds the binding
 * only when every lookup succeeds, otherwise it reports the first missing id by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dk.weldabex.android.mb1.feature.card.carddetails.view.RegularCardView;

import belnora.StringLookup;

public final class DetailsScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final LinearLayout detailsContainer;

  public final FrameLayout frameContainer;

  public final MaterialButton secondaryButton;

  public final ProgressBar progressBar;

  public final RegularCardView cardView;

  private DetailsScreenBinding(ConstraintLayout root, MaterialButton primaryButton,
      LinearLayout detailsContainer, FrameLayout frameContainer, MaterialButton secondaryButton,
      ProgressBar progressBar, RegularCardView cardView) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.detailsContainer = detailsContainer;
    this.frameContainer = frameContainer;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.cardView = cardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's XML layout_ attributes are not
   * turned into LayoutParams.
   */
  public static DetailsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView is called after inflation; parent must be non-null
   * when it is true.
   */
  public static DetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.detailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before every lookup so that, after a break, it names the missing view. For
   * example, if frame and cardView are both absent, frame is reported because it is checked third
   * and cardView last.
   */
  public static DetailsScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.detailsPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // The field is frameContainer but the id searched for is frame, so look for frame in the
      // layout when tracing this view.
      id = res.ViewIds.frame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = res.ViewIds.detailsSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.detailsProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = res.ViewIds.cardView;
      RegularCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all six
      // children have been found.
      return new DetailsScreenBinding((ConstraintLayout) rootView, primaryButton, detailsContainer,
          frameContainer, secondaryButton, progressBar, cardView);
    }
    // Only reachable by break; the failing id's resource name is appended to a looked-up message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(5769).concat(missingId));
  }
}
