/*
 * Binds the form screen layout, whose root is a LinearLayout holding an email field in its layout,
 * a submit button, a divider, a toolbar and a scroll view. inflate creates the tree from
 * LayoutIds.formScreen, optionally attaches it, and passes the root to bind. bind checks each
 * child in turn and returns a binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import belnora.StringLookup;

public final class FormScreenBinding implements ViewBinding {
  /**
   * Holds the bound root as a LinearLayout; bind's cast throws if the layout's root is another
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull ScrollView scrollView, @NonNull MaterialButton submitButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers without a parent. With a null parent the root gets no parent-generated
   * layout params, and nothing is attached.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; attaching,
    // when requested, happens once below.
    View root = inflater.inflate(LayoutIds.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters only for error reporting. If both the email layout and the submit button are
    // missing, the message names the email layout's id, because it is checked first.
    missingId: {
      id = SlotGroupH.formEmailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = SlotGroupH.formEmailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = SlotGroupH.formSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = SlotGroupH.formDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = SlotGroupH.formToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = SlotGroupH.formScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast.
      return new FormScreenBinding((LinearLayout) rootView, divider, emailInput, emailLayout,
          scrollView, submitButton, toolbar);
    }
    // The message is the looked-up text for this number with the missing view's resource name
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(3707).concat(missingId));
  }
}
