/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds seven field descriptors, named
 * from StringLookup keys 12907 to 12913. Each key is paired, in order, with a KeyBuilder property
 * at levels 1 to 7. The work runs once, when the class is first initialised, and INSTANCE already
 * exists by then.
 */
package app.bridge;

import belnora.StringLookup;

final class StartupHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Static members initialise in textual order, so this instance exists before the static block
   * starts. The private constructor keeps it the only one.
   */
  static final StartupHandler INSTANCE = new StartupHandler();

  private StartupHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Requires an ObjectEncoderContext as the second argument; any other type fails the cast with
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 12906 + n and level n. For example, the fifth uses 12911 and
    // level 5.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12907));
    // Each field gets its own KeyBuilder, so one descriptor's level cannot carry over into the
    // next.
    KeyBuilder keyBuilder1 = new KeyBuilder();
    // The level is set before build(); the built property holds whatever level was set at that
    // moment.
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12908));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12909));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    // Key 12910 at level 4 continues the pattern of one level per key.
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12910));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12911));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.withProperty(keyBuilder5.build()).build();
    // Key 12912 pairs with level 6.
    com.google.firebase.encoders.FieldDescriptor.Builder registration6 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12912));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.withProperty(keyBuilder6.build()).build();
    // The last field pairs key 12913 with level 7. Adding an eighth would need key 12914 and level
    // 8 to keep the pairing.
    com.google.firebase.encoders.FieldDescriptor.Builder registration7 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12913));
    KeyBuilder keyBuilder7 = new KeyBuilder();
    keyBuilder7.setLevel(7);
    registration7.withProperty(keyBuilder7.build()).build();
  }
}
