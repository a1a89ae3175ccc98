/*
 * Shows a warning card whose colours, icon, texts and click targets depend on the bound item's
 * type, which bindWarning picks by its ordinal. Types 0 and 1 send clicks on the root and the
 * first button to one fixed target through openTargetActivity, and they differ only in the hard or
 * soft style. Type 2 uses the soft style and leads to the edit or confirm flow of
 * ZalneRiaActivity. Both of those flows call the navigator's onLoadMore after starting the
 * activity. Every click listener is set through ClickListeners.setDebouncedOnClickListener.
 */
package app.home.cards;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import app.model.ExchangeParams;
import resources.ColorResources;
import resources.DrawableResources;
import compat.ColorHelper;
import app.ui.clicks.ClickListeners;
import app.ui.binding.CardPairBinding;
import app.core.ViewAccessibility;
import callbacks.LoadMoreListener;
import app.res.StringIds;
import res.TargetIds;
import belnora.StringLookup;
import landingpage.state.WarningItem;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaActivity;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.settings.ui.LaunchMode;
import modes.LaunchModeMapper;
import viewholders.FragmentViewHolder;

public final class WarningCard extends FragmentViewHolder {
    /**
     * Its onLoadMore is called after the edit or confirm screen is started.
     */
    private final LoadMoreListener navigator;

    public WarningCard(FragmentActivity fragment, CardPairBinding binding, LoadMoreListener navigator) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(15738));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(15739));
        Intrinsics.checkNotNullParameter(navigator, StringLookup.resolveString(15740));
        this.navigator = navigator;
    }

    /**
     * All four dismissWarning helpers open the same target activity. They differ only in which
     * view's listener calls them.
     */
    private static final Unit dismissWarningFromCard(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15741));
        card.openTargetActivity();
        return Unit.INSTANCE;
    }

    private static final Unit dismissWarningFromButton(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15742));
        card.openTargetActivity();
        return Unit.INSTANCE;
    }

    private static final Unit dismissWarningFromRoot(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15743));
        card.openTargetActivity();
        return Unit.INSTANCE;
    }

    private static final Unit dismissWarningFromAction(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15744));
        card.openTargetActivity();
        return Unit.INSTANCE;
    }

    /**
     * Used by the root click in type 2 when the message is empty.
     */
    private static final Unit openEditScreenFromButton(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15745));
        card.openEditScreen();
        return Unit.INSTANCE;
    }

    /**
     * Used by the first button in type 2 when the message is not empty.
     */
    private static final Unit openConfirmScreenFromButton(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15746));
        card.openConfirmScreen();
        return Unit.INSTANCE;
    }

    /**
     * Used by the second button in type 2, in both the empty and non-empty branch.
     */
    private static final Unit openEditScreenFromCard(WarningCard card, View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(15747));
        card.openEditScreen();
        return Unit.INSTANCE;
    }

    /**
     * Applies one colour scheme: the background colour goes to the card, the icon gets its
     * resource and description, and the text colour tints the icon, the label and both buttons, so
     * icon and text always match.
     */
    private final void applyWarningStyle(int backgroundColorRes, int iconRes, int contentDescriptionRes, int textColorRes) {
        ((CardPairBinding) this.getBinding()).card.setCardBackgroundColor(ColorHelper.getColor(this.getFragment(), backgroundColorRes));
        ((CardPairBinding) this.getBinding()).image.setImageResource(iconRes);
        ((CardPairBinding) this.getBinding()).image.setContentDescription(this.getFragment().getString(contentDescriptionRes));
        ((CardPairBinding) this.getBinding()).image.setColorFilter(ColorHelper.getColor(this.getFragment(), textColorRes));
        ((CardPairBinding) this.getBinding()).label.setTextColor(ColorHelper.getColor(this.getFragment(), textColorRes));
        ((CardPairBinding) this.getBinding()).firstButton.setTextColor(ColorHelper.getColor(this.getFragment(), textColorRes));
        ((CardPairBinding) this.getBinding()).secondButton.setTextColor(ColorHelper.getColor(this.getFragment(), textColorRes));
    }

    /**
     * Builds launch parameters for edit mode. openConfirmScreen differs only in its LaunchMode and
     * the name string it resolves, and the other parameters are the same fixed values.
     */
    private final void openEditScreen() {
        Context context = this.getFragment();
        ZalneRiaActivity.Companion companion = ZalneRiaActivity.companion;
        FragmentActivity activity = this.getFragment();
        String key = LaunchModeMapper.INSTANCE.toKey(LaunchMode.EDIT);
        String name = StringLookup.resolveString(15748);
        ExchangeParams exchangeParams = new ExchangeParams(name, key, false, true, 0, 0, 52, null);
        context.startActivity(companion.createIntent(activity, exchangeParams));
        // Runs right after startActivity asks for the new screen, so the navigator is told as soon
        // as the launch is requested.
        this.navigator.onLoadMore();
    }

    private final void openConfirmScreen() {
        Context context = this.getFragment();
        ZalneRiaActivity.Companion companion = ZalneRiaActivity.companion;
        FragmentActivity activity = this.getFragment();
        String key = LaunchModeMapper.INSTANCE.toKey(LaunchMode.CONFIRM);
        String name = StringLookup.resolveString(15749);
        ExchangeParams exchangeParams = new ExchangeParams(name, key, false, true, 0, 0, 52, null);
        context.startActivity(companion.createIntent(activity, exchangeParams));
        this.navigator.onLoadMore();
    }

    public void bindWarning(WarningItem warningItem) {
        Intrinsics.checkNotNullParameter(warningItem, StringLookup.resolveString(15750));
        ((CardPairBinding) this.getBinding()).label.setText(warningItem.getMessage());
        // These four strings are only messages for the not-null checks below.
        String firstButtonMessage = StringLookup.resolveString(15751);
        String rootMessage = StringLookup.resolveString(15752);
        String textMessage = StringLookup.resolveString(15753);
        String cardMessage = StringLookup.resolveString(15754);
        // Dispatches on the enum's ordinal: 0 is hard, 1 and 2 are soft. An ordinal with no case
        // here reaches default and throws NoWhenBranchMatchedException, so each new type needs its
        // own case.
        switch (warningItem.getType().ordinal()) {
            case 0: {
                // Only the style differs from case 1. In both cases the root and the first button
                // open the target activity, and the card gets an accessibility action label.
                this.applyWarningStyle(ColorResources.colorBackgroundHard, DrawableResources.iconHard, StringIds.hardContentDescription, ColorResources.colorTintHard);
                CardView root = ((CardPairBinding) this.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, rootMessage);
                ClickListeners.setDebouncedOnClickListener(root, view -> dismissWarningFromCard(this, (View) view));
                MaterialButton firstButton = ((CardPairBinding) this.getBinding()).firstButton;
                Intrinsics.checkNotNullExpressionValue(firstButton, firstButtonMessage);
                ClickListeners.setDebouncedOnClickListener(firstButton, view -> dismissWarningFromButton(this, (View) view));
                CardView card = ((CardPairBinding) this.getBinding()).card;
                Intrinsics.checkNotNullExpressionValue(card, cardMessage);
                String actionText = this.itemView.getContext().getString(StringIds.cardActionText);
                Intrinsics.checkNotNullExpressionValue(actionText, textMessage);
                ViewAccessibility.setActionText(card, actionText);
                break;
            }
            case 1: {
                this.applyWarningStyle(ColorResources.colorBackgroundSoft, DrawableResources.iconSoft, StringIds.softContentDescription, ColorResources.colorTintSoft);
                CardView root = ((CardPairBinding) this.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, rootMessage);
                ClickListeners.setDebouncedOnClickListener(root, view -> dismissWarningFromRoot(this, (View) view));
                MaterialButton firstButton = ((CardPairBinding) this.getBinding()).firstButton;
                Intrinsics.checkNotNullExpressionValue(firstButton, firstButtonMessage);
                ClickListeners.setDebouncedOnClickListener(firstButton, view -> dismissWarningFromAction(this, (View) view));
                CardView card = ((CardPairBinding) this.getBinding()).card;
                Intrinsics.checkNotNullExpressionValue(card, cardMessage);
                String actionText = this.itemView.getContext().getString(StringIds.cardActionText);
                Intrinsics.checkNotNullExpressionValue(actionText, textMessage);
                ViewAccessibility.setActionText(card, actionText);
                break;
            }
            case 2: {
                this.applyWarningStyle(ColorResources.colorBackgroundSoft, DrawableResources.iconSoft, StringIds.softContentDescription, ColorResources.colorTintSoft);
                // An empty message puts in a fallback reason, hides the first button and makes the
                // root open the edit screen. Otherwise the message fills the reason template and
                // the first button opens the confirm screen. For example, an empty message gives
                // the template filled with the reasonFallback string.
                if (warningItem.getMessage().length() == 0) {
                    ((CardPairBinding) this.getBinding()).label.setText(this.itemView.getContext().getString(StringIds.reasonTemplate, this.itemView.getContext().getString(StringIds.reasonFallback)));
                    // The first button has no action in this branch, so it is hidden.
                    ViewAccessibility.hide(((CardPairBinding) this.getBinding()).firstButton);
                    CardView card = ((CardPairBinding) this.getBinding()).card;
                    Intrinsics.checkNotNullExpressionValue(card, cardMessage);
                    String detailsText = this.itemView.getContext().getString(StringIds.detailsText);
                    Intrinsics.checkNotNullExpressionValue(detailsText, textMessage);
                    ViewAccessibility.setActionText(card, detailsText);
                    CardView root = ((CardPairBinding) this.getBinding()).getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, rootMessage);
                    ClickListeners.setDebouncedOnClickListener(root, view -> openEditScreenFromButton(this, (View) view));
                } else {
                    ((CardPairBinding) this.getBinding()).label.setText(this.itemView.getContext().getString(StringIds.reasonTemplate, warningItem.getMessage()));
                    // Shown again explicitly, because an earlier bind of the same view may have
                    // hidden it.
                    ViewAccessibility.show(((CardPairBinding) this.getBinding()).firstButton);
                    ((CardPairBinding) this.getBinding()).firstButton.setText(this.itemView.getContext().getString(StringIds.confirmButtonText));
                    MaterialButton firstButton = ((CardPairBinding) this.getBinding()).firstButton;
                    Intrinsics.checkNotNullExpressionValue(firstButton, firstButtonMessage);
                    // After the listener is set, both buttons are made focusable and set to
                    // importance 1, which is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers
                    // reach them.
                    ClickListeners.setDebouncedOnClickListener(firstButton, view -> openConfirmScreenFromButton(this, (View) view));
                    ((CardPairBinding) this.getBinding()).firstButton.setFocusable(true);
                    ((CardPairBinding) this.getBinding()).firstButton.setImportantForAccessibility(1);
                    ((CardPairBinding) this.getBinding()).secondButton.setFocusable(true);
                    ((CardPairBinding) this.getBinding()).secondButton.setImportantForAccessibility(1);
                }
                ((CardPairBinding) this.getBinding()).secondButton.setText(this.itemView.getContext().getString(StringIds.detailsText));
                // In both branches the second button shows the details text and opens the edit
                // screen.
                ViewAccessibility.show(((CardPairBinding) this.getBinding()).secondButton);
                MaterialButton secondButton = ((CardPairBinding) this.getBinding()).secondButton;
                Intrinsics.checkNotNullExpressionValue(secondButton, StringLookup.resolveString(15755));
                ClickListeners.setDebouncedOnClickListener(secondButton, view -> openEditScreenFromCard(this, (View) view));
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Public, so other code can open the same target. It builds the intent from the fixed
     * warningTarget id and the hosting activity.
     */
    public final void openTargetActivity() {
        Intent intent = ActivityIntents.companion.createIntent(TargetIds.warningTarget, this.getFragment());
        this.getFragment().startActivity(intent);
    }
}
