/*
 * Binds the detail-card layout to typed fields: a MaterialCardView root with a header, a toolbar,
 * texts, an icon, a footer and an included info row. bind looks up eight children by id in order
 * and stops at the first missing one. The info-row child is then handed to InfoRowBinding.bind, so
 * its own children are checked too. inflate only creates the tree and calls bind. innerCard is the
 * root itself, cast, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;
import res.ViewIds;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A nested binding rather than a view. Its getRoot is the view found under detailCardInfoRow,
   * cast to LinearLayout.
   */
  @NonNull
  public final InfoRowBinding infoRow;

  private DetailCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull View dividerView, @NonNull TextView subtitleView,
      @NonNull MaterialCardView innerCard, @NonNull ImageView iconView,
      @NonNull LinearLayout footerLayout, @NonNull InfoRowBinding infoRow) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.innerCard = innerCard;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.infoRow = infoRow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.detailCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.detailCardHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.detailCardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailCardToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.detailCardDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.detailCardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This cast comes after five lookups, so on a root that is not a MaterialCardView the
      // outcome depends on order. A missing earlier child still gives the missing-view exception;
      // otherwise ClassCastException is thrown here.
      MaterialCardView innerCard = (MaterialCardView) rootView;

      id = ViewIds.detailCardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.detailCardFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.detailCardInfoRow;
      View infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      // InfoRowBinding.bind checks the row's eight children itself and throws its own
      // NullPointerException naming the missing id. That exception passes straight out of this
      // method, because the labelled block only handles null from the lookups here.
      InfoRowBinding infoRowBinding = InfoRowBinding.bind(infoRow);

      return new DetailCardBinding((MaterialCardView) rootView, headerLayout, titleView, toolbar,
          dividerView, subtitleView, innerCard, iconView, footerLayout, infoRowBinding);
    }
    // id holds the first id whose lookup returned null. For example, it is
    // ViewIds.detailCardToolbar if the header and title were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(19670).concat(missingId));
  }
}
