/*
 * Binds a scrolling form whose root is a `ScrollView`. `inflate` creates `LayoutIds.scrollForm`,
 * and `bind` looks up eight children by `SlotGroupH` id: content, action button, header and footer
 * frames, two separators, icon and title. The first absent id ends binding with a
 * `NullPointerException` naming it. Only when all are found does `bind` cast the root and build
 * the object, which then hands out the views as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScroll;

  /**
   * Found by id anywhere below the root; `bind` does not check that it is the `ScrollView`'s
   * direct child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TextView title;

  /**
   * Called only from `bind` once every view is found. `separatorTop`/`separatorBottom` and
   * `header`/`footer` share types, so swapped arguments would compile but mislabel views.
   */
  private ScrollFormBinding(@NonNull ScrollView rootScroll, @NonNull LinearLayout content,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout header,
      @NonNull View separatorTop, @NonNull View separatorBottom, @NonNull ImageView icon,
      @NonNull FrameLayout footer, @NonNull TextView title) {
    this.rootScroll = rootScroll;
    this.content = content;
    this.actionButton = actionButton;
    this.header = header;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.icon = icon;
    this.footer = footer;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  /**
   * Inflates with no parent and no attaching; the caller places `getRoot()` in a hierarchy.
   */
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the inflater returns the new `ScrollView` root instead of
    // `parent`. `addView` attaches it when asked, and needs a non-null `parent`.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and `id` is set before each so a `break` reports that one. For
      // example, without an icon, `id` is `SlotGroupH.scrollFormIcon` even though `content`
      // through `separatorBottom` were found.
      id = SlotGroupH.scrollFormContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormHeader;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormSeparatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormSeparatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormFooter;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = SlotGroupH.scrollFormTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to `ScrollView` runs only after all eight lookups; any other root type throws
      // `ClassCastException` here.
      return new ScrollFormBinding((ScrollView) rootView, content, actionButton, header,
          separatorTop, separatorBottom, icon, footer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(3480).concat(missingId));
  }
}
