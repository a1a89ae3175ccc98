/*
 * Breaks a string into display lines. It splits the text on a looked-up separator, cuts every
 * piece longer than lineLength into consecutive fixed-width chunks, and copies the lines into an
 * array of exactly maxLines slots. Pieces at or under the width pass through whole, and slots
 * after the last line stay null. Empty text skips all of this and returns a one-element array
 * holding a looked-up string.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import belnora.StringLookup;

public abstract class QualaLinFormatter {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Splits the text into parts and wraps every part at lineLength characters.
         * Throws when the result needs more than maxLines lines.
         */
        public final String[] split(String text, int maxLines, int lineLength) {
            Intrinsics.checkNotNullParameter(text, StringLookup.resolveString(26694));
            if (text.length() <= 0) {
                return new String[]{StringLookup.resolveString(26697)};
            }
            ArrayList arrayList = new ArrayList();
            Object[] array = StringsKt.split(text, new String[]{StringLookup.resolveString(26695)}, false, 0).toArray(new String[0]);
            String[] parts = (String[]) array;
            int length = parts.length;
            int index = 0;
            while (index < length) {
                if (parts[index].length() > lineLength) {
                    boolean done = false;
                    int chunk = 0;
                    while (!done) {
                        // Chunk n covers [n*lineLength, n*lineLength+lineLength), and the last
                        // chunk is clipped to the piece's end. For a 25-character piece and width
                        // 10 this gives 0–10, 10–20 and 20–25. A 20-character piece ends with
                        // 10–20 and no empty trailing chunk, because end >= length stops the loop.
                        int start = chunk * lineLength;
                        int end = start + lineLength;
                        if (end >= parts[index].length()) {
                            done = true;
                            end = parts[index].length();
                        }
                        String substring = parts[index].substring(start, end);
                        Intrinsics.checkNotNullExpressionValue(substring, StringLookup.resolveString(26696));
                        arrayList.add(substring);
                        chunk++;
                    }
                } else {
                    arrayList.add(parts[index]);
                }
                index++;
            }
            // Checked before the copy because toArray would otherwise allocate a larger array, and
            // the caller would get more than maxLines entries.
            if (arrayList.size() > maxLines) {
                throw new ArrayIndexOutOfBoundsException();
            }
            // A list shorter than maxLines leaves the remaining slots null; for example, 3 lines
            // with maxLines 5 gives two trailing nulls.
            String[] lines = new String[maxLines];
            arrayList.toArray(lines);
            return lines;
        }
    }

    /** {@link Companion#split(String, int, int)} as a static call. */
    public static String[] split(String text, int maxLines, int lineLength) {
        return Companion.split(text, maxLines, lineLength);
    }
}
