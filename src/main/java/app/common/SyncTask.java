/*
 * A TaskRunner subclass that adds an abstract synchronous runSync step, which takes a TaskContext
 * and may throw MlKitException.
 */
package app.common;

import com.google.mlkit.common.MlKitException;

public abstract class SyncTask extends TaskRunner {
    public abstract Object runSync(TaskContext taskContext) throws MlKitException;

    protected SyncTask(SerialExecutor serialExecutor) {
        super(serialExecutor);
    }
}
