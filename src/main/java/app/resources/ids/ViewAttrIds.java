/*
 * Holds static attribute ids and two id arrays; loading the class registers it with StringLookup
 * and fills both arrays.
 */
package app.resources.ids;

import belnora.StringLookup;

public abstract class ViewAttrIds {

    public static int colorAttr;
    public static int elevationAttr;
    public static int iconAttr;
    public static int marginAttr;
    public static int paddingAttr;
    public static int shapeAttr;
    public static int sizeAttr;
    public static int strokeAttr;
    public static int[] buttonAttrIds;
    public static int[] cardAttrIds;
    public static int textAttr;

    static {
        StringLookup.registerClass(ViewAttrIds.class, 72);
        // The arrays exist only once the class has loaded; nothing here assigns the scalar ids, so
        // they stay 0.
        buttonAttrIds = new int[]{2130969225, 2130969629};
        cardAttrIds = new int[]{16842931,
                2130969237,
                2130969238,
                2130969239,
                2130969288,
                2130969298,
                2130969299};
    }
}
