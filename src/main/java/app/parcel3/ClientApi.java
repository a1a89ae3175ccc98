package app.parcel3;

import app.tasks.Observable2;

/**
 * Entry point for sending a Request and observing its result.
 */
public interface ClientApi {
    Observable2 submit(Request request);
}
