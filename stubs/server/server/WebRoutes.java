/*
 * Stand-in server endpoints (see BankServer) for the app's bank's pages, micro-frontends, investments, pension, insurance, subscriptions, open banking.
 */
package server;

final class WebRoutes {
    private WebRoutes() {
    }

    static void register(BankServer server) {
    }
}
