/*
 * Holds seven fields as an immutable value: four that must be non-null (the id, the path, the
 * Source kind and the MIME type), two nullable strings and a flag. Values are built directly,
 * through the masked constructor, or by copy and its masked form. The masked copy picks, field by
 * field, between a new argument and the current value, and the result then passes through the same
 * null checks. Equality and hashCode cover all seven fields. The alias getters read the same
 * fields as the plain ones.
 */
package app.model3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class NavigationTarget {
    private final String id;
    private final String title;
    private final String path;
    private final Source kind;
    private final String mimeType;
    private final boolean enabled;
    private final String extra;

    public NavigationTarget(String str, String str2, String str3, Source source, String str4, boolean z, String str5) {
        // Only the first, third, fourth and fifth arguments are checked here. The title and the
        // last string may be null, and equals, hashCode and toString handle them as nullable.
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(19456));
        Intrinsics.checkNotNullParameter(str3, StringLookup.resolveString(19457));
        Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(19458));
        Intrinsics.checkNotNullParameter(str4, StringLookup.resolveString(19459));
        this.id = str;
        this.title = str2;
        this.path = str3;
        this.kind = source;
        this.mimeType = str4;
        this.enabled = z;
        this.extra = str5;
    }

    // Bit 0x40 of the mask selects the default (null) for the last argument.
    public NavigationTarget(String str, String str2, String str3, Source source, String str4, boolean z, String str5, int i, DefaultConstructorMarker marker) {
        // Other mask bits are ignored here, so every argument except the last is used as passed.
        // Mask 64 gives a null last field whatever last argument is passed.
        this(str, str2, str3, source, str4, z, (i & 64) != 0 ? null : str5);
    }

    // Each set bit in the mask keeps the current value of the corresponding field.
    public static NavigationTarget copy$default(NavigationTarget navigationTarget, String str, String str2, String str3, Source source, String str4, boolean z, String str5, int i, Object obj) {
        // Bits map to fields in argument order: 1 id, 2 title, 4 path, 8 kind, 16 MIME type, 32
        // flag, 64 last string. Example: mask 95 (every bit except 32) keeps every current field
        // and takes only the new flag.
        if ((i & 1) != 0) {
            str = navigationTarget.id;
        }
        if ((i & 2) != 0) {
            str2 = navigationTarget.title;
        }
        String str6 = str2;
        if ((i & 4) != 0) {
            str3 = navigationTarget.path;
        }
        String str7 = str3;
        if ((i & 8) != 0) {
            source = navigationTarget.kind;
        }
        Source source2 = source;
        if ((i & 16) != 0) {
            str4 = navigationTarget.mimeType;
        }
        String str8 = str4;
        if ((i & 32) != 0) {
            z = navigationTarget.enabled;
        }
        boolean z2 = z;
        if ((i & 64) != 0) {
            str5 = navigationTarget.extra;
        }
        // Arguments whose bit was set have already been replaced by current fields at this point.
        // So copy's checks fail only when a required argument was passed as null with its bit
        // clear.
        return navigationTarget.copy(str, str6, str7, source2, str8, z2, str5);
    }

    public final NavigationTarget copy(String str, String str2, String str3, Source source, String str4, boolean z, String str5) {
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(19460));
        Intrinsics.checkNotNullParameter(str3, StringLookup.resolveString(19461));
        Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(19462));
        Intrinsics.checkNotNullParameter(str4, StringLookup.resolveString(19463));
        return new NavigationTarget(str, str2, str3, source, str4, z, str5);
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationTarget)) {
            return false;
        }
        NavigationTarget navigationTarget = (NavigationTarget) obj;
        // The kind is compared with its own equals. The singleton kind therefore matches only
        // itself, and value kinds match on their string.
        if (!Intrinsics.areEqual(this.id, navigationTarget.id) || !Intrinsics.areEqual(this.title, navigationTarget.title) || !Intrinsics.areEqual(this.path, navigationTarget.path) || !Intrinsics.areEqual(this.kind, navigationTarget.kind) || !Intrinsics.areEqual(this.mimeType, navigationTarget.mimeType) || this.enabled != navigationTarget.enabled || !Intrinsics.areEqual(this.extra, navigationTarget.extra)) {
            return false;
        }
        return true;
    }

    public final String getPath() {
        return this.path;
    }

    public final Source getKind() {
        return this.kind;
    }

    public final String getExtra() {
        return this.extra;
    }

    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String str = this.title;
        // Null fields add 0. The rest follows the multiply-by-31 chain in field order, which keeps
        // the hash consistent with equals.
        int hashCode2 = (((((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.path.hashCode()) * 31) + this.kind.hashCode()) * 31) + this.mimeType.hashCode()) * 31) + Boolean.hashCode(this.enabled)) * 31;
        String str2 = this.extra;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.path;
        Source source = this.kind;
        String str4 = this.mimeType;
        boolean z = this.enabled;
        String str5 = this.extra;
        return StringLookup.resolveString(19464) + str + StringLookup.resolveString(19465) + str2 + StringLookup.resolveString(19466) + str3 + StringLookup.resolveString(19467) + source + StringLookup.resolveString(19468) + str4 + StringLookup.resolveString(19469) + z + StringLookup.resolveString(19470) + str5 + StringLookup.resolveString(19471);
    }

    // The names the page store uses: the page id, its integration kind and the card's resolved
    // title link.
    public final String getName() {
        return this.id;
    }

    public final Source getSource() {
        return this.kind;
    }

    public final String getCardTitle() {
        return this.extra;
    }

    /**
     * Static forwarder to the masked copy, with the same arguments and the same bit meanings.
     */
    public static NavigationTarget copyWithDefaults(NavigationTarget navigationTarget, String str, String str2, String str3, Source source, String str4, boolean z, String str5, int i, Object obj) {
        return copy$default(navigationTarget, str, str2, str3, source, str4, z, str5, i, obj);
    }
}
