/*
 * Holds one option's fields: a required name plus six nullable values (count, code, type, hint,
 * limit and note). Each value is set once through a constructor and then read through getters.
 * Every constructor chains into the seven-argument one, which rejects a null name.
 */
package app.card.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class CardOption {
    public static final Companion Companion = new Companion(null);
    private String code;
    private Integer count;
    private String hint;
    private String limit;
    private String name;
    private String note;
    private String type;

    public CardOption(String name, Integer count, String code, String type, String hint, String limit, String note) {
        // Only name is checked here; every other argument may be null and is stored as given.
        Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(20431));
        this.name = name;
        this.count = count;
        this.code = code;
        this.type = type;
        this.hint = hint;
        this.limit = limit;
        this.note = note;
    }

    /** The event without a note, as the Kotlin callers pass it by position. */
    public CardOption(String name, Integer count, String code, String type, String hint, String limit) {
        this(name, count, code, type, hint, limit, null);
    }

    /**
     * Each bit in mask nulls out one argument before chaining: 2 is count, 4 code, 8 type, 16
     * hint, 32 limit and 64 note. Bit 1 is never read, so name is always passed through. For
     * example, mask 96 keeps name, count, code, type and hint, and sets limit and note to null.
     */
    public CardOption(String name, Integer count, String code, String type, String hint, String limit, String note, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : count, (mask & 4) != 0 ? null : code, (mask & 8) != 0 ? null : type, (mask & 16) != 0 ? null : hint, (mask & 32) != 0 ? null : limit, (mask & 64) != 0 ? null : note);
    }

    public final String getNote() {
        return this.note;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLimit() {
        return this.limit;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
