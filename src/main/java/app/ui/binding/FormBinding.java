/*
 * Gives typed access to the children of a form whose root is a ConstraintLayout: an amount field,
 * numbered text input layouts and some of their edit texts, two check boxes, a progress bar, a
 * button, a barrier, a divider view, a scroll view and a toolbar. inflate and inflateWithParent
 * build the tree from app.res.LayoutIds.form and pass it to bind. bind looks up every child by id
 * in a fixed order and throws on the first one it cannot find. The constructor stores each found
 * view under a positional name and then again under a screen-specific name, so both names refer to
 * one object and a change made through either is seen through both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.weldabex.android.mb1.common.view.widget.AmountCurrencyEditText;
import belnora.StringLookup;

public final class FormBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; it is returned by getRoot and has no
     * second name.
     */
    private final ConstraintLayout root;
    /**
     * First id checked by bind, so when several children are absent the error names this one
     * before any other. It has no screen-specific alias.
     */
    public final AmountCurrencyEditText amountInput;
    /**
     * Also reachable as submitButton; both fields hold the same MaterialButton.
     */
    public final MaterialButton actionButton;
    /**
     * Also reachable as standingOrderLabel, which has the wider type View, so only View methods
     * can be called through that name.
     */
    public final Barrier inputBarrier;
    /**
     * Also reachable as keyboardDismissView; the object is whatever View the layout has under
     * res.ViewIds.formDivider.
     */
    public final View formDivider;
    /**
     * Edit texts are bound only for the first to sixth and the eleventh fields; the seventh to
     * tenth and twelfth to seventeenth fields are held only as their TextInputLayout.
     */
    public final TextInputEditText firstFieldInput;
    public final TextInputLayout firstFieldLayout;
    /**
     * Also reachable as progressView.
     */
    public final ProgressBar progressBar;
    /**
     * Also reachable as standingOrderSwitch; one MaterialCheckBox, so a checked-state listener set
     * through either name fires for both.
     */
    public final MaterialCheckBox firstCheckBox;
    public final TextInputEditText secondFieldInput;
    public final TextInputLayout secondFieldLayout;
    public final TextInputEditText thirdFieldInput;
    public final TextInputLayout thirdFieldLayout;
    public final TextInputEditText fourthFieldInput;
    public final TextInputLayout fourthFieldLayout;
    public final TextInputEditText fifthFieldInput;
    public final TextInputLayout fifthFieldLayout;
    public final TextInputEditText sixthFieldInput;
    public final TextInputLayout sixthFieldLayout;
    /**
     * Also reachable as recipientAddressCheckbox.
     */
    public final MaterialCheckBox secondCheckBox;
    public final TextInputLayout seventhFieldLayout;
    public final TextInputLayout eighthFieldLayout;
    public final TextInputLayout ninthFieldLayout;
    public final TextInputLayout tenthFieldLayout;
    public final TextInputEditText eleventhFieldInput;
    public final TextInputLayout eleventhFieldLayout;
    public final TextInputLayout twelfthFieldLayout;
    public final TextInputLayout thirteenthFieldLayout;
    public final TextInputLayout fourteenthFieldLayout;
    public final TextInputLayout fifteenthFieldLayout;
    /**
     * Found between the fifteenth and sixteenth layouts in bind's order, and it has no alias.
     */
    public final ScrollView scrollView;
    public final TextInputLayout sixteenthFieldLayout;
    public final TextInputLayout seventeenthFieldLayout;
    /**
     * Also reachable as toolbar. It is the last id checked, so it is reported only when every
     * other child was found.
     */
    public final Toolbar formToolbar;

    /* The transfer screen's names for the views above. */
    public final TextInputLayout fromAccountLayout;
    /**
     * Each layout alias from here to addressExtraLayout points at one numbered layout, in the same
     * numeric order: fromAccountLayout is the first, recipientAccountLayout the second, and so on
     * up to the seventeenth.
     */
    public final TextInputLayout recipientAccountLayout;
    public final TextInputLayout ownTextLayout;
    public final TextInputLayout recipientTextLayout;
    public final TextInputLayout dateLayout;
    public final TextInputLayout countryLayout;
    /**
     * Holds firstCheckBox itself, not a separate view.
     */
    public final MaterialCheckBox standingOrderSwitch;
    /**
     * Holds secondCheckBox itself.
     */
    public final MaterialCheckBox recipientAddressCheckbox;
    /**
     * The seventh, eighth and ninth layouts are given these three names in order.
     */
    public final TextInputLayout frequencyLayout;
    public final TextInputLayout firstPaymentDateLayout;
    public final TextInputLayout durationLayout;
    public final TextInputLayout senderLayout;
    /**
     * The eleventh layout; its edit text, the only one bound after the sixth, is
     * eleventhFieldInput.
     */
    public final TextInputLayout recipientNameLayout;
    public final TextInputLayout messageLayout;
    public final TextInputLayout addressLine1Layout;
    public final TextInputLayout addressLine2Layout;
    public final TextInputLayout postalCodeLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout addressExtraLayout;
    /**
     * The last five names reuse, in order, progressBar, actionButton, formDivider, inputBarrier
     * and formToolbar.
     */
    public final ProgressBar progressView;
    public final MaterialButton submitButton;
    public final View keyboardDismissView;
    public final View standingOrderLabel;
    public final Toolbar toolbar;
    /**
     * Parameters follow the same order as bind's lookups with the root first, so a new child has
     * to be added in the same place in bind, in this list and in the call that passes them.
     */
    private FormBinding(ConstraintLayout constraintLayout, AmountCurrencyEditText amountCurrencyEditText,
            MaterialButton materialButton, Barrier barrier, View view,
            TextInputEditText textInputEditText, TextInputLayout textInputLayout,
            ProgressBar progressBar, MaterialCheckBox materialCheckBox,
            TextInputEditText textInputEditText2, TextInputLayout textInputLayout2,
            TextInputEditText textInputEditText3, TextInputLayout textInputLayout3,
            TextInputEditText textInputEditText4, TextInputLayout textInputLayout4,
            TextInputEditText textInputEditText5, TextInputLayout textInputLayout5,
            TextInputEditText textInputEditText6, TextInputLayout textInputLayout6,
            MaterialCheckBox materialCheckBox2, TextInputLayout textInputLayout7,
            TextInputLayout textInputLayout8, TextInputLayout textInputLayout9,
            TextInputLayout textInputLayout10, TextInputEditText textInputEditText7,
            TextInputLayout textInputLayout11, TextInputLayout textInputLayout12,
            TextInputLayout textInputLayout13, TextInputLayout textInputLayout14,
            TextInputLayout textInputLayout15, ScrollView scrollView,
            TextInputLayout textInputLayout16, TextInputLayout textInputLayout17, Toolbar toolbar) {
        // Positional fields are set first, from the arguments.
        this.root = constraintLayout;
        this.amountInput = amountCurrencyEditText;
        this.actionButton = materialButton;
        this.inputBarrier = barrier;
        this.formDivider = view;
        this.firstFieldInput = textInputEditText;
        this.firstFieldLayout = textInputLayout;
        this.progressBar = progressBar;
        this.firstCheckBox = materialCheckBox;
        this.secondFieldInput = textInputEditText2;
        this.secondFieldLayout = textInputLayout2;
        this.thirdFieldInput = textInputEditText3;
        this.thirdFieldLayout = textInputLayout3;
        this.fourthFieldInput = textInputEditText4;
        this.fourthFieldLayout = textInputLayout4;
        this.fifthFieldInput = textInputEditText5;
        this.fifthFieldLayout = textInputLayout5;
        this.sixthFieldInput = textInputEditText6;
        this.sixthFieldLayout = textInputLayout6;
        this.secondCheckBox = materialCheckBox2;
        this.seventhFieldLayout = textInputLayout7;
        this.eighthFieldLayout = textInputLayout8;
        this.ninthFieldLayout = textInputLayout9;
        this.tenthFieldLayout = textInputLayout10;
        this.eleventhFieldInput = textInputEditText7;
        this.eleventhFieldLayout = textInputLayout11;
        this.twelfthFieldLayout = textInputLayout12;
        this.thirteenthFieldLayout = textInputLayout13;
        this.fourteenthFieldLayout = textInputLayout14;
        this.fifteenthFieldLayout = textInputLayout15;
        this.scrollView = scrollView;
        this.sixteenthFieldLayout = textInputLayout16;
        this.seventeenthFieldLayout = textInputLayout17;
        this.formToolbar = toolbar;
        // The aliases copy fields assigned above rather than the arguments, so these lines depend
        // on those assignments having already run.
        this.fromAccountLayout = this.firstFieldLayout;
        this.recipientAccountLayout = this.secondFieldLayout;
        this.ownTextLayout = this.thirdFieldLayout;
        this.recipientTextLayout = this.fourthFieldLayout;
        this.dateLayout = this.fifthFieldLayout;
        this.countryLayout = this.sixthFieldLayout;
        this.standingOrderSwitch = this.firstCheckBox;
        this.recipientAddressCheckbox = this.secondCheckBox;
        this.frequencyLayout = this.seventhFieldLayout;
        this.firstPaymentDateLayout = this.eighthFieldLayout;
        this.durationLayout = this.ninthFieldLayout;
        this.senderLayout = this.tenthFieldLayout;
        this.recipientNameLayout = this.eleventhFieldLayout;
        this.messageLayout = this.twelfthFieldLayout;
        this.addressLine1Layout = this.thirteenthFieldLayout;
        this.addressLine2Layout = this.fourteenthFieldLayout;
        this.postalCodeLayout = this.fifteenthFieldLayout;
        this.cityLayout = this.sixteenthFieldLayout;
        this.addressExtraLayout = this.seventeenthFieldLayout;
        // All aliases share objects with the positional fields; a binding built once reports the
        // same view through either name for as long as it lives.
        this.progressView = this.progressBar;
        this.submitButton = this.actionButton;
        this.keyboardDismissView = this.formDivider;
        // The Barrier found under res.ViewIds.inputBarrier, held here as a plain View.
        this.standingOrderLabel = this.inputBarrier;
        this.toolbar = this.formToolbar;
    }

    /**
     * Expects the root of an already built form tree. Each level of nesting runs only when the
     * previous child was found, so the lookups stop at the first one that is absent.
     */
    public static FormBinding bind(View view) {
        // id is reassigned before each lookup and read only in the throw at the end, where it
        // names the child that was missing; with both scrollView and toolbar absent, scrollView is
        // reported because it is checked first.
        int id = res.ViewIds.amountInput;
        AmountCurrencyEditText amountCurrencyEditText = (AmountCurrencyEditText) ViewBindings.findChildViewById(view, id);
        if (amountCurrencyEditText != null) {
            id = res.ViewIds.actionButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = res.ViewIds.inputBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                if (barrier != null) {
                    id = res.ViewIds.formDivider;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        id = res.ViewIds.firstFieldInput;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (textInputEditText != null) {
                            // For each numbered field that has a bound edit text, the edit text is
                            // looked up before its layout, so a field missing both reports the
                            // edit text's id.
                            id = res.ViewIds.firstFieldLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (textInputLayout != null) {
                                // progressBar and firstCheckBox come between the first and second
                                // field pairs in the lookup order, not at the end.
                                id = res.ViewIds.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = res.ViewIds.firstCheckBox;
                                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
                                    if (materialCheckBox != null) {
                                        id = res.ViewIds.secondFieldInput;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (textInputEditText2 != null) {
                                            id = res.ViewIds.secondFieldLayout;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (textInputLayout2 != null) {
                                                id = res.ViewIds.thirdFieldInput;
                                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                if (textInputEditText3 != null) {
                                                    id = res.ViewIds.thirdFieldLayout;
                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                    if (textInputLayout3 != null) {
                                                        id = res.ViewIds.fourthFieldInput;
                                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                        if (textInputEditText4 != null) {
                                                            id = res.ViewIds.fourthFieldLayout;
                                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                            if (textInputLayout4 != null) {
                                                                id = res.ViewIds.fifthFieldInput;
                                                                TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                if (textInputEditText5 != null) {
                                                                    id = res.ViewIds.fifthFieldLayout;
                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (textInputLayout5 != null) {
                                                                        id = res.ViewIds.sixthFieldInput;
                                                                        TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                        if (textInputEditText6 != null) {
                                                                            id = res.ViewIds.sixthFieldLayout;
                                                                            TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (textInputLayout6 != null) {
                                                                                // secondCheckBox sits between the sixth field and
                                                                                // the seventh layout in the order.
                                                                                id = res.ViewIds.secondCheckBox;
                                                                                MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
                                                                                if (materialCheckBox2 != null) {
                                                                                    // From here to the tenth layout only layouts are
                                                                                    // looked up, matching the fields that have no edit
                                                                                    // text.
                                                                                    id = res.ViewIds.seventhFieldLayout;
                                                                                    TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (textInputLayout7 != null) {
                                                                                        id = res.ViewIds.eighthFieldLayout;
                                                                                        TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (textInputLayout8 != null) {
                                                                                            id = res.ViewIds.ninthFieldLayout;
                                                                                            TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (textInputLayout9 != null) {
                                                                                                id = res.ViewIds.tenthFieldLayout;
                                                                                                TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout10 != null) {
                                                                                                // The eleventh field returns to the
                                                                                                // edit-text-then-layout pattern.
                                                                                                id = res.ViewIds.eleventhFieldInput;
                                                                                                TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputEditText7 != null) {
                                                                                                id = res.ViewIds.eleventhFieldLayout;
                                                                                                TextInputLayout textInputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout11 != null) {
                                                                                                id = res.ViewIds.twelfthFieldLayout;
                                                                                                TextInputLayout textInputLayout12 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout12 != null) {
                                                                                                id = res.ViewIds.thirteenthFieldLayout;
                                                                                                TextInputLayout textInputLayout13 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout13 != null) {
                                                                                                id = res.ViewIds.fourteenthFieldLayout;
                                                                                                TextInputLayout textInputLayout14 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout14 != null) {
                                                                                                id = res.ViewIds.fifteenthFieldLayout;
                                                                                                TextInputLayout textInputLayout15 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout15 != null) {
                                                                                                id = res.ViewIds.scrollView;
                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                if (scrollView != null) {
                                                                                                id = res.ViewIds.sixteenthFieldLayout;
                                                                                                TextInputLayout textInputLayout16 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout16 != null) {
                                                                                                id = res.ViewIds.seventeenthFieldLayout;
                                                                                                TextInputLayout textInputLayout17 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputLayout17 != null) {
                                                                                                id = res.ViewIds.formToolbar;
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                                                if (toolbar != null) {
                                                                                                // The root is cast only after all thirty-three
                                                                                                // children were found; a root that is not a
                                                                                                // ConstraintLayout then fails with
                                                                                                // ClassCastException, not the NullPointerException
                                                                                                // below.
                                                                                                return new FormBinding((ConstraintLayout) view,
                                                                                                        amountCurrencyEditText, materialButton, barrier,
                                                                                                        view2, textInputEditText, textInputLayout,
                                                                                                        progressBar, materialCheckBox,
                                                                                                        textInputEditText2, textInputLayout2, textInputEditText3,
                                                                                                        textInputLayout3, textInputEditText4,
                                                                                                        textInputLayout4, textInputEditText5,
                                                                                                        textInputLayout5, textInputEditText6,
                                                                                                        textInputLayout6, materialCheckBox2,
                                                                                                        textInputLayout7, textInputLayout8,
                                                                                                        textInputLayout9, textInputLayout10,
                                                                                                        textInputEditText7, textInputLayout11,
                                                                                                        textInputLayout12, textInputLayout13,
                                                                                                        textInputLayout14, textInputLayout15,
                                                                                                        scrollView, textInputLayout16,
                                                                                                        textInputLayout17, toolbar);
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
        // The message is the text StringLookup.resolveString gives for 3361, followed by the full
        // resource name of the id that failed.
        throw new NullPointerException(StringLookup.resolveString(3361).concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the
     * returned tree is attached nowhere.
     */
    public static FormBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation; the tree is attached to it only when z is
     * true, and a null viewGroup with z true throws NullPointerException at addView.
     */
    public static FormBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // attachToRoot is always false so that inflate returns the form's own root and not the
        // parent, which bind needs as its argument.
        View view = layoutInflater.inflate(app.res.LayoutIds.form, viewGroup, false);
        if (z) {
            // Attachment happens before bind, so the tree is already a child of viewGroup when the
            // lookups run.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind cast from its argument.
        return this.root;
    }
}
