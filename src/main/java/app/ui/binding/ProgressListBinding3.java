/*
 * Binds the progress_list screen: a ConstraintLayout with a toolbar, a RecyclerView, an empty-list
 * text, a progress bar and an action button inside a frame. The two inflate overloads both end in
 * bind, which looks up the six children by id. The binding is built only if every child is
 * present, and the exception names the first id it failed to find. All views are held in final
 * fields for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import com.google.android.material.button.MaterialButton;
import belnora.StringLookup;

public final class ProgressListBinding3 implements ViewBinding {
    /**
     * The same ConstraintLayout that was inflated, returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout buttonFrame;

    public final MaterialButton listAction;

    public final Toolbar listAppbar;

    /**
     * Found by the id progress_list_empty, not list_empty. The field name and the id differ, and
     * the same holds for listRecycler and progress_list_recycler.
     */
    public final TextView listEmpty;

    public final RecyclerView listRecycler;

    public final ProgressBar progressBar;

    private ProgressListBinding3(ConstraintLayout rootView, FrameLayout buttonFrame,
                                 MaterialButton listAction, Toolbar listAppbar, TextView listEmpty,
                                 RecyclerView listRecycler, ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonFrame = buttonFrame;
        this.listAction = listAction;
        this.listAppbar = listAppbar;
        this.listEmpty = listEmpty;
        this.listRecycler = listRecycler;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order. The first null breaks out of the labelled block, leaving id set
     * to the failing child's id.
     */
    public static ProgressListBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_frame;
            FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
            if (buttonFrame == null) {
                break missingId;
            }

            id = R.id.list_action;
            MaterialButton listAction = ViewBindings.findChildViewById(rootView, id);
            if (listAction == null) {
                break missingId;
            }

            id = R.id.list_appbar;
            Toolbar listAppbar = ViewBindings.findChildViewById(rootView, id);
            if (listAppbar == null) {
                break missingId;
            }

            id = R.id.progress_list_empty;
            TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            id = R.id.progress_list_recycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Runs only once all six views are non-null. The root must be a ConstraintLayout or
            // the cast throws.
            return new ProgressListBinding3((ConstraintLayout) rootView, buttonFrame, listAction,
                    listAppbar, listEmpty, listRecycler, progressBar);
        }
        // The resource name of the missing id, in package:id/name form, is appended to the
        // StringLookup text and thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(5699).concat(missingId));
    }

    /**
     * Inflates with no parent, so the layout root gets no parent-derived layout parameters. The
     * caller attaches it, for example through setContentView.
     */
    public static ProgressListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches the root. The branch below adds it, and a null parent with
        // true would fail in addView.
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
