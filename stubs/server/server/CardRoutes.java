/*
 * Stand-in server endpoints (see BankServer) for the app's cards and wallet: the card overview and
 * each card's details, the card actions (block, unblock, activate, auto-update, notifications),
 * geo-security (regions, card functions, countries, phone number), in-app verification of a wallet
 * token, the data for adding a card to the phone's wallet, and the wallets' tokens with their
 * actions. The cards' state is kept in memory (Cards) and every answer is made from it.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class CardRoutes {
    /** Card statuses as the app reads them: 1 active, 2 not yet activated, 4 blocked. */
    public static final int ACTIVE = 1;
    public static final int NOT_ACTIVATED = 2;
    public static final int BLOCKED = 4;

    /**
     * The status words the app compares answers with. The app's own texts are hidden strings, so
     * the server answers with the same placeholders the app holds for them.
     */
    public static final String STATUS_OK = "OK";
    public static final String PREVERIFICATION_ERROR = "s19968";
    public static final String VERIFICATION_ERROR = "s19674";
    public static final String PROVISIONING_ERROR = "s13377";
    /** The card network and token service provider names the app knows (its lookup table's keys). */
    public static final String NETWORK = "s4799";
    /** The wallet actions the app sends: lock, activate, delete and reset a token; order a new card. */
    public static final String ACTION_LOCK = "s1502";
    public static final String ACTION_ACTIVATE = "s1503";
    public static final String ACTION_DELETE = "s1504";
    public static final String ACTION_RESET = "s1505";
    public static final String ACTION_REORDER = "s10688";

    private static final Map<BankServer, Cards> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private CardRoutes() {
    }

    /** The cards of one running server, for the one who checks what it holds. */
    public static Cards of(BankServer server) {
        return STATES.get(server);
    }

    /** What the bank knows about the user's cards. */
    public static final class Cards {
        public final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
        /** Per card: its regions and its card functions (same shape, type 0 and 1). */
        public final Map<String, List<Map<String, Object>>> regions = new LinkedHashMap<>();
        public final Map<String, List<Map<String, Object>>> functions = new LinkedHashMap<>();
        /** Per region id: its countries. */
        public final Map<String, List<Map<String, Object>>> countries = new LinkedHashMap<>();
        public final Map<String, List<Map<String, Object>>> phones = new LinkedHashMap<>();
        /** The phones' wallets, each with the tokens of the user's cards in it. */
        public final List<Map<String, Object>> wallets = new ArrayList<>();
        /** Wallet tokens by token card id (the id the verification and wallet actions name). */
        public final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
        /** Push-provisioning requests received, in order. */
        public final List<Map<String, Object>> provisioningRequests = new ArrayList<>();
        /** One-time codes handed out for verified tokens. */
        public final Map<String, String> otps = new LinkedHashMap<>();

        Cards() {
            addCard("c1", "Visa Debet", "4571 **** **** 1234", ACTIVE, "Aktivt", false, true);
            addCard("c2", "Mastercard", "5412 **** **** 9876", NOT_ACTIVATED, "Ikke aktiveret", true, false);
            Map<String, Object> c2 = cards.get("c2");
            c2.put("activateWithCode", true);
            c2.put("activationCode", "1234");

            addRegion("c1", regions, "r1", 0, "Europa", 0, "Åben");
            addRegion("c1", regions, "r2", 0, "Resten af verden", 1, "Lukket");
            addRegion("c1", functions, "f1", 1, "Internethandel", 0, "Åben");
            countries.put("r1", new ArrayList<>(List.of(
                    country("Danmark", 0, "Åben"), country("Sverige", 0, "Åben"))));
            countries.put("r2", new ArrayList<>(List.of(
                    country("USA", 1, "Lukket"))));
            phones.put("c1", new ArrayList<>(List.of(phone("p1", "Mobil", "+45 12 34 56 78", false))));

            Map<String, Object> token = new LinkedHashMap<>();
            token.put("maskedPan", "**** 1234");
            token.put("cardName", "Visa Debet");
            token.put("status", "Aktiv");
            token.put("urlToDetails", "mobilbank/wallet/kort?id=t1");
            token.put("cardId", "c1");
            token.put("tokenCardId", "t1");
            token.put("walletId", "w1");
            token.put("tokenRef", "ref-1");
            tokens.put("t1", token);
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("walletName", "Google Wallet");
            wallet.put("walletId", "w1");
            wallet.put("phoneName", "Pixel");
            wallets.add(wallet);
        }

        public void addCard(String id, String name, String number, int status, String statusText,
                boolean canActivate, boolean hasGeoSec) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("cardId", id);
            card.put("cardName", name);
            card.put("cardNumber", number);
            card.put("status", status);
            card.put("statusText", statusText);
            card.put("iconType", 1);
            card.put("cardType", "debit");
            card.put("hasGeoSec", hasGeoSec);
            card.put("urlDetails", "mobilbank/kort/detaljer?cardId=" + id);
            card.put("imageUrl", "https://cards.invalid/" + id + ".png");
            card.put("isInWallet", false);
            card.put("cardHolderName", "Jens Hansen");
            card.put("expiryDate", "2028-05-31T00:00:00Z");
            card.put("expiryDateTxt", "05/28");
            card.put("accountNumber", "1234567890");
            card.put("regNo", "9999");
            card.put("accountName", "Lønkonto");
            card.put("accountOwner", "Jens Hansen");
            card.put("canActivate", canActivate);
            card.put("canReorder", true);
            card.put("activateWithCode", false);
            card.put("canNotify", true);
            card.put("notificationStatus", false);
            card.put("isAutoUpdateOn", false);
            card.put("canAutoUpdateBeSwitched", true);
            card.put("isAddToGoogleWalletAvailable", true);
            card.put("otherDetails", List.of(Map.of("label", "Hævekort", "value", "Ja")));
            card.put("walletTokens", new ArrayList<>());
            cards.put(id, card);
            setStatus(card, status, statusText);
        }

        /** Sets a card's status and what may be done with it next. */
        public void setStatus(Map<String, Object> card, int status, String statusText) {
            card.put("status", status);
            card.put("statusText", statusText);
            card.put("canBlock", status == ACTIVE);
            card.put("canUnblock", status == BLOCKED);
            card.put("canActivate", status == NOT_ACTIVATED);
        }

        private void addRegion(String cardId, Map<String, List<Map<String, Object>>> into, String id, int type,
                String name, int status, String statusText) {
            Map<String, Object> region = new LinkedHashMap<>();
            region.put("type", type);
            region.put("id", id);
            region.put("name", name);
            region.put("status", status);
            region.put("statusText", statusText);
            region.put("toDate", null);
            region.put("toDateTxt", null);
            into.computeIfAbsent(cardId, k -> new ArrayList<>()).add(region);
        }

        private static Map<String, Object> country(String name, int status, String statusText) {
            Map<String, Object> country = new LinkedHashMap<>();
            country.put("name", name);
            country.put("status", status);
            country.put("statusText", statusText);
            return country;
        }

        private static Map<String, Object> phone(String id, String name, String number, boolean selected) {
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("phoneName", name);
            phone.put("phoneNumber", number);
            phone.put("phoneId", id);
            phone.put("isSelected", selected);
            return phone;
        }

        Map<String, Object> region(String cardId, String id) {
            for (Map<String, List<Map<String, Object>>> all : List.of(regions, functions)) {
                for (Map<String, Object> region : all.getOrDefault(cardId, List.of())) {
                    if (id.equals(region.get("id"))) {
                        return region;
                    }
                }
            }
            return null;
        }
    }

    static void register(BankServer server) {
        Cards state = new Cards();
        STATES.put(server, state);
        // The bank's customers may see their cards (24) and set their geo-security (25); the log-in
        // answers these rights (LoginRoutes is registered first).
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.addAll(List.of(24, 25));
        }

        server.on("GET", "/mobilbank/kort/oversigt", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("cardArray", new ArrayList<>(state.cards.values()));
            return BankServer.json(body);
        });
        server.on("GET", "/mobilbank/kort/detaljer", request -> {
            Map<String, Object> card = state.cards.get(request.query("cardId"));
            return card == null ? BankServer.failure("ERROR", "Kortet findes ikke") : BankServer.json(card);
        });

        server.on("POST", "/mobilbank/kort/spaer", request -> withCard(state, request, card -> {
            if (!Boolean.TRUE.equals(card.get("canBlock"))) {
                return BankServer.failure("ERROR", "Kortet kan ikke spærres");
            }
            state.setStatus(card, BLOCKED, "Spærret");
            return text("Kortet er spærret");
        }));
        server.on("POST", "/mobilbank/kort/ophaevspaer", request -> withCard(state, request, card -> {
            if (!Boolean.TRUE.equals(card.get("canUnblock"))) {
                return BankServer.failure("ERROR", "Kortet er ikke spærret");
            }
            state.setStatus(card, ACTIVE, "Aktivt");
            return text("Spærringen er ophævet");
        }));
        server.on("POST", "/mobilbank/kort/aktiver", request -> withCard(state, request, card -> {
            Object code = request.json().get("activationCode");
            if (Boolean.TRUE.equals(card.get("activateWithCode")) && code != null
                    && !code.equals(card.get("activationCode"))) {
                return BankServer.failure("ERROR", "Forkert aktiveringskode");
            }
            if (!Boolean.TRUE.equals(card.get("canActivate"))) {
                return BankServer.failure("ERROR", "Kortet er allerede aktivt");
            }
            state.setStatus(card, ACTIVE, "Aktivt");
            return text("Kortet er aktiveret");
        }));
        server.on("POST", "/mobilbank/kort/setautoupdate", request -> withCard(state, request, card -> {
            if (!Boolean.TRUE.equals(card.get("canAutoUpdateBeSwitched"))) {
                return BankServer.failure("ERROR", "Automatisk opdatering kan ikke ændres");
            }
            card.put("isAutoUpdateOn", Boolean.TRUE.equals(request.json().get("shouldAutoUpdate")));
            return text("Automatisk opdatering er ændret");
        }));
        server.on("POST", "/mobilbank/kort/notification", request -> withCard(state, request, card -> {
            boolean on = Boolean.TRUE.equals(request.json().get("status"));
            card.put("notificationStatus", on);
            return BankServer.json(Map.of("status", on));
        }));

        server.on("GET", "/mobilbank/geo/regioner", request -> {
            String cardId = request.query("cardId");
            if (!state.cards.containsKey(cardId)) {
                return BankServer.failure("ERROR", "Kortet findes ikke");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("phoneNumbers", state.phones.getOrDefault(cardId, List.of()));
            body.put("regions", state.regions.getOrDefault(cardId, List.of()));
            body.put("functions", state.functions.getOrDefault(cardId, List.of()));
            body.put("changeContactNumberUrl", null);
            return BankServer.json(body);
        });
        server.on("GET", "/mobilbank/geo/lande", request -> {
            String regionId = request.query("regionId");
            if (state.region(request.query("cardId"), regionId) == null) {
                return BankServer.failure("ERROR", "Regionen findes ikke");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("regionId", regionId);
            body.put("countries", state.countries.getOrDefault(regionId, List.of()));
            return BankServer.json(body);
        });
        server.on("POST", "/mobilbank/kort/opdaterstatus", request -> {
            Map<String, Object> json = request.json();
            Map<String, Object> region = state.region(String.valueOf(json.get("cardId")), String.valueOf(json.get("id")));
            if (region == null) {
                return BankServer.failure("ERROR", "Regionen findes ikke");
            }
            int status = ((Number) json.get("status")).intValue();
            region.put("status", status);
            region.put("statusText", status == 0 ? "Åben" : "Lukket");
            region.put("toDate", json.get("toDate"));
            // A region's countries follow it.
            for (Map<String, Object> country : state.countries.getOrDefault(region.get("id"), List.of())) {
                country.put("status", status);
                country.put("statusText", region.get("statusText"));
            }
            Map<String, Object> body = new LinkedHashMap<>(region);
            body.put("type", String.valueOf(region.get("type")));
            body.put("responseTxt", "Status er opdateret");
            return BankServer.json(body);
        });
        server.on("POST", "/mobilbank/kort/opdaternummer", request -> {
            Map<String, Object> json = request.json();
            List<Map<String, Object>> phones = state.phones.get(String.valueOf(json.get("cardId")));
            if (phones == null) {
                return BankServer.failure("ERROR", "Kortet findes ikke");
            }
            Object phoneId = json.get("phoneId");
            boolean known = false;
            for (Map<String, Object> phone : phones) {
                boolean selected = phone.get("phoneId").equals(phoneId);
                phone.put("isSelected", selected);
                known |= selected;
            }
            // Any other id is the card's default number (the one on file with the bank).
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("responseTxt", known ? "Telefonnummeret er ændret" : "Standardnummeret bruges");
            return BankServer.json(body);
        });

        server.on("POST", "/mobilbank/kort/preinappverification", request -> {
            Map<String, Object> json = request.json();
            Map<String, Object> token = null;
            for (Map<String, Object> t : state.tokens.values()) {
                if (t.get("tokenRef").equals(json.get("tokenRef"))) {
                    token = t;
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            if (token == null) {
                body.put("status", PREVERIFICATION_ERROR);
                body.put("statusText", "Kortet kendes ikke");
                body.put("walletCardId", "");
                body.put("expiryDate", "");
                body.put("expiryDateTxt", "");
                body.put("cardHolderName", "");
                body.put("imageUrl", "");
                body.put("cardType", "");
                return BankServer.json(body);
            }
            Map<String, Object> card = state.cards.get(token.get("cardId"));
            body.put("status", STATUS_OK);
            body.put("dPan", card.get("cardNumber"));
            body.put("walletCardId", token.get("tokenCardId"));
            body.put("expiryDate", String.valueOf(card.get("expiryDate")).substring(0, 7));
            body.put("expiryDateTxt", card.get("expiryDateTxt"));
            body.put("cardHolderName", card.get("cardHolderName"));
            body.put("imageUrl", card.get("imageUrl"));
            body.put("cardType", card.get("cardType"));
            body.put("regNo", card.get("regNo"));
            return BankServer.json(body);
        });
        server.on("POST", "/mobilbank/kort/inappverification", request -> {
            Object tokenId = request.json().get("appleWalletCardId");
            Map<String, Object> body = new LinkedHashMap<>();
            if (!state.tokens.containsKey(String.valueOf(tokenId))) {
                body.put("status", VERIFICATION_ERROR);
                body.put("statusText", "Kortet kendes ikke");
                return BankServer.json(body);
            }
            String otp = "otp-" + tokenId;
            state.otps.put(String.valueOf(tokenId), otp);
            body.put("status", STATUS_OK);
            body.put("otp", otp);
            return BankServer.json(body);
        });
        server.on("POST", "/mobilbank/kort/inappprovisioning", request -> {
            Map<String, Object> json = request.json();
            state.provisioningRequests.add(json);
            Map<String, Object> card = state.cards.get(String.valueOf(json.get("cardId")));
            Map<String, Object> body = new LinkedHashMap<>();
            if (card == null || !Boolean.TRUE.equals(card.get("isAddToGoogleWalletAvailable"))) {
                body.put("status", PROVISIONING_ERROR);
                body.put("statusText", "Kortet kan ikke lægges i wallet");
                return BankServer.json(body);
            }
            // The customer's address as the bank holds it (street first, postal code and town
            // last) and phone number.
            LoginRoutes.User customer = LoginRoutes.of(server).loggedIn;
            if (customer == null) {
                body.put("status", PROVISIONING_ERROR);
                body.put("statusText", "Ingen kunde logget ind");
                return BankServer.json(body);
            }
            List<String> lines = customer.address;
            String town = lines.size() > 1 ? lines.get(lines.size() - 1) : "";
            int space = town.indexOf(' ');
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("line1", lines.isEmpty() ? "" : lines.get(0));
            address.put("line2", lines.size() > 2 ? String.join(", ", lines.subList(1, lines.size() - 1)) : "");
            address.put("country", "DK");
            address.put("city", town.substring(space + 1));
            address.put("name", card.get("cardHolderName"));
            address.put("phone", HomeRoutes.of(server).phoneNumber.replaceAll("[^+0-9]", ""));
            address.put("postalCode", space < 0 ? "" : town.substring(0, space));
            body.put("status", STATUS_OK);
            body.put("googleProvisioningPayload", "opc-" + card.get("cardId"));
            body.put("address", address);
            body.put("cardNetwork", NETWORK);
            body.put("tokenProvider", NETWORK);
            return BankServer.json(body);
        });

        server.on("GET", "/mobilbank/wallet/oversigt", request -> {
            List<Map<String, Object>> wallets = new ArrayList<>();
            for (Map<String, Object> wallet : state.wallets) {
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> token : state.tokens.values()) {
                    if (token.get("walletId").equals(wallet.get("walletId"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("maskedPan", token.get("maskedPan"));
                        row.put("cardName", token.get("cardName"));
                        row.put("status", token.get("status"));
                        row.put("urlToDetails", token.get("urlToDetails"));
                        cards.add(row);
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("walletName", wallet.get("walletName"));
                row.put("cards", cards);
                wallets.add(row);
            }
            return BankServer.json(Map.of("wallets", wallets));
        });
        server.on("GET", "/mobilbank/wallet/kort", request -> {
            Map<String, Object> token = state.tokens.get(request.query("id"));
            if (token == null) {
                return BankServer.failure("ERROR", "Kortet findes ikke i wallet");
            }
            return BankServer.json(tokenDetails(state, token));
        });
        server.on("POST", "/mobilbank/wallet/action", request -> {
            Map<String, Object> json = request.json();
            String id = String.valueOf(json.get("cardId"));
            Object action = json.get("action");
            if (ACTION_REORDER.equals(action)) {
                Map<String, Object> card = state.cards.get(id);
                if (card == null || !Boolean.TRUE.equals(card.get("canReorder"))) {
                    return BankServer.failure("ERROR", "Der kan ikke bestilles nyt kort");
                }
                card.put("canReorder", false);
                card.put("reordered", true);
                return BankServer.json(Map.of("message", "Et nyt kort er bestilt"));
            }
            Map<String, Object> token = null;
            for (Map<String, Object> t : state.tokens.values()) {
                if (t.get("tokenCardId").equals(id)) {
                    token = t;
                }
            }
            if (token == null) {
                return BankServer.failure("ERROR", "Kortet findes ikke i wallet");
            }
            String message;
            if (ACTION_LOCK.equals(action)) {
                token.put("status", "Låst");
                message = "Kortet er låst i wallet";
            } else if (ACTION_ACTIVATE.equals(action)) {
                token.put("status", "Aktiv");
                message = "Kortet er aktiveret i wallet";
            } else if (ACTION_DELETE.equals(action)) {
                state.tokens.remove(token.get("tokenCardId"));
                message = "Kortet er slettet fra wallet";
            } else if (ACTION_RESET.equals(action)) {
                token.put("status", "Aktiv");
                message = "Kortet er nulstillet i wallet";
            } else {
                return BankServer.failure("ERROR", "Ukendt handling");
            }
            return BankServer.json(Map.of("message", message));
        });
    }

    private static Map<String, Object> tokenDetails(Cards state, Map<String, Object> token) {
        Map<String, Object> wallet = state.wallets.stream()
                .filter(w -> w.get("walletId").equals(token.get("walletId"))).findFirst().orElseThrow();
        String status = String.valueOf(token.get("status"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("maskedPan", token.get("maskedPan"));
        body.put("phoneName", wallet.get("phoneName"));
        body.put("phoneProduct", "Android");
        body.put("walletName", wallet.get("walletName"));
        body.put("walletNo", "1");
        body.put("createdDate", "01-01-2025");
        body.put("expireDate", "31-05-2028");
        body.put("canActivate", status.equals("Låst"));
        body.put("canDelete", true);
        body.put("canLock", status.equals("Aktiv"));
        body.put("canReset", true);
        // The id the wallet actions name is the wallet card's own.
        body.put("cardId", token.get("tokenCardId"));
        body.put("tokenCardId", token.get("tokenRef"));
        body.put("walletId", token.get("walletId"));
        body.put("status", status);
        body.put("phonetype", "Android");
        return body;
    }

    private interface CardAnswer {
        MockResponse answer(Map<String, Object> card) throws Exception;
    }

    private static MockResponse withCard(Cards state, BankServer.Request request, CardAnswer answer) throws Exception {
        Map<String, Object> card = state.cards.get(String.valueOf(request.json().get("cardId")));
        return card == null ? BankServer.failure("ERROR", "Kortet findes ikke") : answer.answer(card);
    }

    private static MockResponse text(String text) {
        return BankServer.json(Map.of("responseTxt", text));
    }
}
