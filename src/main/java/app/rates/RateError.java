/*
 * Failure outcome wrapping the Throwable a rate load raised; super(null) only fills the marker
 * parameter.
 */
package app.rates;

public final class RateError extends RateResult {

   private final Throwable error;

   public RateError(Throwable error) {
      super(null);
      this.error = error;
   }

   public final Throwable getError() {
      return this.error;
   }
}
