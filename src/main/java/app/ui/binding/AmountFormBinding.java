/*
 * Holds typed references to the fifteen views of the amount form layout, all found under a
 * ConstraintLayout root. inflate creates the layout from app.res.LayoutIds.amountForm, adds it to
 * the parent if asked, and hands the new view to bind. bind looks up each child id in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing view stops the
 * search and raises a NullPointerException whose message ends with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.weldabex.android.mb1.common.view.widget.AmountTextInputEditText;
import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.amountForm
 */
public final class AmountFormBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind gets it by casting its own argument, so it
     * is the same object the caller passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Amount entry field of the custom AmountTextInputEditText class; bind casts to that class, so
     * the layout must use that widget for this id or bind throws ClassCastException.
     */
    @NonNull
    public final AmountTextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind after every view has been found; each argument is
     * stored as given.
     */
    private AmountFormBinding(
            @NonNull ConstraintLayout root, @NonNull AmountTextInputEditText amountInput, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText noteInput,
            @NonNull TextInputLayout noteLayout, @NonNull TextView titleText, @NonNull LinearLayout fieldsContainer, @NonNull ScrollView scrollView,
            @NonNull TextInputEditText dateInput, @NonNull TextInputLayout dateLayout, @NonNull TextView subtitleText, @NonNull LinearLayout buttonBar,
            @NonNull LinearLayout footer, @NonNull Toolbar toolbar, @NonNull TextView errorText, @NonNull ProgressBar progressBar
    ) {
        this.root = root;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.titleText = titleText;
        this.fieldsContainer = fieldsContainer;
        this.scrollView = scrollView;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.subtitleText = subtitleText;
        this.buttonBar = buttonBar;
        this.footer = footer;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.progressBar = progressBar;
    }

    /**
     * Returns the view passed to bind; this is what a caller places on screen when it did not ask
     * inflate to attach it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent has no nullness annotation, but attachToParent true requires a non-null parent
     * because addView is called on it.
     */
    @NonNull
    public static AmountFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the form's own root rather than the
        // parent, which is what bind must receive; passing the parent still lets the inflater give
        // the root layout params suited to it.
        final View root = inflater.inflate(app.res.LayoutIds.amountForm, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return AmountFormBinding.bind(root);
    }

    /**
     * root must be a ConstraintLayout that contains all fifteen ids; findChildViewById searches
     * the views below root, not root itself.
     */
    @NonNull
    public static AmountFormBinding bind(@NonNull View root) {
        // id always holds the last id tried, so when a lookup fails the throw after the nesting
        // can name exactly that view; for example, if noteLayout is missing, id is
        // amountFormNoteLayout when control falls out of the nested checks.
        int id;
        id = app.res.SlotGroupH.amountFormAmountInput;
        // Each later lookup runs only if this one found a view, so at most one missing view is
        // reported, the first in this order.
        final AmountTextInputEditText amountInput = (AmountTextInputEditText) ViewBindings.findChildViewById(root, id);
        if(amountInput != null) {
            id = app.res.SlotGroupH.amountFormAmountLayout;
            final TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
            if(amountLayout != null) {
                id = app.res.SlotGroupH.amountFormNoteInput;
                final TextInputEditText noteInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                if(noteInput != null) {
                    id = app.res.SlotGroupH.amountFormNoteLayout;
                    final TextInputLayout noteLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                    if(noteLayout != null) {
                        id = app.res.SlotGroupH.amountFormTitleText;
                        final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                        if(titleText != null) {
                            id = app.res.SlotGroupH.amountFormFieldsContainer;
                            final LinearLayout fieldsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if(fieldsContainer != null) {
                                id = app.res.SlotGroupH.amountFormScrollView;
                                final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
                                if(scrollView != null) {
                                    id = app.res.SlotGroupH.amountFormDateInput;
                                    final TextInputEditText dateInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                    if(dateInput != null) {
                                        id = app.res.SlotGroupH.amountFormDateLayout;
                                        final TextInputLayout dateLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                        if(dateLayout != null) {
                                            id = app.res.SlotGroupH.amountFormSubtitleText;
                                            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                            if(subtitleText != null) {
                                                id = app.res.SlotGroupH.amountFormButtonBar;
                                                final LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if(buttonBar != null) {
                                                    id = app.res.SlotGroupH.amountFormFooter;
                                                    final LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if(footer != null) {
                                                        id = app.res.SlotGroupH.amountFormToolbar;
                                                        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                                                        if(toolbar != null) {
                                                            id = app.res.SlotGroupH.amountFormErrorText;
                                                            final TextView errorText = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if(errorText != null) {
                                                                // This lookup uses the shared
                                                                // app.res.SlotGroupH.progressBar id, the same one
                                                                // ProgressCardBinding uses, not an id with the
                                                                // amountForm prefix.
                                                                id = app.res.SlotGroupH.progressBar;
                                                                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                                                if(progressBar != null) {
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view; the root cast throws ClassCastException if
                                                                    // the layout's top view is not a ConstraintLayout.
                                                                    return new AmountFormBinding((ConstraintLayout) root, amountInput, amountLayout, noteInput, noteLayout, titleText, fieldsContainer, scrollView, dateInput, dateLayout, subtitleText, buttonBar, footer, toolbar, errorText, progressBar);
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

        // The message is a string fetched from StringLookup followed by the resource name of the
        // missing id, so the exception points at the absent view; getResourceName needs id to be a
        // valid resource id.
        throw new NullPointerException(StringLookup.resolveString(7085).concat(root.getResources().getResourceName(id)));
    }
}
