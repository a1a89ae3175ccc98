/*
 * Wraps the card-text layout, a CardView root holding one label, and exposes that card and its
 * label. inflate creates the tree and passes it to bind. bind casts the root, finds the label by
 * id and throws if the label is absent. cardView and the private rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class CardTextBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView labelView;

  private CardTextBinding2(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cardText2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding2 bind(@NonNull View rootView) {
    // A missing child view falls through to the error below with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before the
      // label is looked up.
      CardView cardView = (CardView) rootView;

      id = ViewIds.cardTextLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new CardTextBinding2((CardView) rootView, cardView, labelView);
    }
    // Reached only when the label lookup returned null. The exception text is the StringLookup
    // message with the label's resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(18508).concat(missingId));
  }
}
