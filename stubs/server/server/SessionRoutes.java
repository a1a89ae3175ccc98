/*
 * Stand-in server endpoints (see BankServer) for the app's start: the app sync.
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
            answer.putAll(bank.syncExtras);
            return BankServer.json(answer);
        });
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
