/*
 * Stand-in server endpoints (see BankServer) for the app's payments, transfers and signing: the
 * accounts to pay from and to, the default account, fees and signing needs, non-banking days,
 * countries, standing order frequencies and their next payment date, saved recipients (list,
 * create, delete), bank names and senders, the transfer's checks (validatedata, prevalidate,
 * SMS code) and its signing (validate -> MitID -> confirm -> verify), the transfer that needs no
 * signing (validate, create), and the payment slip's endpoints (creditor name, account holder
 * address, check, validate) and the app's usage events. The accounts are Bank's: a transfer or a
 * slip moves the money once signed (confirm), once created (no signing) or at its SMS step. What
 * the payments part knows besides is kept in memory (Payments) and every answer is made from it;
 * what the app sent is kept too (Payments.transfers, Payments.slips).
 */
package server;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
    /** How long the SMS code holds, in minutes (as the app reads the SMS step's timeout). */
    public static final int SMS_TIMEOUT_MINUTES = 5;

    private static final Map<BankServer, Payments> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private PaymentRoutes() {
    }

    /** The payments' state of one running server, for the one who checks what it holds. */
    public static Payments of(BankServer server) {
        return STATES.get(server);
    }

    /** What the bank knows about the user's recipients and payments (the accounts are Bank's). */
    public static final class Payments {
        public String defaultFromAccount = "1234-0001112223";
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
        /** The transfer checked last (prevalidate), which the next step goes on with. */
        Map<String, Object> prevalidated;
        /** The transfers and slips given a transaction id, waiting to be signed or created, by id. */
        final Map<String, Map<String, Object>> awaiting = new LinkedHashMap<>();
        /** What each confirmed transaction was: "transfer" or "slip". */
        final Map<String, String> kinds = new LinkedHashMap<>();
        /** The app's usage events (event id and the other query values), in order. */
        public final List<Map<String, Object>> events = new ArrayList<>();
        /** The payment slip creditors the bank knows, by creditor number. */
        public final Map<String, String> creditors = new LinkedHashMap<>();
        private int nextId = 1;

        Payments() {
            addRecipient("Anna Jensen", "2222-0009876543");
            banks.put("2222", "Anden Bank");
            banks.put("1234", "Banken");
            countries.add(country("DK", "Danmark"));
            countries.add(country("SE", "Sverige"));
            countries.add(country("DE", "Tyskland"));
            frequencies.add(frequency("Hver måned", "MONTHLY"));
            frequencies.add(frequency("Hver 3. måned", "QUARTERLY"));
            frequencies.add(frequency("Hvert år", "YEARLY"));
            creditors.put("12345678", "Elselskabet");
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
        Bank bank = server.bank;

        // Accounts to pay from and to, and the default account to pay from.
        server.on("GET", "/mobilbank/betaling/overfoersel/konti", r -> {
            List<Object> own = new ArrayList<>(bank.accounts());
            return BankServer.json(map("accountsFrom", own, "accountsTo", own));
        });
        server.on("GET", "/mobilbank/stdfrakonto/hent", r -> {
            Map<String, Object> a = bank.account(p.defaultFromAccount);
            return BankServer.json(a == null ? map("accountId", "", "accountName", "")
                    : map("accountId", a.get("accountId"), "accountName", a.get("accountName")));
        });
        server.on("POST", "/mobilbank/stdfrakonto/opdater", r -> {
            Object id = r.json().get("accountId");
            if (id == null || bank.account(String.valueOf(id)) == null) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            p.defaultFromAccount = String.valueOf(id);
            return BankServer.json("OK");
        });

        // Fees and signing needs: between own accounts only the standard (free) transfer; to
        // other accounts also express and instant payment, unless a date is picked (then the
        // standard one only). The standard fee's text names a picked date as the app shows dates.
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/getsigningneedsandpossiblefees", r -> {
            Map<String, Object> body = r.json();
            String to = String.valueOf(body.get("accountTo"));
            boolean own = bank.account(to) != null || Boolean.TRUE.equals(body.get("isInternal"));
            String when = "Standard";
            try {
                when = LocalDate.parse(String.valueOf(body.get("date"))).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            } catch (RuntimeException e) {
                // no date picked (or a date in another form): the standard text
            }
            List<Object> fees = new ArrayList<>();
            fees.add(fee(FEE_STANDARD, when + " (gratis)", true));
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
            LocalDate first;
            try {
                first = LocalDate.parse(String.valueOf(r.query("firstPaymentDate")));
            } catch (RuntimeException e) {
                return BankServer.failure("ERROR", "Ugyldig første betalingsdato");
            }
            LocalDate next = first.plusMonths(months(frequency));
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
        // The sender: the holder of the account, the logged-in customer, with the customer's address.
        server.on("GET", "/mobilbank/betaling/overfoersel/debtor", r -> {
            LoginRoutes.User holder = holder(server, r.query("accountId"));
            if (holder == null) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            Map<String, Object> address = map("addressLine", new ArrayList<>(holder.address));
            return BankServer.json(map("_embedded", map("fullName", holder.name, "postalContactPoint", address)));
        });

        // The transfer's checks: the data, then whether an SMS code is needed.
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validatedata", r -> {
            Map<String, Object> body = r.json();
            String error = check(bank, body);
            if (error != null) {
                return BankServer.failure("ERROR", error);
            }
            return BankServer.json(map("result", "OK"));
        });
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/prevalidate", r -> prevalidate(server, p, r, "prevalidate"));
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/unsignedtransfer/prevalidate", r -> prevalidate(server, p, r, "unsigned"));
        // The right SMS code books the transfer checked last (the app asks nothing further).
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validate/sms", r -> {
            Object code = r.json().get("smsCode");
            if (p.smsCode == null || !p.smsCode.equals(code)) {
                return BankServer.failure("ERROR", "Forkert kode");
            }
            if (p.prevalidated == null) {
                return BankServer.failure("ERROR", "Ingen overførsel");
            }
            transfer(bank, p, p.prevalidated);
            p.awaiting.remove(String.valueOf(p.prevalidated.get("transactionId")));
            p.prevalidated = null;
            record(p, "sms", r.json());
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });

        // Signing: validate gives the transfer checked last its transaction id and answers with
        // the MitID address (which returns to the app's address in the request) and where to
        // confirm; confirmed with MitID's answer, the transfer is booked.
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/validate", r -> {
            Map<String, Object> body = r.json();
            if (p.prevalidated == null) {
                return BankServer.failure("ERROR", "Ingen overførsel");
            }
            if (body.get("appSwitchUrl") == null) {
                return BankServer.failure("ERROR", "Appens adresse mangler");
            }
            String id = transactionId(p);
            p.prevalidated.put("kind", "transfer");
            record(p, "validate", map("transactionId", id));
            return BankServer.json(validation(id, String.valueOf(body.get("appSwitchUrl"))));
        });
        server.on("POST", CONFIRM_PATH, r -> {
            Map<String, Object> body = r.json();
            String id = String.valueOf(body.get("transactionId"));
            if (body.get("mitidResponse") == null) {
                return BankServer.failure("ERROR", "Ikke godkendt");
            }
            Map<String, Object> signed = p.awaiting.remove(id);
            if (signed == null) {
                return BankServer.failure("ERROR", "Ukendt transaktion");
            }
            if (signed == p.prevalidated) {
                p.prevalidated = null;
            }
            transfer(bank, p, signed);
            p.confirmed.add(id);
            p.kinds.put(id, String.valueOf(signed.get("kind")));
            record(p, "confirm", body);
            return BankServer.json(map("confirmUrl", VERIFY_PATH + "?tokenId=" + id));
        });
        server.on("GET", VERIFY_PATH, r -> {
            String id = r.query("tokenId");
            boolean done = p.confirmed.contains(id);
            String what = "slip".equals(p.kinds.get(id)) ? "Indbetalingen" : "Overførslen";
            return BankServer.json(map("resultCode", done ? "OK" : "ERROR",
                    "message", done ? what + " er gennemført" : what + " blev ikke godkendt"));
        });

        // The transfer that needs no signing: checked last, given its transaction id, then created.
        server.on("GET", "/mobilbank/betaling/overfoersel/opret/unsignedtransfer/validate", r -> {
            Map<String, Object> last = p.prevalidated;
            if (last == null) {
                return BankServer.failure("ERROR", "Ingen overførsel");
            }
            String id = transactionId(p);
            List<Object> details = new ArrayList<>();
            details.add(map("label", "Fra konto", "value", String.valueOf(last.get("accountFrom"))));
            details.add(map("label", "Til konto", "value", String.valueOf(last.get("accountTo"))));
            details.add(map("label", "Beløb", "value", Bank.amountText(amount(last))));
            return BankServer.json(map("transactionId", id, "transferDetails", details));
        });
        server.on("POST", "/mobilbank/betaling/overfoersel/opret/createunsignedtransfer", r -> {
            Map<String, Object> body = r.json();
            Map<String, Object> created = p.awaiting.remove(String.valueOf(body.get("transactionId")));
            if (created == null) {
                return BankServer.failure("ERROR", "Ingen overførsel");
            }
            if (created == p.prevalidated) {
                p.prevalidated = null;
            }
            transfer(bank, p, created);
            record(p, "created", body);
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
        // The holder of the account to pay from: the logged-in customer's name and address lines.
        server.on("GET", "/mobilbank/betaling/adresseoplysninger", r -> {
            LoginRoutes.User holder = holder(server, r.query("accountId"));
            if (holder == null) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            List<String> lines = new ArrayList<>(holder.address);
            while (lines.size() < 3) {
                lines.add("");
            }
            return BankServer.json(map("a1", holder.name, "a2", lines.get(0), "a3", lines.get(1), "a4", lines.get(2)));
        });
        server.on("POST", "/mobilbank/betaling/indbetalingskort/opret/validerdata", r -> {
            Map<String, Object> body = r.json();
            Object creditor = body.get("creditor");
            if (creditor != null && String.valueOf(body.get("cardType")).matches("7[135]")
                    && !p.creditors.containsKey(String.valueOf(creditor))) {
                return BankServer.failure("ERROR", "Ukendt kreditor");
            }
            return BankServer.json(map("result", "OK"));
        });
        // The slip to sign: checked as a transfer is, then given its transaction id; confirmed
        // (as a transfer is), the amount leaves the account.
        server.on("POST", "/mobilbank/betaling/indbetalingskort/opret/valider", r -> {
            Map<String, Object> body = r.json();
            String error = check(bank, body);
            if (error != null) {
                return BankServer.failure("ERROR", error);
            }
            p.slips.add(body);
            String id = p.nextTransactionId();
            Map<String, Object> slip = new LinkedHashMap<>(body);
            slip.put("kind", "slip");
            slip.put("textReceiver", null);
            p.awaiting.put(id, slip);
            return BankServer.json(validation(id, String.valueOf(body.get("appSwitchUrl"))));
        });
    }

    /** The validation answer: where MitID signs the transaction (returning to the app's address) and where to confirm it. */
    private static Map<String, Object> validation(String id, String appSwitchUrl) {
        okhttp3.HttpUrl mitId = okhttp3.HttpUrl.get("https://mitid.example/sign").newBuilder()
                .addQueryParameter("transaction", id).addQueryParameter("return", appSwitchUrl).build();
        return map("transactionId", id, "htmlDocument", "<html><body>Godkend betalingen</body></html>",
                "responseUrl", CONFIRM_PATH, "id", id, "url", mitId.toString());
    }

    /** The transaction id of the transfer checked last: given once, the same when asked again. */
    private static String transactionId(Payments p) {
        String id = (String) p.prevalidated.computeIfAbsent("transactionId", key -> p.nextTransactionId());
        p.awaiting.put(id, p.prevalidated);
        return id;
    }

    /** The holder of the customer's account: the logged-in customer (null: no such account or no one logged in). */
    private static LoginRoutes.User holder(BankServer server, String accountId) {
        return server.bank.account(String.valueOf(accountId)) == null ? null : LoginRoutes.of(server).loggedIn;
    }

    /**
     * The money of a transfer or slip moves: from its account, to an own account it names. A
     * standing order's upcoming payment (its first, or the next one when the first is booked
     * today) keeps its frequency, number of payments and end date.
     */
    private static void transfer(Bank bank, Payments p, Map<String, Object> payment) {
        Object to = payment.get("accountTo");
        Object date = payment.get("date");
        Map<String, Object> upcoming = bank.pay(String.valueOf(payment.get("accountFrom")), to == null ? null : String.valueOf(to), amount(payment),
                date == null || String.valueOf(date).isEmpty() ? null : String.valueOf(date),
                String.valueOf(payment.get("textOwn")), payment.get("textReceiver") == null ? null : String.valueOf(payment.get("textReceiver")));
        Object frequency = payment.get("frequency");
        if (frequency == null || String.valueOf(frequency).isEmpty()) {
            return;
        }
        if (upcoming == null) {
            LocalDate first = date == null || String.valueOf(date).isEmpty() ? LocalDate.now() : LocalDate.parse(String.valueOf(date));
            upcoming = bank.pay(String.valueOf(payment.get("accountFrom")), to == null ? null : String.valueOf(to), amount(payment),
                    first.plusMonths(months(String.valueOf(frequency))).toString(), String.valueOf(payment.get("textOwn")), null);
        }
        upcoming.put("frequency", frequency);
        for (Map<String, Object> f : p.frequencies) {
            if (f.get("requestParam").equals(frequency)) {
                upcoming.put("frequencyTxt", f.get("title"));
            }
        }
        Object repeats = payment.get("numberOfRepeats");
        upcoming.put("numberOfRepeats", repeats instanceof Number ? Integer.valueOf(((Number) repeats).intValue()) : repeats);
        upcoming.put("endDate", payment.get("endDate"));
    }

    /** The months between a standing order's payments. */
    private static int months(String frequency) {
        return "YEARLY".equals(frequency) ? 12 : "QUARTERLY".equals(frequency) ? 3 : 1;
    }

    private static BigDecimal amount(Map<String, Object> payment) {
        return new BigDecimal(String.valueOf(payment.get("amount")).replace(",", "."));
    }

    private static void record(Payments p, String step, Map<String, Object> body) {
        Map<String, Object> t = new LinkedHashMap<>(body);
        t.put("step", step);
        p.transfers.add(t);
    }

    /** The bank's check of a transfer: a known own account to pay from, an amount it covers. */
    private static String check(Bank bank, Map<String, Object> body) {
        Map<String, Object> from = bank.account(String.valueOf(body.get("accountFrom")));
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
        try {
            if (body.get("date") != null && !String.valueOf(body.get("date")).isEmpty()) {
                LocalDate.parse(String.valueOf(body.get("date")));
            }
        } catch (RuntimeException e) {
            return "Ugyldig dato";
        }
        double balance = ((Number) from.get("availableAmount")).doubleValue();
        if (amount > balance) {
            return "Der er ikke dækning på kontoen";
        }
        return null;
    }

    private static okhttp3.mockwebserver.MockResponse prevalidate(BankServer server, Payments p, BankServer.Request r, String step) throws Exception {
        Map<String, Object> body = r.json();
        String error = check(server.bank, body);
        if (error != null) {
            return BankServer.failure("ERROR", error);
        }
        p.prevalidated = new LinkedHashMap<>(body);
        record(p, step, body);
        if (p.smsCode == null) {
            return BankServer.json(map("smsConfirmation", false, "smsInfo", null));
        }
        return BankServer.json(map("smsConfirmation", true,
                "smsInfo", map("phoneNumber", HomeRoutes.of(server).phoneNumber, "smsNumber", "1234", "timeout", SMS_TIMEOUT_MINUTES)));
    }
}
