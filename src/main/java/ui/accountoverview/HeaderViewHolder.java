/*
 * Draws a collapsible group header and reports taps on it. With no payload, bind sets up the row
 * from scratch; given a header payload, it animates the arrow and refreshes the styling for the
 * new state. Both paths end in the same three helpers, which pick the background, show or hide the
 * separator and set the spoken description from the header state. Taps on the row or its icon pass
 * the group id to onToggle; when the header cannot collapse, bind turns clicking off instead.
 */
package ui.accountoverview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.res.DrawableResources;
import app.res.StringIds;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.IconRowBinding;

import belnora.StringLookup;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final IconRowBinding binding;
    /**
     * One interpolator is kept and reused for every arrow animation this holder starts.
     */
    private final LinearInterpolator animationInterpolator = new LinearInterpolator();
    private final Function1 onToggle;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public HeaderViewHolder(IconRowBinding iconRowBinding, Function1 onToggle) {
        super(iconRowBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) iconRowBinding, StringLookup.resolveString(27373));
        Intrinsics.checkNotNullParameter((Object) onToggle, StringLookup.resolveString(27374));
        this.binding = iconRowBinding;
        this.onToggle = onToggle;
    }

    private static final void bind$lambda$0(HeaderViewHolder headerViewHolder, AccountOverviewItem.Header header, View view) {
        headerViewHolder.onToggle.invoke(header.getGroupId());
    }

    private static final void bind$lambda$1(HeaderViewHolder headerViewHolder, AccountOverviewItem.Header header, View view) {
        headerViewHolder.onToggle.invoke(header.getGroupId());
    }

    private final void applyBackground(IconRowBinding iconRowBinding, AccountOverviewItem.Header.State state) {
        int i;
        // Expanded and non-collapsible headers share the open background; only a collapsed header
        // gets the closed one.
        switch (state) {
            case EXPANDED:
                i = DrawableResources.header_background_open;
                break;
            case COLLAPSED:
                i = DrawableResources.header_background_closed;
                break;
            case CANT_COLLAPSE:
                i = DrawableResources.header_background_open;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        iconRowBinding.getRoot().setBackgroundResource(i);
    }

    private final void applyVisibility(IconRowBinding iconRowBinding, AccountOverviewItem.Header.State state) {
        View view = iconRowBinding.separatorView;
        Intrinsics.checkNotNullExpressionValue((Object) view, StringLookup.resolveString(27375));
        boolean z = false;
        // The separator shows for expanded and non-collapsible headers and is gone when collapsed;
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (state != AccountOverviewItem.Header.State.COLLAPSED) {
            z = true;
        }
        view.setVisibility(z ? 0 : 8);
    }

    private final void applyContentDescription(IconRowBinding iconRowBinding, AccountOverviewItem.Header.State state, String str) {
        View root = iconRowBinding.getRoot();
        // Expanded and collapsed headers wrap the group name in a state-specific string resource;
        // a header that cannot collapse is described by its bare name.
        switch (state) {
            case EXPANDED:
                str = iconRowBinding.getRoot().getContext().getString(StringIds.header_expanded_description, new Object[]{str});
                break;
            case COLLAPSED:
                str = iconRowBinding.getRoot().getContext().getString(StringIds.header_collapsed_description, new Object[]{str});
                break;
            case CANT_COLLAPSE:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        root.setContentDescription(str);
    }

    public final void bind(AccountOverviewItem.Header header, List<? extends Object> list) {
        float f;
        Intrinsics.checkNotNullParameter((Object) header, StringLookup.resolveString(27376));
        Intrinsics.checkNotNullParameter((Object) list, StringLookup.resolveString(27377));
        IconRowBinding iconRowBinding = this.binding;
        boolean z = false;
        // An empty payload list means a full bind: title, arrow angle, icon visibility and click
        // handling are set here and only here.
        if (list.isEmpty()) {
            iconRowBinding.titleView.setText(header.getGroupName());
            View imageView = iconRowBinding.iconView;
            // The arrow sits at 0 degrees when expanded and 180 otherwise; a non-collapsible
            // header also gets 180, but its icon is hidden below.
            if (header.getState() == AccountOverviewItem.Header.State.EXPANDED) {
                f = 0.0f;
            } else {
                f = 180.0f;
            }
            imageView.setRotation(f);
            View imageView2 = iconRowBinding.iconView;
            Intrinsics.checkNotNullExpressionValue((Object) imageView2, StringLookup.resolveString(27378));
            if (header.getState() != AccountOverviewItem.Header.State.CANT_COLLAPSE) {
                z = true;
            }
            imageView2.setVisibility(z ? 0 : 8);
            if (header.getState() != AccountOverviewItem.Header.State.CANT_COLLAPSE) {
                HeaderViewHolder headerViewHolder = this;
                iconRowBinding.getRoot().setOnClickListener(view -> bind$lambda$0(headerViewHolder, header, view));
                iconRowBinding.iconView.setOnClickListener(view -> bind$lambda$1(headerViewHolder, header, view));
            } else {
                iconRowBinding.getRoot().setClickable(false);
                iconRowBinding.iconView.setClickable(false);
            }
            applyBackground(iconRowBinding, header.getState());
            applyVisibility(iconRowBinding, header.getState());
            applyContentDescription(iconRowBinding, header.getState(), header.getGroupName());
            return;
        }
        // The payload path expects the first payload to be a non-null Header; anything else fails
        // the null check or the cast. Title, icon visibility and click setup are not touched here,
        // so they keep the values from the last full bind.
        Object obj = list.get(0);
        Intrinsics.checkNotNull(obj, StringLookup.resolveString(27379));
        AccountOverviewItem.Header header2 = (AccountOverviewItem.Header) obj;
        if (header2.getState() == AccountOverviewItem.Header.State.EXPANDED) {
            f = 0.0f;
        } else {
            f = 180.0f;
        }
        // Rotation is animated over 200 ms from wherever the icon currently stands; for example, a
        // header going from expanded to collapsed turns from 0 to 180 degrees.
        iconRowBinding.iconView.animate().rotation(f).setDuration(200).setInterpolator(this.animationInterpolator).start();
        applyBackground(iconRowBinding, header2.getState());
        applyVisibility(iconRowBinding, header2.getState());
        applyContentDescription(iconRowBinding, header2.getState(), header2.getGroupName());
    }
}
