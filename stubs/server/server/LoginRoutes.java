/*
 * Stand-in server endpoints (see BankServer) for the app's log-in, log-out, currency, help and contacts.
 */
package server;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BankServer server) {
    }
}
