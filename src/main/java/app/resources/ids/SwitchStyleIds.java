/*
 * Holds one static attribute id; loading the class registers it with StringLookup.
 */
package app.resources.ids;

import belnora.StringLookup;

public abstract class SwitchStyleIds {

    public static int themeAttr;

    static {
        StringLookup.registerClass(SwitchStyleIds.class, 148);
    }
}
