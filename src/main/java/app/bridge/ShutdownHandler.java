package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers four entries at levels 1 to 4 when the class is loaded.
 */
final class ShutdownHandler implements j3.c_2 {
  static final ShutdownHandler INSTANCE = new ShutdownHandler();

  private ShutdownHandler() {}

  /**
   * Always ends in a NullPointerException from throwing null; callers never get a normal return.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // String ids 12931 to 12934 go with levels 1 to 4, one registration each, in that order.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(12931));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(12932));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(12933));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(12934));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
  }
}
