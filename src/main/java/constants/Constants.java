/*
 * Holds three mutable static mode ints and registers the class with StringLookup under index 104
 * when it is first initialized.
 */
package constants;

import belnora.StringLookup;

public abstract class Constants {
    public static int MODE_ONE;
    public static int MODE_TWO;
    public static int MODE_THREE;

    static {
        StringLookup.registerClass(Constants.class, 104);
    }
}
