/*
 * Binds a CardView row with a title, a value, a subtitle, a Switch and a divider, for a root
 * inflated elsewhere. bind looks each child up by id in order and throws naming the missing
 * resource at the first null. The constructor also exposes the switch under a second field, and
 * both refer to one Switch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.widget.Switch;
import res.ViewIds;
import belnora.StringLookup;

public final class SwitchCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /** The name the card details screen gives the switch: automatic card updates on or off. */
  public final Switch autoUpdateSwitch;

  /**
   * Parameters follow bind's lookup order; separatorView comes last because the divider is checked
   * last.
   */
  private SwitchCardBinding(@NonNull CardView rootView, @NonNull TextView titleView,
      @NonNull TextView valueView, @NonNull TextView subtitleView, @NonNull Switch switchView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.switchView = switchView;
    this.separatorView = separatorView;
    this.autoUpdateSwitch = switchView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.switchTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.switchValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.switchSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.switchToggle;
      // The type here is the imported Switch class, not android.widget.Switch, so a platform
      // Switch under this id fails the cast instead of counting as missing.
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The divider id is also used by other bindings here, so the view found depends only on this
      // root's subtree.
      id = ViewIds.divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new SwitchCardBinding((CardView) rootView, titleView, valueView, subtitleView,
          switchView, separatorView);
    }
    // id names the failed lookup, for example switchToggle when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(27344).concat(missingId));
  }
}
