/*
 * Shows a page-specific notification on a card-button layout by handing the details, the activity
 * and the listener passed to the constructor to RenvaTorBinder, which does all the view work.
 */
package app.home.cards;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import app.notification.details.RenvaTorBinder;
import app.notification.details.RenvaTorListener;

import viewholders.FragmentViewHolder;

import app.ui.binding.CardButtonBinding2;

import androidx.fragment.app.FragmentActivity;

public final class PageSpecificNotificationHolder extends FragmentViewHolder {

    private final RenvaTorListener listener;

    public PageSpecificNotificationHolder(
            FragmentActivity fragment,
            CardButtonBinding2 binding,
            RenvaTorListener _listener
    ) {
        super(fragment, binding);
        this.listener = _listener;
    }

    public void bind(PageSpecificNotificationDetails details) {
        // The cast relies on the constructor receiving a CardButtonBinding2; false is passed as
        // the binder's last flag on every bind.
        RenvaTorBinder.INSTANCE.bind((CardButtonBinding2) getBinding(), getFragment(), details, listener, false);
    }
}
