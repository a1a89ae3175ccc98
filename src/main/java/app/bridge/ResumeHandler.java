/*
 * Singleton Firebase ObjectEncoder. Class initialisation builds six field descriptors, named from
 * StringLookup keys 12894 to 12899. Each key is paired, in order, with a KeyBuilder property at
 * levels 1 to 6. The work happens once, when the class is first initialised.
 */
package app.bridge;

import belnora.StringLookup;

final class ResumeHandler implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Created ahead of the static block because static members initialise in textual order. The
   * private constructor below keeps it the only instance.
   */
  static final ResumeHandler INSTANCE = new ResumeHandler();

  private ResumeHandler() {}

  @Override
  public final void encode(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    // Requires an ObjectEncoderContext as the second argument; any other type fails the cast with
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) response;
    throw null;
  }

  static {
    // The n-th descriptor uses key 12893 + n and level n. For example, the third uses 12896 and
    // level 3.
    com.google.firebase.encoders.FieldDescriptor.Builder registration1 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12894));
    // A new KeyBuilder for each field means a level set for one descriptor cannot leak into the
    // next.
    KeyBuilder keyBuilder1 = new KeyBuilder();
    // setLevel must come before build() so that the built property carries level 1.
    keyBuilder1.setLevel(1);
    registration1.withProperty(keyBuilder1.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12895));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.withProperty(keyBuilder2.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12896));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.withProperty(keyBuilder3.build()).build();
    // The fourth field continues the pattern, with key 12897 at level 4.
    com.google.firebase.encoders.FieldDescriptor.Builder registration4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12897));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.withProperty(keyBuilder4.build()).build();
    com.google.firebase.encoders.FieldDescriptor.Builder registration5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12898));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.withProperty(keyBuilder5.build()).build();
    // The last field pairs key 12899 with level 6. A seventh field would need key 12900 and level
    // 7 to keep the one-step pattern.
    com.google.firebase.encoders.FieldDescriptor.Builder registration6 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12899));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.withProperty(keyBuilder6.build()).build();
  }
}
