package app.bridge;

import belnora.StringLookup;

/**
 * Singleton callback that registers six entries at levels 1 to 6 when the class is loaded.
 */
final class ResumeHandler implements j3.c_2 {
  static final ResumeHandler INSTANCE = new ResumeHandler();

  private ResumeHandler() {}

  /**
   * The null throw makes every call fail with a NullPointerException after the request passes
   * through b_2.a.
   */
  @Override
  public final void a(Object request, Object response) {
    android.support.v4.media.session.b_2.a(request);
    j3.d_2 callback = (j3.d_2) response;
    throw null;
  }

  static {
    // Ids 12894 to 12899 map one to one onto levels 1 to 6; keep both sequences in step if you add
    // or remove an entry.
    j3.b_2.b_3 registration1 = j3.b_2.a(StringLookup.resolveString(12894));
    KeyBuilder keyBuilder1 = new KeyBuilder();
    keyBuilder1.setLevel(1);
    registration1.b(keyBuilder1.build()).a();
    j3.b_2.b_3 registration2 = j3.b_2.a(StringLookup.resolveString(12895));
    KeyBuilder keyBuilder2 = new KeyBuilder();
    keyBuilder2.setLevel(2);
    registration2.b(keyBuilder2.build()).a();
    j3.b_2.b_3 registration3 = j3.b_2.a(StringLookup.resolveString(12896));
    KeyBuilder keyBuilder3 = new KeyBuilder();
    keyBuilder3.setLevel(3);
    registration3.b(keyBuilder3.build()).a();
    j3.b_2.b_3 registration4 = j3.b_2.a(StringLookup.resolveString(12897));
    KeyBuilder keyBuilder4 = new KeyBuilder();
    keyBuilder4.setLevel(4);
    registration4.b(keyBuilder4.build()).a();
    j3.b_2.b_3 registration5 = j3.b_2.a(StringLookup.resolveString(12898));
    KeyBuilder keyBuilder5 = new KeyBuilder();
    keyBuilder5.setLevel(5);
    registration5.b(keyBuilder5.build()).a();
    j3.b_2.b_3 registration6 = j3.b_2.a(StringLookup.resolveString(12899));
    KeyBuilder keyBuilder6 = new KeyBuilder();
    keyBuilder6.setLevel(6);
    registration6.b(keyBuilder6.build()).a();
  }
}
