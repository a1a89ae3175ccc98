/*
 * Transformer that returns its input unchanged, cast to byte[], so any other type throws
 * ClassCastException.
 */
package app.bridge;

public final class ByteArrayTransformer implements transport.Transformer {
    @Override // transport.Transformer
    public final Object transform(Object obj) {
        return (byte[]) obj;
    }
}
