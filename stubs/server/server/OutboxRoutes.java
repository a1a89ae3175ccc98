/*
 * Stand-in server endpoints (see BankServer) for the app's pending payments (outbox): the single
 * payments and the payment groups waiting for approval, kept in Bank, with their filter options,
 * details, validation, approval (a signing session: signed, the payments leave the outbox for
 * their accounts' upcoming payments) and deletion.
 */
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OutboxRoutes {
    private OutboxRoutes() {
    }

    /** Payments per page of the singles list. */
    static final int PAGE_SIZE = 20;

    static void register(BankServer server) {
        Bank bank = server.bank;
        List<Map<String, Object>> singles = bank.pendingPayments;
        // The payments that the last validation cleared for approval.
        List<String> pendingApproval = new ArrayList<>();

        server.on("GET", "/mobilbank/udbakke/filter", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            List<Map<String, Object>> customers = new ArrayList<>();
            customers.add(customer("", "All customers"));
            customers.add(customer("c1", "Customer one"));
            customers.add(customer("c2", "Customer two"));
            List<Map<String, Object>> accounts = new ArrayList<>();
            accounts.add(filterAccount("", "All accounts"));
            for (Map<String, Object> a : server.bank.accounts()) {
                accounts.add(filterAccount(String.valueOf(a.get("accountId")), String.valueOf(a.get("accountName"))));
            }
            List<Map<String, Object>> statuses = new ArrayList<>();
            statuses.add(status("All", 1));
            statuses.add(status("Waiting", 2));
            statuses.add(status("Rejected", 3));
            body.put("customers", customers);
            body.put("accounts", accounts);
            body.put("statuses", statuses);
            return json(body);
        });

        // The singles, filtered and paged: browseId is the page to give (none = the first).
        server.on("GET", "/mobilbank/udbakke/enkelt", request -> {
            List<Map<String, Object>> filtered = filter(singles, request);
            int page = request.query("browseId") == null ? 0 : Integer.parseInt(request.query("browseId"));
            int from = Math.min(page * PAGE_SIZE, filtered.size());
            int to = Math.min(from + PAGE_SIZE, filtered.size());
            boolean more = to < filtered.size();
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("customerId", orEmpty(request.query("customerId")));
            body.put("accountId", orEmpty(request.query("accountId")));
            body.put("selectTimestamp", String.valueOf(System.currentTimeMillis()));
            body.put("isMorePayments", more);
            body.put("isTooManyPayments", false);
            body.put("canApprove", !filtered.isEmpty());
            body.put("browseId", more ? page + 1 : 0);
            body.put("totalSinglePayments", singles.size());
            body.put("filteredSinglePayments", filtered.size());
            body.put("filteredHasRejected", anyRejected(filtered));
            BigDecimal sum = sum(filtered);
            body.put("totalAmountDkkFilteredPayments", sum);
            body.put("totalAmountDkkFilteredPaymentsTxt", Bank.amountText(sum));
            body.put("totalNumberOfFilteredPayments", filtered.size());
            body.put("paymentsError", false);
            body.put("payments", new ArrayList<>(filtered.subList(from, to)));
            return json(body);
        });

        server.on("GET", "/mobilbank/udbakke/gruppe", request -> {
            List<Map<String, Object>> infos = new ArrayList<>();
            int count = 0;
            BigDecimal total = BigDecimal.ZERO;
            boolean error = false;
            for (Map<String, Object> g : bank.pendingGroups) {
                List<Map<String, Object>> payments = filter(payments(g), request);
                if (payments.isEmpty()) {
                    continue;
                }
                BigDecimal sum = sum(payments);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("groupId", g.get("groupId"));
                info.put("groupName", g.get("groupName"));
                info.put("numberOfPayments", payments.size());
                info.put("numberOfRejected", 0);
                info.put("numberOfError", 0);
                info.put("paymentsAmountInDKK", sum);
                info.put("paymentsAmountInDKKTxt", Bank.amountText(sum));
                info.put("originalAmounts", new ArrayList<>());
                info.put("hasMoreCurrencies", false);
                info.put("canApproveGroup", true);
                info.put("canEditGroup", false);
                info.put("canDeleteGroup", true);
                infos.add(info);
                count += payments.size();
                total = total.add(sum);
                error |= anyRejected(payments);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("groupPaymentsCount", count);
            body.put("groupPaymentsAmount", total);
            body.put("groupPaymentsAmountTxt", Bank.amountText(total));
            body.put("groupPaymentsCurrency", "DKK");
            body.put("groupPaymentsError", error);
            body.put("canApprove", count > 0);
            body.put("groups", infos);
            return json(body);
        });

        server.on("GET", "/mobilbank/udbakke/gruppe/betalinger", request -> {
            Map<String, Object> group = group(bank, request.query("groupId"));
            if (group == null) {
                return BankServer.failure("ERROR", "Unknown group");
            }
            List<Map<String, Object>> all = payments(group);
            List<Map<String, Object>> payments = filter(all, request);
            BigDecimal sum = sum(payments);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("groupName", group.get("groupName"));
            body.put("groupCreated", group.get("groupCreated"));
            body.put("isMorePayments", false);
            body.put("browseId", 0);
            body.put("numberOfPayments", all.size());
            body.put("numberOfApproved", 0);
            body.put("numberOfErrors", 0);
            body.put("numberOfUnapproved", all.size());
            body.put("canDelete", true);
            body.put("filteredCanDelete", payments.size());
            body.put("payments", payments);
            body.put("totalNumberOfFilteredPayments", payments.size());
            body.put("isTooManyPayments", false);
            body.put("totalFilteredAmountInDKK", sum);
            body.put("totalFilteredAmountInDKKTxt", Bank.amountText(sum));
            body.put("totalAmountInDKK", sum(all));
            body.put("totalAmountInDKKTxt", Bank.amountText(sum(all)));
            body.put("currencies", new ArrayList<>());
            return json(body);
        });

        // A payment's details, at the address the payment carries (urlDetail).
        server.on("GET", "/mobilbank/udbakke/detaljer", request -> {
            Map<String, Object> payment = find(bank, request.query("paymentId"));
            if (payment == null) {
                return BankServer.failure("ERROR", "The payment is no longer in the outbox");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(labelValue("Recipient", String.valueOf(payment.get("recepientName"))));
            rows.add(labelValue("To account", String.valueOf(payment.get("recepientAccount"))));
            rows.add(labelValue("Amount", payment.get("amountInDKKTxt") + " DKK"));
            rows.add(labelValue("Text", String.valueOf(payment.get("text"))));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("recordDetails", rows);
            body.put("canApprove", payment.get("canApprovePayment"));
            body.put("canDelete", payment.get("canDeletePayment"));
            body.put("canEdit", payment.get("canEditPayment"));
            body.put("urlEdit", payment.get("id"));
            body.put("errorCauseTxt", Boolean.TRUE.equals(payment.get("isRejected")) ? "The payment was rejected" : null);
            return json(body);
        });

        // Validation of the singles (the given ids, or all under the filter): a rejected payment
        // can't continue.
        server.on("POST", "/mobilbank/udbakke/enkelt/valider", request -> {
            Map<String, Object> body = request.json();
            List<Map<String, Object>> chosen = chosen(bank, body, "paymentId");
            boolean rejected = anyRejected(chosen);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("canContinue", !chosen.isEmpty() && !rejected);
            answer.put("isOtherError", rejected);
            answer.put("isDateError", false);
            pendingApproval.clear();
            if (!rejected) {
                for (Map<String, Object> p : chosen) {
                    pendingApproval.add(String.valueOf(p.get("id")));
                }
            }
            return json(answer);
        });

        server.on("POST", "/mobilbank/udbakke/gruppe/valider", request -> {
            Map<String, Object> body = request.json();
            pendingApproval.clear();
            Object ids = body.get("groupId");
            if (ids instanceof List && !((List<?>) ids).isEmpty()) {
                for (Object id : (List<?>) ids) {
                    Map<String, Object> group = group(bank, String.valueOf(id));
                    if (group != null) {
                        for (Map<String, Object> p : payments(group)) {
                            pendingApproval.add(String.valueOf(p.get("id")));
                        }
                    }
                }
            } else {
                // No ids: every group's payments that the filter matches, as chosen() takes the singles.
                for (Map<String, Object> g : bank.pendingGroups) {
                    for (Map<String, Object> p : payments(g)) {
                        if (matches(body, p)) {
                            pendingApproval.add(String.valueOf(p.get("id")));
                        }
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("canContinue", !pendingApproval.isEmpty());
            answer.put("isOtherError", false);
            answer.put("isDateError", false);
            return json(answer);
        });

        // Approval of what was validated last: the answer is the signing session to open. Once
        // signed, the payments leave the outbox and wait among their accounts' upcoming payments.
        server.on("POST", "/mobilbank/udbakke/godkend", request -> {
            if (pendingApproval.isEmpty()) {
                return BankServer.failure("ERROR", "Nothing to approve");
            }
            List<String> approving = new ArrayList<>(pendingApproval);
            pendingApproval.clear();
            String id = bank.awaitSignature(() -> {
                for (String paymentId : approving) {
                    Map<String, Object> p = find(bank, paymentId);
                    if (p != null && remove(bank, paymentId)) {
                        String[] dmy = String.valueOf(p.get("date")).split("-");
                        bank.addUpcoming(String.valueOf(p.get("accountId")), dmy[2] + "-" + dmy[1] + "-" + dmy[0],
                                String.valueOf(p.get("recepientName")), ((BigDecimal) p.get("amountInDKK")).negate().toPlainString())
                                .put("accountTo", p.get("recepientAccount"));
                    }
                }
            });
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", id);
            answer.put("url", LoginRoutes.signingUrl(request, id));
            return json(answer);
        });

        // Deleting all the payments a filter picks (a group's, or the singles under the filter).
        server.on("POST", "/mobilbank/udbakke/slet/filter", request -> {
            Map<String, Object> body = request.json();
            Map<String, Object> group = body.get("groupId") == null ? null : group(bank, String.valueOf(body.get("groupId")));
            List<Map<String, Object>> picked = body.get("groupId") != null
                    ? (group == null ? new ArrayList<>() : payments(group)) : chosen(bank, body, "none");
            int deleted = 0;
            for (Map<String, Object> p : new ArrayList<>(picked)) {
                if (remove(bank, String.valueOf(p.get("id")))) {
                    deleted++;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("numberOfDeletedPayments", deleted);
            return json(answer);
        });

        server.on("POST", "/mobilbank/udbakke/slet", request -> {
            Map<String, Object> body = request.json();
            Object list = body.get("paymentsList");
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
                return BankServer.failure("ERROR", "No payments to delete");
            }
            for (Object key : (List<?>) list) {
                Object id = ((Map<?, ?>) key).get("key");
                if (id == null || !remove(bank, String.valueOf(id))) {
                    return BankServer.failure("ERROR", "The payment could not be deleted");
                }
            }
            return json(new LinkedHashMap<>());
        });

        registerEdit(server);
    }

    /**
     * Editing a pending payment: the payment as the edit form shows it (its address, urlEdit, is
     * the payment's id) with the accounts it may be paid from, and the change (account, amount,
     * date), which the payment keeps.
     */
    static void registerEdit(BankServer server) {
        server.on("POST", "/mobilbank/udbakke/getpaymentforediting", request -> {
            Map<String, Object> payment = find(server.bank, String.valueOf(request.json().get("urlEdit")));
            if (payment == null) {
                return BankServer.failure("ERROR", "The payment is no longer in the outbox");
            }
            Map<String, Object> edit = new LinkedHashMap<>();
            edit.put("p", payment.get("id"));
            edit.put("tid", "SINGLE");
            edit.put("tidTxt", "Transfer");
            edit.put("account", payment.get("accountId"));
            edit.put("amount", payment.get("amountInDKK"));
            edit.put("amountTxt", payment.get("amountInDKKTxt"));
            edit.put("currency", payment.get("currency"));
            edit.put("date", requestDate(String.valueOf(payment.get("date"))));
            edit.put("immediate", false);
            edit.put("sumdebit", false);
            edit.put("amountDisabled", false);
            edit.put("accountDisabled", false);
            edit.put("dateDisabled", false);
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (Map<String, Object> a : server.bank.accounts()) {
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("id", a.get("accountId"));
                account.put("accountIdForDisplay", a.get("accountIdForDisplay"));
                account.put("name", a.get("accountName"));
                account.put("balance", a.get("balance"));
                account.put("balanceTxt", a.get("balanceTxt"));
                account.put("currency", a.get("currency"));
                accounts.add(account);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("payment", edit);
            body.put("accounts", accounts);
            return json(body);
        });

        server.on("POST", "/mobilbank/udbakke/editpayment", request -> {
            Map<String, Object> body = request.json();
            Map<String, Object> payment = find(server.bank, String.valueOf(body.get("p")));
            if (payment == null) {
                return BankServer.failure("ERROR", "The payment is no longer in the outbox");
            }
            String accountId = String.valueOf(body.get("account"));
            if (server.bank.account(accountId) == null) {
                return BankServer.failure("ERROR", "Unknown account");
            }
            BigDecimal amount;
            try {
                String typed = String.valueOf(body.get("amount"));
                // Danish form (7.500,00) or plain (7500.00).
                amount = new BigDecimal(typed.contains(",") ? typed.replace(".", "").replace(',', '.') : typed);
            } catch (NumberFormatException e) {
                return BankServer.failure("ERROR", "The amount is not a number");
            }
            if (amount.signum() <= 0) {
                return BankServer.failure("ERROR", "The amount must be above zero");
            }
            payment.put("accountId", accountId);
            payment.put("amountInDKK", amount);
            payment.put("amountInCurrency", amount);
            payment.put("amountInDKKTxt", Bank.amountText(amount));
            payment.put("amountInCurrencyTxt", Bank.amountText(amount));
            if (body.get("date") != null && String.valueOf(body.get("date")).matches("\\d{4}-\\d{2}-\\d{2}")) {
                String[] ymd = String.valueOf(body.get("date")).split("-");
                payment.put("date", ymd[2] + "-" + ymd[1] + "-" + ymd[0]);
            }
            return json(new LinkedHashMap<>());
        });
    }

    /**
     * The answer as JSON, amounts as the app reads them: its BigDecimal adapter takes a string
     * ("7500.00"), so every BigDecimal is written as its plain text.
     */
    static okhttp3.mockwebserver.MockResponse json(Object value) {
        return BankServer.json(plain(value));
    }

    private static Object plain(Object value) {
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof Map) {
            Map<Object, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(e.getKey(), plain(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(plain(o));
            }
            return out;
        }
        return value;
    }

    /** A listed date (15-12-2026) in the form the edit form reads and sends (2026-12-15). */
    private static String requestDate(String listed) {
        String[] dmy = listed.split("-");
        return dmy[2] + "-" + dmy[1] + "-" + dmy[0];
    }

    /** The payments under the request's filter (accountId, customerId, statusNumber; status 1 = all). */
    static List<Map<String, Object>> filter(List<Map<String, Object>> payments, BankServer.Request request) {
        String account = request.query("accountId");
        String customer = request.query("customerId");
        String status = request.query("statusNumber");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : payments) {
            if (account != null && !account.isEmpty() && !account.equals(p.get("accountId"))) {
                continue;
            }
            if (customer != null && !customer.isEmpty() && !customer.equals(p.get("customerId"))) {
                continue;
            }
            if (status != null && !"1".equals(status) && !status.equals(String.valueOf(p.get("statusNumber")))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** The singles a validation is about: the listed ids, or else all under the body's filter. */
    private static List<Map<String, Object>> chosen(Bank bank, Map<String, Object> body, String idsKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object ids = body.get(idsKey);
        if (ids instanceof List && !((List<?>) ids).isEmpty()) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> p = find(bank, String.valueOf(id));
                if (p != null) {
                    out.add(p);
                }
            }
            return out;
        }
        for (Map<String, Object> p : bank.pendingPayments) {
            if (matches(body, p)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Whether the payment is under the body's filter (accountId, customerId, statusNumber; status 1 = all). */
    private static boolean matches(Map<String, Object> body, Map<String, Object> p) {
        return matches(body.get("accountId"), p.get("accountId")) && matches(body.get("customerId"), p.get("customerId"))
                && (body.get("statusNumber") == null || ((Number) body.get("statusNumber")).intValue() == 1
                || ((Number) body.get("statusNumber")).intValue() == (Integer) p.get("statusNumber"));
    }

    private static boolean matches(Object wanted, Object value) {
        return wanted == null || "".equals(wanted) || wanted.equals(value);
    }

    /** The outbox's payment with the id, single or in a group, or null. */
    public static Map<String, Object> find(Bank bank, String id) {
        for (Map<String, Object> p : bank.pendingPayments) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        for (Map<String, Object> g : bank.pendingGroups) {
            for (Map<String, Object> p : payments(g)) {
                if (p.get("id").equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    private static boolean remove(Bank bank, String id) {
        for (Iterator<Map<String, Object>> it = bank.pendingPayments.iterator(); it.hasNext(); ) {
            if (it.next().get("id").equals(id)) {
                it.remove();
                return true;
            }
        }
        for (Map<String, Object> g : bank.pendingGroups) {
            for (Iterator<Map<String, Object>> it = payments(g).iterator(); it.hasNext(); ) {
                if (it.next().get("id").equals(id)) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> group(Bank bank, String groupId) {
        for (Map<String, Object> g : bank.pendingGroups) {
            if (g.get("groupId").equals(groupId)) {
                return g;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> payments(Map<String, Object> group) {
        return (List<Map<String, Object>>) group.get("payments");
    }

    static boolean anyRejected(List<Map<String, Object>> payments) {
        for (Map<String, Object> p : payments) {
            if (Boolean.TRUE.equals(p.get("isRejected"))) {
                return true;
            }
        }
        return false;
    }

    static BigDecimal sum(List<Map<String, Object>> payments) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> p : payments) {
            sum = sum.add((BigDecimal) p.get("amountInDKK"));
        }
        return sum;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> customer(String id, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("customerId", id);
        c.put("customerKey", id);
        c.put("name", name);
        return c;
    }

    private static Map<String, Object> filterAccount(String id, String name) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("accountId", id);
        a.put("customerKey", "");
        a.put("name", name);
        return a;
    }

    private static Map<String, Object> status(String name, int number) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("statusName", name);
        s.put("statusNumber", number);
        return s;
    }

    private static Map<String, Object> labelValue(String label, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("label", label);
        row.put("value", value);
        row.put("valueType", 1);
        return row;
    }
}
