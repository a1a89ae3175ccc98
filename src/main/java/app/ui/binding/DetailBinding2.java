/*
 * Binds a detail layout with seven text views and a divider to typed fields. `bind` looks up eight
 * children by id in a fixed order, from title through description. It throws a
 * `NullPointerException` naming the first id it cannot find, so nothing after a missing child is
 * looked up. The root `ConstraintLayout` is stored twice, as the value of `getRoot` and as
 * `contentContainer`. Both `inflate` overloads funnel into `bind`, so binding an existing view and
 * inflating a new one apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;

public final class DetailBinding2 implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;
    /**
     * Typed as a plain `View`, so any view class under `ViewIds.dividerView` is accepted.
     */
    public final View dividerView;
    public final TextView descriptionText;
    /**
     * The same object as `root`; it is filled from the bound view itself, not from a child lookup.
     */
    public final ConstraintLayout contentContainer;

    private DetailBinding2(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView dateText,
            TextView statusText,
            TextView countText,
            View dividerView,
            TextView descriptionText,
            ConstraintLayout contentContainer
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static DetailBinding2 bind(@NonNull View view) {

        // Holds the id being searched, so every failure message names the exact missing child.
        int id;

        id = ViewIds.detailTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            // The message is a looked-up prefix followed by the resource name of `id`; here that
            // is the name of `ViewIds.detailTitleText`.
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.detailSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.priceText;
        TextView priceText = ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            // Example: if title, subtitle and price are found but the date is not, `id` is
            // `ViewIds.dateText`, and status, count, divider and description are never looked up.
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.countText;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            // Because the divider variable is a plain `View`, this check only fails when the id is
            // absent, not when the view is of another class.
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        id = ViewIds.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException(belnora.StringLookup.a(1170) + view.getResources().getResourceName(id));
        }

        // The cast comes after all eight lookups; a root that is not a `ConstraintLayout` throws
        // `ClassCastException` here.
        ConstraintLayout container = (ConstraintLayout) view;

        return new DetailBinding2(
                (ConstraintLayout) view,
                titleText,
                subtitleText,
                priceText,
                dateText,
                statusText,
                countText,
                dividerView,
                descriptionText,
                container
        );
    }

    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent there is nothing to attach to, so the flag is fixed to `false`.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without attaching. The `addView` branch needs `parent`
        // to be non-null when `attachToParent` is true.
        View view = inflater.inflate(LayoutIds.detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
