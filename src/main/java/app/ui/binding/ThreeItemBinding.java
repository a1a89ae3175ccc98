/*
 * Binds the threeItem layout: a ConstraintLayout root with a header, a title and subtitle, an
 * inner container, three included rows, a divider and a toolbar. Each included row becomes an
 * ItemRowBinding as soon as its view is found, so the result nests three row bindings beside the
 * plain views. bind checks the ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. inflate creates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.threeItem
 */
public final class ThreeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The inner ConstraintLayout found by threeItemContainer; unlike ImageHeaderBinding and
     * ProgressCardBinding, this container is a separate view from root.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The three rows share one binding class, so each of the three fields gives the same kind of
     * views for a different row.
     */
    @NonNull
    public final ItemRowBinding firstItem;

    @NonNull
    public final ItemRowBinding secondItem;

    @NonNull
    public final View divider;

    @NonNull
    public final ItemRowBinding thirdItem;

    @NonNull
    public final Toolbar toolbar;

    private ThreeItemBinding(
            @NonNull ConstraintLayout root, @NonNull LinearLayout header, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout container, @NonNull ItemRowBinding firstItem, @NonNull ItemRowBinding secondItem, @NonNull View divider,
            @NonNull ItemRowBinding thirdItem, @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.divider = divider;
        this.thirdItem = thirdItem;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is annotated non-null and always given to the inflater for layout params; it receives
     * the view only when attachToParent is true.
     */
    @NonNull
    public static ThreeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(app.res.LayoutIds.threeItem, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return ThreeItemBinding.bind(root);
    }

    @NonNull
    public static ThreeItemBinding bind(@NonNull View root) {
        // Lookups run in this order: header, title, subtitle, container, first row, second row,
        // divider, third row, toolbar; id keeps the one last tried for the error message.
        var id = app.res.SlotGroupH.threeItemHeader;
        final var header = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if(header != null) {
            id = app.res.SlotGroupH.threeItemTitleText;
            final var titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if(titleText != null) {
                id = app.res.SlotGroupH.threeItemSubtitleText;
                final var subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                if(subtitleText != null) {
                    id = app.res.SlotGroupH.threeItemContainer;
                    final var layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if(layout != null) {
                        id = app.res.SlotGroupH.threeItemFirstItem;
                        final var firstItem = ViewBindings.findChildViewById(root, id);
                        if(firstItem != null) {
                            // Each row is bound right after it is found, so ItemRowBinding.bind
                            // for the first row runs before the second row is looked up, and
                            // anything it throws ends this method there.
                            final var firstItemData = ItemRowBinding.bind(firstItem);
                            id = app.res.SlotGroupH.threeItemSecondItem;
                            final var secondItem = ViewBindings.findChildViewById(root, id);
                            if(secondItem != null) {
                                final var secondItemData = ItemRowBinding.bind(secondItem);
                                id = app.res.SlotGroupH.threeItemDivider;
                                // The divider stays a plain View with no cast, so any view type
                                // with this id is accepted.
                                final var divider = ViewBindings.findChildViewById(root, id);
                                if(divider != null) {
                                    id = app.res.SlotGroupH.threeItemThirdItem;
                                    final var thirdItem = ViewBindings.findChildViewById(root, id);
                                    if(thirdItem != null) {
                                        final var thirdItemData = ItemRowBinding.bind(thirdItem);
                                        id = app.res.SlotGroupH.threeItemToolbar;
                                        final var toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                                        if(toolbar != null) {
                                            // The root is cast only here, so a wrong root type is
                                            // detected only after all children have been found.
                                            return new ThreeItemBinding((ConstraintLayout) root, header, titleText, subtitleText, layout, firstItemData, secondItemData, divider, thirdItemData, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the third row is missing, id is threeItemThirdItem and the message ends with that
        // resource name; the toolbar is then never looked up.
        throw new NullPointerException(StringLookup.resolveString(13303).concat(root.getResources().getResourceName(id)));
    }
}
