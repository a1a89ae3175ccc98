package accountdetails;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of ClearEvent, NoteEvent and ErrorEvent; the constructor ignores its marker argument.
 */
public abstract class DetailsEvent {
    public DetailsEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
