/*
 * Immutable, parcelable description of a transfer recipient account: name, IBAN, account number,
 * recipient type, and an optional bank code and message. Equality and hashing cover all six
 * fields. getPayeeAccount chooses between the IBAN and the account number by type. writeToParcel
 * and AccountItemCreator must read and write the fields in the same fixed order, with the type
 * carried as its enum constant name.
 */
package app.payment.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

public final class AccountItem implements Parcelable {

    /**
     * Holds no members; it exists only as the static instance.
     */
    public static final Companion Companion = new Companion(null);

    private final String name;

    private final String iban;

    private final String accountNumber;

    private final RecipientAccountType type;

    private final String bankCode;

    private final String message;

    public static final Parcelable.Creator<AccountItem> CREATOR = new AccountItemCreator();

    /**
     * Stores all six values without checks. The type must still be non-null, because
     * getPayeeAccount, hashCode and writeToParcel each call into it.
     */
    public AccountItem(String name, String iban, String accountNumber, RecipientAccountType type, String bankCode, String message) {
        this.name = name;
        this.iban = iban;
        this.accountNumber = accountNumber;
        this.type = type;
        this.bankCode = bankCode;
        this.message = message;
    }

    // Bits 0x10 and 0x20 of mask leave bankCode and message at null.
    public /* synthetic */ AccountItem(String name, String iban, String accountNumber, RecipientAccountType type, String bankCode, String message, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x30 nulls both values, while 0x10 nulls only bankCode; other bits
        // have no effect here.
        this(name, iban, accountNumber, type, (mask & 0x10) != 0 ? null : bankCode, (mask & 0x20) != 0 ? null : message);
    }

    // The four-argument form Kotlin callers use, with bankCode and message left at null as above.
    public AccountItem(String name, String iban, String accountNumber, RecipientAccountType type) {
        this(name, iban, accountNumber, type, null, null);
    }

    public final String getName() {
        return this.name;
    }

    public final String getIban() {
        return this.iban;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final RecipientAccountType getType() {
        return this.type;
    }

    // The names the transfer screens use: the account id is the first field (TransferFeesViewModel
    // reads it as getName()), and the account type is the type.
    public final String getAccountId() {
        return getName();
    }

    public final RecipientAccountType getAccountType() {
        return getType();
    }

    public final String getPayeeAccount() {
        // EXTERNAL_ACCOUNT yields the IBAN; OWN_ACCOUNT and SAVED_RECIPIENT both yield the account
        // number. Any other constant reaches the default branch and throws, and a null type fails
        // at the switch itself.
        switch (getType()) {
            case EXTERNAL_ACCOUNT:
                return this.iban;
            case OWN_ACCOUNT:
                return this.accountNumber;
            case SAVED_RECIPIENT:
                return this.accountNumber;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Joins the lookup fragments around each field value; null fields print as "null".
        return StringLookup.get(21976) + this.name + StringLookup.get(21977) + this.iban + StringLookup.get(21978) + this.accountNumber + StringLookup.get(21979) + getType() + StringLookup.get(21980) + this.bankCode + StringLookup.get(21981) + this.message + StringLookup.get(21982);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Uses the 31-multiplier chain, with a null field adding 0. The type term is the enum's
        // identity hash, so the result is not stable across processes.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.iban;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.accountNumber;
        int result3 = (((result2 + (str3 == null ? 0 : str3.hashCode())) * 31) + getType().hashCode()) * 31;
        String str4 = this.bankCode;
        int result4 = (result3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.message;
        return result4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) other;
        // Strings are compared null-safely; the type is compared by reference, which is enough
        // because enum constants are singletons.
        if (!Intrinsics.areEqual(this.name, accountItem.name) || !Intrinsics.areEqual(this.iban, accountItem.iban) || !Intrinsics.areEqual(this.accountNumber, accountItem.accountNumber) || getType() != accountItem.getType() || !Intrinsics.areEqual(this.bankCode, accountItem.bankCode) || !Intrinsics.areEqual(this.message, accountItem.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the read order in createFromParcel; reordering either one alone
        // shifts every later field.
        parcel.writeString(this.name);
        parcel.writeString(this.iban);
        parcel.writeString(this.accountNumber);
        // The type travels as its constant name, so a name with no matching constant makes valueOf
        // throw when the parcel is read.
        parcel.writeString(getType().name());
        parcel.writeString(this.bankCode);
        parcel.writeString(this.message);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class AccountItemCreator implements Parcelable.Creator<AccountItem> {
        @Override
        public final AccountItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six reads consume the fields in the
            // order writeToParcel wrote them.
            return new AccountItem(in.readString(), in.readString(), in.readString(), RecipientAccountType.valueOf(in.readString()), in.readString(), in.readString());
        }

        @Override
        public final AccountItem[] newArray(int size) {
            // The array comes back filled with nulls, as the Parcelable contract expects.
            return new AccountItem[size];
        }
    }

    /** The account's (or the recipient's) name, which the third field holds. */
    public final String getAccountName() {
        return getAccountNumber();
    }

    /** The account number as shown, which the second field holds. */
    public final String getDisplayName() {
        return getIban();
    }
}
