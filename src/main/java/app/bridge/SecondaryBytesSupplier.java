/*
 * Supplier whose get asks the stored TransportFactory for a byte[] transport. The transport is
 * named by string id 3048, uses the encoding from id 3047 and has ByteArrayTransformer as its
 * transformer.
 */
package app.bridge;

public final class SecondaryBytesSupplier implements inject.Supplier {
    public final datatransport.TransportFactory transportFactory;

    public SecondaryBytesSupplier(datatransport.TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        datatransport.Encoding encoding = datatransport.Encoding.of(belnora.StringLookup.resolveString(3047));
        ByteArrayTransformer transformer = new ByteArrayTransformer();
        return transportFactory.getTransport(belnora.StringLookup.resolveString(3048), byte[].class, encoding, transformer);
    }
}
