/*
 * Binds a `FrameLayout` wrapper whose single tracked child is an included layout. `bind` finds the
 * include root by `SlotGroupH.frameWrapperIncluded`, wraps it with `ProgressOverlayBinding.bind`,
 * and keeps both the root frame and that nested binding. A missing include throws a
 * `NullPointerException` carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class FrameWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Callers reach the included layout's views through this nested binding, not through this class.
   */
  @NonNull
  public final ProgressOverlayBinding includedBinding;

  private FrameWrapperBinding(@NonNull FrameLayout rootFrame,
      @NonNull ProgressOverlayBinding includedBinding) {
    this.rootFrame = rootFrame;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FrameWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the inflater returns the new root. Attaching, when asked, is done
    // by `addView` afterwards and needs a non-null `parent`.
    View root = inflater.inflate(LayoutIds.frameWrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = SlotGroupH.frameWrapperIncluded;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_includedBinding = ProgressOverlayBinding.bind(includedBinding);

      // The root must be a `FrameLayout`, or this cast throws `ClassCastException` after the
      // include was already found and bound.
      return new FrameWrapperBinding((FrameLayout) rootView, binding_includedBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(3631).concat(missingId));
  }
}
