/*
 * Provides one shared FieldHandler instance and a single field key, built once at class load from
 * the string with id 11838 and given a property of index 1.
 */
package app.handlers;

final class Keyed1HandlerB
    implements encoding.FieldHandler {
  static final Keyed1HandlerB INSTANCE;
  private static final encoding.FieldKey key1;

  static {
    INSTANCE = new Keyed1HandlerB();

    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(11838));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();
  }

  private Keyed1HandlerB() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    // msg must be an encoding.HandlerContext, or the cast throws ClassCastException.
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
