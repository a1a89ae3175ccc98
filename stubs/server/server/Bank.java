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
}
