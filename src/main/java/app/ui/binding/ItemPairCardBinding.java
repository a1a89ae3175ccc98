/*
 * Binds the item-pair card layout to typed fields: a CardView root holding two sections, a
 * divider, an icon, a label and a footer view. bind looks up six children in order. Right after
 * finding the left or right section, it wraps that view in an ImageTextBinding2. inflate creates
 * the tree and calls bind. cardView and the private rootView are the same cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class ItemPairCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding over the child found under itemPairLeft, not that view itself. rightSection
   * is built the same way from itemPairRight.
   */
  @NonNull
  public final ImageTextBinding2 leftSection;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageTextBinding2 rightSection;

  @NonNull
  public final View footerView;

  private ItemPairCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageTextBinding2 leftSection, @NonNull View dividerView,
      @NonNull AppCompatImageView iconView, @NonNull TextView labelView,
      @NonNull ImageTextBinding2 rightSection, @NonNull View footerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftSection = leftSection;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.rightSection = rightSection;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemPairCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairCardBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // first.
      CardView cardView = (CardView) rootView;

      id = ViewIds.itemPairLeft;
      View leftSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }
      // Runs before the divider lookup, so anything ImageTextBinding2.bind throws for the left
      // section propagates before the later children are checked. It is not caught by this block.
      ImageTextBinding2 leftSectionBinding = ImageTextBinding2.bind(leftSection);

      id = ViewIds.itemPairDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.itemPairIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.itemPairLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.itemPairRight;
      View rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }
      ImageTextBinding2 rightSectionBinding = ImageTextBinding2.bind(rightSection);

      id = ViewIds.itemPairFooter;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ItemPairCardBinding((CardView) rootView, cardView, leftSectionBinding, dividerView,
          iconView, labelView, rightSectionBinding, footerView);
    }
    // id holds the first id whose lookup returned null. For example, with both sections present
    // but no label, the message ends with the resource name of ViewIds.itemPairLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(18056).concat(missingId));
  }
}
