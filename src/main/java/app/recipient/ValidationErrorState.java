package app.recipient;

import C9.f_2;

import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount.ValidationError;

/**
 * Carries which form field failed validation on submit.
 */
public final class ValidationErrorState extends ViewState {
   private final ValidationError error;

   public ValidationErrorState(ValidationError error) {
      super((f_2)null);
      this.error = error;
   }

   public final ValidationError getError() {
      return this.error;
   }
}
