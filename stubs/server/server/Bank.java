/*
 * The stand-in server's data (see BankServer): what the bank knows, kept in memory. Each part adds
 * the data that other parts share.
 */
package server;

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

    public Bank() {
        java.util.List<java.util.Map<String, Object>> own = new java.util.ArrayList<>();
        own.add(account("1234-0001112223", "Budget account", "12500.00", "12.500,00", "DKK"));
        own.add(account("1234-0001112224", "Savings", "40000.00", "40.000,00", "DKK"));
        java.util.List<java.util.Map<String, Object>> shared = new java.util.ArrayList<>();
        shared.add(account("1234-0002223334", "Holiday", "750.50", "750,50", "EUR"));
        accountGroups.add(group("own", "My accounts", own));
        accountGroups.add(group("shared", "Shared accounts", shared));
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

    /** The account with this id, or null. */
    public java.util.Map<String, Object> account(String accountId) {
        for (java.util.Map<String, Object> a : accounts()) {
            if (a.get("accountId").equals(accountId)) {
                return a;
            }
        }
        return null;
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
