/*
 * Stand-in server endpoints (see BankServer) for the app's home, menu, settings and push: the
 * outbox totals (counted from the outbox in Bank) and custom cards of the home screen, the page
 * notices (information alerts), the push subscriptions and the customer's contact details. Its
 * data is kept here, per server.
 */
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeRoutes {
    private static final Map<BankServer, HomeRoutes> ROUTES = new WeakHashMap<>();

    /** A page notice: the page (area) it is shown on and what it says. */
    public static final class Notice {
        public final String alertId;
        public final String areaId;
        public String headline;
        public String text;
        public String actionButtonText;
        public String actionUrl;
        /** The events the app logged for it (closed, followed its link) and whether it was put away. */
        public final List<Map<String, Object>> logged = new ArrayList<>();
        public boolean dismissed;

        public Notice(String alertId, String areaId, String headline, String text) {
            this.alertId = alertId;
            this.areaId = areaId;
            this.headline = headline;
            this.text = text;
        }
    }

    public final List<Map<String, Object>> customCards = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** The push addresses the bank sends to, with the subscribe request that gave each. */
    public final Map<String, Map<String, Object>> pushSubscriptions = new LinkedHashMap<>();
    public String phoneNumber = "+45 12 34 56 78";
    public String email = "kunde@example.com";

    private final BankServer server;

    private HomeRoutes(BankServer server) {
        this.server = server;
    }

    /** The home data of a server. */
    public static synchronized HomeRoutes of(BankServer server) {
        return ROUTES.computeIfAbsent(server, HomeRoutes::new);
    }

    static void register(BankServer server) {
        HomeRoutes home = of(server);
        server.on("GET", "/mobilbank/udbakke/getoutboxtotals", request -> BankServer.json(home.outboxTotals()));
        server.on("GET", "/samplebank/custom-cards/v1/card", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cards", home.customCards);
            return BankServer.json(answer);
        });
        server.on("POST", "/mobilbank/push/subscribe", request -> {
            Map<String, Object> subscribe = request.json();
            String replaced = (String) subscribe.get("replaceAddress");
            if (replaced != null) {
                home.pushSubscriptions.remove(replaced);
            }
            home.pushSubscriptions.put((String) subscribe.get("address"), subscribe);
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("POST", "/mobilbank/push/unsubscribe", request -> {
            home.pushSubscriptions.remove((String) request.json().get("address"));
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("GET", "/online-banking/bff-customer/v1/information-alert/list", request -> {
            List<Map<String, Object>> alerts = new ArrayList<>();
            for (Notice notice : home.notices) {
                if (!notice.dismissed) {
                    Map<String, Object> alert = new LinkedHashMap<>();
                    alert.put("alertId", notice.alertId);
                    alert.put("areaId", notice.areaId);
                    alerts.add(alert);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("infoAlerts", alerts);
            return BankServer.json(answer);
        });
        // The default account to pay from (settings) is the payments' data: PaymentRoutes answers
        // /mobilbank/stdfrakonto/hent and /opdater.
        server.on("GET", "/online-banking/bff-customer/v1/contact-details", request -> {
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("countryCode", "45");
            phone.put("telephoneNumber", home.phoneNumber.replaceAll("[^0-9]", ""));
            phone.put("telephoneNumberForDisplay", home.phoneNumber);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("phoneNumber", phone);
            answer.put("email", home.email);
            return BankServer.json(answer);
        });
    }

    /** Adds a page notice and the endpoints that read it and take what the app did with it. */
    public Notice addNotice(Notice notice) {
        notices.add(notice);
        String path = "/online-banking/bff-customer/v1/information-alert/" + notice.alertId;
        server.on("GET", path + "/get-alert", request -> {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("alertId", notice.alertId);
            details.put("headline", notice.headline);
            details.put("text", notice.text);
            details.put("showActionButton", notice.actionButtonText != null);
            details.put("actionButtonText", notice.actionButtonText);
            details.put("actionUrl", notice.actionUrl);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("GetInfoAlert", details);
            return BankServer.json(answer);
        });
        server.on("POST", path + "/log-alert", request -> {
            notice.logged.add(request.json());
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("POST", path + "/update-alert", request -> {
            notice.dismissed = Boolean.TRUE.equals(request.json().get("dontShowInfoAgain"));
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        return notice;
    }

    private Map<String, Object> outboxTotals() {
        Map<String, Object> totals = new LinkedHashMap<>();
        List<Map<String, Object>> inGroups = new ArrayList<>();
        for (Map<String, Object> group : server.bank.pendingGroups) {
            inGroups.addAll(OutboxRoutes.payments(group));
        }
        put(totals, "single", "Single", server.bank.pendingPayments);
        put(totals, "group", "Group", inGroups);
        return totals;
    }

    private static void put(Map<String, Object> totals, String prefix, String name, List<Map<String, Object>> payments) {
        BigDecimal sum = OutboxRoutes.sum(payments);
        boolean withError = false;
        for (Map<String, Object> payment : payments) {
            withError |= Boolean.TRUE.equals(payment.get("error"));
        }
        totals.put("numberOf" + name + "Payments", payments.size());
        totals.put(prefix + "PaymentsAmount", sum.doubleValue());
        totals.put(prefix + "PaymentsAmountTxt", Bank.amountText(sum) + " kr.");
        totals.put(prefix + "PaymentsCurrency", "DKK");
        totals.put(prefix + "PaymentsWithError", withError);
        totals.put(prefix + "PaymentsRejected", OutboxRoutes.anyRejected(payments));
    }
}
