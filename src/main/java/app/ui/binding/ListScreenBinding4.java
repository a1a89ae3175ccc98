/*
 * Binds the list screen, a ConstraintLayout root with a ProgressBar, a RecyclerView and a Toolbar,
 * to typed fields. The one-argument inflate delegates with no parent. The three-argument form
 * inflates and calls bind. bind looks up the three children in order and throws for the first
 * absent one.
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
import res.ViewIds;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ListScreenBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the returned root
    // has no LayoutParams until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listScreen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding4 bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    missingId: {
      // The progress bar and toolbar use the shared ids ViewIds.progressBar and ViewIds.toolbar,
      // not ids named for this layout. The progress bar is searched first, so if it and the list
      // are both absent the message names progressBar.
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.listScreenRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ListScreenBinding4((ConstraintLayout) rootView, progressBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(5861).concat(missingId));
  }
}
