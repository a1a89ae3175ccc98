/*
 * Receives error text from the GartaRa fetch and from its status check.
 */
package gartara;

public interface GartaRaCallback {
    void onError(String message);
}
