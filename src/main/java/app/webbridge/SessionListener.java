/*
 * Callbacks that SessionTimeoutMonitor invokes on its activity, which it casts to this type.
 */
package app.webbridge;

public interface SessionListener {
   void onSessionTimeout();

   void onSessionWarning();
}
