/*
 * Fills a card-with-button view binding from one page-specific notification and returns the card
 * root. Clicks on the action button go to the listener's onActionClicked, and clicks on the icon
 * go to onCloseRequested. Each click passes the details object captured when bind ran.
 * RenvaTorDialog calls this with inDialog true, and that flag only adds padding and a headline
 * text style.
 */
package app.notification.details;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;

import androidx.cardview.widget.CardView;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import app.core.ContextUtils;

import app.ui.binding.CardButtonBinding2;

import styles.ThemeRes;

import belnora.StringLookup;

public final class RenvaTorBinder {

    public static final RenvaTorBinder INSTANCE = new RenvaTorBinder();

    private RenvaTorBinder() {
    }

    public final View bind(CardButtonBinding2 binding, Context context, PageSpecificNotificationDetails pageSpecificNotificationDetails, RenvaTorListener renvaTorListener, boolean inDialog) {
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(6284));
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(6285));
        Intrinsics.checkNotNullParameter(pageSpecificNotificationDetails, StringLookup.resolveString(6286));
        Intrinsics.checkNotNullParameter(renvaTorListener, StringLookup.resolveString(6287));
        // The fixed notification label goes into valueText, while the headline goes into
        // labelText.
        binding.valueText.setText(context.getString(StringIds.notificationLabel));
        binding.labelText.setText(pageSpecificNotificationDetails.getHeadline());
        View warningTextView = binding.labelText;
        Intrinsics.checkNotNullExpressionValue(warningTextView, StringLookup.resolveString(6288));
        CharSequence headline = pageSpecificNotificationDetails.getHeadline();
        boolean headlineMissing = false;
        // A null or empty headline hides labelText; 8 is View.GONE and 0 is View.VISIBLE, so a
        // missing headline takes no space in the card.
        if (headline == null || headline.length() == 0) {
            headlineMissing = true;
        }
        warningTextView.setVisibility(!headlineMissing ? 0 : 8);
        binding.detailText.setText(pageSpecificNotificationDetails.getText());
        // The close icon's accessibility text is formatted with the headline, which may be null at
        // this point.
        binding.icon.setContentDescription(context.getString(StringIds.closeNotificationDescription, pageSpecificNotificationDetails.getHeadline()));
        binding.actionButton.setText(pageSpecificNotificationDetails.getActionButtonText());
        // Only a valid URL keeps the button icon and gets an open-link description; any other
        // action URL clears the icon, and the button keeps only its text.
        if (URLUtil.isValidUrl(pageSpecificNotificationDetails.getActionUrl())) {
            binding.actionButton.setContentDescription(context.getString(StringIds.openLinkDescription, pageSpecificNotificationDetails.getActionButtonText()));
        } else {
            binding.actionButton.setIcon(null);
        }
        binding.actionButton.setOnClickListener(view -> onActionButtonClick(renvaTorListener, pageSpecificNotificationDetails, view));
        View materialButton = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, StringLookup.resolveString(6289));
        // Visibility is set after the click listener is attached, so a hidden button keeps its
        // listener but cannot be tapped.
        materialButton.setVisibility(!pageSpecificNotificationDetails.getShowActionButton() ? 8 : 0);
        binding.icon.setOnClickListener(view -> onIconClick(renvaTorListener, pageSpecificNotificationDetails, view));
        if (inDialog) {
            // extra padding and headline style when shown as a dialog
            int dpToPixels = (int) ContextUtils.dpToPixels(context, 8);
            binding.getRoot().setContentPadding(dpToPixels, dpToPixels, dpToPixels, dpToPixels);
            binding.labelText.setTextAppearance(ThemeRes.notificationHeadlineAppearance);
        }
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringLookup.resolveString(6290));
        return root;
    }

    /**
     * The clicked view is ignored; the listener always receives the details bound by bind.
     */
    private static final void onActionButtonClick(RenvaTorListener renvaTorListener, PageSpecificNotificationDetails pageSpecificNotificationDetails, View view) {
        renvaTorListener.onActionClicked(pageSpecificNotificationDetails);
    }

    private static final void onIconClick(RenvaTorListener renvaTorListener, PageSpecificNotificationDetails pageSpecificNotificationDetails, View view) {
        renvaTorListener.onCloseRequested(pageSpecificNotificationDetails);
    }
}
