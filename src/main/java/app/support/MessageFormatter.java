/*
 * Fills a template with arguments in three passes, without throwing on null arguments or on a
 * toString that fails. The first pass replaces each argument with its string in place. The second
 * fills placeholders from left to right. The third appends any arguments left over in a trailing
 * bracketed list.
 */
package app.support;

import java.util.logging.Level;
import java.util.logging.Logger;

import belnora.StringLookup;

public abstract class MessageFormatter {

    public static String format(String format, Object... args) {
        String package_name;
        String hash_code;

        // Overwrites the caller's array with strings, so an array passed directly as the varargs
        // parameter comes back changed. A null argument becomes a looked-up text.
        for (int i = 0; i < args.length; i++) {
            String str = null;
            if (args[i] == null) {
                str = StringLookup.resolveString(16346);
            } else {
                try {
                    str = args[i].toString();
                } catch (Exception e) {
                    package_name = args[i].getClass().getName();
                    hash_code = Integer.toHexString(System.identityHashCode(args[i]));
                    str = new StringBuilder(String.valueOf(package_name).length()
                            + 1 + String.valueOf(hash_code).length()).append(
                            package_name).append(StringLookup.resolveString(16347)).append(
                            hash_code).toString();
                    Logger.getLogger(StringLookup.resolveString(16348)).logp(
                            Level.WARNING, StringLookup.resolveString(16351),
                            StringLookup.resolveString(16349),
                            StringLookup.resolveString(16350).concat(str),
                            e);
                    String exception_name = e.getClass().getName();
                    str = new StringBuilder(str.length() + 8
                            + exception_name.length() + 1).append(StringLookup.resolveString(16352)).append(
                            str).append(StringLookup.resolveString(16353)).append(
                            exception_name).append(StringLookup.resolveString(16354)).toString();
                }
            }
            args[i] = str;
        }
        int i2 = 0;

        int templateStart = 0;
        // Capacity estimate of the template length plus 16 characters per argument. For example, a
        // 20-character template with 3 arguments reserves 68 characters.
        StringBuilder builder = new StringBuilder(
                (format.length() + (args.length * 16)));
        while (i2 < args.length) {
            // Scanning resumes 2 characters after each match. Arguments fill placeholders in order
            // until either runs out.
            int placeholderStart = format.indexOf(StringLookup.resolveString(16355), templateStart);
            // If placeholders outnumber arguments, the loop stops at args.length and the remaining
            // placeholders stay in the output as literal text.
            if (placeholderStart == -1) {
                break;
            }
            builder.append(format, templateStart, placeholderStart);
            int i3 = i2 + 1;
            builder.append(args[i2]);
            templateStart = placeholderStart + 2;
            i2 = i3;
        }
        builder.append(format, templateStart, format.length());
        // Leftover arguments go into a bracketed list. For example, 3 arguments with one
        // placeholder put the first in the text and the other two in the list.
        if (i2 < args.length) {
            builder.append(StringLookup.resolveString(16356));
            builder.append(args[i2]);
            for (
                    int i4 = i2 + 1;
                    i4 < args.length;
                    i4++) {
                builder.append(StringLookup.resolveString(16357));
                builder.append(args[i4]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
