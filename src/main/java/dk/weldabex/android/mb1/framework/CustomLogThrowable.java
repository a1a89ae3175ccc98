package dk.weldabex.android.mb1.framework;

/**
 * Keeps log text separate from user-facing text. It extends Throwable, so catch (Exception) does
 * not catch it.
 */
public abstract class CustomLogThrowable extends Throwable{

    /** The line logged for it; by default its class name, with the message when it has one. */
    public String getLogMessage() {
        return getMessage() == null ? getClassName() : getClassName() + ": " + getMessage();
    }

    public String getUserMessage() {
        return getMessage();
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    /** The tag it is logged under; by default its class name. */
    public String getLogTag() {
        return getClassName();
    }

    public String getTag() {
        return getLogTag();
    }

    public CustomLogThrowable() {

    }

    public CustomLogThrowable(String message) {
        super(message);
    }
}
