/*
 * Binds an existing view with a LinearLayout root and a single ProgressBar, publishing that one
 * ProgressBar under three field names. Only bind is offered, so the caller has to inflate the
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class ProgressOverlayBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  /** The progress bar under the names the approval and signing screens read it by. */
  public final ProgressBar progress;

  /**
   * Also the same ProgressBar instance as progressBar and progress, so a change made through one
   * field is seen through all three.
   */
  public final ProgressBar loadingView;

  private ProgressOverlayBinding(LinearLayout root, ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
    this.progress = progressBar;
    this.loadingView = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up only res.ViewIds.progressBar; if it is absent, the NullPointerException carries that
   * id's resource name after a looked-up prefix.
   */
  public static ProgressOverlayBinding bind(View rootView) {
    int id = res.ViewIds.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(15132).concat(missingId));
    }

    return new ProgressOverlayBinding((LinearLayout) rootView, progressBar);
  }
}
