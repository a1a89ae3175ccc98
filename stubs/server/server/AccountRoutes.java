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
