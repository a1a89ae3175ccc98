/*
 * Callback contract for a notification card, with one method for the action button and one for a
 * close request, each receiving the shown details.
 */
package app.notification.details;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

public interface RenvaTorListener {

    void onActionClicked(PageSpecificNotificationDetails pageSpecificNotificationDetails);

    void onCloseRequested(PageSpecificNotificationDetails pageSpecificNotificationDetails);
}
