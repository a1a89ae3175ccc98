package dk.weldabex.android.mb1.framework;

/**
 * Keeps log text separate from user-facing text. It extends Throwable, so catch (Exception) does
 * not catch it.
 */
public abstract class CustomLogThrowable extends Throwable{

    public abstract String getLogMessage();

    public abstract String getUserMessage();

    public CustomLogThrowable() {

    }

    public CustomLogThrowable(String message) {
        super(message);
    }
}
