/*
 * Returns its input cast to byte[]; other types throw ClassCastException.
 */
package app.bridge;

public final class ByteArrayTransformer2 implements datatransport.Transformer {
    @Override
    public final Object apply(Object object) {
        return (byte[]) object;
    }
}
