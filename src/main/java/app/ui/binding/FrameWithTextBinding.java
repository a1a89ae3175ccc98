/*
 * Binds app.res.LayoutIds.frameWithText, a FrameLayout root with one TextView child, and exposes
 * the root a second time as frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class FrameWithTextBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * The same view as the root, assigned by casting rather than by an id lookup.
   */
  public final FrameLayout frame;

  public final TextView messageText;

  private FrameWithTextBinding(FrameLayout root, FrameLayout frame, TextView messageText) {
    this.root = root;
    this.frame = frame;
    this.messageText = messageText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FrameWithTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.frameWithText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameWithTextBinding bind(View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // the text view is searched for.
    FrameLayout frame = (FrameLayout) rootView;

    int id = res.ViewIds.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    // With only one child to find, the failure is handled inline instead of through a labelled
    // block; the message is a looked-up prefix followed by the resource name of the messageText
    // id.
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(14321).concat(missingId));
    }

    return new FrameWithTextBinding((FrameLayout) rootView, frame, messageText);
  }
}
