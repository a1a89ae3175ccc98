/*
 * Carries the payment loaded for editing as a UiState, built by EditPaymentPresenter when
 * GetPaymentForEditingResponse arrives; the response must be non-null and getResponse returns it
 * unchanged.
 */
package app.payment.edit;

import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class EditPaymentState extends UiState {
   private final GetPaymentForEditingResponse response;

   public EditPaymentState(GetPaymentForEditingResponse response) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(1242));
      this.response = response;
   }

   public final GetPaymentForEditingResponse getResponse() {
      return this.response;
   }
}
