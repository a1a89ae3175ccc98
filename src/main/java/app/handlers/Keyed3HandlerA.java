/*
 * Provides one shared FieldHandler instance and three field keys, built once at class load. Key n
 * takes its name from the string at id 15634 + n, so key1 uses 15635 and key3 uses 15637. Its
 * property carries index n. The private constructor leaves INSTANCE as the only object.
 */
package app.handlers;

final class Keyed3HandlerA
    implements encoding.FieldHandler {
  static final Keyed3HandlerA INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;
  private static final encoding.FieldKey key3;

  static {
    // Created before the keys, so the constructor must not touch them.
    INSTANCE = new Keyed3HandlerA();

    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(15635));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(15636));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();

    encoding.FieldKey.Builder builder3 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(15637));
    ArgsBuilder args3 = new ArgsBuilder();
    args3.index(3);
    key3 = builder3.withProperty(args3.build()).build();
  }

  private Keyed3HandlerA() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
