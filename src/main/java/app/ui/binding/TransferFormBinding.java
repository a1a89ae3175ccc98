/*
 * Binds the transfer form layout, a ConstraintLayout holding text inputs with their
 * TextInputLayouts, barriers, buttons, a check box, a scroll view, a toolbar and a progress bar.
 * inflate creates LayoutIds.transferFormLayout and passes its root to bind. bind looks up
 * thirty-six views in a fixed order and throws with the resource name of the first one missing.
 * The constructor stores those views, then fills seven more fields: six are second names for views
 * already passed in, and scanButton is fetched on its own by findViewById without a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.weldabex.android.mb1.common.ui.BECTextInputEditText;
import dk.weldabex.android.mb1.common.view.widget.AmountCurrencyEditText;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class TransferFormBinding implements ViewBinding {
    /**
     * This is the inflated root as cast by bind. It also serves as the starting point of the
     * separate scanButton lookup in the constructor.
     */
    private final ConstraintLayout rootView;

    public final TextInputEditText secondaryInput;

    /**
     * barrier, barrierBottom and barrierEnd are ConstraintLayout helpers, and bind requires each
     * of them to be present, just like an input.
     */
    public final Barrier barrier;

    /**
     * This is the first view bind looks up, so a layout lacking it fails before any other check.
     */
    public final AmountCurrencyEditText amountInput;

    public final Barrier barrierBottom;

    public final Barrier barrierEnd;

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final AppCompatTextView subtitleText;

    public final TextInputEditText cityInput;

    public final TextInputLayout cityLayout;

    public final TextInputEditText countryInput;

    public final TextInputLayout countryLayout;

    public final MaterialButton cancelButton;

    /**
     * emailInput, phoneInput and nameInput are typed BECTextInputEditText, while the other inputs
     * are TextInputEditText. A view of a different class under one of these ids throws
     * ClassCastException inside bind.
     */
    public final BECTextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText lastInput;

    public final TextInputLayout lastLayout;

    public final TextInputEditText noteInput;

    public final TextInputLayout noteLayout;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    /**
     * The options LinearLayout is bound as a whole, and its children are not looked up here.
     */
    public final LinearLayout optionsLayout;

    /**
     * The divider is checked only for presence, so any View subclass is accepted under its id.
     */
    public final View divider;

    public final BECTextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final BECTextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    /**
     * This field uses the shared loadingProgressBar id, the same id CameraScreenBinding looks up.
     */
    public final ProgressBar progressBar;

    public final TextInputEditText referenceInput;

    public final TextInputLayout referenceLayout;

    public final MaterialCheckBox termsCheckBox;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final MaterialButton submitButton;

    public final ScrollView scrollView;

    public final TextInputLayout secondaryLayout;

    /* The payment slip screen's names for this form's views: the scan button (the one view of the
       form that may be missing, when a layout has no scanning), the account paid from (the zip
       field), the payment id (the email field), the giro account and the creditor number (the phone
       and name fields), and the fields before and after the creditor block (the date and the text
       on the payer's statement) whose focus order follows the slip's type. */

    public final View scanButton;

    /**
     * This field is the same object as zipLayout, so state set through either field is seen
     * through both.
     */
    public final TextInputLayout fromAccountLayout;

    public final BECTextInputEditText inputI;

    public final BECTextInputEditText inputE;

    public final BECTextInputEditText inputG;

    /**
     * creditorSection is typed View even though it holds cityInput, so code using it sees only
     * View methods unless it casts.
     */
    public final View creditorSection;

    /**
     * This field is typed View and holds lastInput; code needing text access must use lastInput or
     * cast.
     */
    public final View beforeReferenceInput;

    /**
     * The parameters follow bind's lookup order, not the field order. Eleven of them are
     * TextInputLayout and eight are TextInputEditText, so two swapped arguments of one type
     * compile and silently bind the wrong view.
     */
    private TransferFormBinding(ConstraintLayout rootView, AmountCurrencyEditText amountInput,
            MaterialButton submitButton, Barrier barrier, BECTextInputEditText nameInput,
            TextInputLayout nameLayout, BECTextInputEditText phoneInput,
            TextInputLayout phoneLayout, BECTextInputEditText emailInput,
            TextInputLayout emailLayout, TextInputEditText addressInput,
            TextInputLayout addressLayout, TextInputEditText cityInput,
            TextInputLayout cityLayout, View divider, TextInputEditText zipInput,
            TextInputLayout zipLayout, TextInputEditText countryInput,
            TextInputLayout countryLayout, Barrier barrierBottom, TextInputEditText noteInput,
            TextInputLayout noteLayout, TextInputEditText referenceInput,
            TextInputLayout referenceLayout, TextInputEditText secondaryInput,
            TextInputLayout secondaryLayout, MaterialCheckBox termsCheckBox,
            LinearLayout optionsLayout, TextView titleText, AppCompatTextView subtitleText,
            ScrollView scrollView, Toolbar toolbar, ProgressBar progressBar,
            MaterialButton cancelButton, Barrier barrierEnd, TextInputEditText lastInput,
            TextInputLayout lastLayout) {
        this.rootView = rootView;
        this.secondaryInput = secondaryInput;
        this.barrier = barrier;
        this.amountInput = amountInput;
        this.barrierBottom = barrierBottom;
        this.barrierEnd = barrierEnd;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.subtitleText = subtitleText;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.cancelButton = cancelButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.lastInput = lastInput;
        this.lastLayout = lastLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.optionsLayout = optionsLayout;
        this.divider = divider;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.progressBar = progressBar;
        this.referenceInput = referenceInput;
        this.referenceLayout = referenceLayout;
        this.termsCheckBox = termsCheckBox;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.secondaryLayout = secondaryLayout;
        // This is the only view found with findViewById rather than ViewBindings, and it has no
        // null check. The field is null when the layout lacks the id, and callers must allow for
        // that.
        this.scanButton = rootView.findViewById(ViewIds.transferFormScanButton);
        // These six assignments make no new lookup; each alias is the same object as the parameter
        // it copies.
        this.fromAccountLayout = zipLayout;
        this.inputI = emailInput;
        this.inputE = phoneInput;
        this.inputG = nameInput;
        this.creditorSection = cityInput;
        this.beforeReferenceInput = lastInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not applied as LayoutParams and
     * nothing is attached.
     */
    public static TransferFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that bind gets the form's own root, then adds it to parent only
        // when asked. A true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.transferFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransferFormBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still set to its view, and success
        // returns from inside the block. The code after the block is therefore the failure path
        // only.
        missingId: {
            // The lookups run in the constructor's parameter order. For example, if the amount
            // field and the submit button are present but the first barrier is absent, id ends as
            // transferFormBarrier and that is the name thrown.
            id = ViewIds.transferFormAmountInput;
            AmountCurrencyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.transferFormBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.transferFormNameInput;
            // The typed local makes the generic lookup cast its result, so a view of another class
            // here throws ClassCastException instead of reaching the missing-id exception.
            BECTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormNameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormPhoneInput;
            BECTextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormPhoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormEmailInput;
            BECTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormAddressInput;
            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormAddressLayout;
            TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            // The city input found here is also handed to the creditorSection field by the
            // constructor.
            id = ViewIds.transferFormCityInput;
            TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormCityLayout;
            TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.transferFormZipInput;
            TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            // The zip layout found here also becomes fromAccountLayout in the constructor.
            id = ViewIds.transferFormZipLayout;
            TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormCountryInput;
            TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
            if (countryInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormCountryLayout;
            TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormBarrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ViewIds.transferFormNoteInput;
            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormNoteLayout;
            TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormReferenceInput;
            TextInputEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
            if (referenceInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormReferenceLayout;
            TextInputLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormSecondaryInput;
            TextInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormSecondaryLayout;
            TextInputLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayout == null) {
                break missingId;
            }

            // The check box is required like every other looked-up view: if it is missing,
            // construction fails.
            id = ViewIds.transferFormTermsCheckBox;
            MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = ViewIds.transferFormOptionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ViewIds.transferFormTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.transferFormSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.transferFormScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.transferFormToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This lookup uses the shared loadingProgressBar id, not a transferForm one, so the
            // form needs a view with that id somewhere below its root.
            id = ViewIds.loadingProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.transferFormCancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.transferFormBarrierEnd;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            // lastInput is the last input looked up, and the constructor also stores it as
            // beforeReferenceInput.
            id = ViewIds.transferFormLastInput;
            TextInputEditText lastInput = ViewBindings.findChildViewById(rootView, id);
            if (lastInput == null) {
                break missingId;
            }

            id = ViewIds.transferFormLastLayout;
            TextInputLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastLayout == null) {
                break missingId;
            }

            // The root is cast only after all thirty-six lookups pass, so a root of another type
            // throws ClassCastException here instead of the missing-id exception.
            return new TransferFormBinding((ConstraintLayout) rootView, amountInput, submitButton,
                    barrier, nameInput, nameLayout, phoneInput, phoneLayout, emailInput,
                    emailLayout, addressInput, addressLayout, cityInput, cityLayout, divider,
                    zipInput, zipLayout, countryInput, countryLayout, barrierBottom, noteInput,
                    noteLayout, referenceInput, referenceLayout, secondaryInput, secondaryLayout,
                    termsCheckBox, optionsLayout, titleText, subtitleText, scrollView, toolbar,
                    progressBar, cancelButton, barrierEnd, lastInput, lastLayout);
        }
        // Runs only after a break, with id holding the failed lookup; for example,
        // transferFormBarrierEnd when every view before it was found. That resource name is
        // appended to the StringLookup text, and an id with no resource entry throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3757).concat(missingId));
    }
}
