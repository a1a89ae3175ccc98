/*
 * Wraps a layout whose root is a `FrameLayout` and tracks no children, giving only typed access to
 * the root through `getRoot`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import belnora.StringLookup;

public final class SimpleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  private SimpleFrameBinding(@NonNull FrameLayout rootFrame) {
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this root. With `attachToParent` true, the root
    // is added to `parent`, which must then be non-null.
    View root = inflater.inflate(LayoutIds.simpleFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFrameBinding bind(@NonNull View rootView) {
    // Null is rejected with a `StringLookup` message before the cast. A root of another type fails
    // the cast below with `ClassCastException`.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.resolveString(18411));
    }
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new SimpleFrameBinding(rootFrame);
  }
}
