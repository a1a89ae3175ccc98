/*
 * Binds the detailPanel layout, a ConstraintLayout root with twelve children. These include an
 * overlay, a progress bar, three buttons, a nested content layout, four text views, an icon and a
 * toolbar. inflate creates the view tree and delegates to bind. bind walks the twelve lookups in a
 * fixed order, and each success unlocks the next. Only when all are found does bind cast the root
 * and call the constructor, whose parameters follow that lookup order. The first missing view
 * stops the walk and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout detailPanel. */
public final class DetailPanelBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Found by id, so unlike the root it is a separate descendant ConstraintLayout rather than
     * getRoot() itself.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Distinct from titleText: this label is looked up by ViewIds.detailTitleLabel and typed as
     * AppCompatTextView.
     */
    public final AppCompatTextView titleLabel;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView footerText;

    public final ImageView iconImage;

    public final MaterialButton leftButton;

    public final MaterialButton primaryButton;

    public final MaterialButton rightButton;

    public final ProgressBar progressBar;

    public final View overlayView;

    public final Toolbar toolbar;

    /**
     * Parameters are ordered as bind finds the views, not as the fields are declared. A new view
     * needs its argument placed consistently in both the constructor and the call in bind.
     */
    private DetailPanelBinding(ConstraintLayout rootView, View overlayView, ProgressBar progressBar,
            MaterialButton primaryButton, ConstraintLayout contentLayout, TextView titleText,
            TextView subtitleText, TextView footerText, ImageView iconImage,
            MaterialButton leftButton, MaterialButton rightButton,
            Toolbar toolbar, AppCompatTextView titleLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.leftButton = leftButton;
        this.primaryButton = primaryButton;
        this.rightButton = rightButton;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so that parent only shapes the layout parameters.
     * Attachment happens through addView when attachToParent is true, which requires a non-null
     * parent.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detailPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order: overlay, progress bar, primary button, content layout, title, subtitle,
     * footer, icon, left button, right button, toolbar, title label.
     */
    public static DetailPanelBinding bind(View rootView) {
        // id is updated immediately before each lookup, so after any null result it identifies the
        // missing view for the message below.
        int id = ViewIds.detailOverlay;
        View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView != null) {
            // The shared ViewIds.progressBar id is resolved only among the views under rootView,
            // so it picks up this layout's bar.
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.detailPrimaryButton;
                MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ViewIds.detailContent;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ViewIds.detailTitle;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.detailSubtitle;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.detailFooter;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = ViewIds.detailIcon;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = ViewIds.detailLeftButton;
                                        MaterialButton leftButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                        if (leftButton != null) {
                                            id = ViewIds.detailRightButton;
                                            MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                            if (rightButton != null) {
                                                id = ViewIds.detailToolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = ViewIds.detailTitleLabel;
                                                    AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleLabel != null) {
                                                        // The root is cast to ConstraintLayout only here,
                                                        // after all twelve lookups, so a wrong root type
                                                        // fails with ClassCastException rather than the
                                                        // NullPointerException below.
                                                        return new DetailPanelBinding((ConstraintLayout) rootView, overlayView,
                                                                progressBar, primaryButton, contentLayout, titleText,
                                                                subtitleText, footerText, iconImage, leftButton,
                                                                rightButton, toolbar, titleLabel);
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
        // Example: if the footer is absent, the first six lookups pass, id is left at
        // ViewIds.detailFooter, and its resource name is resolved here.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is a StringLookup string fetched by a fixed key with the missing view's
        // resource name appended.
        throw new NullPointerException(StringLookup.resolveString(10303).concat(resourceName));
    }
}
