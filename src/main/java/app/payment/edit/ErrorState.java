/*
 * Wraps the Throwable from any failed presenter request as a UiState, stored without a null check.
 */
package app.payment.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorState extends UiState {
   private final Throwable error;

   public ErrorState(Throwable error) {
      super((DefaultConstructorMarker)null);
      this.error = error;
   }

   public final Throwable getError() {
      return this.error;
   }
}
