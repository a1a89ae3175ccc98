/*
 * Serializable result of loading one payment group. It holds the group's name and creation text,
 * counts per status, the page of payments, filtered and overall DKK totals as BigDecimal plus
 * text, a breakdown per currency, and permission flags. All fields are set and read through plain
 * accessors, with no checks and no derived state except hasMoreData, which is computed from
 * browseId. Lists are stored by reference as given, so changing a list passed in or handed out
 * also changes this object.
 */
package dk.weldabex.android.mb1.feature.outbox.groupdetails.model;

import androidx.annotation.Keep;

import dk.weldabex.android.mb1.feature.outbox.common.model.OriginalAmount;
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import belnora.StringLookup;

@Keep
public class GetGroupPaymentsResponse implements Serializable {
    /**
     * An explicit zero version, so adding or removing fields does not by itself change the
     * serialization identifier.
     */
    private static final long serialVersionUID = 0;

    private String groupName;
    private String groupCreated;

    /**
     * Stored separately from browseId; nothing here links this flag to hasMoreData.
     */
    private boolean isMorePayments;
    /**
     * Paging value; zero means no further data, as read by hasMoreData.
     */
    private int browseId;
    private int numberOfPayments;
    /**
     * The status counts are independent ints; nothing checks that approved, errors and unapproved
     * add up to numberOfPayments.
     */
    private int numberOfApproved;
    private int numberOfErrors;
    private int numberOfUnapproved;
    private boolean canDelete;
    /**
     * Unlike the boolean canDelete, this is an int, and it is only exposed by a getter, with no
     * setter in this class.
     */
    private int filteredCanDelete;
    private List<Payment> payments;

    /**
     * The filtered count and totals sit beside the overall totals further down. The BigDecimal and
     * Txt field of each pair are set separately and can disagree.
     */
    private int totalNumberOfFilteredPayments;
    private boolean isTooManyPayments;
    private BigDecimal totalFilteredAmountInDKK;
    private String totalFilteredAmountInDKKTxt;

    private BigDecimal totalAmountInDKK;
    private String totalAmountInDKKTxt;
    /**
     * One OriginalAmount per entry. Like payments, it stays null until a setter is called.
     */
    private List<OriginalAmount> currencies;

    private String selectTimestamp;
    private boolean canApprove;
    private boolean isHiddenPayments;
    private boolean isSinglePayment;

    static {
        StringLookup.registerClass(GetGroupPaymentsResponse.class, 139);
    }

    public int getBrowseId() {
        return browseId;
    }

    public List<OriginalAmount> getCurrencies() {
        return currencies;
    }

    public int getFilteredCanDelete() {
        return filteredCanDelete;
    }

    public String getGroupCreated() {
        return groupCreated;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNumberOfApproved() {
        return numberOfApproved;
    }

    public int getNumberOfErrors() {
        return numberOfErrors;
    }

    public int getNumberOfPayments() {
        return numberOfPayments;
    }

    public int getNumberOfUnapproved() {
        return numberOfUnapproved;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public String getSelectTimestamp() {
        return selectTimestamp;
    }

    public BigDecimal getTotalAmountInDKK() {
        return totalAmountInDKK;
    }

    public String getTotalAmountInDKKTxt() {
        return totalAmountInDKKTxt;
    }

    public BigDecimal getTotalFilteredAmountInDKK() {
        return totalFilteredAmountInDKK;
    }

    public String getTotalFilteredAmountInDKKTxt() {
        return totalFilteredAmountInDKKTxt;
    }

    public int getTotalNumberOfFilteredPayments() {
        return totalNumberOfFilteredPayments;
    }

    /**
     * Derived from browseId alone, not from isMorePayments. A browseId of 0 gives false even when
     * isMorePayments is true, and any non-zero value, negative ones included, gives true.
     */
    public boolean hasMoreData() {
        return browseId != 0;
    }

    public boolean isCanApprove() {
        return canApprove;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isHiddenPayments() {
        return isHiddenPayments;
    }

    public boolean isMorePayments() {
        return isMorePayments;
    }

    public boolean isSinglePayment() {
        return isSinglePayment;
    }

    public boolean isTooManyPayments() {
        return isTooManyPayments;
    }

    public void setBrowseId(int browseId) {
        this.browseId = browseId;
    }

    public void setCanApprove(boolean canApprove) {
        this.canApprove = canApprove;
    }

    public void setCurrencies(List<OriginalAmount> currencies) {
        this.currencies = currencies;
    }

    public void setGroupCreated(String groupCreated) {
        this.groupCreated = groupCreated;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The setter drops the field's is prefix, so together with isHiddenPayments it forms the bean
     * property hiddenPayments.
     */
    public void setHiddenPayments(boolean hiddenPayments) {
        isHiddenPayments = hiddenPayments;
    }

    public void setMorePayments(boolean morePayments) {
        isMorePayments = morePayments;
    }

    public void setNumberOfApproved(int numberOfApproved) {
        this.numberOfApproved = numberOfApproved;
    }

    public void setNumberOfErrors(int numberOfErrors) {
        this.numberOfErrors = numberOfErrors;
    }

    public void setNumberOfPayments(int numberOfPayments) {
        this.numberOfPayments = numberOfPayments;
    }

    public void setNumberOfUnapproved(int numberOfUnapproved) {
        this.numberOfUnapproved = numberOfUnapproved;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setSelectTimestamp(String selectTimestamp) {
        this.selectTimestamp = selectTimestamp;
    }

    public void setSinglePayment(boolean singlePayment) {
        isSinglePayment = singlePayment;
    }

    public void setTooManyPayments(boolean tooManyPayments) {
        isTooManyPayments = tooManyPayments;
    }

    public void setTotalAmountInDKK(BigDecimal totalAmountInDKK) {
        this.totalAmountInDKK = totalAmountInDKK;
    }

    public void setTotalAmountInDKKTxt(String totalAmountInDKKTxt) {
        this.totalAmountInDKKTxt = totalAmountInDKKTxt;
    }

    public void setTotalFilteredAmountInDKK(BigDecimal totalFilteredAmountInDKK) {
        this.totalFilteredAmountInDKK = totalFilteredAmountInDKK;
    }

    public void setTotalFilteredAmountInDKKTxt(String totalFilteredAmountInDKKTxt) {
        this.totalFilteredAmountInDKKTxt = totalFilteredAmountInDKKTxt;
    }

    public void setTotalNumberOfFilteredPayments(int totalNumberOfFilteredPayments) {
        this.totalNumberOfFilteredPayments = totalNumberOfFilteredPayments;
    }
}
