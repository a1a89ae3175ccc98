package app.cardactions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Common base for the card events; the only public constructor takes a marker, so each subclass
 * passes null to reach the private one.
 */
public abstract class CardActionEvent {
    // entry point for the subclasses of this closed hierarchy
    public CardActionEvent(DefaultConstructorMarker marker) {
        this();
    }

    private CardActionEvent() {
    }
}
