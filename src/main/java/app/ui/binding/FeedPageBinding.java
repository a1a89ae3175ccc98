/*
 * Binds a LinearLayout-rooted feed page made of an avatar, name, date and detail texts, a frame, a
 * row, a button bar, a RecyclerView and a ConstraintLayout. bind is the only factory, so the
 * caller inflates the layout and passes its root in. Each of the nine children is looked up by id
 * in the order the fields are declared. A binding is returned only when all nine are present;
 * otherwise the first missing id is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class FeedPageBinding implements ViewBinding {
    /**
     * Returned by getRoot, so whoever attaches this page to a window receives this LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView actionAvatar;

    public final LinearLayout actionButtons;

    public final TextView actionDate;

    public final TextView actionDetail;

    public final FrameLayout actionFrame;

    public final TextView actionName;

    /**
     * actionRecycler is only located here. Its adapter and layout manager have to be set by the
     * caller after bind returns.
     */
    public final RecyclerView actionRecycler;

    public final LinearLayout actionRow;

    public final ConstraintLayout actionView;

    /**
     * The constructor parameters follow the same order as the fields and the lookups. This keeps
     * bind's final call a direct pass-through of its locals.
     */
    private FeedPageBinding(LinearLayout rootView, ImageView actionAvatar, LinearLayout actionButtons,
                            TextView actionDate, TextView actionDetail, FrameLayout actionFrame,
                            TextView actionName, RecyclerView actionRecycler, LinearLayout actionRow,
                            ConstraintLayout actionView) {
        this.rootView = rootView;
        this.actionAvatar = actionAvatar;
        this.actionButtons = actionButtons;
        this.actionDate = actionDate;
        this.actionDetail = actionDetail;
        this.actionFrame = actionFrame;
        this.actionName = actionName;
        this.actionRecycler = actionRecycler;
        this.actionRow = actionRow;
        this.actionView = actionView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches below rootView, so the root is cast instead of looked up. Every
     * id checked here must belong to a descendant.
     */
    public static FeedPageBinding bind(View rootView) {
        int id;
        // A break leaves the block with id still holding the id just searched for, which the
        // exception below turns into a name.
        missingId: {
            id = R.id.action_avatar;
            ImageView actionAvatar = ViewBindings.findChildViewById(rootView, id);
            if (actionAvatar == null) {
                break missingId;
            }

            id = R.id.action_buttons;
            LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }

            id = R.id.action_date;
            TextView actionDate = ViewBindings.findChildViewById(rootView, id);
            if (actionDate == null) {
                break missingId;
            }

            id = R.id.action_detail;
            TextView actionDetail = ViewBindings.findChildViewById(rootView, id);
            if (actionDetail == null) {
                break missingId;
            }

            id = R.id.action_frame;
            FrameLayout actionFrame = ViewBindings.findChildViewById(rootView, id);
            if (actionFrame == null) {
                break missingId;
            }

            id = R.id.action_name;
            TextView actionName = ViewBindings.findChildViewById(rootView, id);
            if (actionName == null) {
                break missingId;
            }

            id = R.id.action_recycler;
            RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (actionRecycler == null) {
                break missingId;
            }

            id = R.id.action_row;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.action_view;
            ConstraintLayout actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // This line runs only after all nine lookups return views. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new FeedPageBinding((LinearLayout) rootView, actionAvatar, actionButtons, actionDate,
                    actionDetail, actionFrame, actionName, actionRecycler, actionRow, actionView);
        }
        // The message is the StringLookup text followed by a name such as package:id/action_view,
        // built from the id stored at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(9909).concat(missingId));
    }
}
