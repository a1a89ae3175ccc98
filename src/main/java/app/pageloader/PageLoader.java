package app.pageloader;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetailsResponse;
import io.reactivex.rxjava3.core.Single;

/**
 * Loads the details of a page notice for the screen that shows it.
 */
public interface PageLoader {
    Single<PageSpecificNotificationDetailsResponse> fetchNotification(String alertId);
}
