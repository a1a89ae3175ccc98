/*
 * Provides one shared FieldHandler instance and two field keys, built once at class load. The keys
 * take their names from the strings with ids 10937 and 10938. Their properties carry indices 1 and
 * 2, in the same order.
 */
package app.handlers;

final class Keyed2Handler
    implements encoding.FieldHandler {
  static final Keyed2Handler INSTANCE;
  private static final encoding.FieldKey key1;
  private static final encoding.FieldKey key2;

  static {
    // Assigned first, while both keys are still null.
    INSTANCE = new Keyed2Handler();

    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10937));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();

    encoding.FieldKey.Builder builder2 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(10938));
    ArgsBuilder args2 = new ArgsBuilder();
    args2.index(2);
    key2 = builder2.withProperty(args2.build()).build();
  }

  private Keyed2Handler() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
