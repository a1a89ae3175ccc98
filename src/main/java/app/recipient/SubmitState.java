package app.recipient;

import C9.f_2;

import app.account.AccountItem;

/**
 * Carries the account built from the form, ready to hand on.
 */
public final class SubmitState extends ViewState {
   private final AccountItem submission;

   public SubmitState(AccountItem submission) {
      super((f_2)null);
      this.submission = submission;
   }

   public final AccountItem getSubmission() {
      return this.submission;
   }
}
