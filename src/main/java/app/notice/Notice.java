/*
 * Immutable notice passed between Android components as a Parcelable: a required text and Action,
 * an optional Badge, title and body, and three flags. An Action is a LabelAction (label, optional
 * url) or an ErrorAction (Throwable, retryable flag), which ExceptionAction extends. NoticeCreator
 * rebuilds a Notice by reading the parcel in the exact order writeToParcel wrote it. It hands the
 * action to that action's own CREATOR through readParcelable and the badge to Badge.CREATOR.
 * equals, hashCode and toString each cover the same eight fields; Button and Content stand apart
 * and Notice never references them.
 */
package app.notice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class Notice implements Parcelable {

    /**
     * Android looks up this public static field by name when it unparcels a Notice.
     */
    public static final Creator<Notice> CREATOR = new NoticeCreator();
    private final String text;
    /**
     * Compared by the concrete action's own equals, so the same label, url or cause makes two
     * notices match.
     */
    private final Action action;
    private final Badge badge;
    private final String title;
    private final String body;
    private final boolean visible;
    private final boolean expanded;
    private final boolean sticky;

    public Notice(String text, Action action, Badge badge, String title, String body, boolean visible, boolean expanded, boolean sticky) {
        // Fails fast on a null text or action; the message comes from StringLookup.
        Intrinsics.checkNotNullParameter(text, StringLookup.resolveString(2940));
        Intrinsics.checkNotNullParameter(action, StringLookup.resolveString(2941));
        this.text = text;
        this.action = action;
        this.badge = badge;
        this.title = title;
        this.body = body;
        this.visible = visible;
        this.expanded = expanded;
        this.sticky = sticky;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public Notice(String text, Action action, Badge badge, String title, String body, boolean visible, boolean expanded, boolean sticky, int mask, DefaultConstructorMarker constructorMarker) {
        // Text and action have no mask bit and are always taken as given. For example, mask 36 (4
        // | 32) gives a null badge and visible true, and every other argument passes through
        // unchanged.
        this(text, action, (mask & 4) != 0 ? null : badge, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : body, (mask & 32) != 0 ? true : visible, (mask & 64) != 0 ? false : expanded, (mask & 128) != 0 ? false : sticky);
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final Action getAction() { return this.action; }

    public final String getBody() { return this.body; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public boolean equals(Object other) {
        // Nullable fields go through Intrinsics.areEqual, so two nulls match and a null never
        // matches a non-null value.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notice)) {
            return false;
        }
        Notice notice = (Notice) other;
        if (!Intrinsics.areEqual(this.text, notice.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, notice.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, notice.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notice.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, notice.body)) {
            return false;
        }
        if (this.visible != notice.visible) {
            return false;
        }
        if (this.expanded != notice.expanded) {
            return false;
        }
        if (this.sticky != notice.sticky) {
            return false;
        }
        return true;
    }

    public final String getTitle() { return this.title; }

    @Override
    public int hashCode() {
        Badge badge = this.badge;
        // Fields are folded in the same order equals checks them, as h * 31 + next, with a null
        // counting as 0. Boolean.hashCode adds 1231 for true and 1237 for false, so notices
        // differing only in a flag hash differently.
        int hashCode = (((this.text.hashCode() * 31) + this.action.hashCode()) * 31) + (badge == null ? 0 : badge.hashCode());
        String str = this.title;
        int hashCode2 = (hashCode * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.body;
        return (((((((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + Boolean.hashCode(this.visible)) * 31) + Boolean.hashCode(this.expanded)) * 31) + Boolean.hashCode(this.sticky);
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isSticky() {
        return this.sticky;
    }

    public final Badge getBadge() {
        return this.badge;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public String toString() {
        // Looked-up separators alternate with the eight fields in declaration order; null fields
        // print as "null".
        String resolveString = StringLookup.resolveString(2942);
        String str = this.text;
        Action action = this.action;
        Badge badge = this.badge;
        String resolveString2 = StringLookup.resolveString(2943);
        String resolveString3 = StringLookup.resolveString(2944);
        String resolveString4 = StringLookup.resolveString(2945);
        String str2 = this.title;
        String resolveString5 = StringLookup.resolveString(2946);
        String str3 = this.body;
        String resolveString6 = StringLookup.resolveString(2947);
        boolean z = this.visible;
        String resolveString7 = StringLookup.resolveString(2948);
        boolean z2 = this.expanded;
        String resolveString8 = StringLookup.resolveString(2949);
        boolean z3 = this.sticky;
        String resolveString9 = StringLookup.resolveString(2950);
        return resolveString + str + resolveString2 + action + resolveString3 + badge + resolveString4 + str2 + resolveString5 + str3 + resolveString6 + z + resolveString7 + z2 + resolveString8 + z3 + resolveString9;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(2951));
        // The write order is text, action, badge flag and badge, title, body, then the three
        // flags. NoticeCreator must read in exactly this order, or every later field shifts.
        out.writeString(this.text);
        out.writeParcelable(this.action, flags);
        Badge badge = this.badge;
        // A 0 or 1 presence marker precedes the badge so that the reader knows whether badge data
        // follows.
        if (badge == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The badge's two strings are written inline with no class name, so the reader must
            // call Badge.CREATOR directly rather than readParcelable.
            badge.writeToParcel(out, flags);
        }
        out.writeString(this.title);
        out.writeString(this.body);
        // Booleans travel as ints, 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(this.visible ? 1 : 0);
        out.writeInt(this.expanded ? 1 : 0);
        out.writeInt(this.sticky ? 1 : 0);
    }

    /** A notice's content as the provisioning screen names it: an error's is its ErrorAction. */
    public static final class Content {
        private Content() {
        }

        /**
         * Goes through the one-argument constructor, so the resulting action is always retryable.
         */
        public static Action.ErrorAction Error(Throwable cause) {
            return new Action.ErrorAction(cause);
        }
    }

    /**
     * Extending Parcelable lets Notice write any implementation with writeParcelable, which
     * records the class name so that the right CREATOR is used on reading.
     */
    public interface Action extends Parcelable {

        final class LabelAction implements Action {

            /**
             * Reads back the two strings in the order writeToParcel wrote them, label then url.
             */
            public static final Creator<LabelAction> CREATOR = new LabelActionCreator();
            private final String label;
            private final String url;

            public LabelAction(String label, String url) {
                // Label is required; url may be null.
                Intrinsics.checkNotNullParameter(label, StringLookup.resolveString(23745));
                this.label = label;
                this.url = url;
            }

            public LabelAction(String label) {
                this(label, null);
            }

            // Arguments whose bit is set in mask fall back to their defaults.
            public LabelAction(String label, String url, int mask, DefaultConstructorMarker constructorMarker) {
                // With mask 2 the url is null whatever was passed; the label is always taken as
                // given.
                this(label, (mask & 2) != 0 ? null : url);
            }

            public final String getUrl() { return this.url; }

            public final String getLabel() { return this.label; }

            @Override
            public final int describeContents() { return 0; }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Action.LabelAction)) {
                    return false;
                }
                LabelAction labelAction = (LabelAction) other;
                if (!Intrinsics.areEqual(this.label, labelAction.label)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.url, labelAction.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // The label never contributes null because the constructor rejects it; a null url
                // adds 0.
                int hashCode = this.label.hashCode() * 31;
                String str = this.url;
                return hashCode + (str == null ? 0 : str.hashCode());
            }

            @Override
            public String toString() {
                String resolveString = StringLookup.resolveString(23746);
                String str = this.label;
                String resolveString2 = StringLookup.resolveString(23747);
                String str2 = this.url;
                String resolveString3 = StringLookup.resolveString(23748);
                return resolveString + str + resolveString2 + str2 + resolveString3;
            }

            @Override
            public final void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(23749));
                // Label, then url. writeString handles a null url, so LabelActionCreator reads the
                // same two values back.
                out.writeString(this.label);
                out.writeString(this.url);
            }

            public static final class LabelActionCreator implements Creator<LabelAction> {
                @Override
                public final LabelAction createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, StringLookup.resolveString(26031));
                    // A label read back as null would fail the constructor's non-null check.
                    return new LabelAction(in.readString(), in.readString());
                }

                @Override
                public final LabelAction[] newArray(int size) {
                    return new LabelAction[size];
                }
            }
        }

        /**
         * Left open to subclassing for ExceptionAction, which therefore inherits this CREATOR.
         */
        class ErrorAction implements Action {

            public static final Creator<ErrorAction> CREATOR = new ErrorActionCreator();
            private final Throwable cause;
            /**
             * True unless the two-argument constructor is given false.
             */
            private final boolean retryable;

            public ErrorAction(Throwable th, boolean z) {
                this.cause = th;
                this.retryable = z;
            }

            public ErrorAction(Throwable th) {
                this(th, true);
            }

            // Arguments whose bit is set in mask fall back to their defaults.
            public ErrorAction(Throwable th, boolean z, int mask, DefaultConstructorMarker constructorMarker) {
                // With mask 2 the action is retryable regardless of z.
                this(th, (mask & 2) != 0 ? true : z);
            }

            public final Throwable getCause() {
                return this.cause;
            }

            public final boolean isRetryable() {
                return this.retryable;
            }

            /**
             * Returns the same value as isRetryable.
             */
            public final boolean getRetryable() {
                return this.retryable;
            }

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // The check uses instanceof, so an ExceptionAction and an ErrorAction with the
                // same cause and flag compare equal.
                if (!(other instanceof Action.ErrorAction)) {
                    return false;
                }
                ErrorAction errorAction = (ErrorAction) other;
                // Throwable keeps Object's identity equality unless the cause's class overrides
                // it. Actions therefore usually match only when they share one cause instance, or
                // both have none.
                if (!Intrinsics.areEqual(this.cause, errorAction.cause)) {
                    return false;
                }
                if (this.retryable != errorAction.retryable) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Throwable th = this.cause;
                return ((th == null ? 0 : th.hashCode()) * 31) + Boolean.hashCode(this.retryable);
            }

            @Override
            public String toString() {
                String resolveString = StringLookup.resolveString(23774);
                Throwable th = this.cause;
                String resolveString2 = StringLookup.resolveString(23775);
                boolean z = this.retryable;
                String resolveString3 = StringLookup.resolveString(23776);
                return resolveString + th + resolveString2 + z + resolveString3;
            }

            @Override
            public final void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(23777));
                // The whole Throwable, including its stack trace and cause chain, is
                // Java-serialized. Parcel throws if any object in that graph is not serializable.
                out.writeSerializable(this.cause);
                out.writeInt(this.retryable ? 1 : 0);
            }

            public static final class ErrorActionCreator implements Creator<ErrorAction> {
                @Override
                public final ErrorAction createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, StringLookup.resolveString(23701));
                    // The cause is read before the flag, mirroring writeToParcel. It is cast back
                    // to Throwable and may be null if none was written.
                    Serializable readSerializable = in.readSerializable();
                    boolean z = false;
                    if (in.readInt() != 0) {
                        z = true;
                    }
                    return new ErrorAction((Throwable) readSerializable, z);
                }

                @Override
                public final ErrorAction[] newArray(int size) {
                    return new ErrorAction[size];
                }
            }
        }

        /**
         * The error action for an exception the screen caught itself (a number the user typed that
         * is no number): shown as any error is, and read back from a parcel as an ErrorAction.
         */
        final class ExceptionAction extends ErrorAction {
            /**
             * Retryable is always true here, and the result parcels and unparcels exactly as its
             * superclass does.
             */
            public ExceptionAction(Throwable th) {
                super(th);
            }
        }
    }

    /** A notice's second button, as the pension screen names it: its label. */
    public static final class Button {
        /**
         * A plain holder that is not Parcelable and has no equality of its own.
         */
        private final String label;

        public Button(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Notice writes a badge inline through writeToParcel and reads it through this CREATOR, never
     * through readParcelable.
     */
    public static final class Badge implements Parcelable {

        public static final Creator<Badge> CREATOR = new BadgeCreator();
        private final String label;
        private final String color;

        /** A badge with its label only, in the default colour. */
        public Badge(String label) {
            // The colour is stored as null.
            this(label, null);
        }

        public Badge(String label, String color) {
            Intrinsics.checkNotNullParameter(label, StringLookup.resolveString(10610));
            this.label = label;
            this.color = color;
        }

        // Arguments whose bit is set in mask fall back to their defaults.
        public Badge(String label, String color, int mask, DefaultConstructorMarker constructorMarker) {
            // With mask 2 the colour is null; the label is always required.
            this(label, (mask & 2) != 0 ? null : color);
        }

        public final String getColor() {
            return this.color;
        }

        public final String getLabel() {
            return this.label;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Badge)) {
                return false;
            }
            Badge badge = (Badge) other;
            if (!Intrinsics.areEqual(this.label, badge.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, badge.color)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The label is non-null by the constructor check; a null colour adds 0.
            int hashCode = this.label.hashCode() * 31;
            String str = this.color;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            String resolveString = StringLookup.resolveString(10611);
            String str = this.label;
            String resolveString2 = StringLookup.resolveString(10612);
            String str2 = this.color;
            String resolveString3 = StringLookup.resolveString(10613);
            return resolveString + str + resolveString2 + str2 + resolveString3;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, StringLookup.resolveString(10614));
            // Label, then colour, the order BadgeCreator reads them back in.
            out.writeString(this.label);
            out.writeString(this.color);
        }

        public static final class BadgeCreator implements Creator<Badge> {
            @Override
            public final Badge createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, StringLookup.resolveString(16172));
                return new Badge(in.readString(), in.readString());
            }

            @Override
            public final Badge[] newArray(int size) {
                return new Badge[size];
            }
        }
    }

    public static final class NoticeCreator implements Creator<Notice> {
        @Override
        public final Notice createFromParcel(Parcel in) {
            boolean z = false;
            Intrinsics.checkNotNullParameter(in, StringLookup.resolveString(10587));
            String readString = in.readString();
            // Notice's class loader resolves the action class named in the parcel, so it must be
            // able to see every Action implementation.
            Action action = (Action) in.readParcelable(Notice.class.getClassLoader());
            // A 0 marker means no badge data was written, so none is read; any other value reads
            // the label and colour that follow.
            Badge createFromParcel = in.readInt() == 0 ? null : Badge.CREATOR.createFromParcel(in);
            String readString2 = in.readString();
            String readString3 = in.readString();
            boolean z2 = in.readInt() != 0;
            boolean z3 = in.readInt() != 0;
            if (in.readInt() != 0) {
                z = true;
            }
            // Text, action and the three booleans come from the parcel in write order; a null text
            // or action here would fail the constructor's check.
            return new Notice(readString, action, createFromParcel, readString2, readString3, z2, z3, z);
        }

        @Override
        public final Notice[] newArray(int size) {
            return new Notice[size];
        }
    }
}
