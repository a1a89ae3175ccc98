/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds four field descriptors from
 * StringLookup keys 12931 to 12934. Each carries a KeyBuilder property at levels 1 to 4 in the
 * same order. This runs once, during class initialisation.
 */
package app.bridge;

import belnora.StringLookup;

final class ShutdownHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * The private constructor makes this the single instance. Textual order creates it before the
   * static block runs.
   */
  static final ShutdownHandler INSTANCE = new ShutdownHandler();

  private ShutdownHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Any second argument that is not an ObjectEncoderContext makes this cast throw
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 12930 + n and level n. For example, the second uses 12932 and
    // level 2.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12931));
    // A fresh KeyBuilder per field keeps each level independent; setLevel precedes build() so that
    // the property carries it.
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12932));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12933));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    // The final field pairs key 12934 with level 4.
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12934));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
  }
}
