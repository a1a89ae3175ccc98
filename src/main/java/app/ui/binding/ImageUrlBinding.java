/*
 * Binds the views of a layout inflated directly into a caller-supplied parent: a title, a relative
 * content area, a label, a value and an image loaded by URL. inflate requires a parent, adds the
 * layout's views to it and binds using the parent as root, so getRoot returns that parent. bind
 * checks the five children in order and throws with the missing resource name at the first one not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.ImageURLView;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class ImageUrlBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageURLView imageUrlView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private ImageUrlBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull ImageURLView imageUrlView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.imageUrlView = imageUrlView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUrlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with its own message, since the layout's views need a
    // parent to be added into.
    if (parent == null) {
      throw new NullPointerException(StringLookup.resolveString(26550));
    }
    // The layout's views are added straight into the parent, which becomes the root.
    inflater.inflate(LayoutIds.imageUrl, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.imageContent;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.imageLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.imageValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.imageUrl;
      ImageURLView imageUrlView = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root here.
      return new ImageUrlBinding(rootView, titleView, contentLayout, labelView, valueView,
          imageUrlView);
    }
    // id holds the id whose lookup failed, for example imageUrl if only the image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(26549).concat(missingId));
  }
}
