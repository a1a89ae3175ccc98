/*
 * Binds a CardView with a title, a divider and two frames, each frame paired with a nested
 * RelativeContainerBinding built from a child found by id. bind walks the children top to bottom,
 * hands the two container views to RelativeContainerBinding.bind, and throws naming the first id
 * not found. The constructor also stores every view under a second alias field, so each alias and
 * its original name share one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import belnora.StringLookup;

public final class DoubleFrameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final RelativeContainerBinding topBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final RelativeContainerBinding bottomBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  // The names the card details screen gives the Google Pay section: the section, "add to wallet"
  // with its button, "already in the wallet" with the button that opens it, and the unknown note.
  public final CardView googlePaySection;
  public final FrameLayout addToWalletView;
  public final RelativeContainerBinding addToWalletLayout;
  public final FrameLayout enrolledView;
  public final RelativeContainerBinding helpLayout;
  public final TextView enrollmentUnknownView;

  /**
   * rootView and cardView receive the same cast root, so googlePaySection is the root as well.
   */
  private DoubleFrameBinding(@NonNull CardView rootView, @NonNull FrameLayout topFrame,
      @NonNull RelativeContainerBinding topBinding, @NonNull TextView titleView,
      @NonNull View dividerView, @NonNull CardView cardView, @NonNull FrameLayout bottomFrame,
      @NonNull RelativeContainerBinding bottomBinding) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.topBinding = topBinding;
    this.cardView = cardView;
    this.bottomFrame = bottomFrame;
    this.bottomBinding = bottomBinding;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.googlePaySection = cardView;
    this.addToWalletView = topFrame;
    this.addToWalletLayout = topBinding;
    this.enrolledView = bottomFrame;
    this.helpLayout = bottomBinding;
    this.enrollmentUnknownView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      // The container is found as a plain View and only then handed to
      // RelativeContainerBinding.bind, which casts it to RelativeLayout. A container of another
      // class therefore throws a ClassCastException there rather than the missing-id exception.
      View topBinding = ViewBindings.findChildViewById(rootView, id);
      if (topBinding == null) {
        break missingId;
      }
      RelativeContainerBinding binding_topBinding = RelativeContainerBinding.bind(topBinding);

      id = ViewIds.framesTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root itself is the card, so no lookup is needed and this step cannot break out.
      CardView cardView = (CardView) rootView;

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.bottomContainer;
      View bottomBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBinding == null) {
        break missingId;
      }
      // The bottom container goes through the same nested bind as the top one, so both
      // sub-bindings hold the container's own view as root and as button.
      RelativeContainerBinding binding_bottomBinding = RelativeContainerBinding.bind(bottomBinding);

      return new DoubleFrameBinding((CardView) rootView, topFrame, binding_topBinding, titleView,
          dividerView, cardView, bottomFrame, binding_bottomBinding);
    }
    // id still holds the last id tried; for example, if bottomContainer is absent, its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(25625).concat(missingId));
  }
}
