/*
 * Binds one inflated frame layout to the AccountView inside it, so callers reach that view through
 * a field instead of repeated lookups. inflate builds the view tree and hands its root to bind,
 * which finds the child by id and throws an exception naming the missing resource if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.AccountView;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

public final class AccountFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccountView accountView;

  private AccountFrameBinding(@NonNull FrameLayout rootView, @NonNull AccountView accountView) {
    this.rootView = rootView;
    this.accountView = accountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params for the root. The add
    // below is a separate step, so bind always gets the new frame, not the parent.
    View root = inflater.inflate(LayoutIds.accountFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.accountView;
      AccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      return new AccountFrameBinding((FrameLayout) rootView, accountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(25633).concat(missingId));
  }
}
