package app.bridge;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * The encoders' field-number builder under the names they call it by: Firebase's AtProtobuf,
 * where the level is the protobuf tag.
 */
public final class KeyBuilder {
    private final AtProtobuf builder = new AtProtobuf();

    public KeyBuilder setLevel(int level) {
        this.builder.tag(level);
        return this;
    }

    public KeyBuilder forLevel(int level) {
        return setLevel(level);
    }

    public Protobuf build() {
        return this.builder.build();
    }
}
