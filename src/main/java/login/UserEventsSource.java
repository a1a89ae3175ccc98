package login;

import T8.o_2;

/**
 * Source of the user's event list.
 */
public interface UserEventsSource {

    o_2 loadUserEvents();
}
