/*
 * Immutable value for one account: number, name, a sort position and a balance. Equality and
 * hashing use all four fields, but only the number and the name have getters. The sort order and
 * balance are read solely by `equals`, `hashCode` and `toString`.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class AccountSummary {

    /**
     * Required; null is rejected in the constructor.
     */
    private final String accountNumber;

    private final String accountName;

    /**
     * Stored as `int` and compared exactly; it has no getter.
     */
    private final int sortOrder;

    /**
     * Held as a plain `int`; two summaries differing only in balance are unequal.
     */
    private final int balance;

    public AccountSummary(String accountNumber, String accountName, int sortOrder, int balance) {
        // Both text fields are checked before assignment, so a null number or name fails
        // construction and no partial object results.
        Intrinsics.checkNotNullParameter(accountNumber, StringLookup.resolveString(9424));
        Intrinsics.checkNotNullParameter(accountName, StringLookup.resolveString(9425));
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.sortOrder = sortOrder;
        this.balance = balance;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSummary)) {
            return false;
        }
        AccountSummary accountSummary = (AccountSummary) other;
        if (!Intrinsics.areEqual(this.accountNumber, accountSummary.accountNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountName, accountSummary.accountName)) {
            return false;
        }
        if (this.sortOrder != accountSummary.sortOrder) {
            return false;
        }
        return this.balance == accountSummary.balance;
    }

    @Override
    public int hashCode() {
        // Hash chain over number, name, sort order and balance, in the same order as `equals`.
        return (((((this.accountNumber.hashCode() * 31) + this.accountName.hashCode()) * 31) + Integer.hashCode(this.sortOrder)) * 31) + Integer.hashCode(this.balance);
    }

    @Override
    public String toString() {
        String str = this.accountNumber;
        String str2 = this.accountName;
        int i = this.sortOrder;
        int i2 = this.balance;
        // Joins all four fields in declaration order between pieces of looked-up text.
        return StringLookup.resolveString(9426) + str + StringLookup.resolveString(9427) + str2 + StringLookup.resolveString(9428) + i + StringLookup.resolveString(9429) + i2 + StringLookup.resolveString(9430);
    }
}
