/*
 * Declares two asynchronous Task-returning operations: issue, taking a flag, and getId.
 */
package app.identity;

import com.google.android.gms.tasks.Task;

public interface IdSource {
    Task issue(boolean flag);

    Task getId();
}
