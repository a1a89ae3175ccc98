/*
 * Stand-in server endpoints (see BankServer) for the app's log-in, log-out, currency, help and contacts.
 * Log-in checks user id and PIN against the customers kept here; the second factor is either the
 * postpone token this server hands out or an approval from the national sign-in app (MitID),
 * which the stand-in approves when the app comes back with an answer for an id it handed out.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class LoginRoutes {

    /** A customer who can log in with the app. */
    public static final class User {
        public final String userId;
        public String pin;
        public String name;
        public String bankReference;
        /** The customer's address lines, as the bank holds them. */
        public List<String> address = new ArrayList<>(Arrays.asList("Bankgade 1", "1000 København K"));
        /**
         * 3: transfers, 4: the payment slip, 28: the latest expenses, 30: the loan products (car
         * loan, fast loan, the credit and loan guide); 12: the message conversations, 13: writing
         * messages, 18: the start-up warnings (rejected payments).
         */
        public List<Integer> authCodes = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 12, 13, 18, 28, 30));
        /** The second factors the bank offers this customer at log-in: "postpone" and/or "mitid". */
        public List<String> factors = new ArrayList<>(Arrays.asList("postpone"));
        /** Wrong PINs in a row; at pinAttempts the mobile code is blocked. */
        public int wrongPins;
        public boolean blocked;
        /** The SCA token bound to one app instance, once the customer chose to be remembered. */
        public String scaToken;
        public String scaInstanceId;
        /** The biometric enrolment: the app instance and the secret it sends instead of the PIN. */
        public String biometricInstanceId;
        public String biometricSecret;
        /** The events the bank has for the customer, each a map with type and description. */
        public final List<Map<String, Object>> events = new ArrayList<>();

        /** The bank reference the app logs in with next time is the user id itself. */
        public User(String userId, String pin, String name) {
            this.userId = userId;
            this.pin = pin;
            this.name = name;
            this.bankReference = userId;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public int pinAttempts = 3;
    /** The operational warnings shown before log-in (their texts). */
    public final List<String> warnings = new ArrayList<>();
    /** The logged-in customer, or null. */
    public User loggedIn;
    public int logins;
    public int logouts;
    /** The customer's advisor, as the contact call answers it (null: none). */
    public Map<String, Object> advisor = new LinkedHashMap<>();
    /** The rates the currency calculator converts with: code, name and middle rate (per 100). */
    public final List<Map<String, Object>> rates = new ArrayList<>();

    private final Map<String, String> postponeTokens = new HashMap<>();
    private final Map<String, String> mitIdApprovals = new HashMap<>();

    private static final Map<BankServer, LoginRoutes> BY_SERVER = new WeakHashMap<>();

    private LoginRoutes() {
        users.put("1234567890", new User("1234567890", "1234", "Anna Jensen"));
        advisor.put("name", "Peter Holm");
        advisor.put("telephoneno", "70 10 20 30");
        advisor.put("bankPlace", "Personal advisor, Aarhus branch");
        advisor.put("imageUrl", null);
        rate("EUR", "Euro", "746.10");
        rate("USD", "US dollar", "689.55");
        rate("SEK", "Svenske kroner", "64.35");
    }

    private void rate(String code, String name, String middle) {
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("currency", code);
        rate.put("currencyName", name);
        rate.put("middleRate", middle);
        rates.add(rate);
    }

    /** The log-in state of a running stand-in server. */
    /** Where the app confirms an approved biometric enrolment. */
    public static final String ENROLL_CONFIRM_PATH = "/mobilbank/touchid/enroll/confirm";
    /** The national sign-in app's page where the customer signs what the bank asks to be signed. */
    public static final String SIGNING_PATH = "/mitid/sign";

    /** The signing page for the signing id, at this server's own address. */
    public static String signingUrl(BankServer.Request request, String id) {
        return request.url.newBuilder().encodedPath(SIGNING_PATH).query(null).addQueryParameter("id", id).build().toString();
    }

    public static LoginRoutes of(BankServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    static void register(BankServer server) {
        LoginRoutes routes = new LoginRoutes();
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, routes);
        }
        server.on("POST", "/mobilbank/sca/prepare", routes::prepare);
        server.on("POST", "/mobilbank/sca/login", routes::login);
        server.on("POST", "/mobilbank/logout", request -> {
            routes.logouts++;
            routes.loggedIn = null;
            return new MockResponse().setResponseCode(200);
        });
        // The customer signs on the signing page: what waited for the signature takes effect.
        server.on("GET", SIGNING_PATH, request -> server.bank.sign(String.valueOf(request.query("id")))
                ? new MockResponse().setBody("Signed")
                : BankServer.failure("ERROR", "Nothing to sign"));
        server.on("GET", "/mobilbank/userevents", request -> {
            Map<String, Object> embedded = new LinkedHashMap<>();
            embedded.put("userEvents", routes.loggedIn == null ? new ArrayList<>() : routes.loggedIn.events);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("_embedded", embedded);
            return BankServer.json(answer);
        });
        server.on("GET", "/mobilbank/trusteddomains", request -> {
            String host = request.url.host();
            Map<String, Object> domain = new LinkedHashMap<>();
            domain.put("name", host);
            domain.put("shouldTrustSub", false);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("fenraToDomain", host);
            answer.put("fenreNix", new ArrayList<>(List.of(domain)));
            return BankServer.json(answer);
        });
        server.on("GET", "/signon/drift/warnings", request -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (String text : routes.warnings) {
                Map<String, Object> warning = new LinkedHashMap<>();
                warning.put("text", text);
                answer.add(warning);
            }
            return BankServer.json(answer);
        });
        server.on("GET", "/mobilbank/valuta/valutakurser", request -> {
            String today = timestamp(new Date());
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> rate : routes.rates) {
                Map<String, Object> item = new LinkedHashMap<>(rate);
                item.put("dateOfRate", today);
                item.put("middleRateTxt", String.valueOf(rate.get("middleRate")).replace('.', ','));
                answer.add(item);
            }
            return BankServer.json(answer);
        });
        server.on("GET", "/mobilbank/kontakt", request -> {
            if (routes.loggedIn == null) {
                return new MockResponse().setResponseCode(401);
            }
            return BankServer.json(routes.advisor == null ? new LinkedHashMap<>() : routes.advisor);
        });
        // The biometric enrolment: the bank has the customer approve it (the national sign-in
        // app), then records the app instance and the secret the app logs in with from then on.
        server.on("POST", "/mobilbank/touchid/enroll", request -> {
            if (routes.loggedIn == null) {
                return new MockResponse().setResponseCode(401);
            }
            Map<String, Object> body = request.json();
            String id = "enroll-" + body.get("appID");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("transactionId", id);
            answer.put("htmlDocument", "<html><body>Godkend biometrisk log-in</body></html>");
            answer.put("responseUrl", ENROLL_CONFIRM_PATH);
            answer.put("id", id);
            answer.put("url", "https://mitid.example/sign?transaction=" + id);
            return BankServer.json(answer);
        });
        server.on("POST", ENROLL_CONFIRM_PATH, request -> {
            Map<String, Object> body = request.json();
            if (routes.loggedIn == null || body.get("mitidResponse") == null || body.get("secretAppRandom") == null) {
                return BankServer.failure("ERROR", "Ikke godkendt");
            }
            routes.loggedIn.biometricInstanceId = text(body.get("appInstanceId"));
            routes.loggedIn.biometricSecret = text(body.get("secretAppRandom"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", "Biometrisk log-in er slået til");
            return BankServer.json(answer);
        });
        server.on("POST", "/mobilbank/touchid/disenroll", request -> {
            Map<String, Object> body = request.json();
            for (User user : routes.users.values()) {
                if (user.biometricInstanceId != null && user.biometricInstanceId.equals(body.get("appID"))) {
                    user.biometricInstanceId = null;
                    user.biometricSecret = null;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", null);
            return BankServer.json(answer);
        });
    }

    /** The customer and credential a log-in request names, or the failure to answer with. */
    private Object check(Map<String, Object> body) {
        Object id = body.get("userId");
        User user = id == null ? null : users.get(String.valueOf(id));
        String pin = text(body.get("pincode"));
        if (user == null) {
            return BankServer.failure("R", "Wrong user id or PIN.");
        }
        if (user.blocked) {
            return BankServer.failure("M", "Your mobile code is blocked. Order a new one to log in again.");
        }
        // The app stamps the time only on a biometric log-in, which sends the secret in place of a PIN.
        if (body.get("UTCTime") != null) {
            String secret = text(body.get("secretAppRandom"));
            String instance = text(body.get("appInstanceId"));
            if (user.biometricSecret == null || !user.biometricSecret.equals(secret) || !instance.equals(user.biometricInstanceId)) {
                return BankServer.failure("T", "Biometric log-in is not set up for this phone. Log in with your PIN.");
            }
            return user;
        }
        if (!pin.equals(user.pin)) {
            user.wrongPins++;
            if (user.wrongPins >= pinAttempts) {
                user.blocked = true;
                return BankServer.failure("M", "Your mobile code is blocked. Order a new one to log in again.");
            }
            return BankServer.failure("R", "Wrong user id or PIN.");
        }
        user.wrongPins = 0;
        return user;
    }

    private MockResponse prepare(BankServer.Request request) throws Exception {
        Map<String, Object> body = request.json();
        Object checked = check(body);
        if (checked instanceof MockResponse) {
            return (MockResponse) checked;
        }
        User user = (User) checked;
        String factor = text(body.get("secondFactor"));
        List<String> options = new ArrayList<>();
        if (factor.isEmpty() || factor.equals("default")) {
            options.addAll(user.factors);
        } else if (user.factors.contains(factor)) {
            options.add(factor);
        } else {
            return BankServer.failure("R", "That way of approving is not available to you.");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("secondFactorOptions", options);
        if (options.contains("postpone")) {
            String token = UUID.randomUUID().toString();
            postponeTokens.put(token, user.userId);
            Map<String, Object> postpone = new LinkedHashMap<>();
            postpone.put("token", token);
            postpone.put("bindSca", false);
            postpone.put("scaInstanceId", null);
            answer.put("postpone", postpone);
        }
        if (options.contains("mitid")) {
            String id = UUID.randomUUID().toString();
            mitIdApprovals.put(id, user.userId);
            Map<String, Object> mitId = new LinkedHashMap<>();
            mitId.put("id", id);
            mitId.put("url", request.url.newBuilder().encodedPath("/mitid/approve").query(null)
                    .addQueryParameter("id", id).build().toString());
            answer.put("mitid", mitId);
        }
        return BankServer.json(answer);
    }

    @SuppressWarnings("unchecked")
    private MockResponse login(BankServer.Request request) throws Exception {
        Map<String, Object> body = request.json();
        Object checked = check(body);
        if (checked instanceof MockResponse) {
            return (MockResponse) checked;
        }
        User user = (User) checked;
        String factor = text(body.get("secondFactor"));
        Map<String, Object> given;
        boolean bind = false;
        String instance = null;
        switch (factor) {
            case "postpone":
                given = (Map<String, Object>) body.get("postpone");
                if (given == null || !user.userId.equals(postponeTokens.remove(text(given.get("token"))))) {
                    return BankServer.failure("R", "The log-in has expired. Log in again.");
                }
                break;
            case "mitid":
                given = (Map<String, Object>) body.get("mitid");
                Map<String, Object> answer = given == null ? null : (Map<String, Object>) given.get("mitidResponse");
                if (given == null || !user.userId.equals(mitIdApprovals.remove(text(given.get("id"))))
                        || answer == null || text(answer.get("response")).isEmpty()) {
                    return BankServer.failure("R", "MitID did not approve the log-in.");
                }
                bind = Boolean.TRUE.equals(given.get("bindSca"));
                instance = text(given.get("scaInstanceId"));
                break;
            case "scatoken":
                given = (Map<String, Object>) body.get("scatoken");
                if (given == null || user.scaToken == null || !user.scaToken.equals(text(given.get("scaToken")))
                        || !text(given.get("scaInstanceId")).equals(user.scaInstanceId)) {
                    user.scaToken = null;
                    return BankServer.failure("C", "This phone is no longer remembered. Log in with MitID.");
                }
                break;
            default:
                return BankServer.failure("R", "Choose a way to approve the log-in.");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("lastUsed", timestamp(new Date()));
        answer.put("bankReference", user.bankReference);
        answer.put("authCodes", user.authCodes);
        answer.put("username", user.name);
        if (bind && !instance.isEmpty()) {
            // The token the app keeps to log in without MitID next time (hex, as the app stores it).
            user.scaToken = UUID.randomUUID().toString().replace("-", "");
            user.scaInstanceId = instance;
            answer.put("scaToken", user.scaToken);
        }
        loggedIn = user;
        logins++;
        return BankServer.json(answer);
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String timestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
