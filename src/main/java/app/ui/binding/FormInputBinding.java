/*
 * Binds a form screen with a FrameLayout root holding a TextInputLayout, a progress bar, a button,
 * three text views, a content LinearLayout and a toolbar. bind looks these eight up in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException whose message ends with the first missing view's resource name. The
 * constructor also stores five of the views under second field names, so code using either name
 * works on the same widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import belnora.StringLookup;

public final class FormInputBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout root;

    public final TextInputLayout inputLayout;

    public final ProgressBar progressBar;

    public final MaterialButton button;

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout content;

    public final Toolbar toolbar;

    public final TextView thirdText;

    /* The same views under the names the standing order duration screen uses. */
    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView hintText;

    public final LinearLayout actionRow;

    public final ProgressBar progress;

    /**
     * The parameters follow bind's lookup order. The aliases reuse them: primaryText,
     * secondaryText and hintText are the first, second and third texts, actionRow is content, and
     * progress is progressBar.
     */
    private FormInputBinding(FrameLayout frameLayout, TextInputLayout textInputLayout, ProgressBar progressBar, MaterialButton materialButton, TextView textView, TextView textView2, LinearLayout linearLayout, Toolbar toolbar, TextView textView3) {
        this.root = frameLayout;
        this.inputLayout = textInputLayout;
        this.progressBar = progressBar;
        this.button = materialButton;
        this.firstText = textView;
        this.secondText = textView2;
        this.content = linearLayout;
        this.toolbar = toolbar;
        this.thirdText = textView3;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.hintText = textView3;
        this.actionRow = linearLayout;
        this.progress = progressBar;
    }

    public static FormInputBinding bind(View rootView) {
        // The order is input layout, progress bar, button, first text, second text, content,
        // toolbar, third text. id tracks the view being sought. For example, with every view
        // present but the toolbar, the checks stop at form_toolbar and the thrown message ends
        // with that resource name.
        int id = app.res.SlotGroupH.form_input_layout;
        TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout != null) {
            // progress_bar is the same id that ListToolbarBinding2, ProgressRecyclerBinding and
            // RecyclerToolbarBinding look up; each search stays inside its own rootView.
            id = app.res.SlotGroupH.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = app.res.SlotGroupH.form_button;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (materialButton != null) {
                    id = app.res.SlotGroupH.form_first_text;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = app.res.SlotGroupH.form_second_text;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = app.res.SlotGroupH.form_content;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                id = app.res.SlotGroupH.form_toolbar;
                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = app.res.SlotGroupH.form_third_text;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        // The root is cast to FrameLayout last, after all eight
                                        // children have been found.
                                        return new FormInputBinding((FrameLayout) rootView, textInputLayout, progressBar, materialButton, textView, textView2, linearLayout, toolbar, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3423).concat(resourceName));
    }

    /**
     * Uses no parent and no attaching, so the returned root has no parent until the caller places
     * it.
     */
    public static FormInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot must stay false in the inflate call so the form's own root, not the parent,
        // reaches bind. root must be non-null when attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.form_input, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
