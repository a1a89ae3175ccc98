/*
 * Stand-in server endpoints (see BankServer) for the app's cards and wallet.
 */
package server;

final class CardRoutes {
    private CardRoutes() {
    }

    static void register(BankServer server) {
    }
}
