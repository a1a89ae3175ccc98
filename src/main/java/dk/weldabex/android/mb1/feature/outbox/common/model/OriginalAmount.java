/*
 * Serializable holder for one amount in a given currency, kept as a BigDecimal and as a separate
 * display string; the fields are set and read only through plain accessors, and nothing keeps the
 * two amount forms consistent.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.math.BigDecimal;

import belnora.StringLookup;

@Keep
public class OriginalAmount implements Serializable {
    /**
     * An explicit version number, so adding or removing fields does not by itself change the
     * serialization identifier.
     */
    private static final long serialVersionUID = 0L;

    private String currency;
    private String amountTxt;
    private BigDecimal amount;

    static {
        StringLookup.registerClass(OriginalAmount.class, 75);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountTxt() {
        return amountTxt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmountTxt(String amountTxt) {
        this.amountTxt = amountTxt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
