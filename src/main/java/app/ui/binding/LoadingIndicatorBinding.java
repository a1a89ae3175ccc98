/*
 * Wraps an already inflated view whose LinearLayout root contains a ProgressBar; with no inflate
 * method, callers must obtain the view themselves and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class LoadingIndicatorBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  private LoadingIndicatorBinding(LinearLayout root, ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A missing progress bar raises NullPointerException with the id's resource name appended to a
   * looked-up prefix; a root that is not a LinearLayout fails with ClassCastException in the
   * return.
   */
  public static LoadingIndicatorBinding bind(View rootView) {
    int id = res.ViewIds.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(16063).concat(missingId));
    }

    return new LoadingIndicatorBinding((LinearLayout) rootView, progressBar);
  }
}
