/*
 * Lazily created singleton that keeps the highest-version ValidationResult it has been given.
 */
package app.auth2;

public final class ResponseHolder {
    private static final ValidationResult DEFAULT_STATUS;
    private static ResponseHolder instance;
    private ValidationResult status;

    static {
        DEFAULT_STATUS = new ValidationResult(0, false, false, 0, 0);
    }

    private ResponseHolder() {
    }

    public static synchronized ResponseHolder getInstance() {
        if (ResponseHolder.instance == null) {
            ResponseHolder.instance = new ResponseHolder();
        }
        return ResponseHolder.instance;
    }

    public ValidationResult getStatus() {
        return this.status;
    }

    // Only a newer version replaces the stored status
    public final synchronized void updateStatus(final ValidationResult status) {
        if (status == null) {
            // A null update resets the state to a default status of version 0. A later status
            // replaces it only if its version is above 0.
            this.status = ResponseHolder.DEFAULT_STATUS;
        }
        else {
            // Equal or older versions are dropped. With version 3 stored, an update with version 3
            // is ignored and one with version 4 replaces it.
            if (this.status != null && this.status.getVersion() >= status.getVersion()) {
                return;
            }
            this.status = status;
        }
    }
}
