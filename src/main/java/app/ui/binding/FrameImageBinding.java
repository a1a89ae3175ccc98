/*
 * Binds the layout app.res.LayoutIds.frameImage, a FrameLayout root containing a Barrier, an
 * AppCompatImageView and a TextView. inflate produces the root and passes it to bind, which
 * fetches the three children by id and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class FrameImageBinding implements ViewBinding {
  private final FrameLayout root;

  public final Barrier badgeBarrier;

  public final AppCompatImageView iconImage;

  public final TextView labelText;

  private FrameImageBinding(FrameLayout root, Barrier badgeBarrier, AppCompatImageView iconImage,
      TextView labelText) {
    this.root = root;
    this.badgeBarrier = badgeBarrier;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The inflater is given attachToParent false, so the parent only supplies layout parameters;
   * addView does the attaching and requires a non-null parent.
   */
  public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.frameImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is badgeBarrier, iconImage, labelText, and because id is set just before each
   * search, that order decides which name appears in the error when more than one view is missing.
   */
  public static FrameImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.badgeBarrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = res.ViewIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = res.ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after every child is found.
      return new FrameImageBinding((FrameLayout) rootView, badgeBarrier, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(14362).concat(missingId));
  }
}
