/*
 * Supplies one shared TimingTracker, reached through getInstance, whose overridden methods record
 * nothing.
 */
package app.handlers;

// Shared tracker whose timing calls do nothing.
final class NoOpSink extends TimingTracker {

  private static final NoOpSink INSTANCE;

  static {
    INSTANCE = new NoOpSink(belnora.StringLookup.resolveString(11800));
  }

  private NoOpSink(String name) {
    super(belnora.StringLookup.resolveString(11801), null);
  }

  static NoOpSink getInstance() {
    return INSTANCE;
  }

  @Override
  public final void close() {
  }

  @Override
  public final TimingTracker start() {
    // Returns itself, so start never creates a tracker and chained calls keep using the shared
    // one.
    return this;
  }

  @Override
  public final void recordSince(long nanoStart) {
  }

  @Override
  public final void skip(long millis) {
  }
}
