/*
 * Binds a list screen with an action button. `inflate` creates the `LayoutIds.listAction` layout,
 * and `bind` looks up the button, `RecyclerView`, `ProgressBar` and toolbar in that order,
 * throwing a `NullPointerException` that names the first absent id. The constructor also derives
 * `frame` from the button's parent, so `frame` reflects the tree at binding time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class ListActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /** The bar that holds the button (the button's parent), as the future payment screen pads it. */
  public final android.view.View frame;

  private ListActionBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
      @NonNull RecyclerView recycler, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.recycler = recycler;
    this.progress = progress;
    this.toolbar = toolbar;
    // `frame` is computed once here; if the button is later moved to another parent, `frame` still
    // points at the old one. When the parent is not a `View`, `frame` falls back to the button
    // itself, so it is never null even without the annotation.
    this.frame = button.getParent() instanceof android.view.View ? (android.view.View) button.getParent() : button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds `getRoot()` to a hierarchy.
   */
  @NonNull
  public static ListActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the inflater returns the new root, not `parent`. `addView` then
    // attaches it, which needs a non-null `parent`.
    View root = inflater.inflate(LayoutIds.listAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = SlotGroupH.listActionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = SlotGroupH.listActionRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = SlotGroupH.listActionProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = SlotGroupH.listActionToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // `rootView` is cast to `ConstraintLayout` only after all four lookups pass.
      return new ListActionBinding((ConstraintLayout) rootView, button, recycler, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(19522).concat(missingId));
  }
}
