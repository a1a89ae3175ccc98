/*
 * Stand-in server endpoints (see BankServer) for the app's pending payments (outbox).
 */
package server;

final class OutboxRoutes {
    private OutboxRoutes() {
    }

    static void register(BankServer server) {
    }
}
