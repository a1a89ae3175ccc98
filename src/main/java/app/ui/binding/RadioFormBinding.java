/*
 * Binds the radioForm layout, a LinearLayout root holding a divider, two material buttons, a
 * scroll view, five labelled input fields, a toolbar, and a radio group with one radio button.
 * inflate creates app.res.LayoutIds.radioForm, attaches it to the parent when asked, and hands the
 * root to bind. bind fetches the seventeen child ids one after another, each lookup running only
 * if the previous view was found, and builds the binding from them. The first missing id ends the
 * search with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.weldabex.android.mb1.common.view.widget.AmountTextInputEditText;
import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.radioForm
 */
public final class RadioFormBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts its argument to LinearLayout to get it.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Each of the five fields is held as a TextInputLayout and the input inside it, stored
     * separately; the TextInputLayout carries hint and error display, while the edit text holds
     * the typed text.
     */
    @NonNull
    public final TextInputLayout firstLayout;

    /**
     * The first and fourth inputs are AmountTextInputEditText and the others are plain
     * TextInputEditText. bind casts to these exact classes, so changing the widget in the layout
     * also requires changing the field type.
     */
    @NonNull
    public final AmountTextInputEditText firstInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final AmountTextInputEditText fourthInput;

    @NonNull
    public final TextInputLayout fifthLayout;

    @NonNull
    public final TextInputEditText fifthInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Only this one MaterialRadioButton is bound by id; any other buttons in optionGroup can be
     * reached only through the group.
     */
    @NonNull
    public final MaterialRadioButton optionButton;

    /**
     * Private; only bind calls it, after all seventeen views have been found, and each argument is
     * stored as given.
     */
    private RadioFormBinding(
            @NonNull LinearLayout root, @NonNull View divider, @NonNull MaterialButton primaryButton, @NonNull ScrollView scrollView,
            @NonNull MaterialButton secondaryButton, @NonNull TextInputLayout firstLayout, @NonNull AmountTextInputEditText firstInput, @NonNull TextInputLayout secondLayout,
            @NonNull TextInputEditText secondInput, @NonNull TextInputLayout thirdLayout, @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout fourthLayout,
            @NonNull AmountTextInputEditText fourthInput, @NonNull TextInputLayout fifthLayout, @NonNull TextInputEditText fifthInput, @NonNull Toolbar toolbar,
            @NonNull RadioGroup optionGroup, @NonNull MaterialRadioButton optionButton
    ) {
        this.root = root;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthLayout = fourthLayout;
        this.fourthInput = fourthInput;
        this.fifthLayout = fifthLayout;
        this.fifthInput = fifthInput;
        this.toolbar = toolbar;
        this.optionGroup = optionGroup;
        this.optionButton = optionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the form's own root; with true it would
        // return the parent, and bind would look for the ids under the wrong view.
        final View root = inflater.inflate(app.res.LayoutIds.radioForm, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be the form's LinearLayout; findChildViewById searches the views below it, so
     * children may sit at any depth, but rootView itself is never matched.
     */
    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup and read only in the final throw, so it always
        // names the last id tried.
        int id;
        id = app.res.SlotGroupH.radioFormDivider;
        // The divider is kept as a plain View with no cast, so a view of any type with this id is
        // accepted.
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if(divider != null) {
            id = app.res.SlotGroupH.radioFormPrimaryButton;
            final MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if(primaryButton != null) {
                id = app.res.SlotGroupH.radioFormScrollView;
                final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if(scrollView != null) {
                    id = app.res.SlotGroupH.radioFormSecondaryButton;
                    final MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if(secondaryButton != null) {
                        id = app.res.SlotGroupH.radioFormFirstLayout;
                        final TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if(firstLayout != null) {
                            id = app.res.SlotGroupH.radioFormFirstInput;
                            // If a view with this id exists but is another class, the cast throws
                            // ClassCastException rather than the NullPointerException below.
                            final AmountTextInputEditText firstInput = (AmountTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if(firstInput != null) {
                                id = app.res.SlotGroupH.radioFormSecondLayout;
                                final TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if(secondLayout != null) {
                                    id = app.res.SlotGroupH.radioFormSecondInput;
                                    final TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if(secondInput != null) {
                                        id = app.res.SlotGroupH.radioFormThirdLayout;
                                        final TextInputLayout thirdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if(thirdLayout != null) {
                                            id = app.res.SlotGroupH.radioFormThirdInput;
                                            final TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                            if(thirdInput != null) {
                                                id = app.res.SlotGroupH.radioFormFourthLayout;
                                                final TextInputLayout fourthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                if(fourthLayout != null) {
                                                    id = app.res.SlotGroupH.radioFormFourthInput;
                                                    final AmountTextInputEditText fourthInput = (AmountTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if(fourthInput != null) {
                                                        id = app.res.SlotGroupH.radioFormFifthLayout;
                                                        final TextInputLayout fifthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if(fifthLayout != null) {
                                                            id = app.res.SlotGroupH.radioFormFifthInput;
                                                            final TextInputEditText fifthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if(fifthInput != null) {
                                                                id = app.res.SlotGroupH.radioFormToolbar;
                                                                final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if(toolbar != null) {
                                                                    id = app.res.SlotGroupH.radioFormOptionGroup;
                                                                    final RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                    if(optionGroup != null) {
                                                                        id = app.res.SlotGroupH.radioFormOptionButton;
                                                                        final MaterialRadioButton optionButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if(optionButton != null) {
                                                                            // The root is cast last, so a root that is not a
                                                                            // LinearLayout throws ClassCastException only after
                                                                            // every child has been found.
                                                                            return new RadioFormBinding((LinearLayout) rootView, divider, primaryButton, scrollView, secondaryButton, firstLayout, firstInput, secondLayout, secondInput, thirdLayout, thirdInput, fourthLayout, fourthInput, fifthLayout, fifthInput, toolbar, optionGroup, optionButton);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the layout lacks radioFormToolbar, every earlier check passes, id holds
        // radioFormToolbar, and the message is the looked-up string followed by that id's resource
        // name.
        throw new NullPointerException(StringLookup.resolveString(3342).concat(rootView.getResources().getResourceName(id)));
    }
}
