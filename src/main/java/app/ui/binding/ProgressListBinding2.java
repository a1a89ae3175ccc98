/*
 * Binds a ConstraintLayout holding a message text, a progress bar and a RecyclerView list. inflate
 * builds it from the layout and hands the root to bind. bind resolves the three children by id in
 * order and throws with the missing resource's name if any lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class ProgressListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  private ProgressListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView messageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new ConstraintLayout itself, while parent, when
    // given, still shapes its layout params; attaching is then done explicitly.
    View root = inflater.inflate(LayoutIds.progressList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding2 bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup skip straight to the error path with id set to
    // that lookup's id.
    int id;
    missingId: {
      id = ViewIds.listMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.listProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.listItems;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // All three children exist by this point; only the root cast remains, and it can still fail
      // if the root is not a ConstraintLayout.
      return new ProgressListBinding2((ConstraintLayout) rootView, messageView, progressBar,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(5138).concat(missingId));
  }
}
