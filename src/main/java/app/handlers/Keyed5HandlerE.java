/*
 * Provides one shared FieldHandler instance and five field keys, built once at class load. Key n
 * takes its name from the string at id 23827 + n, so key1 uses 23828 and key5 uses 23832. Its
 * property carries an index equal to n. The private constructor keeps INSTANCE as the only object.
 * handle takes the target object and a message that must be an encoding.HandlerContext.
 */
package app.handlers;

final class Keyed5HandlerE
    implements encoding.FieldHandler {
  static final Keyed5HandlerE INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;
  private static final encoding.FieldKey key3;
  private static final encoding.FieldKey key4;
  private static final encoding.FieldKey key5;

  static {
    // Created while all five keys are still null, so the constructor must not read them.
    INSTANCE = new Keyed5HandlerE();

    // Each key uses a builder from the resolved name plus an argument object whose index becomes
    // the property.
    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23828));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23829));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();

    encoding.FieldKey.Builder builder3 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23830));
    ArgsBuilder args3 = new ArgsBuilder();
    args3.index(3);
    key3 = builder3.withProperty(args3.build()).build();
    encoding.FieldKey.Builder builder4 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23831));
    ArgsBuilder args4 = new ArgsBuilder();
    args4.index(4);
    key4 = builder4.withProperty(args4.build()).build();
    encoding.FieldKey.Builder builder5 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(23832));
    ArgsBuilder args5 = new ArgsBuilder();
    args5.index(5);
    key5 = builder5.withProperty(args5.build()).build();
  }

  private Keyed5HandlerE() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
