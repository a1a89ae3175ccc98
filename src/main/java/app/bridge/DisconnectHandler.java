package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers four entries at levels 1 to 4 when the class is loaded.
 */
final class DisconnectHandler implements j3.c_2 {
  static final DisconnectHandler INSTANCE = new DisconnectHandler();

  private DisconnectHandler() {}

  /**
   * Every call throws a NullPointerException and never returns normally.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // Ids 11803 to 11806 pair with levels 1 to 4; each key is built fresh before it is registered.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(11803));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(11804));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(11805));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(11806));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
  }
}
