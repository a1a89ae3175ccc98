/*
 * Defines the fixed set of entries a menu can hold. Navigation is a Parcelable entry with a kind,
 * an optional label, a count, an index and a function target, and its creator reads the fields
 * back in the order they are written. MenuItemData is a row with an id, an image, a text and a
 * payload. Home, Back and Logout are stateless singletons that compare equal to any instance of
 * their own class.
 */
package dk.weldabex.android.mb1.feature.menu.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import belnora.StringLookup;

public sealed interface MenuEntry {

    public static final class Navigation implements MenuEntry, Parcelable {
        public static final Parcelable.Creator<Navigation> CREATOR = new NavigationCreator();

        private final int kind;

        private final String label;

        private final int count;

        private final int index;

        /**
         * Must also implement Serializable whenever the entry is parcelled, because writeToParcel
         * casts it; otherwise that cast throws ClassCastException.
         */
        private final Function1 target;

        /**
         * Only target is null-checked: label may be null, and count and index accept any int,
         * including the -1 the defaulting constructor supplies.
         */
        public Navigation(final int kind, final String label, final int count, final int index, final Function1 target) {
            Intrinsics.checkNotNullParameter(target, StringLookup.resolveString(22317));
            this.kind = kind;
            this.label = label;
            this.count = count;
            this.index = index;
            this.target = target;
        }

        /**
         * Fills omitted arguments from the bit mask i: bit 2 makes label null, bit 4 makes count
         * -1 and bit 8 makes index -1, while kind and target are always used as given. For example
         * i = 6 gives a null label, count -1 and the passed index. The marker argument is never
         * read.
         */
        public Navigation(final int kind, String label, final int count, int index, Function1 target, int i, DefaultConstructorMarker c) {
            this(kind, ((i & 2) != 0 ? null : label),
                    ((i & 4) != 0 ? -1 : count),
                    ((i & 8) != 0 ? -1 : index),
                    target);
        }

        public final int getIndex() {
            return this.index;
        }

        public final int getKind() {
            return this.kind;
        }

        public final Function1 getTarget() {
            return this.target;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String getLabel() {
            return label;
        }

        public final int getCount() {
            return count;
        }

        @Override
        public final void writeToParcel(Parcel p1, int p2) {
            Intrinsics.checkNotNullParameter((Object) p1, StringLookup.resolveString(22318));
            p1.writeInt(this.kind);
            p1.writeString(this.label);
            p1.writeInt(this.count);
            p1.writeInt(this.index);
            // The write order (kind, label, count, index, target) must match the reads in
            // createFromParcel, or fields come back shifted into the wrong slots.
            p1.writeSerializable((Serializable)this.target);
        }

        public static final class NavigationCreator implements Parcelable.Creator<Navigation> {
            public NavigationCreator() {
            }

            @Override
            public final Navigation createFromParcel(Parcel p1) {
                Intrinsics.checkNotNullParameter(p1, StringLookup.resolveString(1432));
                // Java evaluates arguments left to right, so the reads consume kind, label, count,
                // index and target in the same order writeToParcel wrote them.
                return new Navigation(p1.readInt(), p1.readString(), p1.readInt(), p1.readInt(), (Function1)p1.readSerializable());
            }

            @Override
            public final Navigation[] newArray(int p1) {
                return new Navigation[p1];
            }
        }

    }

    /**
     * Only id and text are null-checked; image and payload may be null.
     */
    final class MenuItemData implements MenuEntry {
        private final String id;
        private final Bitmap image;
        private final String text;
        private final Object payload;

        public MenuItemData(final String id, final Bitmap image, final String text, final Object payload) {
            super();
            Intrinsics.checkNotNullParameter((Object) id, StringLookup.resolveString(22185));
            Intrinsics.checkNotNullParameter((Object) text, StringLookup.resolveString(22186));
            this.id = id;
            this.image = image;
            this.text = text;
            this.payload = payload;
        }

        public final Bitmap getImage() {
            return this.image;
        }

        public final Object getPayload() {
            return this.payload;
        }

        public final String getText() {
            return this.text;
        }

        public final String getId() {
            return this.id;
        }

        /** The name the menu's list reads the id by: the page's address. */
        public final String getPath() {
            return this.id;
        }
    }

    final class Home implements MenuEntry {

        public static final Home INSTANCE;

        private Home() {
        }

        /**
         * Any two Home objects are equal, and the private constructor leaves INSTANCE as the only
         * one; the fixed hash keeps hashCode consistent with that equality.
         */
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Home)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -422257650;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(22252);
        }

        static {
            INSTANCE = new Home();
        }
    }

    final class Back implements MenuEntry {

        public static final Back INSTANCE;

        private Back() {
        }

        /**
         * Same scheme as Home: equality by class alone, paired with a constant hash.
         */
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Back)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -374667008;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(22306);
        }

        static {
            INSTANCE = new Back();
        }
    }

    final class Logout implements MenuEntry {

        public static final Logout INSTANCE;

        private Logout() {
        }

        /**
         * Equality by class alone, paired with a constant hash, as in Home and Back.
         */
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Logout)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1941262285;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(22000);
        }

        static {
            INSTANCE = new Logout();
        }
    }
}
