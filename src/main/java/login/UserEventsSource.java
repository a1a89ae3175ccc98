package login;

import io.reactivex.rxjava3.core.Single;

/**
 * Single-method source for loading the user's event list asynchronously.
 */
public interface UserEventsSource {

    Single loadUserEvents();
}
