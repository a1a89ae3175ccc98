/*
 * Stand-in server endpoints (see BankServer) for the app's payments, transfers and signing: the
 * accounts to pay from and to, the default account, fees and signing needs, non-banking days,
 * countries, standing order frequencies and their next payment date, saved recipients (list,
 * create, delete), bank names and senders, the transfer's checks (validatedata, prevalidate,
 * SMS code) and its signing (validate -> MitID -> confirm -> verify), the transfer that needs no
 * signing (validate, create), and the payment slip's endpoints (creditor name, account holder
 * address, check, validate) and the app's usage events. What the bank knows is kept in memory (Payments) and every answer is
 * made from it; what the app sent is kept too (Payments.transfers, Payments.slips).
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PaymentRoutes {
    /** The paths that the validation answer names for the confirm and verify steps. */
    public static final String CONFIRM_PATH = "/mobilbank/betaling/bekraeft";
    public static final String VERIFY_PATH = "/mobilbank/betaling/bekraeft/status";
    /** The fee type codes the app knows: standard (empty), express, instant payment. */
    public static final String FEE_STANDARD = "";
    public static final String FEE_EXPRESS = "DK1";
    public static final String FEE_INSTANT = "DK2";

    private static final Map<BankServer, Payments> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private PaymentRoutes() {
    }

    /** The payments' state of one running server, for the one who checks what it holds. */
    public static Payments of(BankServer server) {
        return STATES.get(server);
    }

    /** What the bank knows about the user's accounts, recipients and payments. */
    public static final class Payments {
        /** The user's own accounts, by id. */
        public final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
        public String defaultFromAccount = "1111-0001234567";
        public final List<Map<String, Object>> savedRecipients = new ArrayList<>();
        /** Registration numbers the bank knows the name of. */
        public final Map<String, String> banks = new LinkedHashMap<>();
        public final List<Map<String, Object>> countries = new ArrayList<>();
        public final List<Map<String, Object>> frequencies = new ArrayList<>();
        /** The SMS code that the bank sends, when a transfer asks for one (null: no SMS step). */
        public String smsCode = null;
        /** When true a transfer needs no signing (the SMS and unsigned transfer path). */
        public boolean skipSigning = false;
        /** The transfers the app asked for, in order (each request's JSON body and its step). */
        public final List<Map<String, Object>> transfers = new ArrayList<>();
        /** The payment slips the app asked to pay. */
        public final List<Map<String, Object>> slips = new ArrayList<>();
        /** Signings confirmed, by transaction id. */
        public final List<String> confirmed = new ArrayList<>();
        /** The app's usage events (event id and the other query values), in order. */
        public final List<Map<String, Object>> events = new ArrayList<>();
        /** The payment slip creditors the bank knows, by creditor number. */
        public final Map<String, String> creditors = new LinkedHashMap<>();
        private int nextId = 1;

        Payments() {
            addAccount("1111-0001234567", "Lønkonto", "12.345,67");
            addAccount("1111-0007654321", "Opsparing", "50.000,00");
            addRecipient("Anna Jensen", "2222-0009876543");
            banks.put("2222", "Anden Bank");
            banks.put("1111", "Banken");
            countries.add(country("DK", "Danmark"));
            countries.add(country("SE", "Sverige"));
            countries.add(country("DE", "Tyskland"));
            frequencies.add(frequency("Hver måned", "MONTHLY"));
            frequencies.add(frequency("Hver 3. måned", "QUARTERLY"));
            frequencies.add(frequency("Hvert år", "YEARLY"));
            creditors.put("12345678", "Elselskabet");
        }

        public void addAccount(String id, String name, String balance) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("accountId", id);
            a.put("accountUuid", id);
            a.put("accountIdForDisplay", id);
            a.put("accountName", name);
            a.put("balanceTxt", balance);
            a.put("availableAmountTxt", balance);
            a.put("currency", "DKK");
            accounts.put(id, a);
        }

        public Map<String, Object> addRecipient(String name, String account) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recipientId", "r" + nextId++);
            r.put("recipientName", name);
            r.put("recipientAccount", account);
            r.put("recipientAccountForDisplay", account);
            savedRecipients.add(r);
            return r;
        }

        String nextTransactionId() {
            return "t" + nextId++;
        }
    }

    private static Map<String, Object> country(String code, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("isoCountryCode", code);
        c.put("countryName", name);
        return c;
    }

    private static Map<String, Object> frequency(String title, String id) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("title", title);
        f.put("requestParam", id);
        return f;
    }

    private static Map<String, Object> fee(String type, String text, boolean isDefault) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("feeType", type);
        f.put("feeTxt", text);
        f.put("isDefault", isDefault);
        return f;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Saturdays and Sundays from the date on, for the next 90 days, as yyyy-MM-dd. */
    static List<String> weekends(LocalDate from) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 90; i++) {
            LocalDate d = from.plusDays(i);
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                days.add(d.toString());
            }
        }
        return days;
    }

    static void register(BankServer server) {
        Payments p = new Payments();
        STATES.put(server, p);

        // Accounts to pay from and to, and the default account to pay from.
        server.on("GET", "/mobilbank/betaling/overfoersel/konti", r -> {
            List<Object> own = new ArrayList<>(p.accounts.values());
            return BankServer.json(map("accountsFrom", own, "accountsTo", own));
        });
        server.on("GET", "/mobilbank/stdfrakonto/hent", r -> {
            Map<String, Object> a = p.accounts.get(p.defaultFromAccount);
            return BankServer.json(a == null ? map("accountId", "", "accountName", "")
                    : map("accountId", a.get("accountId"), "accountName", a.get("accountName")));
        });
        server.on("POST", "/mobilbank/stdfrakonto/opdater", r -> {
            Object id = r.json().get("accountId");
            if (id == null || !p.accounts.containsKey(String.valueOf(id))) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            p.defaultFromAccount = String.valueOf(id);
            return BankServer.json("OK");
        });

        // Fees and signing needs: between own accounts only the standard (free) transfer; to
        // other accounts also express and instant payment, unless a date is picked (then the
        // standard one only).
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/getsigningneedsandpossiblefees", r -> {
            Map<String, Object> body = r.json();
            String to = String.valueOf(body.get("accountTo"));
            boolean own = p.accounts.containsKey(to) || Boolean.TRUE.equals(body.get("isInternal"));
            List<Object> fees = new ArrayList<>();
            fees.add(fee(FEE_STANDARD, "Standard (gratis)", true));
            if (!own && !Boolean.TRUE.equals(body.get("isStandingOrder"))) {
                fees.add(fee(FEE_EXPRESS, "Ekspres (5,00 kr.)", false));
                fees.add(fee(FEE_INSTANT, "Straks (2,00 kr.)", false));
            }
            return BankServer.json(map("fees", fees, "skipSigning", own || p.skipSigning));
        });
        server.on("GET", "/mobilbank/transfer/nonbankingdays", r -> {
            String from = r.query("fromDate");
            LocalDate start = LocalDate.now();
            try {
                if (from != null) {
                    start = LocalDate.parse(from);
                }
            } catch (RuntimeException e) {
                // a date in another form: from today
            }
            return BankServer.json(map("nonBankingDays", weekends(start)));
        });
        server.on("GET", "/mobilbank/transfer/countrycodes", r -> BankServer.json(map("countryCodes", p.countries)));

        // Standing orders.
        server.on("GET", "/mobilbank/standingorder/frequency", r -> BankServer.json(map("frequencyOptions", p.frequencies)));
        server.on("GET", "/mobilbank/standingorder/upcomingpaymentdate", r -> {
            String frequency = r.query("frequency");
            boolean known = false;
            for (Map<String, Object> f : p.frequencies) {
                known |= f.get("requestParam").equals(frequency);
            }
            if (!known) {
                return BankServer.failure("ERROR", "Ukendt hyppighed");
            }
            LocalDate first = LocalDate.now();
            try {
                first = LocalDate.parse(String.valueOf(r.query("firstPaymentDate")));
            } catch (RuntimeException e) {
                // a date in another form: from today
            }
            LocalDate next = first.plusMonths("YEARLY".equals(frequency) ? 12 : "QUARTERLY".equals(frequency) ? 3 : 1);
            return BankServer.json(map("upcomingPaymentDate", next.toString()));
        });

        // Saved recipients, bank names and senders.
        server.on("GET", "/mobilbank/transfer/savedrecipients", r ->
                BankServer.json(map("browsePossible", false, "nextPageId", "", "savedRecipients", p.savedRecipients)));
        server.on("POST", "/mobilbank/transfer/savedrecipients/create", r -> {
            Map<String, Object> body = r.json();
            String account = String.valueOf(body.get("recipientAccount"));
            // The account is the registration number (4 digits) and the account number.
            if (!p.banks.containsKey(account.length() >= 4 ? account.substring(0, 4) : account)) {
                return BankServer.failure("ERROR", "Ukendt registreringsnummer");
            }
            p.addRecipient(String.valueOf(body.get("recipientName")), account);
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("POST", "/mobilbank/transfer/savedrecipients/delete", r -> {
            Object id = r.json().get("recipientId");
            boolean removed = p.savedRecipients.removeIf(x -> x.get("recipientId").equals(id));
            return removed ? new okhttp3.mockwebserver.MockResponse().setResponseCode(200)
                    : BankServer.failure("ERROR", "Ukendt modtager");
        });
        server.on("GET", "/mobilbank/transfer/bankname", r -> {
            String name = p.banks.get(String.valueOf(r.query("regNo")));
            return name == null ? BankServer.failure("ERROR", "Ukendt registreringsnummer") : BankServer.json(map("fullName", name));
        });
        server.on("GET", "/mobilbank/betaling/overfoersel/debtor", r -> {
            Map<String, Object> a = p.accounts.get(String.valueOf(r.query("accountId")));
            if (a == null) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            Map<String, Object> address = map("addressLine", List.of("Bankgade 1", "1000 København K"));
            return BankServer.json(map("_embedded", map("fullName", "Mette Hansen", "postalContactPoint", address)));
        });

        // The transfer's checks: the data, then whether an SMS code is needed.
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validatedata", r -> {
            Map<String, Object> body = r.json();
            String error = check(p, body);
            if (error != null) {
                return BankServer.failure("ERROR", error);
            }
            return BankServer.json(map("result", "OK"));
        });
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/prevalidate", r -> prevalidate(p, r, "prevalidate"));
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/unsignedtransfer/prevalidate", r -> prevalidate(p, r, "unsigned"));
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validate/sms", r -> {
            Object code = r.json().get("smsCode");
            if (p.smsCode == null || !p.smsCode.equals(code)) {
                return BankServer.failure("ERROR", "Forkert kode");
            }
            record(p, "sms", r.json());
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });

        // Signing: validate answers with the MitID address and where to confirm.
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validate", r -> {
            String id = p.nextTransactionId();
            record(p, "validate", map("transactionId", id));
            return BankServer.json(validation(id));
        });
        server.on("POST", CONFIRM_PATH, r -> {
            Map<String, Object> body = r.json();
            String id = String.valueOf(body.get("transactionId"));
            if (body.get("mitidResponse") == null) {
                return BankServer.failure("ERROR", "Ikke godkendt");
            }
            p.confirmed.add(id);
            record(p, "confirm", body);
            return BankServer.json(map("confirmUrl", VERIFY_PATH + "?tokenId=" + id));
        });
        server.on("GET", VERIFY_PATH, r -> {
            String id = r.query("tokenId");
            boolean done = p.confirmed.contains(id);
            return BankServer.json(map("resultCode", done ? "OK" : "ERROR",
                    "message", done ? "Overførslen er gennemført" : "Overførslen blev ikke godkendt"));
        });

        // The transfer that needs no signing.
        server.on("GET", "/mobilbank/betaling/overfoersel/opret/unsignedtransfer/validate", r -> {
            Map<String, Object> last = lastTransfer(p);
            if (last == null) {
                return BankServer.failure("ERROR", "Ingen overførsel");
            }
            List<Object> details = new ArrayList<>();
            details.add(map("label", "Fra konto", "value", String.valueOf(last.get("accountFrom"))));
            details.add(map("label", "Til konto", "value", String.valueOf(last.get("accountTo"))));
            details.add(map("label", "Beløb", "value", String.valueOf(last.get("amount"))));
            return BankServer.json(map("transactionId", p.nextTransactionId(), "transferDetails", details));
        });
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/createunsignedtransfer", r -> {
            record(p, "created", r.json());
            return BankServer.json(map("message", "Overførslen er gennemført"));
        });

        // The app's usage events.
        BankServer.Endpoint event = r -> {
            Map<String, Object> e = new LinkedHashMap<>();
            for (String name : r.url.queryParameterNames()) {
                e.put(name, r.query(name));
            }
            p.events.add(e);
            return BankServer.json(map("result", "OK"));
        };
        server.on("GET", "/mobilbank/metrics/event", event);
        server.on("POST", "/mobilbank/metrics/event", event);

        // The payment slip.
        server.on("GET", "/mobilbank/betaling/indbetalingskort/opret/getcreditorname", r ->
                BankServer.json(map("creditorName", p.creditors.get(String.valueOf(r.query("creditorNumber"))))));
        server.on("GET", "/mobilbank/betaling/adresseoplysninger", r ->
                BankServer.json(map("a1", "Mette Hansen", "a2", "Bankgade 1", "a3", "1000 København K", "a4", "")));
        server.on("POST", "/mobilbank/betaling/indbetalingskort/opret/validerdata", r -> {
            Map<String, Object> body = r.json();
            Object creditor = body.get("creditor");
            if (creditor != null && String.valueOf(body.get("cardType")).matches("7[135]")
                    && !p.creditors.containsKey(String.valueOf(creditor))) {
                return BankServer.failure("ERROR", "Ukendt kreditor");
            }
            return BankServer.json(map("result", "OK"));
        });
        server.on("POST", "/mobilbank/betaling/indbetalingskort/opret/valider", r -> {
            Map<String, Object> body = r.json();
            p.slips.add(body);
            String id = p.nextTransactionId();
            return BankServer.json(validation(id));
        });
    }

    private static Map<String, Object> validation(String id) {
        return map("transactionId", id, "htmlDocument", "<html><body>Godkend betalingen</body></html>",
                "responseUrl", CONFIRM_PATH, "id", id, "url", "https://mitid.example/sign?transaction=" + id);
    }

    private static void record(Payments p, String step, Map<String, Object> body) {
        Map<String, Object> t = new LinkedHashMap<>(body);
        t.put("step", step);
        p.transfers.add(t);
    }

    private static Map<String, Object> lastTransfer(Payments p) {
        for (int i = p.transfers.size() - 1; i >= 0; i--) {
            if (p.transfers.get(i).get("accountFrom") != null) {
                return p.transfers.get(i);
            }
        }
        return null;
    }

    /** The bank's check of a transfer: a known own account to pay from, an amount it covers. */
    private static String check(Payments p, Map<String, Object> body) {
        Map<String, Object> from = p.accounts.get(String.valueOf(body.get("accountFrom")));
        if (from == null) {
            return "Ukendt konto";
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(body.get("amount")).replace(",", "."));
        } catch (NumberFormatException e) {
            return "Ugyldigt beløb";
        }
        if (amount <= 0) {
            return "Ugyldigt beløb";
        }
        double balance = Double.parseDouble(String.valueOf(from.get("balanceTxt")).replace(".", "").replace(",", "."));
        if (amount > balance) {
            return "Der er ikke dækning på kontoen";
        }
        return null;
    }

    private static okhttp3.mockwebserver.MockResponse prevalidate(Payments p, BankServer.Request r, String step) throws Exception {
        Map<String, Object> body = r.json();
        String error = check(p, body);
        if (error != null) {
            return BankServer.failure("ERROR", error);
        }
        record(p, step, body);
        if (p.smsCode == null) {
            return BankServer.json(map("smsConfirmation", false, "smsInfo", null));
        }
        return BankServer.json(map("smsConfirmation", true,
                "smsInfo", map("phoneNumber", "+45 12 34 56 78", "smsNumber", "1234", "timeout", 300)));
    }
}
