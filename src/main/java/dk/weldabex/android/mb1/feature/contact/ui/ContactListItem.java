/*
 * Defines the three kinds of entry shown in the contact list as value classes under one interface.
 * Each class implements equals and hashCode over all of its fields, which is what the list's
 * DiffUtil callback compares, and toString prints every field. ContactItem also offers copy, plus
 * a bitmask-driven helper that fills in defaults. EmptyAdvisorItem is the only class here that
 * requires a non-null field.
 */
package dk.weldabex.android.mb1.feature.contact.ui;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public interface ContactListItem {

    /**
     * All fields may be null and nothing is validated on construction.
     */
    final class AdvisorItem implements ContactListItem {
        private String name;
        private boolean online;
        private Bitmap photo;
        private String phone;
        private String title;

        public AdvisorItem(String name, String title, String phone, Bitmap photo, boolean online) {
            this.name = name;
            this.title = title;
            this.phone = phone;
            this.photo = photo;
            this.online = online;
        }

        /**
         * Compares all five fields, so two advisor entries differ as soon as any single field
         * differs, including the online flag.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdvisorItem)) {
                return false;
            }
            AdvisorItem advisorItem = (AdvisorItem) other;
            if (!Intrinsics.areEqual(this.name, advisorItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, advisorItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, advisorItem.phone)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, advisorItem.photo)) {
                return false;
            }
            if (this.online != advisorItem.online) {
                return false;
            }
            return true;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final Bitmap getPhoto() {
            return this.photo;
        }

        public final String getName() {
            return this.name;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isOnline() {
            return this.online;
        }

        @Override
        public int hashCode() {
            // Mixes the four nullable fields, counting 0 for null, with Boolean.hashCode(online),
            // which is 1231 for true and 1237 for false, using multiplier 31.
            return ((((((((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.phone == null ? 0 : this.phone.hashCode())) * 31) + (this.photo == null ? 0 : this.photo.hashCode())) * 31) + Boolean.hashCode(this.online);
        }

        @Override
        public String toString() {
            return StringLookup.get(3813) + this.name + StringLookup.get(3814) + this.title + StringLookup.get(3815) + this.phone
                    + StringLookup.get(3816) + this.photo + StringLookup.get(3817) + this.online + StringLookup.get(3818);
        }
    }

    final class ContactItem implements ContactListItem {
        private boolean favorite;
        private String name;
        private String phone;

        /**
         * Default-argument constructor: each set bit in mask replaces one argument with its
         * default, bit 1 setting name to null, bit 2 phone to null and bit 4 favorite to false.
         * Example: mask 5 gives a null name, the passed phone and favorite false.
         */
        public ContactItem(String name, String phone, boolean favorite, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : phone, (mask & 4) != 0 ? false : favorite);
        }

        public ContactItem(String name, String phone, boolean favorite) {
            this.name = name;
            this.phone = phone;
            this.favorite = favorite;
        }

        /**
         * Each set bit in mask takes that field from contactItem instead of the argument: bit 1
         * for name, bit 2 for phone, bit 4 for favorite. Example: mask 3 with favorite true
         * returns an item with the same name and phone and favorite set to true. The last
         * parameter is ignored.
         */
        public static ContactItem copy$default(ContactItem contactItem, String name, String phone, boolean favorite, int mask, Object unused) {
            if ((mask & 1) != 0) {
                name = contactItem.name;
            }
            if ((mask & 2) != 0) {
                phone = contactItem.phone;
            }
            if ((mask & 4) != 0) {
                favorite = contactItem.favorite;
            }
            return contactItem.copy(name, phone, favorite);
        }

        /**
         * Always builds a new instance and leaves the receiver unchanged.
         */
        public final ContactItem copy(String name, String phone, boolean favorite) {
            return new ContactItem(name, phone, favorite);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContactItem)) {
                return false;
            }
            ContactItem contactItem = (ContactItem) other;
            if (!Intrinsics.areEqual(this.name, contactItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, contactItem.phone)) {
                return false;
            }
            if (this.favorite != contactItem.favorite) {
                return false;
            }
            return true;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final boolean isFavorite() {
            return this.favorite;
        }

        @Override
        public int hashCode() {
            // Example: with name and phone null and favorite false, the result is (0 * 31 + 0) *
            // 31 + 1237 = 1237.
            return ((((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.phone == null ? 0 : this.phone.hashCode())) * 31) + Boolean.hashCode(this.favorite);
        }

        @Override
        public String toString() {
            return StringLookup.get(2587) + this.name + StringLookup.get(2588) + this.phone + StringLookup.get(2589) + this.favorite
                    + StringLookup.get(2590);
        }
    }

    final class EmptyAdvisorItem implements ContactListItem {
        private String message;
        private boolean visible;

        /**
         * message must be non-null, which lets hashCode call message.hashCode() without a null
         * check.
         */
        public EmptyAdvisorItem(String message, boolean visible) {
            Intrinsics.checkNotNullParameter(message, StringLookup.get(2609));
            this.message = message;
            this.visible = visible;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmptyAdvisorItem)) {
                return false;
            }
            EmptyAdvisorItem emptyAdvisorItem = (EmptyAdvisorItem) other;
            if (!Intrinsics.areEqual(this.message, emptyAdvisorItem.message)) {
                return false;
            }
            if (this.visible != emptyAdvisorItem.visible) {
                return false;
            }
            return true;
        }

        public final String getMessage() {
            return this.message;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        @Override
        public int hashCode() {
            // Example: message "a" (hash 97) with visible true gives 97 * 31 + 1231 = 4238.
            return (this.message.hashCode() * 31) + Boolean.hashCode(this.visible);
        }

        @Override
        public String toString() {
            return StringLookup.get(2610) + this.message + StringLookup.get(2611) + this.visible + StringLookup.get(2612);
        }
    }
}
