/*
 * Binds a refreshable list screen. `inflate` creates `LayoutIds.refreshList`, and `bind` finds the
 * `ProgressBar`, `RecyclerView`, `SwipeRefreshLayout` and toolbar by `SlotGroupH` id, in that
 * order. Every lookup must succeed, since the first absent id stops binding with a
 * `NullPointerException` naming it. The root must be a `ConstraintLayout`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  private RefreshListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.progress = progress;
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
   * Only the three-argument form exists. The inflater is told not to attach so it returns the new
   * root. With `attachToParent` true, the root is added to `parent`, which must be non-null,
   * before `bind` runs, so a bind failure leaves it attached.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.refreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each id is stored before its search so that, on `break`, the error names the lookup that
      // failed. For example, a missing refresh view leaves `id` at `SlotGroupH.refreshListRefresh`
      // even though `progress` and `recycler` were found.
      id = SlotGroupH.refreshListProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = SlotGroupH.refreshListRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = SlotGroupH.refreshListRefresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = SlotGroupH.refreshListToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, progress, recycler, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the `StringLookup` prefix joined to the resource name from `getResourceName`.
    throw new NullPointerException(StringLookup.resolveString(13481).concat(missingId));
  }
}
