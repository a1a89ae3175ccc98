package app.auth2;

import app.observable.Observable2;

public interface SessionFactory {
    /**
     * Runs a request built from the given list and returns its observable.
     */
    Observable2 execute(final ConnectionList p0);
}
