/*
 * Stand-in server endpoints (see BankServer) for the app's accounts and transactions, answered
 * from the accounts in Bank.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BankServer server) {
        Bank bank = server.bank;
        registerStatements(server);
        registerTransactions(server);

        // The accounts: grouped (v=v2) or as one flat list.
        server.on("GET", "/mobilbank/konto", request -> {
            if ("v2".equals(request.query("v"))) {
                return BankServer.json(bank.accountGroups);
            }
            return BankServer.json(bank.accounts());
        });

        // One account's details: label/value rows (valueType "1" text, "2" amount).
        server.on("GET", "/mobilbank/konto/kontodetaljer", request -> {
            Map<String, Object> account = bank.account(request.query("accountId"));
            if (account == null) {
                return BankServer.failure("ERROR", "Unknown account");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(detail("Account name", String.valueOf(account.get("accountName")), "1"));
            rows.add(detail("Account number", String.valueOf(account.get("accountIdForDisplay")), "1"));
            rows.add(detail("Balance", account.get("balanceTxt") + " " + account.get("currency"), "2"));
            return BankServer.json(rows);
        });

        // Renaming: the account's name becomes the nickname; an empty nickname is refused.
        server.on("POST", "/mobilbank/konto/nickname", request -> {
            Map<String, Object> body = request.json();
            Map<String, Object> account = bank.account(String.valueOf(body.get("accountId")));
            Object nickname = body.get("accountNickname");
            if (account == null || nickname == null || String.valueOf(nickname).trim().isEmpty()) {
                return BankServer.failure("ERROR", "The account could not be renamed");
            }
            account.put("accountName", nickname);
            return BankServer.json(new LinkedHashMap<>());
        });
    }

    /**
     * An account's booked postings, upcoming payments (with their details and deletion, which
     * takes effect once the customer signs it), reservations and matching, answered from the
     * account's lists in Bank.
     */
    static void registerTransactions(BankServer server) {
        Bank bank = server.bank;

        // Newest first, narrowed by the search's dates, amounts, text, type and whether matched
        // postings are wanted; paged by whole months (see postingPage).
        server.on("GET", "/mobilbank/konto/posteringer", request -> {
            List<Map<String, Object>> all = bank.postings(request.query("accountUuid"));
            if (all == null) {
                return BankServer.failure("ERROR", "Unknown account");
            }
            return BankServer.json(postingPage(all, request));
        });

        server.on("GET", "/mobilbank/konto/fremtidige", request -> futureAnswer(bank.upcoming(request.query("accountUuid"))));
        server.on("GET", "/mobilbank/konto/fremtidige/filter", request -> futureAnswer(bank.upcoming(request.query("accountUuid"))));

        // The card reservations not yet settled: all on one page (no browse id for a next one).
        server.on("GET", "/mobilbank/konto/reservationer", request -> {
            List<Map<String, Object>> list = bank.reservations(request.query("accountUuid"));
            if (list == null) {
                return BankServer.failure("ERROR", "Unknown account");
            }
            double sum = 0;
            for (Map<String, Object> r : list) {
                sum += ((Number) r.get("amount")).doubleValue();
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("unsettledReservations", list);
            body.put("unsettledReservationsBrowseId", null);
            body.put("unsettledReservationsNum", list.size());
            body.put("unsettledReservationsSum", sum);
            body.put("unsettledReservationsSumTxt", String.format(java.util.Locale.ROOT, "%.2f", sum).replace('.', ','));
            return BankServer.json(body);
        });

        server.on("GET", "/mobilbank/konto/fremtidige/detaljer", request -> {
            String id = request.query("transactionUuid");
            for (List<Map<String, Object>> list : bank.upcoming.values()) {
                for (Map<String, Object> p : list) {
                    if (p.get("urlDetail").equals(id) || String.valueOf(p.get("urlDetail")).endsWith(String.valueOf(id))) {
                        Map<String, Object> header = new LinkedHashMap<>();
                        header.put("paymentDate", p.get("date"));
                        header.put("textToOwnAccountStatement", p.get("textReceiver"));
                        header.put("amount", p.get("amount"));
                        header.put("amountTxt", p.get("amountTxt"));
                        header.put("currency", p.get("currency"));
                        List<Map<String, Object>> rows = new ArrayList<>();
                        rows.add(labelValue("Recipient", String.valueOf(p.get("textReceiver"))));
                        rows.add(labelValue("Amount", String.valueOf(p.get("amountTxt"))));
                        // A standing order's frequency, number of payments and end date, as it was set up.
                        if (p.get("frequency") != null) {
                            rows.add(labelValue("Frequency", String.valueOf(p.get("frequencyTxt"))));
                            if (p.get("numberOfRepeats") != null) {
                                rows.add(labelValue("Number of payments", String.valueOf(p.get("numberOfRepeats"))));
                            }
                            if (p.get("endDate") != null) {
                                rows.add(labelValue("End date", String.valueOf(p.get("endDate"))));
                            }
                        }
                        Map<String, Object> body = new LinkedHashMap<>();
                        body.put("recordDetails", rows);
                        body.put("headerDetails", header);
                        body.put("urlDelete", "/mobilbank/konto/fremtidige/slet");
                        body.put("paramDelete", p.get("urlDetail"));
                        body.put("errorCauseTxt", null);
                        return BankServer.json(body);
                    }
                }
            }
            return BankServer.failure("ERROR", "Unknown payment");
        });

        // Deleting an upcoming payment: the answer is the signing session; the payment goes once
        // the customer signs there.
        server.on("POST", "/mobilbank/konto/fremtidige/slet", request -> {
            Object param = request.json().get("paramDelete");
            for (List<Map<String, Object>> list : bank.upcoming.values()) {
                for (Map<String, Object> p : list) {
                    if (p.get("urlDetail").equals(param)) {
                        String id = bank.awaitSignature(() -> list.remove(p));
                        Map<String, Object> answer = new LinkedHashMap<>();
                        answer.put("id", id);
                        answer.put("url", LoginRoutes.signingUrl(request, id));
                        return BankServer.json(answer);
                    }
                }
            }
            return BankServer.failure("ERROR", "The payment could not be deleted");
        });

        // A booked posting's details, as its details screen asks for them (the posting's timestamp,
        // the id the lists carry, and the account); none for an unknown posting.
        server.on("GET", "/mobilbank/konto/afstemt", request -> {
            String id = request.query("paymentUuid");
            for (List<Map<String, Object>> list : bank.postings.values()) {
                for (Map<String, Object> p : list) {
                    if (p.get("postingTimestamp").equals(id) || p.get("postingEntryId").equals(id)) {
                        double amount = ((Number) ((Map<?, ?>) p.get("amount")).get("amount")).doubleValue();
                        String amountTxt = String.format(java.util.Locale.ROOT, "%.2f", amount).replace('.', ',');
                        Map<String, Object> header = new LinkedHashMap<>();
                        header.put("paymentDate", p.get("postingDate"));
                        header.put("textToOwnAccountStatement", p.get("description"));
                        header.put("amount", amount);
                        header.put("amountTxt", amountTxt);
                        header.put("currency", ((Map<?, ?>) p.get("amount")).get("currency"));
                        List<Map<String, Object>> rows = new ArrayList<>();
                        rows.add(labelValue("Text", String.valueOf(p.get("description"))));
                        rows.add(labelValue("Booking date", String.valueOf(p.get("postingDate"))));
                        rows.add(labelValue("Amount", amountTxt));
                        Map<String, Object> body = new LinkedHashMap<>();
                        body.put("recordDetails", rows);
                        body.put("headerDetails", header);
                        return BankServer.json(body);
                    }
                }
            }
            return BankServer.failure("ERROR", "Unknown posting");
        });

        server.on("POST", "/mobilbank/konto/afstem", request -> {
            Map<String, Object> body = request.json();
            for (List<Map<String, Object>> list : bank.postings.values()) {
                for (Map<String, Object> p : list) {
                    // The app names the posting by its timestamp (the id the lists carry).
                    if (p.get("postingEntryId").equals(body.get("i")) || p.get("postingTimestamp").equals(body.get("i"))) {
                        p.put("isReconciled", body.get("m"));
                        return BankServer.json(new LinkedHashMap<>());
                    }
                }
            }
            return BankServer.failure("ERROR", "Unknown posting");
        });
    }

    /** The posting types as the app sends them (its type codes, placeholders of the hidden strings). */
    static final String TYPE_WITHDRAW = "s11153";
    static final String TYPE_DEPOSIT = "s11152";
    /** The rel of the link to a next page, as PostingResponse.hasNext looks for it. */
    static final String LINK_NEXT = "s15643";

    /**
     * One page of an account's postings for the posting list or a search: newest first; from and
     * to a booking date (ISO dates, both included); between two signed amounts; whose text holds
     * the given text; withdrawals (negative) or deposits (positive) only; without matched postings
     * unless fetchReconcileData is true. A page holds whole months, at least noOfRecords postings
     * (50 if not given) unless fewer are left; the offset, a posting's timestamp, asks for the
     * months before that posting's month (an index also works: the postings from there on). A
     * next link tells that more months follow.
     */
    static Map<String, Object> postingPage(List<Map<String, Object>> all, BankServer.Request request) {
        List<Map<String, Object>> found = new ArrayList<>(all);
        found.sort((a, b) -> String.valueOf(b.get("postingDate")).compareTo(String.valueOf(a.get("postingDate"))));
        String from = request.query("startDate");
        String to = request.query("endDate");
        String min = request.query("amountMin");
        String max = request.query("amountMax");
        String text = request.query("postingDescription");
        String type = request.query("postingType");
        boolean withMatched = "true".equals(request.query("fetchReconcileData"));
        found.removeIf(p -> {
            String date = String.valueOf(p.get("postingDate"));
            double amount = ((Number) ((Map<?, ?>) p.get("amount")).get("amount")).doubleValue();
            return (from != null && date.compareTo(from) < 0)
                    || (to != null && date.compareTo(to) > 0)
                    || (min != null && amount < Double.parseDouble(min))
                    || (max != null && amount > Double.parseDouble(max))
                    || (text != null && !text.isEmpty()
                        && !String.valueOf(p.get("description")).toLowerCase().contains(text.toLowerCase()))
                    || (TYPE_WITHDRAW.equals(type) && amount >= 0)
                    || (TYPE_DEPOSIT.equals(type) && amount <= 0)
                    || (!withMatched && Boolean.TRUE.equals(p.get("isReconciled")));
        });
        String offset = request.query("offset");
        int start = 0;
        if (offset != null && offset.matches("\\d+")) {
            start = Math.min(found.size(), Integer.parseInt(offset));
        } else if (offset != null) {
            String month = null;
            for (Map<String, Object> p : all) {
                if (offset.equals(p.get("postingTimestamp"))) {
                    month = String.valueOf(p.get("postingDate")).substring(0, 7);
                }
            }
            while (start < found.size() && month != null
                    && String.valueOf(found.get(start).get("postingDate")).substring(0, 7).compareTo(month) >= 0) {
                start++;
            }
        }
        int count = request.query("noOfRecords") == null ? 50 : Integer.parseInt(request.query("noOfRecords"));
        int end = Math.min(found.size(), start + Math.max(1, count));
        // The page ends with the end of a month.
        while (end > start && end < found.size() && String.valueOf(found.get(end).get("postingDate")).substring(0, 7)
                .equals(String.valueOf(found.get(end - 1).get("postingDate")).substring(0, 7))) {
            end++;
        }
        List<Map<String, Object>> links = new ArrayList<>();
        if (end < found.size()) {
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("rel", LINK_NEXT);
            next.put("href", "/mobilbank/konto/posteringer");
            links.add(next);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("postingEntries", new ArrayList<>(found.subList(start, end)));
        body.put("links", links);
        return body;
    }

    private static okhttp3.mockwebserver.MockResponse futureAnswer(List<Map<String, Object>> payments) {
        if (payments == null) {
            return BankServer.failure("ERROR", "Unknown account");
        }
        double sum = 0;
        for (Map<String, Object> p : payments) {
            sum += ((Number) p.get("amount")).doubleValue();
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("payments", payments);
        body.put("browsePossible", false);
        body.put("nextPageId", null);
        body.put("paymentsNum", payments.size());
        body.put("paymentsSum", sum);
        body.put("paymentsSumTxt", String.format(java.util.Locale.ROOT, "%.2f", sum).replace('.', ','));
        return BankServer.json(body);
    }

    private static Map<String, Object> labelValue(String label, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("label", label);
        row.put("value", value);
        row.put("valueType", 1);
        return row;
    }

    /** An account's statement as the bank's document (a small PDF-like body). */
    static void registerStatements(BankServer server) {
        server.on("GET", "/mobilbank/konto/kontoudtog", request -> {
            Map<String, Object> account = server.bank.account(request.query("accountId"));
            if (account == null) {
                return BankServer.failure("ERROR", "Unknown account");
            }
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf")
                    .setBody("%PDF statement " + account.get("accountId") + " " + request.query("period"));
        });
    }

    private static Map<String, Object> detail(String label, String value, String type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("label", label);
        row.put("readLabel", label);
        row.put("value", value);
        row.put("copyValue", value);
        row.put("valueType", type);
        return row;
    }
}
