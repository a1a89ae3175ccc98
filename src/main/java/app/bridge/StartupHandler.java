package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback whose static block registers seven entries, each keyed by a level from 1 to 7
 * in order.
 */
final class StartupHandler implements j3.c_2 {
  static final StartupHandler INSTANCE = new StartupHandler();

  private StartupHandler() {}

  /**
   * Every call ends by throwing a NullPointerException, so no call to this method ever returns
   * normally.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // Each registration pairs one resolved string with a key built at the next level; the string
    // ids run 12907 to 12913 alongside levels 1 to 7.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(12907));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(12908));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(12909));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(12910));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
    j3.b_2.b_3 registration5 = j3.b_2.a(StringLookup.resolveString(12911));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.b(keyBuilder5.build()).a();
    j3.b_2.b_3 registration6 = j3.b_2.a(StringLookup.resolveString(12912));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.b(keyBuilder6.build()).a();
    j3.b_2.b_3 registration7 = j3.b_2.a(StringLookup.resolveString(12913));
    KeyBuilder keyBuilder7 = new KeyBuilder();
    keyBuilder7.setLevel(7);
    registration7.b(keyBuilder7.build()).a();
  }
}
