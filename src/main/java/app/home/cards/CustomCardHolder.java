/*
 * Fills a card from a CustomCardItem. It sets the title, subtitle and text, and adds an optional
 * remote image, an optional more-info button that opens a link, and an optional help icon that
 * shows a dialog. bindItem sets every view and wires the listeners. The help text is joined in
 * advance and captured by the icon's listener, and showHelp goes through the gate, so repeated
 * taps can be ignored. When the image view reports a change, the image is shown and the content
 * layout is made invisible.
 */
package app.home.cards;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.notice.BaseActivity;
import app.notice.ContactDetailsDialog;
import app.notice.Notice;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.customcard.model.CustomCardHelp;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardItem;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardMoreInfo;

import app.core.IntentUtils;
import app.core.RateLimiter;

import java.util.Observable;

import app.ui.binding.CardItemBinding;
import res.TintIds;
import belnora.StringLookup;
import viewholders.FragmentViewHolder;

public final class CustomCardHolder extends FragmentViewHolder {
    /**
     * This is an empty holder with no members, so it adds nothing to the card's behaviour.
     */
    public static final Companion Companion = new Companion(null);
    private final RateLimiter gate = new RateLimiter();

    public CustomCardHolder(FragmentActivity fragment, CardItemBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(18038));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(18039));
    }

    /**
     * Runs when the image view notifies a change. 0 is VISIBLE and 4 is INVISIBLE, so the text
     * layout keeps its space but is not drawn.
     */
    private static final void onImageLoaded(CardItemBinding binding, Observable observable, Object arg) {
        binding.imageUrlView.setVisibility(0);
        binding.contentLayout.setVisibility(4);
    }

    private static final void openMoreInfo(CustomCardItem item, CustomCardHolder holder, View view) {
        // The link opens only when a URL is present. The button is shown whenever moreInfo exists,
        // so with a null URL a click does nothing.
        if (item.getMoreInfo().getUrl() != null) {
            IntentUtils.openLink(holder.getFragment(), item.getMoreInfo().getUrl());
        }
    }

    private static final void showHelp(CustomCardHolder holder, CustomCardHelp help, String helpText, View view) {
        if (!holder.gate.shouldProceed()) {
            return;
        }
        ContactDetailsDialog.Factory factory = ContactDetailsDialog.factory;
        String header = help.getHeader();
        // With no header the notice gets no badge.
        Notice.Badge badge = header == null ? null : new Notice.Badge(header, null, 2, null);
        Notice.Action.LabelAction labelAction = new Notice.Action.LabelAction(helpText, null, 2, null);
        // The title comes from a resource string and the body is the joined help text. The
        // remaining arguments keep the Notice defaults.
        Notice notice = new Notice(StringLookup.resolveString(18040), labelAction, badge, null, null, false, false, false, 248, null);
        ContactDetailsDialog contactDetailsDialog = factory.newInstance(notice);
        contactDetailsDialog.show(holder.getFragment().getSupportFragmentManager(), null);
    }

    public void bindItem(CustomCardItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(18041));
        CardItemBinding binding = (CardItemBinding) this.getBinding();
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, StringLookup.resolveString(18042));
        BaseActivity.ViewHelper.tintProgressOrImage(progressBar, ProgressBar.class, TintIds.tint, this.getFragment());
        binding.detailView.setText(item.getCardTitle());
        String imageUrl = item.getImageUrl();
        // With no image URL, the image view's URL and listener are not touched here.
        if (imageUrl != null) {
            binding.imageUrlView.setURL(imageUrl);
            binding.imageUrlView.setOnChangedNotify((observable, arg) -> onImageLoaded(binding, observable, arg));
        }
        binding.subtitleView.setText(item.getTitle());
        binding.titleView.setText(item.getText());
        View actionView = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(actionView, StringLookup.resolveString(18043));
        // 8 is GONE, so the button takes no space when the item has no more-info entry.
        actionView.setVisibility(item.getMoreInfo() != null ? 0 : 8);
        CustomCardMoreInfo customCardMoreInfo = item.getMoreInfo();
        if (customCardMoreInfo != null) {
            binding.actionButton.setText(customCardMoreInfo.getText());
            binding.actionButton.setOnClickListener(view -> openMoreInfo(item, this, view));
        }
        CustomCardHelp customCardHelp = item.getHelp();
        // The icon is shown only for items that have help. The text lines are joined with
        // newlines: for example, lines a, b and c give "a\nb\nc" with no trailing newline, and a
        // null list gives an empty string.
        if (customCardHelp != null) {
            binding.iconView.setVisibility(0);
            StringBuilder stringBuilder = new StringBuilder();
            Iterable lines = item.getHelp().getText();
            int index = 0;
            if (lines != null) {
                for (Object line : lines) {
                    int nextIndex = index + 1;
                    // Stops the int counter from wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    stringBuilder.append((String) line);
                    // Separate lines, but not after the last one
                    if (CollectionsKt.getLastIndex(item.getHelp().getText()) != index) {
                        stringBuilder.append('\n');
                    }
                    index = nextIndex;
                }
            }
            String helpText = stringBuilder.toString();
            // The joined text is built once per bind and captured here, so a tap does not rebuild
            // it.
            binding.iconView.setOnClickListener(view -> showHelp(this, customCardHelp, helpText, view));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
