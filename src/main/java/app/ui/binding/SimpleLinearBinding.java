/*
 * Wraps a layout whose root is a `LinearLayout` and tracks no children, so the binding only types
 * the root returned by `getRoot`.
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

public final class SimpleLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinear;

  private SimpleLinearBinding(@NonNull LinearLayout rootLinear) {
    this.rootLinear = rootLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinear;
  }

  @NonNull
  public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the new root. `addView` attaches it when
    // asked, which needs a non-null `parent`.
    View root = inflater.inflate(LayoutIds.simpleLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLinearBinding bind(@NonNull View rootView) {
    // A null view throws with a `StringLookup` message before the `LinearLayout` cast, which
    // throws `ClassCastException` for any other root type.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.resolveString(19587));
    }
    LinearLayout rootLinear = (LinearLayout) rootView;

    return new SimpleLinearBinding(rootLinear);
  }
}
