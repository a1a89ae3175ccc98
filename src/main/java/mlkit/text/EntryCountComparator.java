/*
 * Orders map entries by their Integer values, ascending, so Collections.max in TextBlockBuilder
 * picks the highest count.
 */
package mlkit.text;

import java.util.Comparator;
import java.util.Map;

public final class EntryCountComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Integer) ((Map.Entry) obj).getValue()).compareTo((Integer) ((Map.Entry) obj2).getValue());
    }
}
