/*
 * Wraps a layout whose root is a `LinearLayout` and tracks no child views, so the binding only
 * gives typed access to the root through `getRoot`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import belnora.StringLookup;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinear;

  private LinearRootBinding(@NonNull LinearLayout rootLinear) {
    this.rootLinear = rootLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinear;
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns this root. With `attachToParent` true,
    // `parent` must be non-null.
    View root = inflater.inflate(LayoutIds.linearRoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a `StringLookup` message. A root of another type fails the
    // cast below with `ClassCastException` instead.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.resolveString(13503));
    }
    LinearLayout rootLinear = (LinearLayout) rootView;

    return new LinearRootBinding(rootLinear);
  }
}
