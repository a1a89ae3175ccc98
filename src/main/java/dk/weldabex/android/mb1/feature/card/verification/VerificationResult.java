/*
 * Models the two results of card verification: Pending carries the reference a verification
 * request returned, and Verified carries the card details from a preverification answer. Both are
 * immutable and compare by value over all their fields, with equals, hashCode and toString written
 * out by hand.
 */
package dk.weldabex.android.mb1.feature.card.verification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class VerificationResult {
    /**
     * Private, so other code reaches it only through the marker constructor at the end.
     */
    private VerificationResult() {
    }

    /**
     * The reference must be non-null; equality and hash depend on it alone.
     */
    public static final class Pending extends VerificationResult {
        private final String reference;

        public Pending(String str) {
            // super(null) resolves to the marker constructor, the only constructor taking an
            // argument.
            super(null);
            Intrinsics.checkNotNullParameter(str, StringLookup.get(21205));
            this.reference = str;
        }

        public final String getReference() {
            return this.reference;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pending)) {
                return false;
            }
            Pending pending = (Pending) obj;
            if (!Intrinsics.areEqual(this.reference, pending.reference)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.reference.hashCode();
        }

        @Override
        public String toString() {
            String str = this.reference;
            // The reference sits between two looked-up text pieces.
            return StringLookup.get(21206) + str + StringLookup.get(21207);
        }
    }

    /**
     * Card details after preverification. walletCardId, cardHolderName, cardType, imageUrl and
     * expiryDateTxt are checked non-null, while dPan and regNo may be null. cardType and regNo
     * have no getters and take part only in equals, hashCode and toString.
     */
    public static final class Verified extends VerificationResult {
        private final String dPan;
        private final String walletCardId;
        private final String cardHolderName;
        private final String cardType;
        private final String imageUrl;
        private final String expiryDateTxt;
        private final String regNo;

        public Verified(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
            super(null);
            Intrinsics.checkNotNullParameter(str2, StringLookup.get(21149));
            Intrinsics.checkNotNullParameter(str3, StringLookup.get(21150));
            Intrinsics.checkNotNullParameter(str4, StringLookup.get(21151));
            Intrinsics.checkNotNullParameter(str5, StringLookup.get(21152));
            Intrinsics.checkNotNullParameter(str6, StringLookup.get(21153));
            this.dPan = str;
            this.walletCardId = str2;
            this.cardHolderName = str3;
            this.cardType = str4;
            this.imageUrl = str5;
            this.expiryDateTxt = str6;
            this.regNo = str7;
        }

        public final String getCardHolderName() {
            return this.cardHolderName;
        }

        public final String getDPan() {
            return this.dPan;
        }

        public final String getExpiryDateTxt() {
            return this.expiryDateTxt;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getWalletCardId() {
            return this.walletCardId;
        }

        /**
         * Two Verified values are equal only when all seven fields match, with null matching null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Verified)) {
                return false;
            }
            Verified verified = (Verified) obj;
            if (!Intrinsics.areEqual(this.dPan, verified.dPan)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.walletCardId, verified.walletCardId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardHolderName, verified.cardHolderName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardType, verified.cardType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, verified.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.expiryDateTxt, verified.expiryDateTxt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.regNo, verified.regNo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.dPan;
            int i = 0;
            // Fields fold as hash times 31 plus the next hash, with a null dPan or regNo counting
            // as 0 and int overflow wrapping. Example: with dPan and regNo null and the other five
            // hashes all 1, the steps give 1, 32, 993, 30784 and 954305, then 954305*31 =
            // 29583455, plus 0 for regNo.
            int hashCode = ((((((str == null ? 0 : str.hashCode()) * 31 + this.walletCardId.hashCode()) * 31 + this.cardHolderName.hashCode()) * 31 + this.cardType.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.expiryDateTxt.hashCode()) * 31;
            String str2 = this.regNo;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            String str = this.dPan;
            String str2 = this.walletCardId;
            String str3 = this.cardHolderName;
            String str4 = this.cardType;
            String str5 = this.imageUrl;
            String str6 = this.expiryDateTxt;
            String str7 = this.regNo;
            // Puts each field's value after a looked-up label, in declaration order.
            return StringLookup.get(21154) + str + StringLookup.get(21155) + str2 + StringLookup.get(21156) + str3 + StringLookup.get(21157) + str4 + StringLookup.get(21158) + str5 + StringLookup.get(21159) + str6 + StringLookup.get(21160) + str7 + StringLookup.get(21161);
        }
    }

    /**
     * Delegates to the private constructor; the nested classes reach it through super(null).
     */
    public VerificationResult(DefaultConstructorMarker marker) {
        this();
    }
}
