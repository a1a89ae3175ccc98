/*
 * Holds two shared static int counters; loading the class registers it with StringLookup.
 */
package config;

import belnora.StringLookup;

public abstract class Limits {

    static {
        StringLookup.registerClass(Limits.class, 136);
    }

    public static int primaryCount;
    public static int secondaryCount;

}
