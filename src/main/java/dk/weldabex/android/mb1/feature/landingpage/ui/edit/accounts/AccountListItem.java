/*
 * Models the rows of an editable account list as immutable value types under one interface: a card
 * header with a label and up to two text sources, an account section header, selectable account
 * rows with a selected and an enabled flag, a selected-account row, and two stateless singleton
 * rows for a footer and a spacer. Each row type defines value equality and hashCode over all of
 * its fields, and the adapter's diff callback relies on these to decide whether a row changed.
 * TextSource lets header text be either a literal string or an integer resource id. Constructors
 * reject null for every String or TextSource field except the card header's secondary text.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Common type for every row the adapter can show; the adapter maps each implementation to a view
 * type and throws NoWhenBranchMatchedException for any other implementation, so a new row type
 * needs matching branches there.
 */
public interface AccountListItem {

    /**
     * One selectable account row. The diff callback treats the account number alone as its
     * identity, while equals compares all four fields, so toggling selected or enabled keeps the
     * row matched and is reported as a content change.
     */
    public final class AccountItem implements AccountListItem {

        /**
         * Non-null, enforced by the constructor; also the key the adapter uses to pair old and new
         * account rows.
         */
        private final String number;
        private final String name;
        /**
         * Both flags take part in equals and hashCode, so flipping either one yields a row unequal
         * to the old one.
         */
        private final boolean selected;
        private final boolean enabled;

        public String getNumber() {
            return this.number;
        }

        public String getName() {
            return this.name;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Equal only when the other object is also an AccountItem and number, name, selected and
         * enabled all match; Intrinsics.areEqual is a null-tolerant equals, though the constructor
         * already keeps both strings non-null.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountItem)) {
                return false;
            }
            AccountItem accountItem = (AccountItem) other;
            if (!Intrinsics.areEqual(this.number, accountItem.number)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, accountItem.name)) {
                return false;
            }
            if (this.selected != accountItem.selected) {
                return false;
            }
            return this.enabled == accountItem.enabled;
        }

        public int hashCode() {
            // Standard 31-based combination of the four fields in equals order, wrapping on int
            // overflow; Boolean.hashCode gives 1231 for true and 1237 for false, so two rows that
            // differ only in selected get hashes 6 * 31 = 186 apart.
            return (((((this.number.hashCode() * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.selected)) * 31) + Boolean.hashCode(this.enabled);
        }

        public String toString() {
            String number = this.number;
            String name = this.name;
            boolean selected = this.selected;
            boolean enabled = this.enabled;
            // The text pieces come from StringLookup by numeric key, and the field values are
            // spliced between them in declaration order.
            return StringLookup.resolveString(23716) + number + StringLookup.resolveString(23717) + name + StringLookup.resolveString(23718) + selected + StringLookup.resolveString(23719) + enabled + StringLookup.resolveString(23720);
        }

        /**
         * Throws from Intrinsics when number or name is null; the two booleans are stored as
         * given.
         */
        public AccountItem(String number, String name, boolean selected, boolean enabled) {
            Intrinsics.checkNotNullParameter(number, StringLookup.resolveString(23714));
            Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(23715));

            this.number = number;
            this.name = name;
            this.selected = selected;
            this.enabled = enabled;
        }
    }

    /**
     * Section header row; the diff callback treats title as its identity and compares only
     * subtitle as its content.
     */
    public final class AccountHeaderItem implements AccountListItem {

        private final String title;
        private final String subtitle;

        public String getTitle() {
            return this.title;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountHeaderItem)) {
                return false;
            }
            AccountHeaderItem accountHeaderItem = (AccountHeaderItem) other;
            if (!Intrinsics.areEqual(this.title, accountHeaderItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, accountHeaderItem.subtitle)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: a title whose hashCode is 2 and a subtitle whose hashCode is 3 give 2 * 31
            // + 3 = 65.
            return (this.title.hashCode() * 31) + this.subtitle.hashCode();
        }

        public String toString() {
            String title = this.title;
            String subtitle = this.subtitle;
            return StringLookup.resolveString(23759) + title + StringLookup.resolveString(23760) + subtitle + StringLookup.resolveString(23761);
        }

        /**
         * Both strings must be non-null; a null makes Intrinsics throw before any field is set.
         */
        public AccountHeaderItem(String title, String subtitle) {
            Intrinsics.checkNotNullParameter(title, StringLookup.resolveString(23757));
            Intrinsics.checkNotNullParameter(subtitle, StringLookup.resolveString(23758));

            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * Header row with a plain String label and two text sources; label is its diff identity and
     * the text sources are its diff content.
     */
    public final class CardHeaderItem implements AccountListItem {

        private final String label;
        private final TextSource primary;
        /**
         * Nullable: the constructor does not check it, and hashCode counts null as 0.
         */
        private final TextSource secondary;

        public TextSource getSecondary() {
            return this.secondary;
        }

        public String getLabel() {
            return this.label;
        }

        public TextSource getPrimary() {
            return this.primary;
        }

        /**
         * Compares label, primary and secondary in that order; two headers that both have a null
         * secondary match when the other two fields match.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardHeaderItem)) {
                return false;
            }
            CardHeaderItem cardHeaderItem = (CardHeaderItem) other;
            if (!Intrinsics.areEqual(this.label, cardHeaderItem.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.primary, cardHeaderItem.primary)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.secondary, cardHeaderItem.secondary)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: label hash 1, primary hash 2 and a null secondary give (1 * 31 + 2) * 31 +
            // 0 = 1023.
            int result = ((this.label.hashCode() * 31) + this.primary.hashCode()) * 31;
            TextSource secondary = this.secondary;
            return result + (secondary == null ? 0 : secondary.hashCode());
        }

        public String toString() {
            String label = this.label;
            TextSource primary = this.primary;
            TextSource secondary = this.secondary;
            return StringLookup.resolveString(23411) + label + StringLookup.resolveString(23412) + primary + StringLookup.resolveString(23413) + secondary + StringLookup.resolveString(23414);
        }

        /**
         * label and primary are required; passing null for either throws.
         */
        public CardHeaderItem(String label, TextSource primary, TextSource secondary) {
            Intrinsics.checkNotNullParameter(label, StringLookup.resolveString(23409));
            Intrinsics.checkNotNullParameter(primary, StringLookup.resolveString(23410));

            this.label = label;
            this.primary = primary;
            this.secondary = secondary;
        }

        /**
         * Default-argument entry point: the bit with value 4 in mask marks the third parameter as
         * omitted, so any mask with that bit stores null for secondary whatever was passed, while
         * mask 0 keeps the passed value; the marker argument is not read.
         */
        public CardHeaderItem(String label, TextSource primary, TextSource secondary, int mask, DefaultConstructorMarker marker) {
            this(label, primary, (mask & 4) != 0 ? null : secondary);
        }
    }

    /**
     * Stateless footer row with one shared instance; the private constructor blocks new ones, and
     * equals accepts any FooterItem, so in the diff callback identity and content always match.
     */
    public final class FooterItem implements AccountListItem {
        public static final FooterItem instance = new FooterItem();
        /** The same row under the name the view model reads it by. */
        public static final FooterItem INSTANCE = instance;

        private FooterItem() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof FooterItem;
        }

        /**
         * Fixed because the row has no fields, which keeps it consistent with equals.
         */
        public int hashCode() {
            return 1823832595;
        }

        public String toString() {
            return StringLookup.resolveString(23466);
        }
    }

    /**
     * Row showing the currently selected account; number is its diff identity and full equality
     * its diff content.
     */
    public final class SelectedAccountItem implements AccountListItem {

        private final String number;
        private final String name;

        public String getName() {
            return this.name;
        }

        public String getNumber() {
            return this.number;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectedAccountItem)) {
                return false;
            }
            SelectedAccountItem selectedAccountItem = (SelectedAccountItem) other;
            if (!Intrinsics.areEqual(this.number, selectedAccountItem.number)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, selectedAccountItem.name)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: number "A" (hash 65) and name "B" (hash 66) give 65 * 31 + 66 = 2081.
            return (this.number.hashCode() * 31) + this.name.hashCode();
        }

        public String toString() {
            String number = this.number;
            String name = this.name;
            return StringLookup.resolveString(23495) + number + StringLookup.resolveString(23496) + name + StringLookup.resolveString(23497);
        }

        /**
         * Both arguments must be non-null.
         */
        public SelectedAccountItem(String number, String name) {
            Intrinsics.checkNotNullParameter(number, StringLookup.resolveString(23493));
            Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(23494));

            this.number = number;
            this.name = name;
        }
    }

    /**
     * Stateless spacer row built like FooterItem: one shared instance, a private constructor and
     * equality by type alone.
     */
    public final class SpaceItem implements AccountListItem {
        public static final SpaceItem instance = new SpaceItem();
        /** The same row under the name the view model reads it by. */
        public static final SpaceItem INSTANCE = instance;

        private SpaceItem() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SpaceItem;
        }

        public int hashCode() {
            return 1317780878;
        }

        public String toString() {
            return StringLookup.resolveString(23603);
        }
    }

    /**
     * Text for a card header, given either as a literal string or as an integer resource id; the
     * two variants never compare equal to each other, because each equals checks its own class.
     */
    public interface TextSource {

        /**
         * Wraps a literal string; equality and hash come from the string alone.
         */
        public final class PlainText implements TextSource {

            private final String text;

            public String getText() {
                return this.text;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PlainText)) {
                    return false;
                }
                PlainText plainText = (PlainText) other;
                if (!Intrinsics.areEqual(this.text, plainText.text)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.text.hashCode();
            }

            public String toString() {
                String text = this.text;
                return StringLookup.resolveString(3705) + text + StringLookup.resolveString(3706);
            }

            /**
             * Rejects null text.
             */
            public PlainText(String text) {
                Intrinsics.checkNotNullParameter(text, StringLookup.resolveString(3704));


                this.text = text;
            }
        }

        /**
         * Holds a resource id as an int; the id is neither checked nor resolved here.
         */
        public final class ResourceText implements TextSource {

            private final int resId;

            public int getResId() {
                return this.resId;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ResourceText)) {
                    return false;
                }
                return this.resId == ((ResourceText) other).resId;
            }

            public int hashCode() {
                // Integer.hashCode returns the int itself, so resId 42 hashes to 42.
                return Integer.hashCode(this.resId);
            }

            public String toString() {
                int resId = this.resId;
                return StringLookup.resolveString(3478) + resId + StringLookup.resolveString(3479);
            }

            public ResourceText(int resId) {
                this.resId = resId;
            }
        }
    }
}
