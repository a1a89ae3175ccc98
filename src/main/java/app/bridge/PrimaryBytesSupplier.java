/*
 * Supplier whose get asks the stored TransportFactory for a byte[] transport. The transport is
 * named by string id 701, uses the encoding from id 700 and has ByteArrayTransformer2 as its
 * transformer.
 */
package app.bridge;

public final class PrimaryBytesSupplier implements inject.Supplier {
    public final datatransport.TransportFactory transportFactory;

    public PrimaryBytesSupplier(datatransport.TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        datatransport.Encoding encoding = datatransport.Encoding.of(belnora.StringLookup.resolveString(700));
        ByteArrayTransformer2 transformer = new ByteArrayTransformer2();
        return transportFactory.getTransport(belnora.StringLookup.resolveString(701), byte[].class, encoding, transformer);
    }
}
