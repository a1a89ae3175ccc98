/*
 * The stand-in server's data (see BankServer): what the bank knows, kept in memory. Every part's
 * routes read and write it: the accounts with their postings, upcoming payments and reservations,
 * the outbox's pending payments, and what waits for the customer's signature. A run puts its own
 * data in with the plain methods below.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bank {
    /** The lowest app version that the app sync accepts; an older app is told to update. */
    public String minimumAppVersion = "1.0";
    /** How long an app sync stays valid. */
    public long syncValidMillis = 24L * 60 * 60 * 1000;
    /** Further values the app sync answers with, which parts put here (keys as the app reads them). */
    public final java.util.Map<String, Object> syncExtras = new java.util.LinkedHashMap<>();

    /**
     * The customer's accounts in their groups, as the accounts endpoint answers them: each group a
     * map with accountGroupName, accountGroupId and accounts; each account a map under the names
     * the app reads (accountId, accountUuid, accountName, balance, balanceTxt, currency, ...).
     * Shared by the parts that show or pay from accounts.
     */
    public final java.util.List<java.util.Map<String, Object>> accountGroups = new java.util.ArrayList<>();

    /** Each account's booked postings, by account id, under the names the posting list answers them. */
    public final Map<String, List<Map<String, Object>>> postings = new LinkedHashMap<>();
    /** Each account's upcoming payments, by account id, under the names the account's list answers them. */
    public final Map<String, List<Map<String, Object>>> upcoming = new LinkedHashMap<>();
    /** Each account's card reservations not yet settled, by account id. */
    public final Map<String, List<Map<String, Object>>> reservations = new LinkedHashMap<>();
    /**
     * The outbox: the single payments waiting for approval, each under the names the app reads,
     * plus accountId, customerId and statusNumber (2 waiting, 3 rejected) for the filters.
     */
    public final List<Map<String, Object>> pendingPayments = new ArrayList<>();
    /** The outbox's payment groups: each a map with groupId, groupName, groupCreated and its payments. */
    public final List<Map<String, Object>> pendingGroups = new ArrayList<>();
    /** What waits for the customer's signature, by signing id: each runs once, when signed. */
    public final Map<String, Runnable> awaitingSignature = new LinkedHashMap<>();
    private int nextId = 1;

    public Bank() {
        // The bank's phone numbers, as the app sync names them.
        syncExtras.put("phoneSupport", "70 12 34 56");
        syncExtras.put("phoneMitid", "70 12 34 57");
        syncExtras.put("phoneOther", "70 12 34 58");
        java.util.List<java.util.Map<String, Object>> own = new java.util.ArrayList<>();
        own.add(account("1234-0001112223", "Budget account", "12500.00", "12.500,00", "DKK"));
        own.add(account("1234-0001112224", "Savings", "40000.00", "40.000,00", "DKK"));
        java.util.List<java.util.Map<String, Object>> shared = new java.util.ArrayList<>();
        shared.add(account("1234-0002223334", "Holiday", "750.50", "750,50", "EUR"));
        accountGroups.add(group("own", "My accounts", own));
        accountGroups.add(group("shared", "Shared accounts", shared));

        // The budget account's postings: this month's, and two in the months before this one,
        // whenever the app runs, so that a search over the last three months (the search screen's
        // default) finds postings of two months.
        String lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(10).toString();
        String monthBefore = LocalDate.now().minusMonths(2).withDayOfMonth(10).toString();
        addPosting("1234-0001112223", thisMonth(1), "Rent", "-7500.00");
        addPosting("1234-0001112223", thisMonth(3), "Supermarket", "-850.50");
        addPosting("1234-0001112223", thisMonth(5), "Restaurant", "-420.00");
        addPosting("1234-0001112223", thisMonth(7), "Petrol station", "-600.00");
        addPosting("1234-0001112223", thisMonth(1), "Salary", "25000.00");
        addPosting("1234-0001112223", lastMonth, "Insurance", "-1200.00");
        addPosting("1234-0001112223", monthBefore, "Phone bill", "-300.00");
        // Upcoming: a week ahead; the reservation: today.
        addUpcoming("1234-0001112223", LocalDate.now().plusDays(7).toString(), "Electricity", "-612.00");
        addReservation("1234-0001112223", LocalDate.now().toString(), "Coffee Shop Copenhagen", "Coffee Shop", "-45.00");
        addPosting("1234-0001112224", thisMonth(1), "Interest", "50.00");
        addPosting("1234-0002223334", thisMonth(2), "Hotel deposit", "-120.00");

        pendingPayments.add(pending("p1", "Rent", "1234-0001112223", "7500.00", "Landlord", "9999-1231231231"));
        pendingPayments.add(pending("p2", "Phone", "1234-0001112223", "299.00", "Telco", "9999-4564564564"));
        Map<String, Object> rejected = pending("p3", "Gift", "1234-0001112224", "500.00", "Anna", "9999-7897897897");
        rejected.put("customerId", "c2");
        reject(rejected);
        pendingPayments.add(rejected);
        Map<String, Object> salaries = addPendingGroup("G100", "Salaries", "01-12-2026");
        addGroupPayment(salaries, "Salary Anna", "1234-0001112223", "20000.00", "Anna", "9999-1111111111");
        addGroupPayment(salaries, "Salary Bo", "1234-0001112223", "18000.00", "Bo", "9999-2222222222");
    }

    /** The day of this month (yyyy-MM-dd), or today if that day is still ahead. */
    public static String thisMonth(int day) {
        LocalDate today = LocalDate.now();
        return today.withDayOfMonth(Math.min(day, today.getDayOfMonth())).toString();
    }

    /** All accounts, group by group. */
    public java.util.List<java.util.Map<String, Object>> accounts() {
        java.util.List<java.util.Map<String, Object>> all = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> g : accountGroups) {
            for (Object a : (java.util.List<?>) g.get("accounts")) {
                @SuppressWarnings("unchecked")
                java.util.Map<String, Object> account = (java.util.Map<String, Object>) a;
                all.add(account);
            }
        }
        return all;
    }

    /** The account with this id (or, as some calls name it, this uuid), or null. */
    public java.util.Map<String, Object> account(String accountId) {
        for (java.util.Map<String, Object> a : accounts()) {
            if (a.get("accountId").equals(accountId) || a.get("accountUuid").equals(accountId)) {
                return a;
            }
        }
        return null;
    }

    /** The account's postings, newest first (an unknown account: null). */
    public List<Map<String, Object>> postings(String accountId) {
        Map<String, Object> account = account(accountId);
        return account == null ? null : postings.computeIfAbsent((String) account.get("accountId"), id -> new ArrayList<>());
    }

    /** The account's upcoming payments (an unknown account: null). */
    public List<Map<String, Object>> upcoming(String accountId) {
        Map<String, Object> account = account(accountId);
        return account == null ? null : upcoming.computeIfAbsent((String) account.get("accountId"), id -> new ArrayList<>());
    }

    /** The account's card reservations (an unknown account: null). */
    public List<Map<String, Object>> reservations(String accountId) {
        Map<String, Object> account = account(accountId);
        return account == null ? null : reservations.computeIfAbsent((String) account.get("accountId"), id -> new ArrayList<>());
    }

    /**
     * A posting the account already holds (its balance includes it), booked on the date
     * (yyyy-MM-dd); each posting's balance after booking follows from the account's balance.
     */
    public Map<String, Object> addPosting(String accountId, String date, String text, String amount) {
        List<Map<String, Object>> list = postings(accountId);
        String currency = (String) account(accountId).get("currency");
        String id = "R" + nextId++;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("postingEntryId", id);
        p.put("postingDate", date);
        p.put("postingTimestamp", String.format(java.util.Locale.ROOT, "%s-%05d", date, nextId));
        p.put("interestBearingDate", date);
        p.put("description", text);
        p.put("shortDescription", text);
        p.put("transferServiceType", "TRANSFER");
        p.put("isReconciled", false);
        p.put("amount", money(new BigDecimal(amount), currency));
        p.put("links", new ArrayList<>());
        list.add(p);
        list.sort((a, b) -> String.valueOf(b.get("postingTimestamp")).compareTo(String.valueOf(a.get("postingTimestamp"))));
        BigDecimal balance = new BigDecimal(String.valueOf(account(accountId).get("balance")));
        for (Map<String, Object> posting : list) {
            posting.put("bookBalance", money(balance, currency));
            balance = balance.subtract(new BigDecimal(String.valueOf(((Map<?, ?>) posting.get("amount")).get("amount"))));
        }
        return p;
    }

    /** Books the amount on the account today: its balance changes and it gets the posting. */
    public Map<String, Object> book(String accountId, String text, BigDecimal amount) {
        Map<String, Object> account = account(accountId);
        BigDecimal balance = new BigDecimal(String.valueOf(account.get("balance"))).add(amount);
        BigDecimal available = new BigDecimal(String.valueOf(account.get("availableAmount"))).add(amount);
        account.put("balance", balance.doubleValue());
        account.put("balanceTxt", amountText(balance));
        account.put("availableAmount", available.doubleValue());
        account.put("availableAmountTxt", amountText(available));
        return addPosting(accountId, LocalDate.now().toString(), text, amount.toPlainString());
    }

    /**
     * A payment from the account to another account: booked today, or kept among the account's
     * upcoming payments when its date (yyyy-MM-dd, or none) lies ahead. An own account to pay to
     * receives the amount on the same day. Answers the upcoming payment kept (null: booked).
     */
    public Map<String, Object> pay(String fromAccountId, String toAccountId, BigDecimal amount, String date, String textOwn, String textReceiver) {
        if (date != null && LocalDate.parse(date).isAfter(LocalDate.now())) {
            Map<String, Object> upcoming = addUpcoming(fromAccountId, date, textOwn, amount.negate().toPlainString());
            upcoming.put("accountTo", toAccountId);
            return upcoming;
        }
        book(fromAccountId, textOwn, amount.negate());
        if (toAccountId != null && account(toAccountId) != null) {
            book(toAccountId, textReceiver == null ? textOwn : textReceiver, amount);
        }
        return null;
    }

    /** An upcoming payment of the account, on the date (yyyy-MM-dd), to the receiver. */
    public Map<String, Object> addUpcoming(String accountId, String date, String receiver, String amount) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("paymentType", "TRANSFER");
        p.put("urlDetail", "F" + nextId++);
        p.put("accountFrom", account(accountId).get("accountId"));
        p.put("accountTo", "");
        p.put("date", date);
        p.put("amount", Double.valueOf(amount));
        p.put("amountTxt", amountText(new BigDecimal(amount)));
        p.put("currency", account(accountId).get("currency"));
        p.put("statusText", "Waiting");
        p.put("textReceiver", receiver);
        p.put("shortTextReceiver", receiver);
        p.put("iconId", "");
        p.put("middleBalance", 0.0);
        p.put("middleBalanceTxt", "");
        upcoming(accountId).add(p);
        return p;
    }

    /** A card reservation on the account, on the date (yyyy-MM-dd), at the place. */
    public Map<String, Object> addReservation(String accountId, String date, String place, String shortPlace, String amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        LocalDate day = LocalDate.parse(date);
        r.put("dateTxt", String.format(java.util.Locale.ROOT, "%02d.%02d.%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()));
        r.put("releaseDateTxt", r.get("dateTxt"));
        r.put("transTs", "C" + nextId++);
        r.put("place", place);
        r.put("shortPlace", shortPlace);
        r.put("amount", Double.valueOf(amount));
        r.put("amountTxt", amountText(new BigDecimal(amount)));
        r.put("card", "Visa/Dankort");
        reservations(accountId).add(r);
        return r;
    }

    /** A single payment waiting in the outbox, from the account (amount in DKK, as 7500.00). */
    public Map<String, Object> addPendingPayment(String text, String accountId, String amount, String recipient, String recipientAccount) {
        Map<String, Object> p = pending("p" + nextId++, text, accountId, amount, recipient, recipientAccount);
        pendingPayments.add(p);
        return p;
    }

    /** A payment group in the outbox, named and created (dd-MM-yyyy) as the bank lists it. */
    public Map<String, Object> addPendingGroup(String groupId, String name, String created) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("groupId", groupId);
        g.put("groupName", name);
        g.put("groupCreated", created);
        g.put("payments", new ArrayList<Map<String, Object>>());
        pendingGroups.add(g);
        return g;
    }

    /** A payment of the outbox's group (see addPendingGroup), made as a single one is. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> addGroupPayment(Map<String, Object> group, String text, String accountId, String amount,
            String recipient, String recipientAccount) {
        Map<String, Object> p = pending("g" + nextId++, text, accountId, amount, recipient, recipientAccount);
        ((List<Map<String, Object>>) group.get("payments")).add(p);
        return p;
    }

    /** The payment as rejected by the bank: it can't be approved or edited. */
    public static void reject(Map<String, Object> payment) {
        payment.put("paymentStatus", "Rejected");
        payment.put("isRejected", true);
        payment.put("canApprovePayment", false);
        payment.put("canEditPayment", false);
        payment.put("statusNumber", 3);
    }

    /** A pending payment under the names the outbox answers it, waiting, dated tomorrow. */
    private static Map<String, Object> pending(String id, String text, String accountId, String amount, String recipient, String recipientAccount) {
        Map<String, Object> p = new LinkedHashMap<>();
        LocalDate day = LocalDate.now().plusDays(1);
        p.put("id", id);
        p.put("text", text);
        p.put("date", String.format(java.util.Locale.ROOT, "%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()));
        p.put("amountInDKK", new BigDecimal(amount));
        p.put("amountInDKKTxt", amountText(new BigDecimal(amount)));
        p.put("amountInCurrency", new BigDecimal(amount));
        p.put("amountInCurrencyTxt", amountText(new BigDecimal(amount)));
        p.put("currency", "DKK");
        p.put("recepientAccount", recipientAccount);
        p.put("recepientName", recipient);
        p.put("paymentStatus", "Waiting");
        p.put("isRejected", false);
        p.put("canApprovePayment", true);
        p.put("canEditPayment", true);
        p.put("canDeletePayment", true);
        p.put("error", false);
        p.put("urlDetail", "/mobilbank/udbakke/detaljer?paymentId=" + id);
        p.put("accountId", accountId);
        p.put("customerId", "c1");
        p.put("statusNumber", 2);
        return p;
    }

    /** A new signing id for what waits for the customer's signature. */
    public String awaitSignature(Runnable whenSigned) {
        String id = "sign-" + nextId++;
        awaitingSignature.put(id, whenSigned);
        return id;
    }

    /** The customer signs: what waited for it takes effect (false: nothing waited under the id). */
    public boolean sign(String id) {
        Runnable action = awaitingSignature.remove(id);
        if (action != null) {
            action.run();
        }
        return action != null;
    }

    /** Danish style: 1.234,50 (negative: -1.234,50). */
    public static String amountText(BigDecimal amount) {
        String plain = amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString();
        String whole = plain.substring(0, plain.indexOf('.'));
        StringBuilder grouped = new StringBuilder(amount.signum() < 0 ? "-" : "");
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                grouped.append('.');
            }
            grouped.append(whole.charAt(i));
        }
        return grouped + "," + plain.substring(plain.indexOf('.') + 1);
    }

    private static Map<String, Object> money(BigDecimal value, String currency) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("amount", value.doubleValue());
        a.put("currency", currency);
        return a;
    }

    public static java.util.Map<String, Object> account(String id, String name, String balance, String balanceTxt, String currency) {
        java.util.Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("accountId", id);
        a.put("accountUuid", "uuid-" + id);
        a.put("accountIdForDisplay", id);
        a.put("accountName", name);
        a.put("balance", Double.valueOf(balance));
        a.put("balanceTxt", balanceTxt);
        a.put("availableAmount", Double.valueOf(balance));
        a.put("availableAmountTxt", balanceTxt);
        a.put("currency", currency);
        a.put("std", Boolean.FALSE);
        return a;
    }

    public static java.util.Map<String, Object> group(String id, String name, java.util.List<java.util.Map<String, Object>> accounts) {
        java.util.Map<String, Object> g = new java.util.LinkedHashMap<>();
        g.put("accountGroupId", id);
        g.put("accountGroupName", name);
        g.put("accounts", accounts);
        return g;
    }
}
