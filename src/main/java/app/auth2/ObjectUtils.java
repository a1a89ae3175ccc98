/*
 * Small object helpers: null-safe equality, varargs hashing, and a ToStringHelper that renders an
 * object as its simple class name with name-value entries in braces. ToStringHelper stores each
 * entry as a finished string in insertion order and joins them only in toString.
 */
package app.auth2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belnora.StringLookup;

public abstract class ObjectUtils {
    public static boolean equal(final Object o, final Object o2) {
        // The identity check covers the both-null case. A null first argument with a non-null
        // second returns false.
        return o == o2 || (o != null && o.equals(o2));
    }

    public static int hashObjects(final Object... a) {
        // Hashes element by element, so one non-null argument a gives 31 + a.hashCode().
        return Arrays.hashCode(a);
    }

    public static ToStringHelper toStringHelper(final Object o) {
        return new ToStringHelper(o, null);
    }

    public static final class ToStringHelper {
        private final Object object;
        private final List fields;

        ToStringHelper(final Object o, final byte[] array) {
            Preconditions.checkNotNull(o);
            this.object = o;
            this.fields = new ArrayList();
        }

        public ToStringHelper add(final String s, final Object obj) {
            // A null name throws, but a null value is allowed and shows as the text null through
            // String.valueOf.
            Preconditions.checkNotNull(s);
            final int length = s.length();
            final String value = String.valueOf(obj);
            final List fields = this.fields;
            // The capacity is only a hint; the looked-up separator may need more room, and
            // StringBuilder grows as needed.
            final StringBuilder sb = new StringBuilder(value.length() + 1 + length);
            sb.append(s);
            sb.append(StringLookup.resolveString(18273));
            sb.append(value);
            fields.add(sb.toString());
            return this;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(100);
            sb.append(this.object.getClass().getSimpleName());
            sb.append('{');
            final List fields = this.fields;
            for (int size = fields.size(), i = 0; i < size; ++i) {
                sb.append((String)fields.get(i));
                // The separator goes only between entries, never after the last. With no fields
                // the result is the class name followed by empty braces.
                if (i < size - 1) {
                    sb.append(StringLookup.resolveString(18274));
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
