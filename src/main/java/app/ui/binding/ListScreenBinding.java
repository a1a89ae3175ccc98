/*
 * Binds a list screen made of a toolbar, a progress bar and a RecyclerView under a
 * ConstraintLayout root. inflate builds it from LayoutIds.listScreen and hands the root to bind.
 * bind checks the children in that order and stores them through the private constructor. A
 * missing view stops bind with a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import belnora.StringLookup;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters take the toolbar first, unlike the field order, but they are all of different
   * types, so a misplaced argument fails to compile rather than binding the wrong view.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: null parent and no attachment, so the caller adds the root itself.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The toolbar and list use ids specific to this screen. The progress bar uses
      // SlotGroupH.progressBar, which ListToolbarBinding and TabPagerBinding also look up.
      id = SlotGroupH.listScreenToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = SlotGroupH.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = SlotGroupH.listScreenRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's order, which here matches the lookup order.
      return new ListScreenBinding((ConstraintLayout) rootView, toolbar, progressBar, recyclerView);
    }
    // The missing view's resource name is appended to the text looked up for this number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(3703).concat(missingId));
  }
}
