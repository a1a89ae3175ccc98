/*
 * Holds one static attribute id; loading the class registers it with StringLookup.
 */
package app.resources.ids;

import belnora.StringLookup;

public abstract class ToolbarStyleIds {

    public static int layoutAttr;

    static {
        StringLookup.registerClass(ToolbarStyleIds.class, 149);
    }
}
