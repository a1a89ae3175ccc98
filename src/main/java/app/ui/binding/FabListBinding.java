/*
 * Binds a list screen with an extended floating action button. `inflate` creates the layout from
 * `LayoutIds.fabList`, and `bind` finds the button, `RecyclerView`, `SwipeRefreshLayout` and
 * toolbar by `SlotGroupH` id, stopping at the first absent one with a `NullPointerException` that
 * names it. `contentLayout` is not searched for: it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class FabListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as the private root returned by `getRoot`, because `bind` passes the cast
   * `rootView` for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  private FabListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ExtendedFloatingActionButton fab,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.fab = fab;
    this.recycler = recycler;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only this three-argument form exists. With `attachToParent` true, `parent` must be non-null
   * because `addView` is called on it. The root is attached before `bind` runs, so a bind failure
   * leaves it attached.
   */
  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fabList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a `ConstraintLayout` throws
      // `ClassCastException` before any missing-id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = SlotGroupH.fabListFab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = SlotGroupH.fabListRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = SlotGroupH.fabListRefresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = SlotGroupH.fabListToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FabListBinding((ConstraintLayout) rootView, contentLayout, fab, recycler, refresh, toolbar);
    }
    // Reached only through `break`. `id` names the failed lookup, and `getResourceName` turns it
    // into the resource name appended to the `StringLookup` prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(18383).concat(missingId));
  }
}
