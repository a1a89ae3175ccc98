/*
 * Stand-in server endpoints (see BankServer) for the app's mortgage and loans.
 */
package server;

final class LoanRoutes {
    private LoanRoutes() {
    }

    static void register(BankServer server) {
    }
}
