/*
 * Value holder for a transfer list entry: a name, an account number, a bank callback object and an
 * active flag, with equality and hashing over all four.
 */
package app.payment.transfer;

import expenditure.adapters.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class TransferItem {

    private String name;

    private String accountNumber;

    private final ResultCallback bank;

    private boolean active;

    public TransferItem(String name, String accountNumber, ResultCallback bank, boolean active) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.bank = bank;
        this.active = active;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final ResultCallback getBank() {
        return this.bank;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        // Joins lookup fragments around each field; a null field prints as "null".
        return StringLookup.get(22006) + this.name + StringLookup.get(22007) + this.accountNumber + StringLookup.get(22008) + this.bank + StringLookup.get(22009) + this.active + StringLookup.get(22010);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on name, accountNumber and bank, so all three must be non-null
        // for hashing even though equals tolerates nulls.
        return (((((this.name.hashCode() * 31) + this.accountNumber.hashCode()) * 31) + this.bank.hashCode()) * 31) + Boolean.hashCode(this.active);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferItem)) {
            return false;
        }
        TransferItem transferItem = (TransferItem) other;
        // Two entries are equal only if all four fields match, with the bank compared through its
        // own equals.
        if (!Intrinsics.areEqual(this.name, transferItem.name) || !Intrinsics.areEqual(this.accountNumber, transferItem.accountNumber) || !Intrinsics.areEqual(this.bank, transferItem.bank) || this.active != transferItem.active) {
            return false;
        }
        return true;
    }
}
