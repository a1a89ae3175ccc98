package app.config2;

import belnora.StringLookup;

public abstract class BuildConfig {
    public static int VERSION_CODE;

    static {
        StringLookup.registerClass(BuildConfig.class, 165);
    }
}
