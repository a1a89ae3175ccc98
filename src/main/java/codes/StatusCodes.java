/*
 * Holds five mutable static int fields. When the class loads, it registers itself with
 * StringLookup under 45.
 */
package codes;

import belnora.StringLookup;

public abstract class StatusCodes {
    public static int first;
    public static int second;
    public static int third;
    public static int fourth;
    public static int fifth;

    static {
        StringLookup.registerClass(StatusCodes.class, 45);
    }
}
