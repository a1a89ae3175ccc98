/*
 * Binds a ConstraintLayout row made of an icon, a title and a separator. inflate builds the layout
 * and bind resolves the three children by id, throwing with the missing resource's name when any
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow bind's lookup order: separator, icon, title.
   */
  private IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so the row gets parent-derived layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.iconRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path after the labeled block can name which
    // child was missing.
    int id;
    missingId: {
      id = ViewIds.iconRowSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.iconRowIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.iconRowTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported first.
      return new IconRowBinding((ConstraintLayout) rootView, separatorView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(26297).concat(missingId));
  }
}
