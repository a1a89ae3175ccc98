/*
 * Message type extending hf, with a label from a resolved string, version defaulting to 2, and
 * package-visible level and bitField. Both newBuilder and q hand out SessionBuilder objects, and q
 * also supplies the field table, new instances and the shared default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf;
import belnora.StringLookup;

public final class SessionConfig extends hf implements Jf
{
    private SessionConfig() {}

    static final SessionConfig defaultInstance = new SessionConfig();

    static {
        // Sits right after defaultInstance so that hf.l receives the constructed instance, not
        // null.
        hf.l(SessionConfig.class, defaultInstance);
    }

    private String label = StringLookup.resolveString(14266);

    private int version = 2;

    int level;

    int bitField;

    public static SessionBuilder newBuilder() {
        // Throws ClassCastException if u() on the default instance returns anything other than a
        // SessionBuilder.
        return (SessionBuilder) SessionConfig.defaultInstance.u();
    }

    @Override
    protected final Object q(int action, Object arg1, Object arg2) {
        // Action codes are offset by one, so action 1 returns the byte 1, while action 2 returns
        // null like any unlisted code.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                kf qValue = EnumVerifiers.instance;
                // The table lists 14269, 14270, EnumVerifiers.instance, then 14267 and 14268, so
                // the higher-numbered strings come first.
                return hf.f(defaultInstance,
                        "",
                        new Object[]{StringLookup.resolveString(14269),
                                StringLookup.resolveString(14270),
                                qValue,
                                StringLookup.resolveString(14267),
                                StringLookup.resolveString(14268)});
            case 3:
                return new SessionConfig();
            case 4:
                return new SessionBuilder(null);
            case 5:
                return SessionConfig.defaultInstance;
            default:
                return null;
        }
    }
}
