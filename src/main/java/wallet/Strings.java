/*
 * Lenient message formatting: each argument is first turned into a string, then substituted in
 * order for placeholder occurrences in the template, and leftover arguments are appended after the
 * text.
 */
package wallet;

import java.util.logging.Level;
import java.util.logging.Logger;

import belnora.StringLookup;

public abstract class Strings {
    public static String format(String str, Object... objArr) {
        String str2;
        int argIndex = 0;
        int usedArgs = 0;
        while (argIndex < objArr.length) {
            Object obj = objArr[argIndex];
            // A null argument becomes a fixed looked-up string instead of failing.
            if (obj == null) {
                str2 = StringLookup.resolveString(19639);
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    // A throwing toString is logged and replaced by text naming the class,
                    // identity hash and exception type, so one bad argument does not abort
                    // formatting.
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    String objectId = name + StringLookup.resolveString(19640) + hexString;
                    Logger.getLogger(StringLookup.resolveString(19641)).logp(Level.WARNING, StringLookup.resolveString(19644), StringLookup.resolveString(19642), StringLookup.resolveString(19643).concat(objectId), e);
                    String exceptionName = e.getClass().getName();
                    str2 = StringLookup.resolveString(19645) + objectId + StringLookup.resolveString(19646) + exceptionName + StringLookup.resolveString(19647);
                }
            }
            // Writes back into the varargs array, so an array passed explicitly by the caller ends
            // up holding strings.
            objArr[argIndex] = str2;
            argIndex++;
        }
        // Reserves 16 characters per argument beyond the template: a 10-character template with 3
        // arguments starts at capacity 58.
        StringBuilder builder = new StringBuilder((str.length() + (objArr.length * 16)));
        int templateStart = 0;
        while (usedArgs < objArr.length) {
            int placeholderIndex = str.indexOf(StringLookup.resolveString(19648), templateStart);
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(str, templateStart, placeholderIndex);
            builder.append(objArr[usedArgs]);
            // Skips two characters past each match, so the placeholder is taken to be two
            // characters long; with fewer placeholders than arguments the loop stops at the first
            // miss.
            templateStart = placeholderIndex + 2;
            usedArgs++;
        }
        builder.append(str, templateStart, str.length());
        // Arguments without a placeholder are appended in brackets.
        if (usedArgs < objArr.length) {
            builder.append(StringLookup.resolveString(19649));
            builder.append(objArr[usedArgs]);
            for (usedArgs++; usedArgs < objArr.length; usedArgs++) {
                builder.append(StringLookup.resolveString(19650));
                builder.append(objArr[usedArgs]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
