/*
 * Stand-in server endpoints (see BankServer) for the app's my economy (expenditure): the consent,
 * the category list, the account groups, the time periods, the spending overview by
 * category (made from the postings of the accounts in Bank that have a spending overview, which the
 * bank categorises by their text until the customer does), the postings and their splits,
 * categorising postings, and the spending agents (list with each one's use so far, create or
 * change, delete). The economy's own state is kept in memory (Economy) and every answer is made
 * from it and Bank.
 */
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class ExpenditureRoutes {
    private static final Map<BankServer, Economy> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private ExpenditureRoutes() {
    }

    /** The economy data of one running server, for the one who checks or sets what it holds. */
    public static Economy of(BankServer server) {
        return STATES.get(server);
    }

    /** A posting of Bank's, as the economy sees it: its account, text, amount (negative is spending) and category. */
    public static final class Posting {
        public final String recordId;
        public final String accountId;
        public final String date;
        public final String text;
        public final BigDecimal amount;
        public String mainCategoryId;
        public String subCategoryId;
        /** When split: sub-category id to amount. */
        public final Map<String, BigDecimal> splits = new LinkedHashMap<>();
        public boolean setForFuture;

        Posting(String recordId, String accountId, String date, String text, String amount, String main, String sub) {
            this.recordId = recordId;
            this.accountId = accountId;
            this.date = date;
            this.text = text;
            this.amount = new BigDecimal(amount);
            this.mainCategoryId = main;
            this.subCategoryId = sub;
        }
    }

    /** What the bank knows about the user's economy. */
    public static final class Economy {
        public boolean consent;
        /** Main category id to [name, colour]; sub-category id to [main id, name, colour]. */
        public final Map<String, String[]> mainCategories = new LinkedHashMap<>();
        public final Map<String, String[]> subCategories = new LinkedHashMap<>();
        public final List<Map<String, Object>> groups = new ArrayList<>();
        public final List<Map<String, Object>> periods = new ArrayList<>();
        public final List<Map<String, Object>> agents = new ArrayList<>();
        /** The sub-category the bank gives a posting by its text (else not categorised, 91). */
        public final Map<String, String> rules = new LinkedHashMap<>();
        /** The postings seen so far, by record id (the posting's id in Bank), with their categories. */
        private final Map<String, Posting> seen = new LinkedHashMap<>();
        private final Bank bank;
        private int nextAgent = 1;

        Economy(Bank bank) {
            this.bank = bank;
            category("1", "Housing", "#3F51B5", "11", "Rent", "#5C6BC0", "12", "Electricity", "#7986CB");
            category("2", "Food", "#4CAF50", "21", "Groceries", "#66BB6A", "22", "Restaurants", "#81C784");
            category("3", "Transport", "#FF9800", "31", "Fuel", "#FFA726", "32", "Public transport", "#FFB74D");
            category("9", "Not categorised", "#9E9E9E", "91", "Not categorised", "#BDBDBD");
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("accountGroupId", "G1");
            group.put("accountGroupName", "All accounts");
            group.put("isAccountShared", false);
            group.put("accountGroupType", "ALL");
            group.put("isEditable", false);
            groups.add(group);
            period("1", "This month");
            period("2", "Last month");
            period("3", "Last 3 months");
            rules.put("Rent", "11");
            rules.put("Electricity", "12");
            rules.put("Supermarket", "21");
            rules.put("Restaurant", "22");
        }

        /** The postings of the accounts that have a spending overview, newest first. */
        public List<Posting> postings() {
            List<Posting> out = new ArrayList<>();
            for (Map<String, Object> account : bank.accounts()) {
                if (!Boolean.TRUE.equals(account.get("hasExpenditureOverview"))) {
                    continue;
                }
                String accountId = String.valueOf(account.get("accountId"));
                for (Map<String, Object> p : bank.postings(accountId)) {
                    out.add(seen.computeIfAbsent(String.valueOf(p.get("postingEntryId")), id -> {
                        String text = String.valueOf(p.get("description"));
                        String sub = rules.getOrDefault(text, "91");
                        return new Posting(id, accountId, p.get("postingDate") + "T12:00:00Z", text,
                                String.valueOf(((Map<?, ?>) p.get("amount")).get("amount")), subCategories.get(sub)[0], sub);
                    }));
                }
            }
            return out;
        }

        private void category(String id, String name, String colour, String... subs) {
            mainCategories.put(id, new String[] {name, colour});
            for (int i = 0; i + 2 < subs.length; i += 3) {
                subCategories.put(subs[i], new String[] {id, subs[i + 1], subs[i + 2]});
            }
        }

        private void period(String id, String name) {
            Map<String, Object> period = new LinkedHashMap<>();
            period.put("timePeriod", id);
            period.put("timePeriodTxt", name);
            period.put("name", name);
            periods.add(period);
        }

        public Posting posting(String recordId) {
            for (Posting posting : postings()) {
                if (posting.recordId.equals(recordId)) {
                    return posting;
                }
            }
            return null;
        }

        /**
         * The postings of the account (no account, or one the bank doesn't hold: all), in the
         * category and sub-category if known, in the time period (1 this month, 2 last month, 3 the
         * last three months with this one; any other: all).
         */
        List<Posting> scoped(String accountId, String mainId, String subId, String period) {
            Map<String, Object> account = accountId == null ? null : bank.account(accountId);
            accountId = account == null ? null : String.valueOf(account.get("accountId"));
            subId = subCategories.containsKey(subId) ? subId : null;
            List<Posting> out = new ArrayList<>();
            for (Posting posting : postings()) {
                if (accountId != null && !accountId.equals(posting.accountId)) {
                    continue;
                }
                if (mainId != null && !mainId.isEmpty() && !mainId.equals(posting.mainCategoryId)) {
                    continue;
                }
                if (subId != null && !subId.isEmpty() && !subId.equals(posting.subCategoryId)) {
                    continue;
                }
                long monthsAgo = ChronoUnit.MONTHS.between(month(posting), YearMonth.now());
                if ("1".equals(period) && monthsAgo != 0 || "2".equals(period) && monthsAgo != 1
                        || "3".equals(period) && (monthsAgo < 0 || monthsAgo > 2)) {
                    continue;
                }
                out.add(posting);
            }
            return out;
        }

        static YearMonth month(Posting posting) {
            return YearMonth.from(LocalDate.parse(posting.date.substring(0, 10)));
        }

        Map<String, Object> categoriesJson() {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String[]> main : mainCategories.entrySet()) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("mainCategoryId", main.getKey());
                category.put("mainCategoryTxt", main.getValue()[0]);
                category.put("categoryColor", main.getValue()[1]);
                List<Object> subs = new ArrayList<>();
                for (Map.Entry<String, String[]> sub : subCategories.entrySet()) {
                    if (sub.getValue()[0].equals(main.getKey())) {
                        Map<String, Object> s = new LinkedHashMap<>();
                        s.put("subCategoryId", sub.getKey());
                        s.put("subCategoryTxt", sub.getValue()[1]);
                        s.put("mainCategoryId", main.getKey());
                        s.put("mainCategoryTxt", main.getValue()[0]);
                        s.put("subCategoryColor", sub.getValue()[2]);
                        s.put("visible", true);
                        subs.add(s);
                    }
                }
                category.put("subCategories", subs);
                list.add(category);
            }
            return Collections.singletonMap("categories", list);
        }

        /** What a posting spent, by sub-category: its splits, else its whole amount; none for money in. */
        static Map<String, BigDecimal> spent(Posting posting) {
            if (posting.amount.signum() >= 0) {
                return Collections.emptyMap();
            }
            return posting.splits.isEmpty()
                    ? Collections.singletonMap(posting.subCategoryId, posting.amount.negate()) : posting.splits;
        }

        /** Spending per category and sub-category of the postings in scope, largest share first. */
        Map<String, Object> overviewJson(String accountId, String period) {
            Map<String, BigDecimal> mainSums = new LinkedHashMap<>();
            Map<String, BigDecimal> subSums = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Posting posting : scoped(accountId, null, null, period)) {
                for (Map.Entry<String, BigDecimal> part : spent(posting).entrySet()) {
                    String mainId = subCategories.get(part.getKey())[0];
                    mainSums.merge(mainId, part.getValue(), BigDecimal::add);
                    subSums.merge(part.getKey(), part.getValue(), BigDecimal::add);
                    total = total.add(part.getValue());
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> main : mainSums.entrySet()) {
                String[] info = mainCategories.get(main.getKey());
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("categoryId", main.getKey());
                category.put("categoryName", info[0]);
                putAmount(category, main.getValue(), total);
                category.put("categoryColor", info[1]);
                List<Object> subs = new ArrayList<>();
                for (Map.Entry<String, BigDecimal> sub : subSums.entrySet()) {
                    String[] subInfo = subCategories.get(sub.getKey());
                    if (subInfo[0].equals(main.getKey())) {
                        Map<String, Object> s = new LinkedHashMap<>();
                        s.put("subCategoryId", sub.getKey());
                        s.put("subCategoryName", subInfo[1]);
                        putAmount(s, sub.getValue(), total);
                        s.put("subCategoryColor", subInfo[2]);
                        subs.add(s);
                    }
                }
                category.put("subCategories", subs);
                list.add(category);
            }
            return Collections.singletonMap("categories", list);
        }

        private static void putAmount(Map<String, Object> out, BigDecimal amount, BigDecimal total) {
            BigDecimal percentage = total.signum() == 0 ? BigDecimal.ZERO
                    : amount.multiply(BigDecimal.valueOf(100)).divide(total, 1, java.math.RoundingMode.HALF_UP);
            out.put("amount", amount.toPlainString());
            out.put("amountTxt", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            out.put("percentage", percentage.toPlainString());
            out.put("percentageTxt", percentage.toPlainString() + " %");
        }

        Map<String, Object> postingJson(Posting posting) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recordId", posting.recordId);
            out.put("accountId", posting.accountId);
            out.put("date", posting.date);
            out.put("text", posting.text);
            out.put("shortText", posting.text);
            out.put("amount", posting.amount.toPlainString());
            out.put("amountTxt", posting.amount.toPlainString());
            out.put("split", !posting.splits.isEmpty());
            out.put("mainCategoryId", posting.mainCategoryId);
            out.put("mainCategoryText", mainCategories.get(posting.mainCategoryId)[0]);
            out.put("subCategoryId", posting.subCategoryId);
            out.put("subCategoryText", subCategories.get(posting.subCategoryId)[1]);
            return out;
        }

        /** Creates the agent, or changes the one with the same id. */
        void saveAgent(Map<String, Object> request) {
            Object id = request.get("agentId");
            Map<String, Object> agent = null;
            for (Map<String, Object> a : agents) {
                if (a.get("agentId").equals(id)) {
                    agent = a;
                }
            }
            if (agent == null) {
                agent = new LinkedHashMap<>();
                agent.put("agentId", "A" + nextAgent++);
                agents.add(agent);
            }
            for (String key : new String[] {"agentName", "agentType", "accountId", "accountGroupId", "categoryId", "subCategoryId"}) {
                agent.put(key, request.get(key));
            }
            String maximum = request.get("maximumAmount") == null ? "0" : String.valueOf(request.get("maximumAmount"));
            String warning = request.get("warningAmount") == null ? "0" : String.valueOf(request.get("warningAmount"));
            agent.put("maximumAmount", maximum);
            agent.put("maximumAmountTxt", maximum);
            agent.put("warningAmount", warning);
            agent.put("warningAmountTxt", warning);
            agent.put("useWarningAlarm", Boolean.TRUE.equals(request.get("useWarningAlarm")));
            agent.put("useMaxAlarm", Boolean.TRUE.equals(request.get("useMaxAlarm")));
            agent.put("shared", Boolean.TRUE.equals(request.get("isShared")));
            String sub = (String) request.get("subCategoryId");
            if (sub != null && subCategories.containsKey(sub)) {
                agent.put("subCategoryName", subCategories.get(sub)[1]);
                agent.put("categoryName", mainCategories.get(subCategories.get(sub)[0])[0]);
                agent.put("categoryColor", mainCategories.get(subCategories.get(sub)[0])[1]);
                agent.put("subCategoryColor", subCategories.get(sub)[2]);
            } else if (mainCategories.containsKey(String.valueOf(request.get("categoryId")))) {
                // An agent on a whole main category has no sub-category colour.
                String[] main = mainCategories.get(String.valueOf(request.get("categoryId")));
                agent.put("categoryName", main[0]);
                agent.put("categoryColor", main[1]);
                agent.put("subCategoryColor", "");
            }
        }

        /**
         * What the agent's postings have spent: the spending of its account (or, without one, of
         * every account in the overview) in its category, or its sub-category when it names one,
         * in the agent's period: this month.
         */
        BigDecimal use(Map<String, Object> agent) {
            String accountId = bank.account(String.valueOf(agent.get("accountId"))) == null ? null
                    : String.valueOf(bank.account(String.valueOf(agent.get("accountId"))).get("accountId"));
            String sub = subCategories.containsKey(String.valueOf(agent.get("subCategoryId"))) ? String.valueOf(agent.get("subCategoryId")) : null;
            String main = String.valueOf(agent.get("categoryId"));
            BigDecimal use = BigDecimal.ZERO;
            for (Posting posting : scoped(accountId, null, null, "1")) {
                for (Map.Entry<String, BigDecimal> part : spent(posting).entrySet()) {
                    if (sub != null ? sub.equals(part.getKey()) : main.equals(subCategories.get(part.getKey())[0])) {
                        use = use.add(part.getValue());
                    }
                }
            }
            return use;
        }
    }

    static void register(BankServer server) {
        Economy economy = new Economy(server.bank);
        STATES.put(server, economy);
        // The bank tells for each account whether it has a spending overview: the customer's own
        // accounts have one, the shared ones not.
        for (Map<String, Object> group : server.bank.accountGroups) {
            for (Object account : (List<?>) group.get("accounts")) {
                ((Map<String, Object>) account).putIfAbsent("hasExpenditureOverview", "own".equals(group.get("accountGroupId")));
            }
        }

        server.on("GET", "/mobilbank/overblik/forbrug/forbrugsoverblik/samtykkehent",
                request -> BankServer.json(Collections.singletonMap("consent", economy.consent)));
        server.on("POST", "/mobilbank/overblik/forbrug/forbrugsoverblik/samtykkegem", request -> {
            economy.consent = Boolean.TRUE.equals(request.json().get("consent"));
            if (!economy.consent) {
                economy.agents.clear();
            }
            return BankServer.json(Collections.singletonMap("message", economy.consent ? "Consent given" : "Consent revoked"));
        });
        server.on("GET", "/mobilbank/kategorier/liste", request -> BankServer.json(economy.categoriesJson()));
        // The accounts themselves (GET /mobilbank/konto) are the accounts part's, from Bank.
        server.on("GET", "/mobilbank/overblik/forbrug/kontogrupper",
                request -> BankServer.json(Collections.singletonMap("groups", economy.groups)));
        server.on("GET", "/mobilbank/overblik/forbrug/kontogrupper/konti", request -> {
            for (Map<String, Object> group : economy.groups) {
                if (group.get("accountGroupId").equals(request.query("accountGroupId"))) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("accountGroup", group);
                    out.put("accountGroupCostumers", new ArrayList<>());
                    return BankServer.json(out);
                }
            }
            return BankServer.failure("ERROR", "Unknown account group");
        });
        server.on("GET", "/mobilbank/overblik/forbrug/tidsperiodedatoer",
                request -> BankServer.json(Collections.singletonMap("timePeriods", economy.periods)));
        server.on("GET", "/mobilbank/overblik/forbrug/forbrugsoverblik",
                request -> BankServer.json(economy.overviewJson(request.query("accountId"), request.query("timePeriod"))));
        // The spending of the period's postings month by month, oldest first; and of this month and this year.
        server.on("GET", "/mobilbank/overblik/forbrug/forbrugsoverblik/forbrugovertid", request -> {
            Map<YearMonth, BigDecimal> months = new java.util.TreeMap<>();
            BigDecimal thisMonth = BigDecimal.ZERO;
            BigDecimal thisYear = BigDecimal.ZERO;
            for (Posting posting : economy.scoped(request.query("accountId"), request.query("mainCategoryId"), request.query("subCategoryId"), null)) {
                if (posting.amount.signum() < 0) {
                    YearMonth month = Economy.month(posting);
                    thisMonth = month.equals(YearMonth.now()) ? thisMonth.add(posting.amount.negate()) : thisMonth;
                    thisYear = month.getYear() == YearMonth.now().getYear() ? thisYear.add(posting.amount.negate()) : thisYear;
                }
            }
            for (Posting posting : economy.scoped(request.query("accountId"), request.query("mainCategoryId"), request.query("subCategoryId"), request.query("timePeriod"))) {
                if (posting.amount.signum() < 0) {
                    months.merge(Economy.month(posting), posting.amount.negate(), BigDecimal::add);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<YearMonth, BigDecimal> spent : months.entrySet()) {
                Map<String, Object> month = new LinkedHashMap<>();
                month.put("year", spent.getKey().getYear());
                month.put("monthNo", spent.getKey().getMonthValue());
                month.put("monthName", spent.getKey().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                month.put("totalExpensesAmount", spent.getValue().toPlainString());
                month.put("totalExpensesAmountTxt", spent.getValue().toPlainString());
                list.add(month);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalExpAmountThisMonth", thisMonth.toPlainString());
            out.put("totalExpAmountThisMonthTxt", thisMonth.toPlainString());
            out.put("totalExpAmountThisYear", thisYear.toPlainString());
            out.put("totalExpAmountThisYearTxt", thisYear.toPlainString());
            out.put("ExpenditureOverTime", list);
            return BankServer.json(out);
        });
        // A page of noOfRecords postings (all, if not given) from the page id on (the first page:
        // any id that is no number); the next page's id, or an empty one after the last page.
        BankServer.Endpoint entries = request -> {
            List<Object> records = new ArrayList<>();
            for (Posting posting : economy.scoped(request.query("accountId"), request.query("mainCategoryId"), request.query("subCategoryId"), request.query("timePeriod"))) {
                if (!posting.recordId.equals(request.query("recordId"))) {
                    records.add(economy.postingJson(posting));
                }
            }
            String browseId = request.query("browseId");
            int from = browseId != null && browseId.matches("\\d+") ? Math.min(records.size(), Integer.parseInt(browseId)) : 0;
            int to = request.query("noOfRecords") == null ? records.size()
                    : Math.min(records.size(), from + Math.max(1, Integer.parseInt(request.query("noOfRecords"))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("browsePossible", to < records.size());
            out.put("nextPageId", to < records.size() ? String.valueOf(to) : "");
            out.put("record", new ArrayList<>(records.subList(from, to)));
            out.put("setForFuture", false);
            return BankServer.json(out);
        };
        server.on("GET", "/mobilbank/overblik/forbrug/posteringer", entries);
        server.on("GET", "/mobilbank/overblik/forbrug/posteringer/lignende", entries);
        server.on("GET", "/mobilbank/overblik/forbrug/postering/splits", request -> {
            Posting posting = economy.posting(request.query("recordId"));
            if (posting == null) {
                return BankServer.failure("ERROR", "Unknown posting");
            }
            List<Object> splits = new ArrayList<>();
            Map<String, BigDecimal> parts = posting.splits.isEmpty()
                    ? Collections.singletonMap(posting.subCategoryId, posting.amount) : posting.splits;
            for (Map.Entry<String, BigDecimal> part : parts.entrySet()) {
                String[] sub = economy.subCategories.get(part.getKey());
                Map<String, Object> split = new LinkedHashMap<>();
                split.put("splitAmount", part.getValue().toPlainString());
                split.put("splitAmountTxt", part.getValue().toPlainString());
                split.put("mainCategoryId", sub[0]);
                split.put("mainCategoryText", economy.mainCategories.get(sub[0])[0]);
                split.put("subCategoryId", part.getKey());
                split.put("subCategoryText", sub[1]);
                splits.add(split);
            }
            return BankServer.json(Collections.singletonMap("Splits", splits));
        });
        server.on("POST", "/mobilbank/kategorier/opdaterposteringer", request -> {
            List<?> list = (List<?>) request.json().get("entries");
            for (Object o : list == null ? Collections.emptyList() : list) {
                Map<?, ?> entry = (Map<?, ?>) o;
                Posting posting = economy.posting((String) entry.get("entryId"));
                List<?> amounts = (List<?>) entry.get("amounts");
                if (posting == null || amounts == null || amounts.isEmpty()) {
                    return BankServer.failure("ERROR", "Unknown posting");
                }
                posting.splits.clear();
                posting.setForFuture = Boolean.TRUE.equals(entry.get("setForFuture"));
                for (Object a : amounts) {
                    Map<?, ?> amount = (Map<?, ?>) a;
                    String sub = (String) amount.get("categoryId");
                    if (!economy.subCategories.containsKey(sub)) {
                        return BankServer.failure("ERROR", "Unknown category");
                    }
                    if (amounts.size() > 1) {
                        posting.splits.put(sub, new BigDecimal(String.valueOf(amount.get("amount"))).abs());
                    }
                    posting.subCategoryId = sub;
                    posting.mainCategoryId = economy.subCategories.get(sub)[0];
                }
            }
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("GET", "/mobilbank/overblik/forbrug/forbrugsagenter/infoservice", request -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("expenditureAgentsInfoServiceFee", new ArrayList<>());
            out.put("expenditureAgentInfoService", Collections.singletonMap("isInfoService", true));
            return BankServer.json(out);
        });
        server.on("GET", "/mobilbank/overblik/forbrug/forbrugsagenter/hent", request -> {
            for (Map<String, Object> agent : economy.agents) {
                BigDecimal use = economy.use(agent);
                agent.put("actualUsage", use.toPlainString());
                agent.put("actualUsageTxt", Bank.amountText(use));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("expenditureAgents", economy.agents);
            return BankServer.json(out);
        });
        server.on("POST", "/mobilbank/overblik/forbrug/forbrugsagenter/opret", request -> {
            Map<String, Object> body = request.json();
            if (body.get("agentName") == null || String.valueOf(body.get("agentName")).isEmpty()) {
                return BankServer.failure("ERROR", "The agent needs a name");
            }
            economy.saveAgent(body);
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("POST", "/mobilbank/overblik/forbrug/forbrugsagenter/slet", request -> {
            Object id = request.json().get("agentId");
            boolean removed = economy.agents.removeIf(agent -> agent.get("agentId").equals(id));
            if (!removed) {
                return BankServer.failure("ERROR", "Unknown agent");
            }
            return BankServer.json(Collections.singletonMap("message", "Agent deleted"));
        });
    }
}
