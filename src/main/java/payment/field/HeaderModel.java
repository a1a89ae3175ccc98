/*
 * Models the section headers of a transaction list as a closed set of three variants: expandable
 * headers over future transactions, month headers over booked postings, and reserved headers over
 * reserved transactions. Every variant carries a mutable enabled flag that is read as the expanded
 * state. The base class derives hasMore and isEmpty from the hasText and isEmptyInput hooks that
 * each variant supplies. The expandable and reserved variants start collapsed and use their text
 * as the next page id, while the month variant starts expanded. Equality and hashing compare each
 * variant's own fields and leave the enabled flag out.
 */
package payment.field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;

import belnora.StringLookup;

public abstract sealed class HeaderModel permits HeaderModel.ExpandableHeaderModel, HeaderModel.MonthHeaderModel, HeaderModel.ReservedItem {
    /**
     * Not part of any variant's equals or hashCode, so toggling it keeps an instance equal to
     * copies in the other state.
     */
    private boolean enabled;

    private HeaderModel(boolean enabled) {
        this.enabled = enabled;
    }

    public /* synthetic */ HeaderModel(boolean enabled, DefaultConstructorMarker defaultConstructorMarker) {
        this(enabled);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public abstract String getText();

    /**
     * Default hook: true when the text is non-null and non-empty, so a pending next-page id counts
     * as more to load. The month variant overrides it.
     */
    public boolean hasText() {
        CharSequence text = getText();
        return !(text == null || text.length() == 0);
    }

    /**
     * Each variant decides when it has nothing to show; the paged variants also look at their
     * text.
     */
    public abstract boolean isEmptyInput();

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    /** The section is open: its rows show under its header (the enabled flag). */
    public final boolean isExpanded() {
        return getEnabled();
    }

    /** Nothing to list in the section (see isEmptyInput). */
    public final boolean isEmpty() {
        return isEmptyInput();
    }

    /** The section ends in a "load more" row (see hasText; for a month, its has-more flag). */
    public final boolean hasMore() {
        return hasText();
    }

    /**
     * Kotlin default-argument bridge: bit 1 of the mask marks enabled as omitted, so it becomes
     * false whatever z holds. Example: super(false, 1, null) in the paged variants yields enabled
     * false.
     */
    public /* synthetic */ HeaderModel(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, null);
    }

    /**
     * Collapsible header over future transactions, with an optional next-page id, count and label
     * and a required amount.
     */
    public static final class ExpandableHeaderModel extends HeaderModel {
        private final List items;
        /**
         * Mutable so the next page id can be replaced after each load. It takes part in equals and
         * hashCode, so the hash changes whenever it is set.
         */
        private String text;
        private final Integer count;
        private final BigDecimal amount;
        private final String label;

        public ExpandableHeaderModel(List items, String str, Integer num, BigDecimal amount, String str2) {
            // Mask 1 selects the default, so this header starts collapsed.
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(17590));
            Intrinsics.checkNotNullParameter(amount, StringLookup.resolveString(17591));
            this.items = items;
            this.text = str;
            this.count = num;
            this.amount = amount;
            this.label = str2;
        }

        @Override
        public String getText() {
            return this.text;
        }

        /**
         * Empty only if no items are loaded and no next page is pending. Example: no items but the
         * text "p2" gives false, since a page is still to come.
         */
        @Override
        public boolean isEmptyInput() {
            if (this.items.isEmpty()) {
                CharSequence text = getText();
                if (text == null || text.length() == 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExpandableHeaderModel)) {
                return false;
            }
            ExpandableHeaderModel expandableHeaderModel = (ExpandableHeaderModel) other;
            if (!Intrinsics.areEqual(this.items, expandableHeaderModel.items)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, expandableHeaderModel.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.count, expandableHeaderModel.count)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, expandableHeaderModel.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, expandableHeaderModel.label)) {
                return false;
            }
            return true;
        }

        public final Integer getCount() {
            return this.count;
        }

        public final String getLabel() {
            return this.label;
        }

        /** The line under the title: the payments' sum as text. */
        public final String getSubtitle() {
            return this.label;
        }

        public final List<FutureTransaction> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the factor 31. A null text, count or
            // label adds 0, and amount needs no guard because the constructor rejects null.
            int hashCode = this.items.hashCode() * 31;
            String str = this.text;
            int hashCode2 = 0;
            int hashCode3 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            Integer num = this.count;
            int hashCode4 = (((hashCode3 + (num == null ? 0 : num.hashCode())) * 31) + this.amount.hashCode()) * 31;
            String str2 = this.label;
            if (str2 != null) {
                hashCode2 = str2.hashCode();
            }
            return hashCode4 + hashCode2;
        }

        public void setText(String str) {
            this.text = str;
        }

        /** The text is the id of the next page to load; blank when the last page is loaded. */
        public String getNextPageId() {
            return this.text;
        }

        public void setNextPageId(String nextPageId) {
            setText(nextPageId);
        }

        @Override
        public String toString() {
            List list = this.items;
            String str = this.text;
            Integer num = this.count;
            BigDecimal bigDecimal = this.amount;
            String str2 = this.label;
            // Joins looked-up label strings with each field's value in declaration order; the
            // enabled flag is not shown.
            return StringLookup.resolveString(17592) + list + StringLookup.resolveString(17593) + str + StringLookup.resolveString(17594) + num + StringLookup.resolveString(17595) + bigDecimal + StringLookup.resolveString(17596) + str2 + StringLookup.resolveString(17597);
        }
    }

    public static final class MonthHeaderModel extends HeaderModel {
        private final List items;
        private final YearMonth month;
        private String text;
        /**
         * Returned by this variant's hasText, so hasMore reports this flag instead of testing the
         * text.
         */
        private boolean visibleWhenEmpty;

        /**
         * Default-argument bridge: mask bit 4 marks the third argument as omitted, so
         * visibleWhenEmpty becomes false.
         */
        public /* synthetic */ MonthHeaderModel(YearMonth yearMonth, List list, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(yearMonth, list, (i & 4) != 0 ? false : z);
        }

        public MonthHeaderModel(YearMonth yearMonth, List items, boolean z) {
            // Passes enabled true with no mask, so month sections start expanded.
            super(true, null);
            Intrinsics.checkNotNullParameter(yearMonth, StringLookup.resolveString(17622));
            Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(17623));
            this.month = yearMonth;
            this.items = items;
            this.visibleWhenEmpty = z;
        }

        @Override
        public String getText() {
            return this.text;
        }

        @Override
        public boolean hasText() {
            return this.visibleWhenEmpty;
        }

        @Override
        public boolean isEmptyInput() {
            // Unlike the paged variants, only the postings list decides emptiness; the text is not
            // consulted.
            return this.items.isEmpty();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MonthHeaderModel)) {
                return false;
            }
            MonthHeaderModel monthHeaderModel = (MonthHeaderModel) other;
            if (!Intrinsics.areEqual(this.month, monthHeaderModel.month)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, monthHeaderModel.items)) {
                return false;
            }
            // Text and enabled are left out, so two headers with the same month, postings and flag
            // are equal even if their text differs.
            if (this.visibleWhenEmpty == monthHeaderModel.visibleWhenEmpty) {
                return true;
            }
            return false;
        }

        public final List<Posting> getItems() {
            return this.items;
        }

        public final YearMonth getMonth() {
            return this.month;
        }

        public final YearMonth getYearMonth() {
            return getMonth();
        }

        /** The month sections sort by this: their month. */
        public final YearMonth getTimestamp() {
            return getMonth();
        }

        /** The month's booked postings. */
        @SuppressWarnings("unchecked")
        public final List<Posting> getPostings() {
            // Unchecked cast of the raw list: the constructor does not check element types, so a
            // wrong element would fail only when it is read as a Posting.
            return (List<Posting>) this.items;
        }

        /** The month, the key the month sections are sorted by. */
        public final YearMonth getDate() {
            return getMonth();
        }

        public final void setVisibleWhenEmpty(boolean z) {
            this.visibleWhenEmpty = z;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals (month, items, then the flag), each step multiplied
            // by 31.
            return (((this.month.hashCode() * 31) + this.items.hashCode()) * 31) + Boolean.hashCode(this.visibleWhenEmpty);
        }

        @Override
        public String toString() {
            YearMonth yearMonth = this.month;
            List list = this.items;
            boolean z = this.visibleWhenEmpty;
            return StringLookup.resolveString(17624) + yearMonth + StringLookup.resolveString(17625) + list + StringLookup.resolveString(17626) + z + StringLookup.resolveString(17627);
        }
    }

    /**
     * Collapsible header over reserved transactions; unlike the expandable variant, its last
     * string field must be non-null.
     */
    public static final class ReservedItem extends HeaderModel {
        private final List items;
        private String text;
        private final Integer count;
        private final BigDecimal amount;
        private final String currency;

        public ReservedItem(List items, String str, Integer num, BigDecimal amount, String str2) {
            // Mask 1: enabled takes its default of false, so this header also starts collapsed.
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(17609));
            Intrinsics.checkNotNullParameter(amount, StringLookup.resolveString(17610));
            Intrinsics.checkNotNullParameter(str2, StringLookup.resolveString(17611));
            this.items = items;
            this.text = str;
            this.count = num;
            this.amount = amount;
            this.currency = str2;
        }

        @Override
        public String getText() {
            return this.text;
        }

        @Override
        public boolean isEmptyInput() {
            // Same rule as the expandable header: empty only with no items and no next page id
            // pending.
            if (this.items.isEmpty()) {
                CharSequence text = getText();
                if (text == null || text.length() == 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReservedItem)) {
                return false;
            }
            ReservedItem reservedItem = (ReservedItem) other;
            if (!Intrinsics.areEqual(this.items, reservedItem.items)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, reservedItem.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.count, reservedItem.count)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, reservedItem.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, reservedItem.currency)) {
                return false;
            }
            return true;
        }

        public final Integer getCount() {
            return this.count;
        }

        public final String getCurrency() {
            return this.currency;
        }

        /** The line under the title: the reservations' sum as text, which this field holds. */
        public final String getSubtitle() {
            return this.currency;
        }

        public final List<ReservedTransaction> getItems() {
            return this.items;
        }

        @Override
        public int hashCode() {
            int hashCode = this.items.hashCode() * 31;
            String str = this.text;
            int i = 0;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            Integer num = this.count;
            if (num != null) {
                i = num.hashCode();
            }
            // currency needs no null guard because the constructor rejects null; only text and
            // count can add 0.
            return ((((hashCode2 + i) * 31) + this.amount.hashCode()) * 31) + this.currency.hashCode();
        }

        public void setText(String str) {
            this.text = str;
        }

        /** The text is the id of the next page to load; blank when the last page is loaded. */
        public String getNextPageId() {
            return this.text;
        }

        public void setNextPageId(String nextPageId) {
            setText(nextPageId);
        }

        @Override
        public String toString() {
            List list = this.items;
            String str = this.text;
            Integer num = this.count;
            BigDecimal bigDecimal = this.amount;
            String str2 = this.currency;
            // Field values joined with looked-up label strings in declaration order.
            return StringLookup.resolveString(17612) + list + StringLookup.resolveString(17613) + str + StringLookup.resolveString(17614) + num + StringLookup.resolveString(17615) + bigDecimal + StringLookup.resolveString(17616) + str2 + StringLookup.resolveString(17617);
        }
    }
}
