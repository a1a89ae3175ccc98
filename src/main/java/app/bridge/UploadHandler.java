/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds five field descriptors from
 * StringLookup keys 7625 to 7629. Each key is paired, in order, with a KeyBuilder property at
 * levels 1 to 5. This runs once, when the class is first initialised.
 */
package app.bridge;

import belnora.StringLookup;

final class UploadHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Static initialisers run in textual order, so this instance exists before the descriptor setup
   * below. The private constructor keeps it the only one.
   */
  static final UploadHandler INSTANCE = new UploadHandler();

  private UploadHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Any second argument that is not an ObjectEncoderContext makes this cast throw
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 7624 + n and level n. For example, the third uses 7627 and
    // level 3.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7625));
    // Each field gets a fresh KeyBuilder with its level set before build(), so each property
    // carries exactly its own level.
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7626));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7627));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7628));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
    // The last field pairs key 7629 with level 5. A sixth field would need key 7630 and level 6 to
    // keep the pattern.
    com.google.firebase.encoders.FieldDescriptor.Builder registration5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7629));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.withProperty(keyBuilder5.build()).build();
  }
}
