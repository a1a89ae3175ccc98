/*
 * ViewState carrying the AccountItem built from a valid form, emitted when the form is submitted
 * or after a saved recipient is created.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.payment.transfer.AccountItem;

public final class SubmitState extends ViewState {
   private final AccountItem submission;

   public SubmitState(AccountItem submission) {
      super((DefaultConstructorMarker)null);
      this.submission = submission;
   }

   public final AccountItem getSubmission() {
      return this.submission;
   }
}
