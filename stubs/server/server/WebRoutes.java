/*
 * Stand-in server endpoints (see BankServer) for the app's bank's pages, micro-frontends,
 * investments, pension, insurance, subscriptions, open banking. The data lives in this class and
 * the tests change it through the fields; what the app sent is kept for the tests to read.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class WebRoutes {
    /** The bank's own pages and cards (content elements as the app reads them). */
    public final List<Map<String, Object>> pages = new ArrayList<>();
    /** Icons by their address's path. */
    public final Map<String, byte[]> icons = new LinkedHashMap<>();
    /** Micro-frontends by id: type and route. */
    public final Map<String, Map<String, Object>> registry = new LinkedHashMap<>();
    /** The session token handed out for a bank page at exchange. */
    public String sessionToken = "page-session-1";
    /** The access token the micro-frontends get. */
    public String accessToken = "mfe-access-1";
    /** A third party's consent requests by id: auth type, success and failure address. */
    public final Map<String, Map<String, Object>> tppRequests = new LinkedHashMap<>();
    /** The customer's consents (type, lifecycleStatus, consentId). */
    public final List<Map<String, Object>> consents = new ArrayList<>();
    public String cytezoToken = "cytezo-token-1";
    public final Map<String, Object> pension = new LinkedHashMap<>();
    public final Map<String, Object> healthDeclarations = new LinkedHashMap<>();
    public final Map<String, Object> insurance = new LinkedHashMap<>();

    /** What the app sent: exchanged page addresses, load events, consent requests, ... */
    public final List<String> exchanged = new ArrayList<>();
    public final List<Map<String, Object>> loadEvents = new ArrayList<>();
    public final List<Map<String, Object>> tppAuthorized = new ArrayList<>();
    public final List<Map<String, Object>> tppPrepared = new ArrayList<>();
    public final List<Map<String, Object>> consentRequests = new ArrayList<>();
    public int cacheInvalidations;
    /** How often the app asked for the bank's own content. */
    public int contentRequests;
    public int cytezoInitiations;

    private final BankServer server;

    private WebRoutes(BankServer server) {
        this.server = server;
    }

    /** The routes of a running server. */
    public static WebRoutes of(BankServer server) {
        return INSTANCES.get(server);
    }

    private static final Map<BankServer, WebRoutes> INSTANCES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static void register(BankServer server) {
        WebRoutes routes = new WebRoutes(server);
        INSTANCES.put(server, routes);
        routes.registerAll();
    }

    /** Adds a micro-frontend to the registry. */
    public void addMfe(String uuid, String type, String routePath) {
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("routePath", routePath);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("configuration", configuration);
        registry.put(uuid, entry);
        server.on("GET", "/online-banking/bff-openui-shell-config/v1/registry/" + uuid, request -> BankServer.json(registry.get(uuid)));
    }

    /** Adds an icon the pages can name by its path. */
    public void addIcon(String path, byte[] bytes) {
        icons.put(path, bytes);
        server.on("GET", path, request -> new MockResponse().setBody(new okio.Buffer().write(icons.get(path))));
    }

    private void registerAll() {
        Bank bank = server.bank;
        bank.syncExtras.put("eventLogEnabled", true);
        bank.syncExtras.put("metricLogEnabled", true);
        bank.syncExtras.put("cytezoEnabled", true);
        // The subscriptions service (Cytezo) is a third party's host that can't be had here: an
        // address that answers nothing, so its views start and then show their "no page" notice.
        bank.syncExtras.put("cytezoBaseurlProd", "https://cytezo.invalid/");

        server.on("GET", "/online-banking/bff-app-config/v1/openui/itemconfig", request -> {
            contentRequests++;
            return BankServer.json(pages);
        });
        server.on("POST", "/cem-bec-auth/v1/exchange-token", request -> {
            exchanged.add(String.valueOf(request.json().get("url")));
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", sessionToken);
            return BankServer.json(token);
        });
        server.on("POST", "/cem-bec-auth/v1/revoke-token", request -> new MockResponse().setResponseCode(204));
        server.on("POST", "/openui-log-bff/v1/events/mfe-load", request -> {
            loadEvents.add(request.json());
            return new MockResponse().setResponseCode(204);
        });
        server.on("POST", "/token/oauth2", request -> {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", accessToken);
            token.put("token_type", "Bearer");
            token.put("expires_in", 600);
            return BankServer.json(token);
        });
        server.on("POST", "/mobilbank/cache/invalidate", request -> {
            cacheInvalidations++;
            return new MockResponse().setResponseCode(204);
        });

        server.on("GET", "/mobilbank/openbanking/authorize", request -> {
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("id", request.query("id"));
            call.put("logdata", request.query("logdata"));
            tppAuthorized.add(call);
            Map<String, Object> found = tppRequests.get(request.query("id"));
            return found == null ? BankServer.failure("S", "Unknown request.") : BankServer.json(found);
        });
        server.on("POST", "/mobilbank/psd2/prepare", request -> {
            Map<String, Object> body = request.json();
            tppPrepared.add(body);
            Map<String, Object> found = tppRequests.get(String.valueOf(body.get("id")));
            if (found == null) {
                return BankServer.failure("S", "Unknown request.");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("browserUrl", String.valueOf(request.url.resolve("/netbank/consent?id=" + body.get("id"))));
            answer.put("tppOkUrl", found.get("successUrl"));
            answer.put("tppNotOkUrl", found.get("failureUrl"));
            return BankServer.json(answer);
        });

        server.on("GET", "/mobilbank/samtykke", request -> {
            List<Map<String, Object>> ofType = new ArrayList<>();
            for (Map<String, Object> consent : consents) {
                if (consent.get("type").equals(request.query("type"))) {
                    ofType.add(consent);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("consentsArray", ofType);
            return BankServer.json(answer);
        });
        server.on("POST", "/mobilbank/samtykke/opret", request -> {
            Map<String, Object> body = request.json();
            consentRequests.add(body);
            Map<String, Object> consent = new LinkedHashMap<>(body);
            consent.put("consentId", "consent-" + (consents.size() + 1));
            consents.add(consent);
            return BankServer.json(consent);
        });
        server.on("POST", "/mobilbank/samtykke/opdater", request -> {
            Map<String, Object> body = request.json();
            consentRequests.add(body);
            for (Map<String, Object> consent : consents) {
                if (consent.get("consentId").equals(body.get("consentId"))) {
                    consent.put("lifecycleStatus", body.get("lifecycleStatus"));
                }
            }
            return new MockResponse().setResponseCode(204);
        });
        server.on("POST", "/mobilbank/cytezo/token", request -> {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", cytezoToken);
            return BankServer.json(token);
        });
        server.on("GET", "/mobilbank/cytezo/consentmessage", request -> {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("topMessage", "Subscriptions: " + request.query("type"));
            message.put("bottomMessage", "You can change your mind at any time.");
            return BankServer.json(message);
        });
        server.on("POST", "/mobilbank/cytezo/initiate", request -> {
            cytezoInitiations++;
            return new MockResponse().setResponseCode(204);
        });

        server.on("GET", "/online-banking/bff-customer/v1/letpension-info", request -> BankServer.json(pension));
        server.on("GET", "/online-banking/bff-customer/v1/healthdeclarations", request -> BankServer.json(healthDeclarations));
        server.on("GET", "/mobilbank/partnerbank/insurance", request -> BankServer.json(insurance));
    }
}
