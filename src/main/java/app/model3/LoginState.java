/*
 * Holds a flag and a list as an immutable value whose equality covers both fields. Two sets of
 * getter names return the same two fields. Instances come either from the main constructor or from
 * the masked one, which fills in defaults and then delegates.
 */
package app.model3;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class LoginState {
    private final List items;
    private final boolean enabled;

    public LoginState(boolean enabled, List list) {
        // A null list throws here before any field is set. The list reference is stored as given,
        // so later changes to a mutable list show up in equals and hashCode.
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(19449));
        this.enabled = enabled;
        this.items = list;
    }

    // Set bits in the mask select the default value of the matching argument.
    public LoginState(boolean enabled, List list, int i, DefaultConstructorMarker marker) {
        // For example, mask 3 gives (false, empty list), and mask 2 keeps the passed flag but uses
        // an empty list.
        this((i & 1) != 0 ? false : enabled, (i & 2) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    // The names the bank-content callers use: the loaded flag and the cards.
    public final boolean isLoaded() {
        return isEnabled();
    }

    public final List getCards() {
        return getItems();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginState)) {
            return false;
        }
        LoginState loginState = (LoginState) obj;
        if (this.enabled != loginState.enabled || !Intrinsics.areEqual(this.items, loginState.items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: false with an empty list gives 1237 * 31 + 1 = 38348.
        return (Boolean.hashCode(this.enabled) * 31) + this.items.hashCode();
    }

    public String toString() {
        boolean z = this.enabled;
        List items = this.items;
        return StringLookup.resolveString(19450) + z + StringLookup.resolveString(19451) + items + StringLookup.resolveString(19452);
    }
}
