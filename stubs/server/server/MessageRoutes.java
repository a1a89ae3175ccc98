/*
 * Stand-in server endpoints (see BankServer) for the app's messages, documents and tax.
 */
package server;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(BankServer server) {
    }
}
