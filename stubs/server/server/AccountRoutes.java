/*
 * Stand-in server endpoints (see BankServer) for the app's accounts and transactions.
 */
package server;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BankServer server) {
    }
}
