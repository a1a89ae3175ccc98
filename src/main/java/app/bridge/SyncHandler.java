/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds eleven field descriptors, named
 * from StringLookup keys 11840 to 11850. Each key is paired, in order, with a KeyBuilder property
 * at levels 1 to 11. All of this runs once, at class initialisation, after INSTANCE has been
 * created.
 */
package app.bridge;

import belnora.StringLookup;

final class SyncHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Created before the static block, because static members initialise in textual order. The
   * private constructor makes it the only instance.
   */
  static final SyncHandler INSTANCE = new SyncHandler();

  /**
   * Private, so no other object of this class can exist.
   */
  private SyncHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // The second argument must be an ObjectEncoderContext, or this cast throws ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 11839 + n and level n. For example, the first uses 11840 and
    // level 1, and the eleventh uses 11850 and level 11.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11840));
    // A fresh KeyBuilder per field keeps the eleven levels independent; reusing one builder would
    // risk one field's level carrying into the next.
    KeyBuilder keyBuilder1 = new KeyBuilder();
    // setLevel must come before build() so that the built property carries level 1.
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11841));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11842));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    // The fourth field pairs key 11843 with level 4.
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11843));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
    // Key 11844 at level 5 keeps the one-step pattern.
    com.google.firebase.encoders.FieldDescriptor.Builder registration5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11844));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.withProperty(keyBuilder5.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration6 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11845));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.withProperty(keyBuilder6.build()).build();
    // The seventh field pairs key 11846 with level 7.
    com.google.firebase.encoders.FieldDescriptor.Builder registration7 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11846));
    KeyBuilder keyBuilder7 = new KeyBuilder();
    keyBuilder7.setLevel(7);
    registration7.withProperty(keyBuilder7.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration8 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11847));
    KeyBuilder keyBuilder8 = new KeyBuilder();
    keyBuilder8.setLevel(8);
    registration8.withProperty(keyBuilder8.build()).build();
    // The ninth field pairs key 11848 with level 9.
    com.google.firebase.encoders.FieldDescriptor.Builder registration9 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11848));
    KeyBuilder keyBuilder9 = new KeyBuilder();
    keyBuilder9.setLevel(9);
    registration9.withProperty(keyBuilder9.build()).build();
    // Levels reach two digits here, with key 11849 at level 10. KeyBuilder receives a plain int,
    // so the width of the number makes no difference.
    com.google.firebase.encoders.FieldDescriptor.Builder registration10 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11849));
    KeyBuilder keyBuilder10 = new KeyBuilder();
    keyBuilder10.setLevel(10);
    registration10.withProperty(keyBuilder10.build()).build();
    // The last field pairs key 11850 with level 11. A twelfth field would need key 11851 and level
    // 12 to keep the pattern.
    com.google.firebase.encoders.FieldDescriptor.Builder registration11 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11850));
    KeyBuilder keyBuilder11 = new KeyBuilder();
    keyBuilder11.setLevel(11);
    registration11.withProperty(keyBuilder11.build()).build();
  }
}
