/*
 * Provides one shared FieldHandler instance and four field keys, built once at class load. Key n
 * takes its name from the string at id 23969 + n, so key1 uses 23970 and key4 uses 23973. Its
 * property carries an index equal to n. handle takes the target object and a message that must be
 * an encoding.HandlerContext.
 */
package app.handlers;

final class Keyed4Handler
    implements encoding.FieldHandler {
  static final Keyed4Handler INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;
  private static final encoding.FieldKey key3;
  private static final encoding.FieldKey key4;

  static {
    // Created first, while all four keys are still null, so the constructor must not read them.
    INSTANCE = new Keyed4Handler();

    // Each key repeats the same steps: a builder from the resolved name, then an argument object
    // with the key's index attached as its property.
    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23970));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23971));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();

    encoding.FieldKey.Builder builder3 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23972));
    ArgsBuilder args3 = new ArgsBuilder();
    args3.index(3);
    key3 = builder3.withProperty(args3.build()).build();
    encoding.FieldKey.Builder builder4 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23973));
    ArgsBuilder args4 = new ArgsBuilder();
    args4.index(4);
    key4 = builder4.withProperty(args4.build()).build();
  }

  private Keyed4Handler() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
