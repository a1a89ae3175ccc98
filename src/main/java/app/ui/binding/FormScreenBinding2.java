/*
 * Binds the screen layout built from SlotGroupI.formScreen. Its RelativeLayout root holds icons,
 * linear, frame and relative layouts, a card, a scroll view, a toolbar, a title, a check box, an
 * action button, and a text input with its layout. It also holds an included header, which gets
 * its own IncludedHeaderBinding. Either inflate overload hands the new root to bind, which
 * performs nineteen lookups by id in a fixed order. bind either constructs the binding from all of
 * them or throws, naming the first id that returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class FormScreenBinding2 implements ViewBinding {
    /**
     * Set from the same MaterialButton as button, so the two fields are interchangeable, and
     * changes made through one are seen through the other.
     */
    public final MaterialButton actionButton;
    /** The name the log-in screen gives focus to for a screen reader: the action button. */
    public final MaterialButton button;
    public final MaterialCheckBox checkBox;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final RelativeLayout bottomLayout;
    /**
     * A nested binding built by IncludedHeaderBinding.bind from the view found under
     * SlotGroupH.formHeader. The header's own children are reached through it rather than through
     * fields in this class.
     */
    public final IncludedHeaderBinding headerBinding;
    public final ImageView iconView;
    /**
     * Returned by getRoot; it is the view that bind received, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final FrameLayout frameLayout;
    public final ImageView endIconView;
    public final RelativeLayout topLayout;
    public final LinearLayout footerLayout;

    public final ScrollView scrollView;
    public final ImageView startIconView;
    public final TextView titleText;
    public final ImageView leadingIconView;
    public final ImageView trailingIconView;
    public final Toolbar toolbar;

    /**
     * Parameters are positional, and several share a type: five ImageViews, three RelativeLayouts
     * and two LinearLayouts. So bind must pass them in exactly this order; swapping two of the
     * same type compiles but puts views in the wrong fields. The first RelativeLayout is the root,
     * the second is the top layout and the third is the bottom layout.
     */
    private FormScreenBinding2(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, CardView cardView, FrameLayout frameLayout, LinearLayout linearLayout2, MaterialCheckBox materialCheckBox, ScrollView scrollView, TextView textView, Toolbar toolbar, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, MaterialButton materialButton, IncludedHeaderBinding includedHeaderBinding, TextInputEditText textInputEditText, TextInputLayout textInputLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.iconView = imageView;
        this.contentLayout = linearLayout;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.footerLayout = linearLayout2;
        this.checkBox = materialCheckBox;
        this.scrollView = scrollView;
        this.titleText = textView;
        this.toolbar = toolbar;
        this.leadingIconView = imageView2;
        this.trailingIconView = imageView3;
        this.startIconView = imageView4;
        this.endIconView = imageView5;
        this.actionButton = materialButton;
        this.button = materialButton;
        this.headerBinding = includedHeaderBinding;
        this.inputEditText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.topLayout = relativeLayout2;
        this.bottomLayout = relativeLayout3;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root has no parent layout parameters
     * until the caller adds it somewhere.
     */
    public static FormScreenBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation, and the view is added by hand when z is true,
     * which needs a non-null viewGroup.
     */
    public static FormScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.formScreen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only after the previous one succeeded, and i always holds the id currently
     * being looked up, so the exception names the first missing child. With the card present but
     * the frame absent, for instance, i is SlotGroupH.formFrame when the chain exits. The icons
     * are looked up in the order leading, trailing, start, end, matching the constructor's
     * imageView2 to imageView5.
     */
    public static FormScreenBinding2 bind(View view) {
        int i = SlotGroupH.formIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = SlotGroupH.formContent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = SlotGroupH.formCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = SlotGroupH.formFrame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = SlotGroupH.formFooter;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = SlotGroupH.formCheckBox;
                            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, i);
                            if (materialCheckBox != null) {
                                i = SlotGroupH.formScroll;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    i = SlotGroupH.formTitle;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = SlotGroupH.formToolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar != null) {
                                            i = SlotGroupH.formLeadingIcon;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView2 != null) {
                                                i = SlotGroupH.formTrailingIcon;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView3 != null) {
                                                    i = SlotGroupH.formStartIcon;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView4 != null) {
                                                        i = SlotGroupH.formEndIcon;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView5 != null) {
                                                            i = SlotGroupH.formActionButton;
                                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                            if (materialButton != null) {
                                                                i = SlotGroupH.formHeader;
                                                                // The header is found as a plain View and wrapped
                                                                // before the input lookups continue. So
                                                                // IncludedHeaderBinding.bind runs even when a later
                                                                // lookup here fails and the result is discarded.
                                                                View headerView = ViewBindings.findChildViewById(view, i);
                                                                if (headerView != null) {
                                                                    // IncludedHeaderBinding.bind receives the header
                                                                    // view itself, not the screen root, so its lookups
                                                                    // work within the header.
                                                                    IncludedHeaderBinding includedHeaderBinding = IncludedHeaderBinding.bind(headerView);
                                                                    i = SlotGroupH.formInputEditText;
                                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                                    if (textInputEditText != null) {
                                                                        i = SlotGroupH.formInputLayout;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (textInputLayout != null) {
                                                                            i = SlotGroupH.formTopLayout;
                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (relativeLayout != null) {
                                                                                i = SlotGroupH.formBottomLayout;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (relativeLayout2 != null) {
                                                                                    // The root is cast to RelativeLayout only here,
                                                                                    // after all nineteen lookups. So a missing child is
                                                                                    // reported before a wrong root type would throw
                                                                                    // ClassCastException.
                                                                                    return new FormScreenBinding2((RelativeLayout) view, imageView, linearLayout, cardView, frameLayout, linearLayout2, materialCheckBox, scrollView, textView, toolbar, imageView2, imageView3, imageView4, imageView5, materialButton, includedHeaderBinding, textInputEditText, textInputLayout, relativeLayout, relativeLayout2);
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
        // The message is the StringLookup string with the resource name of i appended. Any header
        // binding built before the failing lookup is dropped along with the other partial results.
        throw new NullPointerException(StringLookup.resolveString(5645).concat(view.getResources().getResourceName(i)));
    }
}
