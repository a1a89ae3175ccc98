/*
 * ViewState carrying the ValidationError for the first failing form check, with checks taken in
 * the order registration number, account number, recipient name.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount.ValidationError;

public final class ValidationErrorState extends ViewState {
   private final ValidationError error;

   public ValidationErrorState(ValidationError error) {
      super((DefaultConstructorMarker)null);
      this.error = error;
   }

   public final ValidationError getError() {
      return this.error;
   }
}
