/*
 * ViewState carrying a Throwable, emitted when saving a recipient or looking up a bank name fails.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorState extends ViewState {
   private final Throwable error;

   public ErrorState(Throwable error) {
      super((DefaultConstructorMarker)null);
      this.error = error;
   }

   public final Throwable getError() {
      return this.error;
   }
}
