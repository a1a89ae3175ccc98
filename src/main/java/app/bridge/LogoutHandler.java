/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds two field descriptors, named from
 * StringLookup keys 7690 and 7691. They carry KeyBuilder properties at levels 1 and 2.
 */
package app.bridge;

import belnora.StringLookup;

final class LogoutHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * The private constructor makes this the only instance. It is created before the static block
   * runs.
   */
  static final LogoutHandler INSTANCE = new LogoutHandler();

  private LogoutHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // The second argument must be an ObjectEncoderContext, or the cast throws ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The level rises with the key: 7690 is level 1 and 7691 is level 2.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7690));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7691));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
  }
}
