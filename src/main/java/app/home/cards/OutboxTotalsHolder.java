/*
 * Binds an outbox totals response onto a two-part card: the right section shows single payments
 * and the left section shows group payments, each with a count, an amount and a warning icon, plus
 * an info button. bindTotals writes the texts and icon visibility first and then installs click
 * listeners. The two sections open activities built by ActivityIntents, and the info button opens
 * a ContactDetailsDialog whose notice carries both section titles. All three handlers share one
 * RateLimiter, so one guard gates a tap on any of them.
 */
package app.home.cards;

import app.core.CurrencyTextUtils;
import app.core.RateLimiter;
import app.notice.ContactDetailsDialog;
import app.notice.Notice;
import app.res.DimenIds;
import app.res.Ids;
import app.res.StringIds;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.ItemPairCardBinding;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.model.GetOutboxTotalsResponse;
import viewholders.FragmentViewHolder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import belnora.StringLookup;

/**
 * Displays two buttons. One for accessing single payments, one for accessing group payments.
 */
public final class OutboxTotalsHolder extends FragmentViewHolder {

    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Taken from the card's right section, though it is declared first; its footer holds the
     * count, its caption the amount and its image the warning icon.
     */
    private final ImageTextBinding2 singlePaymentsBinding;
    private final ImageTextBinding2 groupPaymentsBinding;
    private final View infoButton;

    private final TextView singleCountView;
    private final TextView singleAmountView;
    private final TextView groupCountView;
    private final TextView groupAmountView;
    private final ImageView singleWarningIcon;
    private final ImageView groupWarningIcon;

    /**
     * All three click handlers share this guard, so one decision covers every tap on the card
     * rather than one per button.
     */
    private final RateLimiter clickGuard = new RateLimiter();

    public OutboxTotalsHolder(
            FragmentActivity fragment,
            ItemPairCardBinding binding
    ) {
        super(fragment, binding);

        this.singlePaymentsBinding = binding.rightSection;
        // Group payments sit in the left section, mirroring the single-payments field mapping.
        this.groupPaymentsBinding = binding.leftSection;
        this.infoButton = binding.iconView;

        this.singleCountView = singlePaymentsBinding.footer;
        this.singleAmountView = singlePaymentsBinding.caption;
        this.groupCountView = groupPaymentsBinding.footer;
        this.groupAmountView = groupPaymentsBinding.caption;
        this.singleWarningIcon = singlePaymentsBinding.image;
        this.groupWarningIcon = groupPaymentsBinding.image;
    }

    /**
     * The handlers are static and take the holder explicitly, and the lambdas in bindTotals pass
     * this holder in; the screen opens only when the shared guard lets the tap proceed.
     */
    private static void onSinglePaymentsClick(OutboxTotalsHolder holder, View view) {
        if (holder.clickGuard.shouldProceed()) {
            Intent intent = ActivityIntents.INSTANCE.getIntent(Ids.SLOTGROUP_SINGLE_PAYMENTS_FRAGMENT, holder.getFragment());
            holder.getFragment().startActivity(intent);
        }
    }

    /**
     * Same flow as the single-payments handler, but it targets the group payments screen id.
     */
    private static void onGroupPaymentsClick(OutboxTotalsHolder holder, View view) {
        if (holder.clickGuard.shouldProceed()) {
            Intent intent = ActivityIntents.INSTANCE.getIntent(Ids.SLOTGROUP_SHADOW_PAYMENTS_FRAGMENT, holder.getFragment());
            holder.getFragment().startActivity(intent);
        }
    }

    /**
     * The dialog titles come from the same string resources that name the two sections, so the
     * notice labels match the card; the dialog is shown without a tag.
     */
    private static void onInfoClick(OutboxTotalsHolder holder, View view) {
        if (holder.clickGuard.shouldProceed()) {
            FragmentActivity fragment = holder.getFragment();
            String singleTitle = fragment.getString(StringIds.singlePaymentsTitle);
            String groupTitle = fragment.getString(StringIds.groupPaymentsTitle);
            ContactDetailsDialog.FACTORY
                    .newInstance(
                            new Notice(
                                    StringLookup.get(18215),
                                    new Notice.Action.LabelAction(groupTitle, null, 2, null),
                                    new Notice.Badge(singleTitle, null, 2, null),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    216,
                                    null
                            )
                    )
                    .show(fragment.getSupportFragmentManager(), null);
        }
    }

    /**
     * Sets the left margin to the spacing_md dimension in pixels by editing the existing params
     * object in place; if the view's params are not MarginLayoutParams, the method does nothing.
     */
    private void setStartMargin(TextView tv) {
        int margin = getFragment().getResources().getDimensionPixelSize(DimenIds.spacing_md);
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.leftMargin = margin;
        }
    }

    /**
     * Called on each rebind; every view is written in both branches, so a recycled holder does not
     * keep icon visibility or texts from earlier totals.
     */
    public void bindTotals(GetOutboxTotalsResponse totals) {
        // Single payments
        singleCountView.setText(getBinding().getRoot().getContext().getString(StringIds.singlePaymentsCount, totals.getNumberOfSinglePayments()));
        // The single-payments warning also shows when single payments were rejected, not only when
        // they have errors.
        if (totals.getSinglePaymentsWithError() || totals.getSinglePaymentsRejected()) {
            // The icon stays visible with no margin change to the count.
            singleWarningIcon.setVisibility(View.VISIBLE);
        } else {
            // With the icon gone, the count view gets the start margin instead.
            singleWarningIcon.setVisibility(View.GONE);
            setStartMargin(singleCountView);
        }
        singleAmountView.setText(totals.getSinglePaymentsAmountTxt());
        // Screen readers get the amount text passed through CurrencyTextUtils.removeDots, while
        // the visible text keeps the string exactly as received.
        singleAmountView.setContentDescription(CurrencyTextUtils.removeDots(totals.getSinglePaymentsAmountTxt()));

        // Group payments
        groupCountView.setText(getBinding().getRoot().getContext().getString(StringIds.groupPaymentsCount, totals.getNumberOfGroupPayments()));
        // Unlike single payments, the group warning depends only on the error flag and ignores
        // rejections.
        if (totals.getGroupPaymentsWithError()) {
            groupWarningIcon.setVisibility(View.VISIBLE);
        } else {
            groupWarningIcon.setVisibility(View.GONE);
            setStartMargin(groupCountView);
        }
        groupAmountView.setText(totals.getGroupPaymentsAmountTxt());
        groupAmountView.setContentDescription(CurrencyTextUtils.removeDots(totals.getGroupPaymentsAmountTxt()));

        // Bind click handlers.
        singlePaymentsBinding.getRoot().setOnClickListener(view -> onSinglePaymentsClick(this, view));
        // Each bind replaces the earlier listeners. The lambdas capture this holder and not the
        // totals, so the targets do not depend on which response was bound.
        groupPaymentsBinding.getRoot().setOnClickListener(view -> onGroupPaymentsClick(this, view));
        infoButton.setOnClickListener(view -> onInfoClick(this, view));
    }
}
