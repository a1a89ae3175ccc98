/*
 * ProductToken holding a product and a version, both required. The constructor throws
 * NullPointerException if either is null.
 */
package app.useragent;

import belnora.StringLookup;

final class SimpleProductToken extends ProductToken {

    private final String product;
    private final String version;

    SimpleProductToken(final String str, final String str2) {
        // product is checked before version, so when both are null the product's message is the
        // one thrown.
        if (str == null) {
            throw new NullPointerException(StringLookup.resolveString(11382));
        }
        this.product = str;
        if (str2 == null) {
            throw new NullPointerException(StringLookup.resolveString(11381));
        }
        this.version = str2;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    /**
     * Matches any ProductToken implementation, not only this class, whose product and version are
     * equal to this one's.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductToken) {
            final ProductToken productToken = (ProductToken) o;
            return this.product.equals(productToken.getProduct()) && this.version.equals(productToken.getVersion());
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes with XOR and multiplication by the constant 1000003. Equal
        // products and versions always give equal hashes, as equals requires.
        return (this.product.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    public String toString() {
        return StringLookup.resolveString(11383) + this.product + StringLookup.resolveString(11384) + this.version + StringLookup.resolveString(11385);
    }
}
