/*
 * Serializable holder for a customer entry with id, key and name; isClearItem marks an entry that
 * lacks either identifier.
 */
package dk.weldabex.android.mb1.feature.outbox.filter.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import belnora.StringLookup;

@Keep
public class Customer implements Serializable {
    private static final long serialVersionUID = 0L;

    private String customerId;
    private String customerKey;
    private String name;

    static {
        // Runs once, when the class is first initialized, and registers it with StringLookup under
        // its own number.
        StringLookup.registerClass(Customer.class, 69);
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getName() {
        return name;
    }

    /**
     * True when either identifier is null or empty. For example, customerId "A" with customerKey
     * "" gives true, and name is never checked.
     */
    public boolean isClearItem() {
        return customerId == null || customerKey == null
                || customerId.isEmpty() || customerKey.isEmpty();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public void setName(String name) {
        this.name = name;
    }
}
