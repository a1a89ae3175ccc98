package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers five entries at levels 1 to 5 when the class is loaded.
 */
final class UploadHandler implements j3.c_2 {
  static final UploadHandler INSTANCE = new UploadHandler();

  private UploadHandler() {}

  /**
   * Always throws a NullPointerException and never returns normally.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // Ids 7625 to 7629 pair with levels 1 to 5; the level is the id minus 7624.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(7625));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(7626));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(7627));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(7628));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
    j3.b_2.b_3 registration5 = j3.b_2.a(StringLookup.resolveString(7629));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.b(keyBuilder5.build()).a();
  }
}
