/*
 * Stand-in server endpoints (see BankServer) for the app's start: the app sync, which names the
 * bank's phone numbers (from Bank) and its support and privacy pages (at this server's address,
 * which answers them).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class SessionRoutes {
    private SessionRoutes() {
    }

    static void register(BankServer server) {
        Bank bank = server.bank;
        server.on("POST", "/mobilbank/syncapp", request -> {
            Map<String, Object> sync = request.json();
            if (compareVersions(String.valueOf(sync.get("appVersion")), bank.minimumAppVersion) < 0) {
                return BankServer.failure("S", "This version of the app is too old. Update it to go on.");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            answer.put("validUntil", format.format(new Date(System.currentTimeMillis() + bank.syncValidMillis)));
            answer.put("instantPaymentEnabled", true);
            answer.put("supportUrl", request.url.resolve(SUPPORT_PATH).toString());
            answer.put("privatlivUrl", request.url.resolve(PRIVACY_PATH).toString());
            answer.putAll(bank.syncExtras);
            return BankServer.json(answer);
        });
        server.on("GET", SUPPORT_PATH, request -> page("Support", "Call us on " + bank.syncExtras.get("phoneSupport") + "."));
        server.on("GET", PRIVACY_PATH, request -> page("Privacy", "How the bank handles your data."));
    }

    static final String SUPPORT_PATH = "/support";
    static final String PRIVACY_PATH = "/privatliv";

    private static okhttp3.mockwebserver.MockResponse page(String title, String text) {
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><head><title>" + title + "</title></head><body><p>" + text + "</p></body></html>");
    }

    /** Compares the dotted numbers at the start of two versions ("1.2.3-x" against "1.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.].*$", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.].*$", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
