package app.home.cards;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import pagenotifications.PageSpecificNotificationHelper;
import pagenotifications.PageSpecificNotificationListener;

import viewholders.FragmentViewHolder;

import app.ui.binding.CardButtonBinding;

import androidx.fragment.app.FragmentActivity;

public final class PageSpecificNotificationHolder extends FragmentViewHolder {

    private final PageSpecificNotificationListener listener;

    public PageSpecificNotificationHolder(
            FragmentActivity fragment,
            CardButtonBinding binding,
            PageSpecificNotificationListener _listener
    ) {
        super(fragment, binding);
        this.listener = _listener;
    }

    /**
     * Rendering is delegated entirely to the helper. The listener is the one given at
     * construction, and the flag is always false here.
     */
    public void bind(PageSpecificNotificationDetails details) {
        PageSpecificNotificationHelper.Companion.show((CardButtonBinding) getBinding(), getFragment(), details, listener, false);
    }
}
