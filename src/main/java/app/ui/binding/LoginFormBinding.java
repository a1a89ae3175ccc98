/*
 * Collects the nine views of the login_form layout under a ScrollView root. These are the email,
 * password and confirm fields, each an input with its TextInputLayout, plus a forgot text, a login
 * button and a remember checkbox. bind resolves these ids one after another and constructs the
 * holder only when every lookup succeeds; the first id that resolves to nothing is named in the
 * thrown NullPointerException. inflate builds the layout detached, adds it to the parent when
 * asked, and always ends in bind, so callers receive either a complete holder or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class LoginFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TextInputEditText confirmInput;

    public final TextInputLayout confirmLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final AppCompatTextView forgotText;

    public final MaterialButton loginButton;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final MaterialCheckBox rememberCheckBox;

    /**
     * Same ScrollView object as the private root, both cast from the bound view.
     */
    public final ScrollView scrollView;

    private LoginFormBinding(ScrollView rootView, TextInputLayout emailLayout, TextInputEditText emailInput, AppCompatTextView forgotText, MaterialButton loginButton, TextInputLayout passwordLayout, TextInputEditText passwordInput, TextInputLayout confirmLayout, TextInputEditText confirmInput, MaterialCheckBox rememberCheckBox, ScrollView scrollView) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.rememberCheckBox = rememberCheckBox;
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Each layout wrapper is looked up before its input, e.g. emailLayout then emailInput. Since
     * lookups search all descendants, bind checks only that both ids exist under the root, not
     * that an input sits inside its wrapper.
     */
    public static LoginFormBinding bind(View view) {
        int id = Ids.login_email_layout;
        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (emailLayout != null) {
            id = Ids.login_email_input;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = Ids.login_forgot;
                AppCompatTextView forgotText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (forgotText != null) {
                    id = Ids.login_button;
                    MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (loginButton != null) {
                        // The same pattern continues; if the password input is missing, id was
                        // last set to login_password_input and that name ends the message.
                        id = Ids.login_password_layout;
                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (passwordLayout != null) {
                            id = Ids.login_password_input;
                            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                            if (passwordInput != null) {
                                id = Ids.login_confirm_layout;
                                TextInputLayout confirmLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (confirmLayout != null) {
                                    id = Ids.login_confirm_input;
                                    TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                    if (confirmInput != null) {
                                        id = Ids.login_remember;
                                        MaterialCheckBox rememberCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
                                        if (rememberCheckBox != null) {
                                            // The root is cast only after all nine children were
                                            // found, so a non-ScrollView root throws
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            ScrollView scrollView = (ScrollView) view;
                                            return new LoginFormBinding((ScrollView) view, emailLayout, emailInput, forgotText, loginButton, passwordLayout, passwordInput, confirmLayout, confirmInput, rememberCheckBox, scrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName expands the failing id to its full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(365).concat(resourceName));
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params apply while
        // attachToParent alone decides attachment; a null parent works only when attachToParent is
        // false.
        View root = inflater.inflate(Layouts.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
