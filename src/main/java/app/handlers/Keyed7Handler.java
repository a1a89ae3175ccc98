/*
 * Provides one shared FieldHandler instance and seven field keys, built once when the class loads.
 * Key n takes its name from the string at id 24096 + n, so key1 uses 24097 and key7 uses 24103.
 * Its property is an argument object whose index equals n, which keeps the keys in declaration
 * order. The private constructor keeps INSTANCE as the only object. handle receives the target
 * object and a message that must be an encoding.HandlerContext.
 */
package app.handlers;

final class Keyed7Handler
    implements encoding.FieldHandler {
  /**
   * The single instance; callers reach the handler only through this field.
   */
  static final Keyed7Handler INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;
  private static final encoding.FieldKey key3;
  private static final encoding.FieldKey key4;
  private static final encoding.FieldKey key5;
  private static final encoding.FieldKey key6;
  private static final encoding.FieldKey key7;

  static {
    // Assigned before the seven keys, so the constructor runs while they are still null and must
    // not read them.
    INSTANCE = new Keyed7Handler();

    // The same three steps repeat for every key: start a builder from the resolved name, build an
    // argument object holding the key's index, then attach it as the property and build.
    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24097));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24098));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();

    encoding.FieldKey.Builder builder3 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24099));
    ArgsBuilder args3 = new ArgsBuilder();
    args3.index(3);
    key3 = builder3.withProperty(args3.build()).build();
    encoding.FieldKey.Builder builder4 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24100));
    ArgsBuilder args4 = new ArgsBuilder();
    args4.index(4);
    key4 = builder4.withProperty(args4.build()).build();
    encoding.FieldKey.Builder builder5 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24101));
    ArgsBuilder args5 = new ArgsBuilder();
    args5.index(5);
    key5 = builder5.withProperty(args5.build()).build();
    encoding.FieldKey.Builder builder6 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24102));
    ArgsBuilder args6 = new ArgsBuilder();
    args6.index(6);
    key6 = builder6.withProperty(args6.build()).build();
    encoding.FieldKey.Builder builder7 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(24103));
    ArgsBuilder args7 = new ArgsBuilder();
    args7.index(7);
    key7 = builder7.withProperty(args7.build()).build();
  }

  private Keyed7Handler() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    // msg must be an encoding.HandlerContext, or the cast throws ClassCastException.
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
