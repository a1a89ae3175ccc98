/*
 * TransportBackend that hands EventSource bytes to the datatransport runtime for the CCT
 * destination. The constructor initializes the runtime, gets a factory and prepares two transport
 * suppliers. send reads the clock index to choose between them, and createResponse turns the
 * source's bytes for that index into an Event.
 */
package app.bridge;

import android.content.Context;

public final class CctTransportBackend implements TransportBackend {
    private final EventClock clock;
    private inject.Supplier legacyTransport;
    private final inject.Supplier transport;

    public CctTransportBackend(Context context, EventClock clock) {
        this.clock = clock;
        com.google.android.datatransport.cct.CCTDestination registry = com.google.android.datatransport.cct.CCTDestination.INSTANCE;
        // initialize has to run before getInstance, which throws when the runtime is not
        // initialized.
        runtime.TransportRuntime.initialize(context);
        datatransport.TransportFactory transportFactory = runtime.TransportRuntime.getInstance().newFactory(registry);
        // The first transport is only created when the destination supports its encoding.
        if (registry.getSupportedEncodings().contains(datatransport.Encoding.of(belnora.StringLookup.resolveString(25391)))) {
            legacyTransport = new components.SingleCheck(new PrimaryBytesSupplier(transportFactory));
        }
        this.transport = new components.SingleCheck(new SecondaryBytesSupplier(transportFactory));
    }

    static datatransport.Event createResponse(EventClock clock, EventSource eventSource) {
        int index = clock.getIndex();
        // Non-zero priority picks Event.e and zero picks Event.g; both get getBytes for the
        // current clock index, with false as the second argument.
        if (eventSource.getPriority() != 0) {
            return datatransport.Event.e(eventSource.getBytes(index, false));
        }
        return datatransport.Event.g(eventSource.getBytes(index, false));
    }

    @Override
    public final void send(EventSource eventSource) {
        // Index 0 uses the first transport; if it was never created, the event is dropped without
        // error.
        if (clock.getIndex() == 0) {
            inject.Supplier legacy = legacyTransport;
            if (legacy != null) {
                ((datatransport.Transport) legacy.get()).send(createResponse(clock, eventSource));
            }
        } else {
            ((datatransport.Transport) transport.get()).send(createResponse(clock, eventSource));
        }
    }
}
