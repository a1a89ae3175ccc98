/*
 * Binds the image-URL layout to typed fields: a FrameLayout root holding a Barrier, an
 * ImageURLView, a ProgressBar and a title TextView. inflate creates the tree and hands it to bind.
 * bind finds the four children by id in that order, then either builds the binding or throws for
 * the first absent child, naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.ImageURLView;
import app.res.LayoutIds;
import res.ViewIds;

public final class ImageURLBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageURLView imageURL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  private ImageURLBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageURLView imageURL, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageURL = imageURL;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageURLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageUrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageURLBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    // Lookups run barrier, image, progress bar, title. If the barrier is present but the image is
    // absent, id is ViewIds.imageUrlImage when the block is left, and that name ends up in the
    // message.
    missingId: {
      id = ViewIds.imageUrlBarrier;
      // findChildViewById is generic, so the cast to Barrier happens on this assignment. A view of
      // another type under this id throws ClassCastException rather than the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.imageUrlImage;
      ImageURLView imageURL = ViewBindings.findChildViewById(rootView, id);
      if (imageURL == null) {
        break missingId;
      }

      id = ViewIds.imageUrlProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.imageUrlTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageURLBinding((FrameLayout) rootView, barrier, imageURL, progressBar, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(13829).concat(missingId));
  }
}
