/*
 * Immutable holder for one messaging client event, created through its nested Builder and turned
 * into bytes by ProtoEncoderDoNotUse.
 */
package messaging.event;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEventWrapper {
    /**
     * Built with no event set, so its event is null.
     */
    private static final ClientEventWrapper DEFAULT_INSTANCE = new Builder().build();
    private final MessagingClientEvent event;

    ClientEventWrapper(MessagingClientEvent event) {
        this.event = event;
    }

    public static Builder builder() {
        return new Builder();
    }

    public MessagingClientEvent getEvent() {
        return this.event;
    }

    /**
     * Passes this wrapper itself to the encoder.
     */
    public byte[] encodeToBytes() {
        return ProtoEncoderDoNotUse.encode(this);
    }

    public static final class Builder {
        /**
         * Stays null unless setEvent is called before build.
         */
        private MessagingClientEvent event = null;

        Builder() {
        }

        public ClientEventWrapper build() {
            return new ClientEventWrapper(this.event);
        }

        public Builder setEvent(MessagingClientEvent event) {
            this.event = event;
            return this;
        }
    }
}
