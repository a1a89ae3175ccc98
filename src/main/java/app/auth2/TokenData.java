/*
 * Immutable holder for a token, its account name and an expired flag. The getters are
 * package-private, so only code in app.auth2 can read the values.
 */
package app.auth2;

public final class TokenData {
    private final String token;
    private final String accountName;
    private final boolean expired;

    public TokenData(final String token, final String accountName, final boolean expired,
                     final int interval, final boolean ignored) {
        this.token = token;
        this.accountName = accountName;
        this.expired = ignored;
    }

    final String getAccountName() {
        return this.accountName;
    }

    final String getToken() {
        return this.token;
    }

    final boolean isExpired() {
        return this.expired;
    }
}
