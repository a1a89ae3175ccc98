/*
 * Provides one shared FieldHandler instance and ten field keys, all built once when the class
 * loads. Each key takes its name from a string resolved by numeric id, using ids 10350 to 10359 in
 * order. Each key also carries a property whose index matches its position, so key1 has index 1
 * and key10 has index 10. The private constructor keeps INSTANCE as the only object. handle
 * receives the target object and a message that must be an encoding.HandlerContext.
 */
package app.handlers;

final class Keyed10Handler
    implements encoding.FieldHandler {
  /**
   * The only instance; the constructor is private, so callers reach the handler through this
   * field.
   */
  static final Keyed10Handler INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;
  private static final encoding.FieldKey key3;
  private static final encoding.FieldKey key4;
  private static final encoding.FieldKey key5;
  private static final encoding.FieldKey key6;
  private static final encoding.FieldKey key7;
  private static final encoding.FieldKey key8;
  private static final encoding.FieldKey key9;
  private static final encoding.FieldKey key10;

  static {
    // Created before any key is assigned, so the constructor must not read key1 to key10, which
    // are still null at that point.
    INSTANCE = new Keyed10Handler();

    // Every key is built in the same three steps: start a builder from the resolved name, build an
    // argument object holding the key's index, then attach it as the property and build the key.
    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10350));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10351));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();

    encoding.FieldKey.Builder builder3 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10352));
    ArgsBuilder args3 = new ArgsBuilder();
    args3.index(3);
    key3 = builder3.withProperty(args3.build()).build();
    encoding.FieldKey.Builder builder4 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10353));
    ArgsBuilder args4 = new ArgsBuilder();
    args4.index(4);
    key4 = builder4.withProperty(args4.build()).build();
    encoding.FieldKey.Builder builder5 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10354));
    ArgsBuilder args5 = new ArgsBuilder();
    args5.index(5);
    key5 = builder5.withProperty(args5.build()).build();
    encoding.FieldKey.Builder builder6 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10355));
    ArgsBuilder args6 = new ArgsBuilder();
    args6.index(6);
    key6 = builder6.withProperty(args6.build()).build();
    encoding.FieldKey.Builder builder7 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10356));
    ArgsBuilder args7 = new ArgsBuilder();
    args7.index(7);
    key7 = builder7.withProperty(args7.build()).build();
    encoding.FieldKey.Builder builder8 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10357));
    ArgsBuilder args8 = new ArgsBuilder();
    args8.index(8);
    key8 = builder8.withProperty(args8.build()).build();
    encoding.FieldKey.Builder builder9 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10358));
    ArgsBuilder args9 = new ArgsBuilder();
    args9.index(9);
    key9 = builder9.withProperty(args9.build()).build();
    encoding.FieldKey.Builder builder10 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10359));
    ArgsBuilder args10 = new ArgsBuilder();
    args10.index(10);
    key10 = builder10.withProperty(args10.build()).build();
  }

  private Keyed10Handler() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    // The cast throws ClassCastException when msg is any other type.
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
