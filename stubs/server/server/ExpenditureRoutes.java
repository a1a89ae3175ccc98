/*
 * Stand-in server endpoints (see BankServer) for the app's my economy (expenditure).
 */
package server;

final class ExpenditureRoutes {
    private ExpenditureRoutes() {
    }

    static void register(BankServer server) {
    }
}
