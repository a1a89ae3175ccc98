/*
 * Stand-in server endpoints (see BankServer) for the app's payments, transfers and signing.
 */
package server;

final class PaymentRoutes {
    private PaymentRoutes() {
    }

    static void register(BankServer server) {
    }
}
