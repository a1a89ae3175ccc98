package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback with the largest set here: eleven entries at levels 1 to 11, registered when
 * the class is loaded.
 */
final class SyncHandler implements j3.c_2 {
  static final SyncHandler INSTANCE = new SyncHandler();

  private SyncHandler() {}

  /**
   * Always throws a NullPointerException after the request is passed through b_2.a, so no call
   * returns normally.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // Ids run 11840 to 11850 with levels 1 to 11, so each level equals the id minus 11839; for
    // example, 11845 gets level 6. If one entry is removed, both the id and the level sequences
    // must stay aligned.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(11840));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(11841));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(11842));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(11843));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
    j3.b_2.b_3 registration5 = j3.b_2.a(StringLookup.resolveString(11844));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.b(keyBuilder5.build()).a();
    j3.b_2.b_3 registration6 = j3.b_2.a(StringLookup.resolveString(11845));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.b(keyBuilder6.build()).a();
    j3.b_2.b_3 registration7 = j3.b_2.a(StringLookup.resolveString(11846));
    KeyBuilder keyBuilder7 = new KeyBuilder();
    keyBuilder7.setLevel(7);
    registration7.b(keyBuilder7.build()).a();
    j3.b_2.b_3 registration8 = j3.b_2.a(StringLookup.resolveString(11847));
    KeyBuilder keyBuilder8 = new KeyBuilder();
    keyBuilder8.setLevel(8);
    registration8.b(keyBuilder8.build()).a();
    j3.b_2.b_3 registration9 = j3.b_2.a(StringLookup.resolveString(11848));
    KeyBuilder keyBuilder9 = new KeyBuilder();
    keyBuilder9.setLevel(9);
    registration9.b(keyBuilder9.build()).a();
    j3.b_2.b_3 registration10 = j3.b_2.a(StringLookup.resolveString(11849));
    KeyBuilder keyBuilder10 = new KeyBuilder();
    keyBuilder10.setLevel(10);
    registration10.b(keyBuilder10.build()).a();
    j3.b_2.b_3 registration11 = j3.b_2.a(StringLookup.resolveString(11850));
    KeyBuilder keyBuilder11 = new KeyBuilder();
    keyBuilder11.setLevel(11);
    registration11.b(keyBuilder11.build()).a();
  }
}
