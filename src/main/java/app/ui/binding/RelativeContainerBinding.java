/*
 * Wraps a view that is itself a RelativeLayout and looks up no children. bind casts the root and
 * stores it as root, as contentLayout and as button, so all three fields name one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

public final class RelativeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /** The name the card details screen taps the row by: the whole row is its button. */
  @NonNull
  public final RelativeLayout button;

  private RelativeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.button = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeContainerBinding bind(@NonNull View rootView) {
    // A null root is refused with its own message before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.resolveString(27409));
    }

      // A root of any other class fails here with a ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new RelativeContainerBinding((RelativeLayout) rootView, contentLayout);
  }
}
