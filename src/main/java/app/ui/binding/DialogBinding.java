/*
 * Binds the dialog layout, a LinearLayout root, to eleven typed child views: texts, icons, three
 * MaterialButtons, a ScrollView and a content layout. Callers either inflate it, with or without a
 * parent, or pass an existing root to bind. Both paths end in bind, which finds each child by id
 * in a fixed order and fails on the first absent one. The binding only holds the references and
 * sets no text or listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import res.ViewIds;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final MaterialButton footerButton;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton primaryButton, @NonNull TextView titleView,
      @NonNull TextView messageView, @NonNull ImageView iconView, @NonNull ImageView closeIcon,
      @NonNull MaterialButton secondaryButton, @NonNull ScrollView scrollView,
      @NonNull TextView bodyView, @NonNull TextView footerView,
      @NonNull MaterialButton footerButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent and no attachment. The inflater then ignores
   * the root's layout_ attributes, so the root has no LayoutParams until whoever receives it sets
   * them or adds it to a ViewGroup.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false builds LayoutParams of the parent's type from the
    // root's layout attributes. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the error below with its id.
    int id;
    // Each step first stores the id it is about to search, so when a lookup returns null the break
    // leaves id naming that view. The eleven lookups run from dialogContent through
    // dialogFooterButton. If, say, only the scroll view and the footer are missing, the error
    // names dialogScroll, the earlier of the two.
    missingId: {
      id = ViewIds.dialogContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dialogPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.dialogTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.dialogMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.dialogIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.dialogCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.dialogSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.dialogScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.dialogBody;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = ViewIds.dialogFooter;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.dialogFooterButton;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The root cast runs last, after all children were found. A root of another type whose
      // children are all present therefore fails here with ClassCastException.
      return new DialogBinding((LinearLayout) rootView, contentLayout, primaryButton, titleView,
          messageView, iconView, closeIcon, secondaryButton, scrollView, bodyView, footerView,
          footerButton);
    }
    // Turns the failing id into its full resource name and appends it to the StringLookup message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(belnora.StringLookup.resolveString(5690).concat(missingId));
  }
}
