/*
 * Row that shows the consent card: a headline, a body, three bullet texts with fixed icons, a tap
 * handler on the title, and a toolbar menu that appears only when consent has been given. Both
 * click handlers forward to the ScreenActions passed in at construction.
 */
package app.mortgage4;

import kotlin.jvm.internal.Intrinsics;

import app.res.DrawableResources;
import app.res.IdResources;
import app.res.LayoutResources;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeCardText;
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;

import app.ui.binding.DetailCardBinding;

import app.common.events.ScreenActions;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class MyHomeConsentViewHolder extends FragmentViewHolder {
    private final ScreenActions presenter;

    public MyHomeConsentViewHolder(FragmentActivity fragment, DetailCardBinding binding, ScreenActions presenter) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(4510));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4511));
        Intrinsics.checkNotNullParameter(presenter, StringLookup.resolveString(4512));
        this.presenter = presenter;
    }

    /**
     * Tapping the title calls presenter.clear(); the view argument is ignored.
     */
    private static final void onInfoClick(MyHomeConsentViewHolder viewHolder, View view) {
        viewHolder.presenter.clear();
    }

    /**
     * Inflating adds menu items to the toolbar, so bind clears the menu before calling this to
     * avoid duplicate entries.
     */
    private final void setupMenu() {
        ((DetailCardBinding) getBinding()).toolbar.inflateMenu(LayoutResources.consentMenu);
        MyHomeConsentViewHolder viewHolder = this;
        ((DetailCardBinding) getBinding()).toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(viewHolder, menuItem));
    }

    /**
     * Only the consent menu item calls presenter.close(); a null item or any other id does
     * nothing, yet true is always returned, marking every click as handled.
     */
    private static final boolean onMenuItemClick(MyHomeConsentViewHolder viewHolder, MenuItem menuItem) {
        if (menuItem != null && menuItem.getItemId() == IdResources.consentMenuItem) {
            viewHolder.presenter.close();
        }
        return true;
    }

    public void bind(MyHomeConsentData myHomeConsentData) {
        Intrinsics.checkNotNullParameter(myHomeConsentData, StringLookup.resolveString(4513));
        // getBullets() must hold at least three entries, because indexes 0, 1 and 2 are read below
        // and a shorter list fails on get.
        MyHomeCardText cardText = myHomeConsentData.getMyHomeTexts().getCard();
        ((DetailCardBinding) getBinding()).infoRow.headlineText.setText(cardText.getHeadline());
        ((DetailCardBinding) getBinding()).infoRow.bodyText.setText(cardText.getBody());
        ((DetailCardBinding) getBinding()).infoRow.firstBulletText.setText((CharSequence) cardText.getBullets().get(0));
        ((DetailCardBinding) getBinding()).infoRow.secondBulletText.setText((CharSequence) cardText.getBullets().get(1));
        ((DetailCardBinding) getBinding()).infoRow.thirdBulletText.setText((CharSequence) cardText.getBullets().get(2));
        ((DetailCardBinding) getBinding()).infoRow.firstBulletIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), DrawableResources.bulletIconFirst));
        ((DetailCardBinding) getBinding()).infoRow.secondBulletIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), DrawableResources.bulletIconSecond));
        ((DetailCardBinding) getBinding()).infoRow.thirdBulletIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), DrawableResources.bulletIconThird));
        MyHomeConsentViewHolder viewHolder = this;
        ((DetailCardBinding) getBinding()).titleView.setOnClickListener(view -> onInfoClick(viewHolder, view));
        ((DetailCardBinding) getBinding()).toolbar.getMenu().clear();
        // The menu was cleared just above, so a recycled row shows no menu when consent is missing
        // and exactly one copy when it is given.
        if (myHomeConsentData.getConsentGiven()) {
            setupMenu();
        }
    }
}
