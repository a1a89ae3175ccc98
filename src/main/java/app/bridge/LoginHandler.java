package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers three entries at levels 1 to 3 when the class is loaded.
 */
final class LoginHandler implements j3.c_2 {
  static final LoginHandler INSTANCE = new LoginHandler();

  private LoginHandler() {}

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
    // Ids 7644 to 7646 pair with levels 1 to 3.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(7644));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(7645));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(7646));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
  }
}
