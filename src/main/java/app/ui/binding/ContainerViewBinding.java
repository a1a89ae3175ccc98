/*
 * Wraps the container layout's root view without looking up any children. inflate creates it from
 * LayoutIds.containerView, and bind only checks it for null before storing it, so getRoot is the
 * only access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContainerViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.containerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the StringLookup message and no resource name, since there is no
    // child id to report.
    if (rootView == null) {
      throw new NullPointerException(belnora.StringLookup.resolveString(18615));
    }

    return new ContainerViewBinding(rootView);
  }
}
