/*
 * Binds the info-row layout, a LinearLayout root with five TextViews and three ImageViews, and
 * exposes those eight views under several sets of names. Instances come only from bind, which
 * takes a view already in a tree, as DetailCardBinding does with its included row. The constructor
 * fills the primary fields first. It then points each alias field at one of the same eight view
 * objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView valueIconView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView captionIconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  /**
   * The five texts under the names the "my home" card sets them by: its headline, body and three
   * bullets, in the row's order.
   */
  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet3;

  /** The same texts and the three icons as the overview's consent card names them. */
  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView firstBulletText;

  @NonNull
  public final TextView secondBulletText;

  @NonNull
  public final TextView thirdBulletText;

  @NonNull
  public final ImageView firstBulletIcon;

  @NonNull
  public final ImageView secondBulletIcon;

  @NonNull
  public final ImageView thirdBulletIcon;

  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView valueView,
      @NonNull ImageView valueIconView, @NonNull TextView captionView,
      @NonNull ImageView captionIconView, @NonNull TextView subtitleView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.valueView = valueView;
    this.valueIconView = valueIconView;
    this.captionView = captionView;
    this.captionIconView = captionIconView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    // The alias fields hold no new views. headline, body and bullet1 to bullet3 are titleView,
    // valueView, captionView, subtitleView and footerView, so text set through either name lands
    // on the same TextView.
    this.headline = titleView;
    this.body = valueView;
    this.bullet1 = captionView;
    this.bullet2 = subtitleView;
    this.bullet3 = footerView;
    // The second alias set repeats the same five texts. For the icons, firstBulletIcon is
    // iconView, secondBulletIcon is valueIconView and thirdBulletIcon is captionIconView.
    this.headlineText = titleView;
    this.bodyText = valueView;
    this.firstBulletText = captionView;
    this.secondBulletText = subtitleView;
    this.thirdBulletText = footerView;
    this.firstBulletIcon = iconView;
    this.secondBulletIcon = valueIconView;
    this.thirdBulletIcon = captionIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    // Lookups run title, icon, value, value icon, caption, caption icon, subtitle, footer. The
    // first null leaves its id in id; for example, it is ViewIds.infoRowCaption if only the first
    // four were found.
    missingId: {
      id = ViewIds.infoRowTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.infoRowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.infoRowValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.infoRowValueIcon;
      ImageView valueIconView = ViewBindings.findChildViewById(rootView, id);
      if (valueIconView == null) {
        break missingId;
      }

      id = ViewIds.infoRowCaption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.infoRowCaptionIcon;
      ImageView captionIconView = ViewBindings.findChildViewById(rootView, id);
      if (captionIconView == null) {
        break missingId;
      }

      id = ViewIds.infoRowSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.infoRowFooter;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast follows the eight lookups, so a root that is not a LinearLayout but has
      // every child present throws ClassCastException here.
      return new InfoRowBinding((LinearLayout) rootView, titleView, iconView, valueView,
          valueIconView, captionView, captionIconView, subtitleView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringLookup text plus the resource name. When this binding is built from
    // DetailCardBinding.bind, the exception passes up through that method unchanged.
    throw new NullPointerException(belnora.StringLookup.resolveString(18624).concat(missingId));
  }
}
