/*
 * Serializable holder for one account entry: its id, customer key, name, currency and balance,
 * kept as a BigDecimal and as text. Besides plain accessors, isClearItem treats an entry without
 * an account id as the clear item.
 */
package dk.weldabex.android.mb1.feature.outbox.filter.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.math.BigDecimal;

import belnora.StringLookup;

@Keep
public class Account implements Serializable {
    private static final long serialVersionUID = 0L;

    private String accountId;
    private String customerKey;
    private String name;
    private String amountTxt;
    private BigDecimal amount;
    private String currency;

    static {
        StringLookup.registerClass(Account.class, 125);
    }

    public String getAccountId() {
        return accountId;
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

    public String getCustomerKey() {
        return customerKey;
    }

    public String getName() {
        return name;
    }

    /**
     * Only accountId is checked. Null or "" gives true, while "123" gives false even if name and
     * amount are null.
     */
    public boolean isClearItem() {
        return accountId == null
                || accountId.isEmpty();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public void setName(String name) {
        this.name = name;
    }
}
