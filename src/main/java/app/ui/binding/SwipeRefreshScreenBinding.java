/*
 * Gives typed access to the screen in app.res.LayoutIds.swipeRefreshScreen, whose
 * SwipeRefreshLayout root holds floating action buttons, text views, containers, a RegularCardView
 * and three included sub-layouts. inflate builds the view and calls bind. bind looks up each child
 * by id, hands each included layout's root to that layout's own binding class, and constructs this
 * binding only after every lookup has succeeded. Several fields are aliases: refreshLayout is the
 * root itself, and blockButton and blockLabel refer to the same views as sortButton and countText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dk.weldabex.android.mb1.feature.card.carddetails.view.RegularCardView;

import belnora.StringLookup;

public final class SwipeRefreshScreenBinding implements ViewBinding {
  private final SwipeRefreshLayout root;

  public final FloatingActionButton addButton;

  public final TextView emptyText;

  /**
   * Included layouts are held as their own binding objects, not as plain views; each is built by
   * that type's bind from the view found under the matching include id.
   */
  public final SwitchCardBinding includedHeader;

  public final LinearLayout listContainer;

  public final FloatingActionButton sortButton;

  public final TextView countText;

  public final Barrier barrier;

  public final FrameLayout frame;

  public final CardDetailsBinding includedSectionOne;

  public final DoubleFrameBinding includedSectionTwo;

  public final CardSwitchBinding includedSectionThree;

  public final LinearLayout bottomBar;

  public final RegularCardView cardView;

  public final FloatingActionButton filterButton;

  public final TextView statusText;

  /**
   * The root again, taken by cast in bind rather than by an id lookup.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final FloatingActionButton scrollTopButton;

  public final TextView hintText;

  /** The names the card details screen gives the block button and its label. */
  public final FloatingActionButton blockButton;

  /**
   * Alias of countText, the same object, just as blockButton is the same object as sortButton.
   */
  public final TextView blockLabel;

  private SwipeRefreshScreenBinding(SwipeRefreshLayout root, FloatingActionButton addButton,
      TextView emptyText, SwitchCardBinding includedHeader, LinearLayout listContainer,
      FloatingActionButton sortButton, TextView countText, Barrier barrier, FrameLayout frame,
      CardDetailsBinding includedSectionOne, DoubleFrameBinding includedSectionTwo,
      CardSwitchBinding includedSectionThree, LinearLayout bottomBar, RegularCardView cardView,
      FloatingActionButton filterButton, TextView statusText, SwipeRefreshLayout refreshLayout,
      FloatingActionButton scrollTopButton, TextView hintText) {
    this.root = root;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.includedHeader = includedHeader;
    this.listContainer = listContainer;
    this.sortButton = sortButton;
    this.countText = countText;
    this.barrier = barrier;
    this.frame = frame;
    this.includedSectionOne = includedSectionOne;
    this.includedSectionTwo = includedSectionTwo;
    this.includedSectionThree = includedSectionThree;
    this.bottomBar = bottomBar;
    this.cardView = cardView;
    this.filterButton = filterButton;
    this.statusText = statusText;
    this.refreshLayout = refreshLayout;
    this.scrollTopButton = scrollTopButton;
    this.hintText = hintText;
    // The aliases are copied from constructor arguments, so they always refer to the same
    // instances as sortButton and countText and cannot drift apart.
    this.blockButton = sortButton;
    this.blockLabel = countText;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent, so nothing is attached and the root's XML layout_ attributes
   * produce no LayoutParams.
   */
  public static SwipeRefreshScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the later addView call, which needs a non-null parent; the
   * inflater itself always gets false.
   */
  public static SwipeRefreshScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.swipeRefreshScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The block is labelled so any failed lookup can break to the single error path with id still
   * holding that lookup's id; the first missing view in lookup order is the one reported.
   */
  public static SwipeRefreshScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // The four button ids come from app.res.SlotGroupH and do not match the field names:
      // addButton is found under activateButton, sortButton under suspendButton, filterButton
      // under disableButton and scrollTopButton under cancelButton.
      id = app.res.SlotGroupH.activateButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = res.ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // For an include, the view found by this id is the included layout's root. It is checked for
      // null here first, so a missing include is reported under includedHeader.
      id = res.ViewIds.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // SwitchCardBinding.bind searches inside the included view. Any exception it throws
      // propagates straight out of this method rather than through the error path below.
      SwitchCardBinding binding_includedHeader = SwitchCardBinding.bind(includedHeader);

      id = res.ViewIds.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = app.res.SlotGroupH.suspendButton;
      FloatingActionButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = res.ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = res.ViewIds.screenBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = res.ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = res.ViewIds.includedSectionOne;
      View includedSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (includedSectionOne == null) {
        break missingId;
      }
      // Bound the same way as the header, here by CardDetailsBinding, which searches only within
      // includedSectionOne.
      CardDetailsBinding binding_includedSectionOne = CardDetailsBinding.bind(includedSectionOne);

      id = res.ViewIds.includedSectionTwo;
      View includedSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (includedSectionTwo == null) {
        break missingId;
      }
      // Bound by DoubleFrameBinding in the same way; a failure inside it also leaves this method
      // directly.
      DoubleFrameBinding binding_includedSectionTwo = DoubleFrameBinding.bind(includedSectionTwo);

      id = res.ViewIds.includedSectionThree;
      View includedSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (includedSectionThree == null) {
        break missingId;
      }
      CardSwitchBinding binding_includedSectionThree = CardSwitchBinding.bind(includedSectionThree);

      id = res.ViewIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = res.ViewIds.cardView;
      RegularCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = app.res.SlotGroupH.disableButton;
      FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = res.ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a wrong root type throws ClassCastException at this
      // point, before the last two children are checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = app.res.SlotGroupH.cancelButton;
      FloatingActionButton scrollTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopButton == null) {
        break missingId;
      }

      id = res.ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new SwipeRefreshScreenBinding((SwipeRefreshLayout) rootView, addButton, emptyText,
          binding_includedHeader, listContainer, sortButton, countText, barrier, frame,
          binding_includedSectionOne, binding_includedSectionTwo, binding_includedSectionThree,
          bottomBar, cardView, filterButton, statusText, refreshLayout, scrollTopButton, hintText);
    }
    // Reached only by break, with the resource name of the failing id appended to a looked-up
    // message prefix; failures inside the included bindings never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(5978).concat(missingId));
  }
}
