/*
 * Wraps the layout app.res.LayoutIds.cardFragment, whose CardView root hosts a title TextView and
 * a FragmentContainerView; inflate creates the view and defers to bind, which looks up the two
 * children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class CardFragmentBinding implements ViewBinding {
  private final CardView root;

  /**
   * Same object as the root: bind casts the root view itself rather than searching for a child.
   */
  public final CardView contentCard;

  public final TextView titleText;

  public final FragmentContainerView fragmentContainer;

  private CardFragmentBinding(CardView root, CardView contentCard, TextView titleText,
      FragmentContainerView fragmentContainer) {
    this.root = root;
    this.contentCard = contentCard;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * attachToParent only decides whether addView runs after inflation, so a null parent with
   * attachToParent true fails there.
   */
  public static CardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.cardFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // No id is set for this step, so it can never be the view named by the error below; a root
      // that is not a CardView throws ClassCastException before any child is checked.
      CardView contentCard = (CardView) rootView;
      id = res.ViewIds.fragmentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = res.ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new CardFragmentBinding((CardView) rootView, contentCard, titleText, fragmentContainer);
    }
    // id holds whichever of the two lookups broke out of the block, and its resource name follows
    // a looked-up message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(15078).concat(missingId));
  }
}
