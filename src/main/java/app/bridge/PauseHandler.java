package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers two entries, at levels 1 and 2, during class loading.
 */
final class PauseHandler implements j3.c_2 {
  static final PauseHandler INSTANCE = new PauseHandler();

  private PauseHandler() {}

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
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(12854));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(12855));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
  }
}
