/*
 * Stand-in server endpoints (see BankServer) for the app's bank's pages, micro-frontends,
 * investments, pension, insurance, subscriptions, open banking. The data lives in this class and
 * the tests change it through the fields; what the app sent is kept for the tests to read.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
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
        bank.syncExtras.put("openUiKey", licenceKey());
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

    /**
     * The micro-frontend runtime's licence key as the app sync hands it out: a signed token
     * (header.payload.signature), each byte XOR 4, in Base64.
     */
    public static String licenceKey() {
        try {
            Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
            String header = url.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            String payload = url.encodeToString("{\"sub\":\"mb1\"}".getBytes(StandardCharsets.UTF_8));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PORTALS_PRIVATE_KEY)));
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(key);
            signer.update((header + "." + payload).getBytes(StandardCharsets.UTF_8));
            byte[] token = (header + "." + payload + "." + url.encodeToString(signer.sign())).getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < token.length; i++) {
                token[i] = (byte) (token[i] ^ 4);
            }
            return Base64.getEncoder().encodeToString(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The private half of the licence key pair whose public half the app has as a setting. */
    private static final String PORTALS_PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCn8IQ9OcnuSwGWGXXEFE6uc+6K9RRUgNttexCrXaVgn84kyrPjRUwKeviC+EmBJGfZltxR0nOL0osjyNVziFP1ZDJqlOfXgjBSoQk1GmOtMKIr6k+VT3eZ08m6B+O7I/K9cAk3ScJqpSA93fzrwe7tKdZFXDS6QRaqkcN84wP2593OmC0+JNOQAXGdWGAmVcleq1SDHn1mL15pMtgqqRKDf7Ur5bfnVXr3FE/D8Pst04qWrciUyJwirB1nuQvlvst50DsEFa5jrS5QSoMihCWOuOS4jLJEM4fOPuy3q31WYAKpsV9SdZkdyBob0UHHNTeENEt1lIlgFX7bqKLfojKZAgMBAAECggEAIKT+25TmZPj1CbuQugj1g3E7Iw1BQqzamnUz2A/HxBjEPkAdyBWSEq51LKY9SYptWm06Dfih58HJNK9HGKJdKaPsre2chHaE1KcDbmxfCE0eFPnCtwQfvEngGlaKxLeX6Y2D6RigH1FSS1xhm+VSf4zknw5tnG/nC0hyzs2lGWMHwOzpJRWweVphFbW1c5YLbgx5UfQkEArb4/FPvOkH6+1QV+yZyohwkC7T6T+UrX2TTNiFiR7XM1l7gPLVwok/ubEXeGwN9t9sTW0f30BXIqrd8Em03XIrdqVibw1fSZjTAfQmBdI7ZJbwnH632GFdArywuU8u2OkNldkNTPkdtQKBgQDWn8XyZHO31EHrGalPC1LTwC7zVc43381nCuKYPr/inmCkDR79xGq9obpB/9iItayjI8+fQfYDevNZemoudkAYkvB2GYhlC8oVv21b4MAQYmtD/FDV0SmMS/1IP5V/kC1TBLFu4DmW1dSUommxOxSa+Obgk/FCY9+tye9122B5ZQKBgQDIUL5xz7FUBQn3CWHtb3E+F1dkRKPaWkUXMDsQx0Gs6L+1ebqj8ss/ifayAQPJGqXrzlNQl5D+WA9b+FBDL58gpNWWb3J3ax7hloRlaMwEg4rPply0NdkOm69lkmO+WAH+L84wR6CJZ+vcaw4K/x51Xb9HV719Eeze3JaiSacbJQKBgQDDgWl8ozqyIx0k/ww2n9cEYxWhvfEK/siJ6+V7z/VVhvX7mqQ3gBvHwDH9+wQRjITFW1K+/QQQKYjRYmylBDzg5cE7o4iWm0Wrx+PjhPkQM8cIeChejZjuXy5LCPiy6fAPpr/Gg2SSXRi3iLcEpg/gF4mg28Myue3AzqleT8cy7QKBgQCf2/gwAYzFvYO3VxCEmLQp1hzTEwgkQHf0ynPIrwuVfuVHYU72edOD8IkkgzTPL+oL5kuM/Hgk0ofnYKJFC+MU/RbLCEO0U5OAektMVrbCP2vuzRgcZQDE7K+sAoiBJeDpRqNo2jCel4WeEP1S/0gCZ/83YykAf+al8Cpydw7Z1QKBgCtoeoY5wB/MMOi6jc23Bo+LdddxzMwsts/+kt4Lgt7owywuOoxx99U4bP59mktGWwBjSF8u91CgfM18SQuTF7ADsC9qAl3NzMj1XcEHn43Qt3hrNAzDy1kZCnS/Q87I9NN5pCTAf5DWcResmKcu06Dp0WSlIS2w4ookvlXBvbrI";
}
