/*
 * Provides one shared FieldHandler instance and a single field key, built once at class load from
 * the string with id 12925 and given a property of index 1.
 */
package app.handlers;

final class Keyed1Handler
    implements encoding.FieldHandler {
  static final Keyed1Handler INSTANCE;
  private static final encoding.FieldKey key1;

  static {
    // Set before key1, so the constructor must not read the key.
    INSTANCE = new Keyed1Handler();

    encoding.FieldKey.Builder builder1 = encoding.FieldKey.builder(belnora.StringLookup.resolveString(12925));
    ArgsBuilder args1 = new ArgsBuilder();
    args1.index(1);
    key1 = builder1.withProperty(args1.build()).build();
  }

  private Keyed1Handler() {
  }

  @Override
  public final void handle(Object instance, Object msg) {
    android.support.v4.media.session.b_2.a(instance);
    encoding.HandlerContext in = (encoding.HandlerContext) msg;
    throw null;
  }
}
