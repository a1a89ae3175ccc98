/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds four field descriptors from
 * StringLookup keys 11803 to 11806. Each key is paired, in order, with a KeyBuilder property at
 * levels 1 to 4. All of this happens once, when the class is first initialised.
 */
package app.bridge;

import belnora.StringLookup;

final class DisconnectHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Created in textual order ahead of the static block, so the descriptor setup completes during
   * the same class initialisation.
   */
  static final DisconnectHandler INSTANCE = new DisconnectHandler();

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private DisconnectHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Accepts only an ObjectEncoderContext as the second argument; other types fail here with
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 11802 + n and level n. For example, the fourth uses 11806 and
    // level 4.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11803));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11804));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11805));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    // The last field sits at level 4; a fifth field would need the next key and level 5 to keep
    // the pattern.
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(11806));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
  }
}
