/*
 * Binds a ConstraintLayout holding a label and a value text. inflate builds the layout and bind
 * finds both by id, throwing with the missing resource's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  private TwoLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs; the
    // optional attach happens afterwards.
    View root = inflater.inflate(LayoutIds.twoLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is found under the title id and the value under the subtitle id, the same ids
      // CardItemBinding uses for its title and subtitle.
      id = ViewIds.title;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new TwoLabelBinding((ConstraintLayout) rootView, labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the title lookup fails, id still holds the title id, so its name ends the message.
    throw new NullPointerException(StringLookup.resolveString(27449).concat(missingId));
  }
}
