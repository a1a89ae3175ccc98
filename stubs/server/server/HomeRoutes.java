/*
 * Stand-in server endpoints (see BankServer) for the app's home, menu, settings and push.
 */
package server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BankServer server) {
    }
}
