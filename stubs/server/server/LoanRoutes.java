/*
 * Stand-in server endpoints (see BankServer) for the app's mortgage and loans: the car loan and
 * fast loan products with their calculation and application, the credit and loan guide's steps,
 * and the mortgage overview (the "my home" consent included), a mortgage's details and the legacy
 * mortgage loan list. The state is kept in memory (Loans) and every answer is made from it.
 */
package server;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class LoanRoutes {
    /** The product actions the user is approved for (the log-in's entitlements name them). */
    public static final String CARLOAN_ACTION = "carloan-1";
    public static final String FASTLOAN_ACTION = "fastloan-1";
    public static final String GUIDE_ID = "creditguide-1";
    /** The codes the app knows the car loan, the fast loan and the credit guide by (its hidden strings 13866-13868). */
    static final String CARLOAN_CODE = "s13866";
    static final String FASTLOAN_CODE = "s13867";
    static final String GUIDE_CODE = "s13868";
    /**
     * The type the app creates the "my home" consent with at the bank's consent service (WebRoutes),
     * and the status it withdraws a consent with (its hidden strings 0x569e and 0x569b).
     */
    public static final String MY_HOME_CONSENT_TYPE = "MIT_HJEM";
    public static final String WITHDRAWN_STATUS = "WITHDRAWN";
    /** Yearly interest of the loans the bank calculates, in per cent. */
    public static final BigDecimal INTEREST_PCT = new BigDecimal("6");

    private static final Map<BankServer, Loans> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private LoanRoutes() {
    }

    /** The loans of one running server, for the one who checks what it holds. */
    public static Loans of(BankServer server) {
        return STATES.get(server);
    }

    /** What the bank knows about the user's loans and mortgages. */
    public static final class Loans {
        /** Calculations made, by transaction id: what was asked and what was answered. */
        public final Map<String, Map<String, Object>> calculations = new LinkedHashMap<>();
        /** Applications received (car loan, fast loan, credit-loan guide), in order. */
        public final List<Map<String, Object>> applications = new ArrayList<>();
        /** Accounts a loan can be paid out to (deposit) and paid from (debit). */
        public final List<Map<String, Object>> accounts = new ArrayList<>();
        public final List<Map<String, Object>> mortgages = new ArrayList<>();
        /** The "my home" consent: given or not, and its id once given. */
        public boolean consentGiven;
        public String consentId;
        public final List<String> revokedConsents = new ArrayList<>();
        private int next = 1;

        Loans() {
            accounts.add(account("1234-5678901", "Lønkonto", "12.345,67"));
            accounts.add(account("1234-1112223", "Budgetkonto", "2.000,00"));
            mortgages.add(mortgage("ML-1001", "Kontantlån", "1250000", "1.250.000,00", "Strandvejen 1, 2900 Hellerup"));
            mortgages.add(mortgage("ML-1002", "Obligationslån", "400000", "400.000,00", "Strandvejen 1, 2900 Hellerup"));
        }

        private static Map<String, Object> account(String id, String name, String amountTxt) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", name);
            a.put("accountId", id);
            a.put("amountTxt", amountTxt);
            a.put("currency", "DKK");
            return a;
        }

        private static Map<String, Object> mortgage(String number, String name, String amount, String amountTxt, String address) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("loanNumber", number);
            m.put("displayName", name);
            m.put("amount", amount);
            m.put("amountTxt", amountTxt);
            m.put("currency", "DKK");
            m.put("propertyAddress", address);
            m.put("mortgageProvider", "Realkredit");
            return m;
        }

        synchronized String nextId(String prefix) {
            return prefix + "-" + next++;
        }
    }

    /** The monthly payment of an annuity loan of the amount over the years at INTEREST_PCT. */
    public static BigDecimal monthlyPayment(BigDecimal amount, int years) {
        int months = Math.max(1, years) * 12;
        double r = INTEREST_PCT.doubleValue() / 100 / 12;
        double payment = amount.doubleValue() * r / (1 - Math.pow(1 + r, -months));
        return new BigDecimal(payment, MathContext.DECIMAL64).setScale(2, RoundingMode.HALF_UP);
    }

    static void register(BankServer server) {
        Loans state = new Loans();
        STATES.put(server, state);

        // The products the user is approved for, read at log-in (for a customer with the loan
        // products' authorisation, 30). The app finds each by its code, which it holds as a hidden
        // string: the codes here are the values those strings stand for in this build.
        server.on("GET", "/mobilbank/products/list", request -> {
            List<Map<String, Object>> actions = new ArrayList<>();
            actions.add(product("actionId", CARLOAN_ACTION, "actionCode", CARLOAN_CODE, "Billån"));
            actions.add(product("actionId", FASTLOAN_ACTION, "actionCode", FASTLOAN_CODE, "Hurtiglån"));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("productActions", actions);
            list.put("productGuides", List.of(product("guideId", GUIDE_ID, "guideCode", GUIDE_CODE, "Kredit- og låneguide")));
            return BankServer.json(list);
        });

        // Car loan: the default product, the calculation, the accounts, the application.
        server.on("GET", "/mobilbank/products/carloan/getdefaultproduct", request -> {
            if (!CARLOAN_ACTION.equals(request.query("actionId"))) {
                return BankServer.failure("ERROR", "Produktet findes ikke");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("actionId", CARLOAN_ACTION);
            p.put("productId", "car-std");
            p.put("productActionDescription", "Billån");
            p.put("minCarPrice", "50000");
            p.put("minCarPriceTxt", "50.000");
            p.put("maxCarPrice", "800000");
            p.put("maxCarPriceTxt", "800.000");
            p.put("minDepositPct", "20");
            p.put("minDepositPctTxt", "20 %");
            p.put("maxDepositPct", "90");
            p.put("maxDepositPctTxt", "90 %");
            p.put("fellowApplicantPossible", true);
            List<Map<String, Object>> years = new ArrayList<>();
            years.add(year("y0", "Ny bil", 1, 7));
            years.add(year("y5", "1-5 år gammel", 1, 5));
            p.put("manufactureYear", years);
            p.put("telephoneno", "70 10 20 30");
            p.put("bankPlace", "Hovedkontoret");
            p.put("name", "Lånerådgiver");
            return BankServer.json(p);
        });
        server.on("GET", "/mobilbank/products/carloan/calculateloan", request -> {
            BigDecimal price = new BigDecimal(request.query("carPrice"));
            BigDecimal deposit = new BigDecimal(request.query("depositAmount"));
            if (deposit.compareTo(price.multiply(new BigDecimal("0.20"))) < 0) {
                return BankServer.failure("ERROR", "Udbetalingen skal være mindst 20 %");
            }
            BigDecimal amount = price.subtract(deposit);
            int years = request.query("termYears") == null ? 5 : Integer.parseInt(request.query("termYears"));
            return BankServer.json(calculation(state, "car", request.query("actionId"), amount, years));
        });
        server.on("GET", "/mobilbank/products/carloan/getaccounts", request -> BankServer.json(accounts(state)));
        server.on("POST", "/mobilbank/products/carloan/apply", request -> apply(state, "carloan", request.json(),
                "Din ansøgning om billån er modtaget", false));

        // Fast loan.
        server.on("GET", "/mobilbank/products/fastloan/getdefaultproduct", request -> {
            if (!FASTLOAN_ACTION.equals(request.query("actionId"))) {
                return BankServer.failure("ERROR", "Produktet findes ikke");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("actionId", FASTLOAN_ACTION);
            p.put("productId", "fast-std");
            p.put("productActionDescription", "Hurtiglån");
            p.put("minLoanAmount", "5000");
            p.put("minLoanAmountTxt", "5.000");
            p.put("maxLoanAmount", "100000");
            p.put("maxLoanAmountTxt", "100.000");
            p.put("minTermYears", 1);
            p.put("maxTermYears", 5);
            p.put("telephoneno", "70 10 20 30");
            p.put("bankPlace", "Hovedkontoret");
            p.put("name", "Lånerådgiver");
            return BankServer.json(p);
        });
        server.on("GET", "/mobilbank/products/fastloan/calculateloan", request -> {
            BigDecimal amount = new BigDecimal(request.query("amount"));
            if (amount.compareTo(new BigDecimal("5000")) < 0 || amount.compareTo(new BigDecimal("100000")) > 0) {
                return BankServer.failure("ERROR", "Beløbet skal være mellem 5.000 og 100.000");
            }
            int years = request.query("termYears") == null ? 1 : Integer.parseInt(request.query("termYears"));
            return BankServer.json(calculation(state, "fast", request.query("actionId"), amount, years));
        });
        server.on("GET", "/mobilbank/products/fastloan/getaccounts", request -> BankServer.json(accounts(state)));
        server.on("GET", "/mobilbank/products/fastloan/gettexts", request -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("textAdvice", "Vi kontakter dig, hvis vi har brug for flere oplysninger.");
            t.put("textDecline", "Nej tak");
            t.put("textButton", "Ansøg");
            t.put("textConfirm", "Jeg bekræfter oplysningerne");
            t.put("telephoneno", "70 10 20 30");
            return BankServer.json(t);
        });
        server.on("POST", "/mobilbank/products/fastloan/apply", request -> apply(state, "fastloan", request.json(),
                "Dit hurtiglån er udbetalt", false));

        // The credit and loan guide.
        server.on("GET", "/mobilbank/products/initializeguide", request -> {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("telephoneno", "70 10 20 30");
            g.put("bankPlace", "Hovedkontoret");
            g.put("name", "Lånerådgiver");
            return BankServer.json(g);
        });
        server.on("GET", "/mobilbank/products/guidelist", request -> {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("isLoanAvailable", true);
            g.put("isCreditAvailable", true);
            g.put("isNewLoanAvailable", true);
            g.put("isNewCreditAvailable", true);
            g.put("accountsLoan", new ArrayList<>(state.accounts));
            g.put("accountsCredit", new ArrayList<>(state.accounts));
            return BankServer.json(g);
        });
        server.on("GET", "/mobilbank/products/loan/initialize", request -> {
            Map<String, Object> init = calculation(state, "loan", request.query("accountId"), new BigDecimal("50000"), 5);
            init.put("minTerm", 1);
            init.put("maxTerm", 10);
            init.put("minPayment", "500");
            init.put("minPaymentTxt", "500");
            init.put("maxPayment", "10000");
            init.put("maxPaymentTxt", "10.000");
            init.put("calculatedTerm", 5);
            init.put("stepPayment", "100");
            init.put("stepTerm", 1);
            return BankServer.json(init);
        });
        server.on("GET", "/mobilbank/products/loan/calculateloan", request -> {
            // The term is months of payments for the payment asked, on 50.000 at INTEREST_PCT.
            BigDecimal payment = new BigDecimal(request.query("payment"));
            BigDecimal interest = new BigDecimal("50000").multiply(INTEREST_PCT).divide(new BigDecimal("1200"), 2, RoundingMode.HALF_UP);
            if (payment.compareTo(interest) <= 0) {
                return BankServer.failure("ERROR", "Ydelsen dækker ikke renterne");
            }
            int months = (int) Math.ceil(-Math.log(1 - 50000 * INTEREST_PCT.doubleValue() / 1200 / payment.doubleValue())
                    / Math.log(1 + INTEREST_PCT.doubleValue() / 1200));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("calculatedTerm", (months + 11) / 12);
            c.put("calculatedTermTxt", months + " mdr.");
            c.put("calculatedPayment", payment.toPlainString());
            c.put("calculatedPaymentTxt", payment.toPlainString());
            c.put("smallDetails", List.of(detail("Løbetid", months + " mdr.")));
            c.put("extraDetails", List.of(detail("Rente", INTEREST_PCT + " %")));
            return BankServer.json(c);
        });
        server.on("GET", "/mobilbank/products/credit/calculatecredit", request ->
                BankServer.json(calculation(state, "credit", request.query("accountId"), new BigDecimal("25000"), 1)));
        server.on("GET", "/mobilbank/products/loan/details", request -> BankServer.json(details(state, true)));
        server.on("GET", "/mobilbank/products/credit/details", request -> BankServer.json(details(state, false)));
        server.on("GET", "/mobilbank/products/manual/details", request -> {
            Map<String, Object> d = details(state, false);
            d.put("infoText", "En rådgiver kontakter dig");
            return BankServer.json(d);
        });
        server.on("POST", "/mobilbank/products/loan/apply", request -> apply(state, "loan", request.json(), "Din låneansøgning er modtaget", false));
        server.on("POST", "/mobilbank/products/credit/apply", request -> apply(state, "credit", request.json(), "Din kreditansøgning er modtaget", false));
        server.on("POST", "/mobilbank/products/manual/apply", request -> apply(state, "manual", request.json(), "Din henvendelse er modtaget", false));

        // Mortgages.
        server.on("GET", "/mobilbank/mortgage/gateway", request -> {
            Map<String, Object> e = new LinkedHashMap<>();
            boolean has = !state.mortgages.isEmpty();
            e.put("scenario", has ? "realkredit_mit_hjem_has_mortgage" : "realkredit_mit_hjem_no_mortgage");
            // A "my home" consent the app created at the consent service (and has not withdrawn
            // there) is the one the entry point reports.
            for (Map<String, Object> c : WebRoutes.of(server).consents) {
                if (MY_HOME_CONSENT_TYPE.equals(c.get("type")) && !WITHDRAWN_STATUS.equals(c.get("lifecycleStatus"))
                        && !state.consentGiven && !state.revokedConsents.contains(String.valueOf(c.get("consentId")))) {
                    give(server, state, String.valueOf(c.get("consentId")));
                }
            }
            e.put("myHomeConsentData", consentData(state));
            if (has) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : state.mortgages) {
                    list.add(new LinkedHashMap<>(m));
                }
                e.put("mortgageLoanList", list);
            } else {
                e.put("noLoanText", Map.of("headline", "Ingen realkreditlån", "body", "Du har ingen realkreditlån"));
            }
            return BankServer.json(e);
        });
        server.on("GET", "/mobilbank/mortgage/details", request -> {
            Map<String, Object> m = mortgage(state, request.query("loanNumber"));
            if (m == null) {
                return BankServer.failure("ERROR", "Lånet findes ikke");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(Map.of("detailName", "Lånenummer", "detailValue", m.get("loanNumber")));
            rows.add(Map.of("detailName", "Restgæld", "detailValue", m.get("amountTxt") + " " + m.get("currency")));
            rows.add(Map.of("detailName", "Ejendom", "detailValue", m.get("propertyAddress")));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupName", m.get("displayName"));
            group.put("detailsInGroup", rows);
            return BankServer.json(Map.of("mortgageLoanDetails", List.of(group)));
        });
        server.on("GET", "/mobilbank/tk/laan", request -> BankServer.json(Map.of("mortgageLoanList", state.mortgages)));
        server.on("GET", "/mobilbank/tk/laandetaljer", request -> {
            Map<String, Object> m = mortgage(state, request.query("loanNumber"));
            if (m == null) {
                return BankServer.failure("ERROR", "Lånet findes ikke");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(Map.of("detailName", "Restgæld", "detailValue", m.get("amountTxt")));
            rows.add(Map.of("detailName", "Ejendom", "detailValue", m.get("propertyAddress")));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupName", m.get("displayName"));
            group.put("detailsInGroup", rows);
            return BankServer.json(Map.of("mortgageLoanDetails", List.of(group)));
        });
        server.on("POST", "/online-banking/mit-hjem/v1/init-mit-hjem", request -> {
            if (!state.consentGiven) {
                give(server, state, state.nextId("consent"));
            }
            return BankServer.json(Map.of("url", "https://mithjem.example/start?consent=" + state.consentId));
        });
    }

    private static Map<String, Object> product(String idKey, String id, String codeKey, String code, String name) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put(idKey, id);
        p.put(codeKey, code);
        p.put("name", name);
        p.put("description", name);
        return p;
    }

    private static Map<String, Object> year(String id, String text, int minTerm, int maxTerm) {
        Map<String, Object> y = new LinkedHashMap<>();
        y.put("yearId", id);
        y.put("yearText", text);
        y.put("minTermYears", minTerm);
        y.put("maxTermYears", maxTerm);
        return y;
    }

    private static Map<String, Object> detail(String name, String value) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("detailName", name);
        d.put("detailValue", value);
        return d;
    }

    /** A calculation kept under a new transaction id: the loan amount, the term, the payment. */
    private static Map<String, Object> calculation(Loans state, String kind, String key, BigDecimal amount, int years) {
        String id = state.nextId(kind);
        BigDecimal payment = monthlyPayment(amount, years);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(detail("Lånebeløb", amount.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        rows.add(detail("Løbetid", years + " år"));
        rows.add(detail("Månedlig ydelse", payment.toPlainString()));
        rows.add(detail("Rente", INTEREST_PCT + " %"));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupName", "Beregning");
        group.put("detailsInGroup", rows);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("transactionId", id);
        c.put("details", new ArrayList<>(List.of(group)));
        c.put("calculatedPayment", payment.toPlainString());
        c.put("calculatedPaymentTxt", payment.toPlainString());
        c.put("smallDetails", List.of(detail("Månedlig ydelse", payment.toPlainString())));
        c.put("extraDetails", List.of(detail("Rente", INTEREST_PCT + " %")));
        Map<String, Object> kept = new LinkedHashMap<>(c);
        kept.put("kind", kind);
        kept.put("key", key);
        kept.put("amount", amount.toPlainString());
        kept.put("years", years);
        state.calculations.put(id, kept);
        return c;
    }

    private static Map<String, Object> accounts(Loans state) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("depositAccounts", new ArrayList<>(state.accounts));
        a.put("debetAccounts", new ArrayList<>(state.accounts));
        return a;
    }

    private static Map<String, Object> details(Loans state, boolean withAccounts) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isShowPurpose", true);
        d.put("isNeededPurpose", false);
        d.put("isJoinedOwner", false);
        d.put("purposeList", new ArrayList<>());
        d.put("textConfirm", "Jeg bekræfter oplysningerne");
        if (withAccounts) {
            d.put("depositAccounts", new ArrayList<>(state.accounts));
            d.put("debetAccounts", new ArrayList<>(state.accounts));
        }
        return d;
    }

    /**
     * An application: a car or fast loan names a calculation the bank made and the two accounts;
     * each is checked against what the bank holds.
     */
    private static MockResponse apply(Loans state, String kind, Map<String, Object> body, String receipt, boolean extended) {
        if ("carloan".equals(kind) || "fastloan".equals(kind)) {
            Object id = body.get("transactionId");
            if (id == null || !state.calculations.containsKey(String.valueOf(id))) {
                return BankServer.failure("ERROR", "Beregningen findes ikke");
            }
            if (!isAccount(state, body.get("depositAccount")) || !isAccount(state, body.get("debitAccount"))) {
                return BankServer.failure("ERROR", "Vælg konti");
            }
        }
        Map<String, Object> kept = new LinkedHashMap<>(body);
        kept.put("kind", kind);
        state.applications.add(kept);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("receiptText", receipt);
        r.put("isExtendedReceipt", extended);
        r.put("telephoneno", "70 10 20 30");
        return BankServer.json(r);
    }

    private static boolean isAccount(Loans state, Object id) {
        for (Map<String, Object> a : state.accounts) {
            if (a.get("accountId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> mortgage(Loans state, String number) {
        for (Map<String, Object> m : state.mortgages) {
            if (m.get("loanNumber").equals(number)) {
                return m;
            }
        }
        return null;
    }

    /** The "my home" consent is given under this id; the consent's own path withdraws it. */
    private static void give(BankServer server, Loans state, String id) {
        state.consentGiven = true;
        state.consentId = id;
        server.on("POST", "/online-banking/mit-hjem/v1/revoke-mit-hjem-consent/" + id, revoke -> {
            if (!id.equals(state.consentId)) {
                return BankServer.failure("ERROR", "Samtykket findes ikke");
            }
            state.consentGiven = false;
            state.consentId = null;
            state.revokedConsents.add(id);
            return BankServer.json(Map.of());
        });
    }

    private static Map<String, Object> consentData(Loans state) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("headline", "Mit hjem");
        card.put("body", "Se din bolig og dens værdi");
        card.put("bullets", List.of("Boligens værdi", "Dine lån", "Boligens energimærke"));
        Map<String, Object> texts = new LinkedHashMap<>();
        texts.put("card", card);
        // The consent dialog shows the first paragraph's headline and body, then the second's.
        texts.put("consent", List.of(Map.of("headline", "Samtykke", "body", "Jeg giver samtykke til Mit hjem"),
                Map.of("headline", "Dine data", "body", "Banken henter oplysninger om din bolig")));
        texts.put("withdrawConsent", List.of(Map.of("headline", "Træk samtykke tilbage", "body", "Dit samtykke slettes")));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("consentGiven", state.consentGiven);
        c.put("consentId", state.consentId);
        c.put("texts", texts);
        return c;
    }
}
