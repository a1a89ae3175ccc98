/*
 * Submits a Request and returns a Play services Task for the outcome.
 */
package app.parcel3;

import com.google.android.gms.tasks.Task;

public interface ClientApi {
    Task submit(Request request);
}
