/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds three field descriptors from
 * StringLookup keys 6630 to 6632. Each carries a KeyBuilder property at levels 1 to 3 in the same
 * order.
 */
package app.bridge;

import belnora.StringLookup;

final class ResetHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Single shared instance; the private constructor prevents others. It is created before the
   * static block below.
   */
  static final ResetHandler INSTANCE = new ResetHandler();

  private ResetHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Any second argument that is not an ObjectEncoderContext makes this cast throw
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // A fresh KeyBuilder per descriptor, with its level set before build(). Key 6630 gets level 1,
    // 6631 gets 2 and 6632 gets 3.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6630));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6631));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6632));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
  }
}
