/*
 * Binds a constraint layout that holds a header, a main frame container and six included slots,
 * each slot wrapped in its own SlotBinding. Bind walks the children in a fixed order: header,
 * slot1, main container, then slot2 to slot6. It binds each slot as soon as its view is found and
 * throws at the first missing child with that child's resource name. Both inflate overloads end in
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class SlotGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The slot fields hold nested bindings rather than views, so a slot's own children are reached
     * through them.
     */
    @NonNull
    public final SlotBinding slot1;

    @NonNull
    public final SlotBinding slot2;

    @NonNull
    public final SlotBinding slot3;

    @NonNull
    public final SlotBinding slot4;

    @NonNull
    public final SlotBinding slot5;

    @NonNull
    public final SlotBinding slot6;

    /**
     * Parameters follow lookup order, which puts mainContainer between slot1 and slot2.
     */
    private SlotGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull SlotBinding slotBinding, @NonNull FrameLayout frameLayout, @NonNull SlotBinding slotBinding2, @NonNull SlotBinding slotBinding3, @NonNull SlotBinding slotBinding4, @NonNull SlotBinding slotBinding5, @NonNull SlotBinding slotBinding6) {
        this.root = constraintLayout;
        this.headerLayout = linearLayout;
        this.slot1 = slotBinding;
        this.mainContainer = frameLayout;
        this.slot2 = slotBinding2;
        this.slot3 = slotBinding3;
        this.slot4 = slotBinding4;
        this.slot5 = slotBinding5;
        this.slot6 = slotBinding6;
    }

    @NonNull
    public static SlotGridBinding bind(@NonNull View view) {
        // Id is primed with the header id, so a missing header reaches the throw without a branch.
        int id = res.ViewIds.headerLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            int i = res.ViewIds.slot1;
            View slotView1 = ViewBindings.findChildViewById(view, i);
            if (slotView1 != null) {
                // Slot1 is bound before the main container is searched, so an exception from the
                // nested bind surfaces ahead of a missing main container.
                SlotBinding slot1 = SlotBinding.bind(slotView1);
                int i2 = res.ViewIds.mainContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
                if (frameLayout != null) {
                    int i3 = res.ViewIds.slot2;
                    View slotView2 = ViewBindings.findChildViewById(view, i3);
                    if (slotView2 != null) {
                        SlotBinding slot2 = SlotBinding.bind(slotView2);
                        int i4 = res.ViewIds.slot3;
                        View slotView3 = ViewBindings.findChildViewById(view, i4);
                        if (slotView3 != null) {
                            SlotBinding slot3 = SlotBinding.bind(slotView3);
                            int i5 = res.ViewIds.slot4;
                            View slotView4 = ViewBindings.findChildViewById(view, i5);
                            if (slotView4 != null) {
                                SlotBinding slot4 = SlotBinding.bind(slotView4);
                                int i6 = res.ViewIds.slot5;
                                View slotView5 = ViewBindings.findChildViewById(view, i6);
                                if (slotView5 != null) {
                                    SlotBinding slot5 = SlotBinding.bind(slotView5);
                                    int i7 = res.ViewIds.slot6;
                                    View slotView6 = ViewBindings.findChildViewById(view, i7);
                                    if (slotView6 != null) {
                                        // Arguments are evaluated left to right, so the root is
                                        // cast to ConstraintLayout before slot6 is bound.
                                        return new SlotGridBinding((ConstraintLayout) view, linearLayout, slot1, frameLayout, slot2, slot3, slot4, slot5, SlotBinding.bind(slotView6));
                                    }
                                    id = i7;
                                } else {
                                    // For example, if the header, slot1, the container and slots 2
                                    // to 4 are found but slot5 is missing, id becomes the slot5 id
                                    // and slot6 is never searched.
                                    id = i6;
                                }
                            } else {
                                id = i5;
                            }
                        } else {
                            id = i4;
                        }
                    } else {
                        id = i3;
                    }
                } else {
                    // This branch runs when slot1 exists but the main container does not, and the
                    // slot1 binding already built is discarded.
                    id = i2;
                }
            } else {
                id = i;
            }
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(6016).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SlotGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SlotGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.slotGrid, viewGroup, false);
        // A true z requires a non-null parent because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
