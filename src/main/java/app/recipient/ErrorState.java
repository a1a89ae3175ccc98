package app.recipient;

import C9.f_2;

/**
 * Carries the error from a failed saved-recipient request.
 */
public final class ErrorState extends ViewState {
   private final Throwable error;

   public ErrorState(Throwable error) {
      super((f_2)null);
      this.error = error;
   }

   public final Throwable getError() {
      return this.error;
   }
}
