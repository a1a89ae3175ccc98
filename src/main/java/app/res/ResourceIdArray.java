package app.res;

import belnora.StringLookup;

public abstract class ResourceIdArray {
    public static int b;

    public static int c;

    public static int[] a;

    static {
        // Field values are filled in when the class loads.
        StringLookup.registerClass(ResourceIdArray.class, 81);
        // Assigned after registerClass, so this array replaces anything that call stored in a.
        a = new int[] {2130968924, 2130969139};
    }
}
