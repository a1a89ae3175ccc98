/*
 * Holds a set of private fields plus a single value slot chosen by valueCase, and creates one
 * shared DEFAULT_INSTANCE in its static block that it passes with the class to hf.l. q turns an
 * int code into one of several results: a flag byte, a nine-entry field table, a new empty
 * instance, a ModelConfigBuilder, or the default instance. ModelConfigBuilder fills image and
 * format and sets bits in bitField0. The getters below only read fields.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;

public final class DetectorOptions2 extends hf implements Jf {
    static final DetectorOptions2 DEFAULT_INSTANCE;

    private DetectorOptions2() {
    }

    int bitField0;

    private int count;

    private boolean enabled;

    public static ModelConfigBuilder newBuilder() {
        return (ModelConfigBuilder) DEFAULT_INSTANCE.u();
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Reads the shared value slot as a Boolean only when valueCase is 6. With valueCase 0, the
     * starting value, or any other number, it returns false without touching value.
     */
    public final boolean hasBoolValueSet() {
        if (valueCase == 6) {
            return (Boolean) value;
        }
        return false;
    }

    /**
     * Reads the same slot but keys on case 5. Because valueCase is one int, this method and the
     * one above can never both return true.
     */
    public final boolean hasFlagValueSet() {
        if (valueCase == 5) {
            return (Boolean) value;
        }
        return false;
    }

    /**
     * Tests bit 0x20 of bitField0. For example, bitField0 = 0x21 gives true and 0x01 gives false.
     */
    public final boolean hasFormat() {
        return (bitField0 & 0x20) != 0;
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. i=1 returns the memoized flag, 3 the field table, 4 a
        // fresh instance, 5 a builder and 6 the default. Any other i, including 2, falls through
        // to the innermost branch.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // Stores 1 when obj is non-null and 0 when it is null, overwriting the
                            // starting 2, and then returns null.
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ModelConfigBuilder(null);
                }
                return new DetectorOptions2();
            }
            // Lookups 14149 and 14150 run before slots 0 to 6 are filled, yet they land in slots 7
            // and 8.
            Object[] objArr = new Object[9];
            String name1 = belnora.StringLookup.resolveString(14149);
            String name2 = belnora.StringLookup.resolveString(14150);
            objArr[0] = belnora.StringLookup.resolveString(14151);
            objArr[1] = belnora.StringLookup.resolveString(14152);
            objArr[2] = belnora.StringLookup.resolveString(14153);
            objArr[3] = belnora.StringLookup.resolveString(14154);
            objArr[4] = belnora.StringLookup.resolveString(14155);
            objArr[5] = belnora.StringLookup.resolveString(14156);
            objArr[6] = belnora.StringLookup.resolveString(14157);
            objArr[7] = name1;
            objArr[8] = name2;
            return hf.f(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    /**
     * Starts at 2, a value q never writes, so q(1, ...) returns 2 until the innermost branch has
     * run once.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Selects how value is read. Cases 5 and 6 are the ones the two has methods check.
     */
    private int valueCase = 0;
    private Object value;
    TextBlock image;
    FlagOptions format;
    private FlagWrapper mode;
    private NestedSettings nested;

    static {
        DetectorOptions2 examples = new DetectorOptions2();
        DEFAULT_INSTANCE = examples;
        hf.l(DetectorOptions2.class, examples);
    }
}
