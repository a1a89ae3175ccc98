/*
 * Error carrying two texts: the message is logged behind a prefix looked up by number, while a
 * separate user message is returned for display.
 */
package dk.weldabex.android.mb1.framework;

import belnora.StringLookup;

public class ErrorMessageThrowable extends CustomLogThrowable {

    private final String userMessage;

    public ErrorMessageThrowable(String message, String userMessage) {
        super(message);
        this.userMessage = userMessage;
    }

    @Override
    public String getLogMessage() {
        return StringLookup.resolveString(12823) + getMessage();
    }

    @Override
    public String getUserMessage() {
        return userMessage;
    }
}
