package accountdetails;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Event that carries a non-null note text; the view model posts it from save, and from setNote
 * once a save has happened.
 */
public final class NoteEvent extends DetailsEvent {

    private final String note;

    public NoteEvent(String note) {
        super(null);
        Intrinsics.checkNotNullParameter(note, StringLookup.resolveString(16188));
        this.note = note;
    }

    public final String getNote() {
        return this.note;
    }
}
