/*
 * Stand-in server endpoints (see BankServer) for the app's mortgage and loans: the car loan and
 * fast loan products with their calculation (within the products' limits) and application, the
 * credit and loan guide's steps (what the bank offers for the amount asked, the credit's and the
 * loan's calculation of that amount, the customer's household for the application), and the
 * mortgage overview (the "my home" consent included), a mortgage's details and the legacy
 * mortgage loan list. The accounts are Bank's; the rest is kept in memory (Loans) and every
 * answer is made from it.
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
        public final List<Map<String, Object>> mortgages = new ArrayList<>();
        /** The car loan's limits on the car's price, and the least deposit (per cent of the price). */
        public BigDecimal carMinPrice = new BigDecimal("50000");
        public BigDecimal carMaxPrice = new BigDecimal("800000");
        public BigDecimal carMinDepositPct = new BigDecimal("20");
        /** The fast loan's limits. */
        public BigDecimal fastMinAmount = new BigDecimal("5000");
        public BigDecimal fastMaxAmount = new BigDecimal("100000");
        /** The guide: the largest credit, and the loan's limits, that the bank grants without an adviser. */
        public BigDecimal creditMaxAmount = new BigDecimal("50000");
        public BigDecimal loanMinAmount = new BigDecimal("10000");
        public BigDecimal loanMaxAmount = new BigDecimal("250000");
        /** The customer's loans, which a new loan may add to (as the guide lists them: name, accountId, amountTxt, currency). */
        public final List<Map<String, Object>> loans = new ArrayList<>();
        /**
         * The customer's household as the bank knows it (countAdults, countKids, aKasse, cars),
         * which the guide's application step shows and the application updates.
         */
        public final Map<String, Object> household = new LinkedHashMap<>();
        /** The amount the customer asked the guide for last (null: the guide not started). */
        public BigDecimal guideAmount;
        /** The "my home" consent: given or not, and its id once given. */
        public boolean consentGiven;
        public String consentId;
        public final List<String> revokedConsents = new ArrayList<>();
        private int next = 1;

        Loans() {
            loans.add(account("1234-0009998887", "Billån", "40.000,00"));
            household.put("countAdults", 2);
            household.put("countKids", 1);
            // A member of an unemployment fund: the first of the app's two answers (its hidden string 25501).
            household.put("aKasse", "Y");
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("id", "car-1");
            car.put("year", "2019");
            car.put("registrationNo", "AB12345");
            car.put("model", "Toyota Yaris");
            household.put("cars", new ArrayList<>(List.of(car)));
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
        return paymentOver(amount, Math.max(1, years) * 12);
    }

    /** The monthly payment of an annuity loan of the amount over the months at INTEREST_PCT. */
    public static BigDecimal paymentOver(BigDecimal amount, int months) {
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
            p.put("minCarPrice", state.carMinPrice.toPlainString());
            p.put("minCarPriceTxt", Bank.amountText(state.carMinPrice));
            p.put("maxCarPrice", state.carMaxPrice.toPlainString());
            p.put("maxCarPriceTxt", Bank.amountText(state.carMaxPrice));
            p.put("minDepositPct", state.carMinDepositPct.toPlainString());
            p.put("minDepositPctTxt", state.carMinDepositPct.toPlainString() + " %");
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
            BigDecimal price = number(request.query("carPrice"));
            BigDecimal deposit = number(request.query("depositAmount"));
            if (price == null || price.compareTo(state.carMinPrice) < 0 || price.compareTo(state.carMaxPrice) > 0) {
                return BankServer.failure("ERROR", "Bilens pris skal være mellem " + Bank.amountText(state.carMinPrice)
                        + " og " + Bank.amountText(state.carMaxPrice) + " kr.");
            }
            if (deposit == null || deposit.compareTo(price.multiply(state.carMinDepositPct).movePointLeft(2)) < 0) {
                return BankServer.failure("ERROR", "Udbetalingen skal være mindst " + state.carMinDepositPct.toPlainString() + " %");
            }
            BigDecimal amount = price.subtract(deposit);
            int years = request.query("termYears") == null ? 5 : Integer.parseInt(request.query("termYears"));
            return BankServer.json(calculation(state, "car", request.query("actionId"), amount, years));
        });
        server.on("GET", "/mobilbank/products/carloan/getaccounts", request -> BankServer.json(accounts(server.bank)));
        server.on("POST", "/mobilbank/products/carloan/apply", request -> apply(server.bank, state, "carloan", request.json(),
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
            p.put("minLoanAmount", state.fastMinAmount.toPlainString());
            p.put("minLoanAmountTxt", Bank.amountText(state.fastMinAmount));
            p.put("maxLoanAmount", state.fastMaxAmount.toPlainString());
            p.put("maxLoanAmountTxt", Bank.amountText(state.fastMaxAmount));
            p.put("minTermYears", 1);
            p.put("maxTermYears", 5);
            p.put("telephoneno", "70 10 20 30");
            p.put("bankPlace", "Hovedkontoret");
            p.put("name", "Lånerådgiver");
            return BankServer.json(p);
        });
        server.on("GET", "/mobilbank/products/fastloan/calculateloan", request -> {
            BigDecimal amount = number(request.query("amount"));
            if (amount == null || amount.compareTo(state.fastMinAmount) < 0 || amount.compareTo(state.fastMaxAmount) > 0) {
                return BankServer.failure("ERROR", "Beløbet skal være mellem " + Bank.amountText(state.fastMinAmount)
                        + " og " + Bank.amountText(state.fastMaxAmount) + " kr.");
            }
            int years = request.query("termYears") == null ? 1 : Integer.parseInt(request.query("termYears"));
            return BankServer.json(calculation(state, "fast", request.query("actionId"), amount, years));
        });
        server.on("GET", "/mobilbank/products/fastloan/getaccounts", request -> BankServer.json(accounts(server.bank)));
        server.on("GET", "/mobilbank/products/fastloan/gettexts", request -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("textAdvice", "Vi kontakter dig, hvis vi har brug for flere oplysninger.");
            t.put("textDecline", "Nej tak");
            t.put("textButton", "Ansøg");
            t.put("textConfirm", "Jeg bekræfter oplysningerne");
            t.put("telephoneno", "70 10 20 30");
            return BankServer.json(t);
        });
        // The fast loan is paid out to the account the application names.
        server.on("POST", "/mobilbank/products/fastloan/apply", request -> {
            Map<String, Object> body = request.json();
            MockResponse answer = apply(server.bank, state, "fastloan", body, "Dit hurtiglån er udbetalt", false);
            if (answer.getStatus().contains(" 200 ")) {
                Map<String, Object> calculation = state.calculations.get(String.valueOf(body.get("transactionId")));
                server.bank.book(String.valueOf(body.get("depositAccount")), "Hurtiglån", new BigDecimal(String.valueOf(calculation.get("amount"))));
            }
            return answer;
        });

        // The credit and loan guide.
        server.on("GET", "/mobilbank/products/initializeguide", request -> {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("telephoneno", "70 10 20 30");
            g.put("bankPlace", "Hovedkontoret");
            g.put("name", "Lånerådgiver");
            return BankServer.json(g);
        });
        // What the bank offers for the amount asked: a credit up to creditMaxAmount (on one of
        // the customer's accounts), a loan within loanMinAmount-loanMaxAmount (new, or added to
        // one of the customer's loans); neither: the adviser.
        server.on("GET", "/mobilbank/products/guidelist", request -> {
            BigDecimal amount = number(request.query("amount"));
            if (amount == null || amount.signum() <= 0) {
                return BankServer.failure("ERROR", "Angiv et beløb");
            }
            state.guideAmount = amount;
            boolean credit = amount.compareTo(state.creditMaxAmount) <= 0;
            boolean loan = amount.compareTo(state.loanMinAmount) >= 0 && amount.compareTo(state.loanMaxAmount) <= 0;
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("isLoanAvailable", loan);
            g.put("isCreditAvailable", credit);
            g.put("isNewLoanAvailable", loan);
            g.put("isNewCreditAvailable", false);
            g.put("accountsLoan", loan ? new ArrayList<>(state.loans) : new ArrayList<>());
            g.put("accountsCredit", credit ? loanAccounts(server.bank) : new ArrayList<>());
            return BankServer.json(g);
        });
        // The loan of the amount asked: the terms it may run (months), the payments they give, and
        // the calculation over the middle term.
        server.on("GET", "/mobilbank/products/loan/initialize", request -> {
            if (state.guideAmount == null) {
                return BankServer.failure("ERROR", "Start guiden forfra");
            }
            int minTerm = 12;
            int maxTerm = 120;
            int term = 60;
            Map<String, Object> init = loanCalculation(state, request.query("accountId"), term);
            BigDecimal least = paymentOver(state.guideAmount, maxTerm);
            BigDecimal most = paymentOver(state.guideAmount, minTerm);
            init.put("minTerm", minTerm);
            init.put("maxTerm", maxTerm);
            init.put("minPayment", least.toPlainString());
            init.put("minPaymentTxt", Bank.amountText(least));
            init.put("maxPayment", most.toPlainString());
            init.put("maxPaymentTxt", Bank.amountText(most));
            init.put("stepPayment", "100");
            init.put("stepTerm", 12);
            return BankServer.json(init);
        });
        // The loan of the amount asked over the term the customer picked (months); or, asked by
        // the payment instead, over the months that payment takes.
        server.on("GET", "/mobilbank/products/loan/calculateloan", request -> {
            if (state.guideAmount == null) {
                return BankServer.failure("ERROR", "Start guiden forfra");
            }
            BigDecimal payment = number(request.query("payment"));
            int months;
            if (number(request.query("term")) != null) {
                months = number(request.query("term")).intValue();
            } else if (payment != null) {
                BigDecimal interest = state.guideAmount.multiply(INTEREST_PCT).divide(new BigDecimal("1200"), 2, RoundingMode.HALF_UP);
                if (payment.compareTo(interest) <= 0) {
                    return BankServer.failure("ERROR", "Ydelsen dækker ikke renterne");
                }
                months = (int) Math.ceil(-Math.log(1 - state.guideAmount.doubleValue() * INTEREST_PCT.doubleValue() / 1200 / payment.doubleValue())
                        / Math.log(1 + INTEREST_PCT.doubleValue() / 1200));
            } else {
                return BankServer.failure("ERROR", "Vælg en løbetid");
            }
            if (months < 1) {
                return BankServer.failure("ERROR", "Vælg en løbetid");
            }
            return BankServer.json(loanCalculation(state, request.query("accountId"), months));
        });
        // The credit of the amount asked on the account: its limit and what it costs a month used in full.
        server.on("GET", "/mobilbank/products/credit/calculatecredit", request -> {
            if (state.guideAmount == null) {
                return BankServer.failure("ERROR", "Start guiden forfra");
            }
            if (server.bank.account(String.valueOf(request.query("accountId"))) == null) {
                return BankServer.failure("ERROR", "Ukendt konto");
            }
            BigDecimal interest = state.guideAmount.multiply(INTEREST_PCT).divide(new BigDecimal("1200"), 2, RoundingMode.HALF_UP);
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(detail("Kreditmaksimum", Bank.amountText(state.guideAmount)));
            rows.add(detail("Rente", INTEREST_PCT + " %"));
            rows.add(detail("Rente pr. måned ved fuldt træk", Bank.amountText(interest)));
            return BankServer.json(kept(state, "credit", request.query("accountId"), state.guideAmount, rows));
        });
        server.on("GET", "/mobilbank/products/loan/details", request -> BankServer.json(details(server, state, true)));
        server.on("GET", "/mobilbank/products/credit/details", request -> BankServer.json(details(server, state, false)));
        server.on("GET", "/mobilbank/products/manual/details", request -> {
            Map<String, Object> d = details(server, state, false);
            d.put("infoText", "En rådgiver kontakter dig");
            return BankServer.json(d);
        });
        server.on("POST", "/mobilbank/products/loan/apply", request -> apply(server.bank, state, "loan", request.json(), "Din låneansøgning er modtaget", false));
        server.on("POST", "/mobilbank/products/credit/apply", request -> apply(server.bank, state, "credit", request.json(), "Din kreditansøgning er modtaget", false));
        server.on("POST", "/mobilbank/products/manual/apply", request -> apply(server.bank, state, "manual", request.json(), "Din henvendelse er modtaget", false));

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
        Map<String, Object> c = loanOver(state, kind, key, amount, years * 12, years + " år");
        state.calculations.get(c.get("transactionId")).put("years", years);
        return c;
    }

    /** The guide's loan of the amount asked over the months, as the loan's steps read it. */
    private static Map<String, Object> loanCalculation(Loans state, String key, int months) {
        Map<String, Object> c = loanOver(state, "loan", key, state.guideAmount, months, months + " mdr.");
        c.put("calculatedTerm", months);
        c.put("calculatedTermTxt", months + " mdr.");
        return c;
    }

    private static Map<String, Object> loanOver(Loans state, String kind, String key, BigDecimal amount, int months, String term) {
        BigDecimal payment = paymentOver(amount, months);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(detail("Lånebeløb", Bank.amountText(amount)));
        rows.add(detail("Løbetid", term));
        rows.add(detail("Månedlig ydelse", Bank.amountText(payment)));
        rows.add(detail("Rente", INTEREST_PCT + " %"));
        Map<String, Object> c = kept(state, kind, key, amount, rows);
        c.put("calculatedPayment", payment.toPlainString());
        c.put("calculatedPaymentTxt", Bank.amountText(payment));
        c.put("smallDetails", List.of(detail("Månedlig ydelse", Bank.amountText(payment))));
        c.put("extraDetails", List.of(detail("Rente", INTEREST_PCT + " %")));
        return c;
    }

    /** The calculation's detail rows under a new transaction id, kept with what was asked. */
    private static Map<String, Object> kept(Loans state, String kind, String key, BigDecimal amount, List<Map<String, Object>> rows) {
        String id = state.nextId(kind);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupName", "Beregning");
        group.put("detailsInGroup", rows);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("transactionId", id);
        c.put("details", new ArrayList<>(List.of(group)));
        Map<String, Object> kept = new LinkedHashMap<>(c);
        kept.put("kind", kind);
        kept.put("key", key);
        kept.put("amount", amount.toPlainString());
        state.calculations.put(id, kept);
        return c;
    }

    /** The customer's own accounts, as a loan is paid out to and paid from them. */
    private static List<Map<String, Object>> loanAccounts(Bank bank) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : bank.accountGroups) {
            if ("own".equals(group.get("accountGroupId"))) {
                for (Object a : (List<?>) group.get("accounts")) {
                    Map<?, ?> account = (Map<?, ?>) a;
                    out.add(Loans.account(String.valueOf(account.get("accountId")), String.valueOf(account.get("accountName")),
                            String.valueOf(account.get("balanceTxt"))));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> accounts(Bank bank) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("depositAccounts", loanAccounts(bank));
        a.put("debetAccounts", loanAccounts(bank));
        return a;
    }

    /** The application step's data: the customer's household, and for a loan the accounts. */
    private static Map<String, Object> details(BankServer server, Loans state, boolean withAccounts) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isShowPurpose", true);
        d.put("isNeededPurpose", false);
        d.put("isJoinedOwner", false);
        d.put("purposeList", new ArrayList<>());
        d.put("textConfirm", "Jeg bekræfter oplysningerne");
        Map<String, Object> household = new LinkedHashMap<>(state.household);
        LoginRoutes.User customer = LoginRoutes.of(server).loggedIn;
        household.put("ownerName", customer == null ? null : customer.name);
        d.put("supplementalInfo", household);
        if (withAccounts) {
            d.put("depositAccounts", loanAccounts(server.bank));
            d.put("debetAccounts", loanAccounts(server.bank));
        }
        return d;
    }

    /** A number as the app sends it (1000, 1000.0), or null for none or another text. */
    private static BigDecimal number(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * An application: a car or fast loan names a calculation the bank made and the two accounts;
     * each is checked against what the bank holds.
     */
    private static MockResponse apply(Bank bank, Loans state, String kind, Map<String, Object> body, String receipt, boolean extended) {
        if ("carloan".equals(kind) || "fastloan".equals(kind)) {
            Object id = body.get("transactionId");
            if (id == null || !state.calculations.containsKey(String.valueOf(id))) {
                return BankServer.failure("ERROR", "Beregningen findes ikke");
            }
            if (!isAccount(bank, body.get("depositAccount")) || !isAccount(bank, body.get("debitAccount"))) {
                return BankServer.failure("ERROR", "Vælg konti");
            }
        }
        // The household the application gives is what the bank knows from now on.
        for (String key : new String[] {"countAdults", "countKids", "aKasse", "cars"}) {
            if (body.get(key) != null) {
                state.household.put(key, body.get(key));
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

    private static boolean isAccount(Bank bank, Object id) {
        for (Map<String, Object> a : loanAccounts(bank)) {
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
