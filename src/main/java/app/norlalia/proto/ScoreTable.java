/*
 * Holds a version int and two collections taken from hf.C(). One shared DEFAULT_INSTANCE is
 * created statically and passed with the class to hf.l. q uses a switch to map codes to a constant
 * flag byte, a five-entry field table, a new instance, a ScoreTableBuilder or the default.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.G9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Jf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.of;

public final class ScoreTable extends hf implements Jf {
    static final ScoreTable DEFAULT_INSTANCE;

    static  {
        ScoreTable scoreTable = new ScoreTable();
        DEFAULT_INSTANCE = scoreTable;
        hf.l(ScoreTable.class, scoreTable);
    }

    private ScoreTable() {
    }

    @Override
    protected final Object q(int i, Object obj, Object obj2) {
        // Same mapping as the nested-if form in the other types. For example, q(4) gives a new
        // ScoreTable and q(2) falls to the default and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                String name1 = belnora.StringLookup.resolveString(5044);
                String name2 = belnora.StringLookup.resolveString(5045);
                // Lookups 5044 and 5045 resolve before 5046 and 5047, yet they fill the last two
                // slots. Slot 2 holds G9_2.class.
                return hf.f(DEFAULT_INSTANCE, "", new Object[]{belnora.StringLookup.resolveString(5046), belnora.StringLookup.resolveString(5047), G9_2.class, name1, name2});
            }
            case 3:
                return new ScoreTable();
            case 4:
                return new ScoreTableBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private int bitField0;
    private int version;

    private of labels = hf.C();
    private of scores = hf.C();
}
