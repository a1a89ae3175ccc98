/*
 * Binds one section header of the transaction overview list from a HeaderModel, which is a month
 * header, an expandable header or a reserved-items header. The adapter gets view holders from
 * FACTORY and then calls bind. bind picks the title, click behaviour, arrow rotation, subtitle,
 * divider and background from the model's subtype and its isExpanded flag. Only expandable and
 * reserved headers take taps; a tap hands the row itself to the HeaderClickListener, which can
 * read the model through getModel. The row keeps no expansion state of its own and only draws what
 * the model reports.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.ArrayResources;
import app.res.DrawableResources;
import app.res.StringIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CurrencyTextUtils;

import app.ui.binding.CardTextBinding;

import payment.field.HeaderModel;

import adapter.Row;

import java.time.YearMonth;

import kotlin.NoWhenBranchMatchedException;

import belnora.StringLookup;

public final class HeaderRow extends Row {
    /**
     * A single shared factory; HeaderRowFactory has no fields, so one instance serves every header
     * row.
     */
    public static final HeaderRow.HeaderRowFactory FACTORY = new HeaderRow.HeaderRowFactory((DefaultConstructorMarker) null);

    /** The factory under the name the overview adapter calls it by. */
    public static final HeaderRow.HeaderRowFactory Companion = FACTORY;
    private final Context context;
    private final HeaderModel model;
    private final HeaderRow.HeaderClickListener listener;
    /**
     * Loaded once per row in the constructor. bind indexes it by the 1-based month value, so March
     * reads monthNames[3].
     */
    private final String[] monthNames;
    /**
     * One interpolator per row, reused by every arrow animation that this row starts.
     */
    private final LinearInterpolator interpolator;

    public HeaderRow(Context context, HeaderModel model, HeaderRow.HeaderClickListener listener) {
        // Java requires the super call first, so the model reaches RowType.getHeaderItemId before
        // the null checks below run.
        super(RowType.HEADER, RowType.Companion.getHeaderItemId(model));
        Intrinsics.checkNotNullParameter(context, StringLookup.a(25626));
        Intrinsics.checkNotNullParameter(model, StringLookup.a(25627));
        Intrinsics.checkNotNullParameter(listener, StringLookup.a(25628));
        this.context = context;
        this.model = model;
        this.listener = listener;
        // Read here once instead of on every bind. The check below throws if the resource lookup
        // returned null.
        String[] names = this.context.getResources().getStringArray(ArrayResources.MONTH_NAMES);
        Intrinsics.checkNotNullExpressionValue(names, StringLookup.a(25629));
        this.monthNames = names;
        this.interpolator = new LinearInterpolator();
    }

    public final HeaderModel getModel() {
        return this.model;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(25630));
        // The cast expects a holder built by HeaderRowFactory; any other holder type throws
        // ClassCastException.
        HeaderRow.HeaderViewHolder headerViewHolder = (HeaderRow.HeaderViewHolder) holder;
        TextView titleView = headerViewHolder.getTitleView();
        String title;
        // The title depends on the model subtype. Example: a MonthHeaderModel for March 2024 fills
        // monthYearFormat with monthNames[3] and 2024.
        if (this.model instanceof HeaderModel.MonthHeaderModel) {
            YearMonth yearMonth = ((HeaderModel.MonthHeaderModel) this.model).getYearMonth();
            title = this.context.getString(StringIds.monthYearFormat, new Object[]{this.monthNames[yearMonth.getMonthValue()], yearMonth.getYear()});
        } else if (this.model instanceof HeaderModel.ExpandableHeaderModel) {
            // Expandable and reserved headers each put their count into their own format string.
            title = this.context.getString(StringIds.expandableHeaderFormat, new Object[]{((HeaderModel.ExpandableHeaderModel) this.model).getCount()});
        } else {
            // Any HeaderModel subtype not handled above stops bind with
            // NoWhenBranchMatchedException, so the title is never left unset.
            if (!(this.model instanceof HeaderModel.ReservedItem)) {
                throw new NoWhenBranchMatchedException();
            }

            title = this.context.getString(StringIds.reservedHeaderFormat, new Object[]{((HeaderModel.ReservedItem) this.model).getCount()});
        }

        titleView.setText(title);
        int drawableId;
        // Month headers are static; the other headers expand and collapse on click
        if (this.model instanceof HeaderModel.MonthHeaderModel) {
            // Clicks are disabled and the arrow is set GONE (8). The holder may be reused, so a
            // listener left from an earlier expandable bind can still be attached, but it no
            // longer fires from taps.
            headerViewHolder.getContainer().setClickable(false);
            headerViewHolder.getArrowView().setVisibility(8);
        } else {
            // Each bind sets a new listener tied to this row, so a recycled holder reports taps
            // for the row it now shows.
            headerViewHolder.getContainer().setOnClickListener(view -> onHeaderClick(this, view));
            headerViewHolder.getArrowView().setVisibility(0);
            // The arrow sits at 0° when expanded and 180° when collapsed. It animates linearly
            // over 200 ms from whatever rotation the reused view already has; if that already
            // matches, nothing visibly moves.
            headerViewHolder.getArrowView().animate().rotation(this.model.isExpanded() ? 0.0F : 180.0F).setDuration(200L).setInterpolator(this.interpolator).start();
        }

        TextView subtitleTextView = headerViewHolder.getSubtitleView();
        // The subtitle is the model's own for expandable and reserved headers; month headers get a
        // fixed looked-up string.
        String subtitleText = this.model instanceof HeaderModel.ExpandableHeaderModel ? ((HeaderModel.ExpandableHeaderModel) this.model).getSubtitle() : (this.model instanceof HeaderModel.ReservedItem ? ((HeaderModel.ReservedItem) this.model).getSubtitle() : StringLookup.a(25631));
        subtitleTextView.setText(subtitleText);
        View subtitleView = headerViewHolder.getSubtitleView();
        // Stays null for month headers, which clears any description left on the reused view.
        CharSequence contentDescription = null;
        if (this.model instanceof HeaderModel.ExpandableHeaderModel) {
            String subtitle = ((HeaderModel.ExpandableHeaderModel) this.model).getSubtitle();
            // A null expandable subtitle leaves the content description null.
            if (subtitle != null) {
                contentDescription = CurrencyTextUtils.sanitizeAmount(subtitle);
            }
        } else if (this.model instanceof HeaderModel.ReservedItem) {
            contentDescription = CurrencyTextUtils.sanitizeAmount(((HeaderModel.ReservedItem) this.model).getSubtitle());
        }
        subtitleView.setContentDescription(contentDescription);
        // The divider is GONE (8) while collapsed and VISIBLE (0) while expanded.
        headerViewHolder.getDivider().setVisibility(!this.model.isExpanded() ? 8 : 0);
        // The background also follows isExpanded and is looked up again on every bind.
        drawableId = this.model.isExpanded() ? DrawableResources.HEADER_EXPANDED_BACKGROUND : DrawableResources.HEADER_COLLAPSED_BACKGROUND;
        Drawable background = androidx.core.content.ContextCompat.getDrawable(this.context, drawableId);
        headerViewHolder.getContainer().setBackground(background);
    }

    /**
     * The handler behind bind's click listener; it passes the row, not the tapped view, to the
     * listener.
     */
    private static void onHeaderClick(HeaderRow row, View view) {
        row.listener.onHeaderClick(row);
    }

    /**
     * Caches the five views that bind sets, taken once from the inflated CardTextBinding.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private AppCompatImageView arrowView;
        private TextView subtitleView;
        private View container;
        private View divider;

        public HeaderViewHolder(CardTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.a(22996));
            TextView bodyText = binding.bodyText;
            Intrinsics.checkNotNullExpressionValue(bodyText, StringLookup.a(22997));
            // In this layout, bodyText holds the header title and titleText holds the subtitle.
            this.titleView = bodyText;
            AppCompatImageView iconImage = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(iconImage, StringLookup.a(22998));
            this.arrowView = iconImage;
            TextView titleText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.a(22999));
            this.subtitleView = titleText;
            ConstraintLayout contentLayout = binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout, StringLookup.a(23000));
            this.container = contentLayout;
            View dividerView = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(dividerView, StringLookup.a(23001));
            this.divider = dividerView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final AppCompatImageView getArrowView() {
            return this.arrowView;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }

        public final View getContainer() {
            return this.container;
        }

        public final View getDivider() {
            return this.divider;
        }
    }

    public static final class HeaderRowFactory {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself; the parent is
         * passed only so the layout params resolve against it.
         */
        public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, StringLookup.a(23020));
            CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.a(23021));
            return new HeaderRow.HeaderViewHolder(binding);
        }

        /** {@link #createViewHolder} as the search result's adapter calls it. */
        public final RecyclerView.ViewHolder create(ViewGroup parent) {
            return createViewHolder(parent);
        }

        private HeaderRowFactory() {
        }

        /**
         * The marker argument is ignored. This public constructor only delegates to the private
         * one so that FACTORY can be built.
         */
        public HeaderRowFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Receives taps on expandable and reserved headers; bind never wires it for month headers.
     */
    public interface HeaderClickListener {
        void onHeaderClick(HeaderRow row);
    }
}
