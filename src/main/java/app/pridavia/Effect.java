/*
 * Abstract supertype of every effect; each subclass chains through the marker constructor, passing
 * null.
 */
package app.pridavia;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Effect {
    private Effect() {
    }

    public Effect(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
