/*
 * UiState holding the non-banking-days response; the presenter null-checks the response before
 * building it, and the constructor stores it unchecked.
 */
package app.payment.edit;

import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonBankingDaysState extends UiState {
   private final NonBankingDaysResponse response;

   public NonBankingDaysState(NonBankingDaysResponse response) {
      super((DefaultConstructorMarker)null);
      this.response = response;
   }

   public final NonBankingDaysResponse getResponse() {
      return this.response;
   }
}
