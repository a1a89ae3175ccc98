/*
 * Binds a FrameLayout that wraps one included layout and exposes that layout through a nested
 * IncludeBinding. The one-argument inflate delegates with no parent and no attaching; the
 * three-argument form inflates, optionally attaches, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class IncludeFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeBinding contentBinding;

  private IncludeFrameBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root frame, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.includeFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.includedContent;
      // The included layout's root is found by its include id and then bound by
      // IncludeBinding.bind; if it is absent, the failure path names includedContent.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      IncludeBinding binding_contentBinding = IncludeBinding.bind(contentBinding);

      // The cast to FrameLayout comes after the nested bind, so errors inside the included layout
      // surface first.
      return new IncludeFrameBinding((FrameLayout) rootView, binding_contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(6157).concat(missingId));
  }
}
