/*
 * Keeps the recipient entry form's input in a RecipientFormData and publishes results as ViewState
 * updates through applyUpdate and the LiveData from viewStates. Each change handler stores one
 * field and pushes a state. onRegNoChanged also starts a bank-name lookup once the registration
 * number has four characters. submit validates the form and then either creates a saved recipient
 * through PaymentTransferService and emits SubmitState on success, or emits SubmitState at once;
 * failed checks yield a ValidationErrorState. Repository results are observed on the main
 * scheduler, and their subscriptions go to bindDisposable.
 */
package app.recipient;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.AppLog;

import app.rx.MainThreadSchedulers;

import feature.transfer.PaymentTransferService;

import app.payment.transfer.AccountItem;

import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetBankNameResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount.ValidationError;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

public final class RecipientViewModel extends StateHolder {
  public static final Companion Companion = new Companion(null);

  /**
   * Tag for every AppLog debug line written by the input handlers.
   */
  private static final String TAG = RecipientViewModel.class.getSimpleName();

  private final PaymentTransferService repository;

  private final RecipientFormData formData;

  /**
   * Mutable holder for the four form inputs. Each handler writes one field, and isValid plus its
   * three parts decide what submit does.
   */
  private static final class RecipientFormData {
    private String regNo;

    private String accountNumber;

    private boolean savedRecipient;

    private String recipientName;

    public RecipientFormData(String regNo, String accountNumber, boolean savedRecipient,
        String recipientName) {
      this.regNo = regNo;
      this.accountNumber = accountNumber;
      this.savedRecipient = savedRecipient;
      this.recipientName = recipientName;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public RecipientFormData(String str, String str2, boolean z, String str3, int i,
        DefaultConstructorMarker defaultConstructorMarker) {
      this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? false : z, (i & 8) != 0 ? null : str3);
    }

    public final String getAccountNumber() {
      return accountNumber;
    }

    public final String getRecipientName() {
      return recipientName;
    }

    public final String getRegNo() {
      return regNo;
    }

    public final boolean isSavedRecipient() {
      return savedRecipient;
    }

    /**
     * True for any non-empty string, so an account number made only of spaces still counts as
     * present.
     */
    public final boolean hasAccountNumber() {
      CharSequence accNo = (CharSequence) accountNumber;
      return !(accNo == null || accNo.length() == 0);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RecipientFormData)) {
        return false;
      }
      RecipientFormData recipientFormData = (RecipientFormData) other;
      if (!Intrinsics.areEqual(regNo, recipientFormData.regNo)) {
        return false;
      }
      if (!Intrinsics.areEqual(accountNumber, recipientFormData.accountNumber)) {
        return false;
      }
      if (savedRecipient != recipientFormData.savedRecipient) {
        return false;
      }
      if (!Intrinsics.areEqual(recipientName, recipientFormData.recipientName)) {
        return false;
      }
      return true;
    }

    /**
     * All three checks must pass. submit repeats the same checks one by one to pick the
     * ValidationError to report.
     */
    public final boolean isValid() {
      return isRegNoValid() && hasAccountNumber() && isRecipientNameValid();
    }

    public final boolean isRecipientNameValid() {
      // A name is required only when the recipient is to be saved. For a one-off external account
      // any name passes, even null.
      if (savedRecipient) {
        CharSequence name = (CharSequence) recipientName;
        return !(name == null || name.length() == 0);
      }
      return true;
    }

    public final boolean isRegNoValid() {
      String reg = regNo;
      // Requires exactly four characters, with null counted as length 0. So null, "123" and
      // "12345" fail, while "1234" passes.
      return (reg != null ? reg.length() : 0) == 4;
    }

    @Override
    public int hashCode() {
      // Folds each field in with multiplier 31, counting nulls as 0, so forms that are equal under
      // equals get equal hashes.
      int hash = 0;
      hash = 31 * hash + ((regNo != null ? regNo.hashCode() : 0));
      hash = 31 * hash + ((accountNumber != null ? accountNumber.hashCode() : 0));
      hash = 31 * hash + Boolean.hashCode(savedRecipient);
      hash = 31 * hash + ((recipientName != null ? recipientName.hashCode() : 0));
      return hash;
    }

    public final void setAccountNumber(String str) {
      accountNumber = str;
    }

    public final void setRecipientName(String str) {
      recipientName = str;
    }

    public final void setRegNo(String str) {
      regNo = str;
    }

    public final void setSavedRecipient(boolean z) {
      savedRecipient = z;
    }

    @Override
    public String toString() {
      String str = regNo;
      String str2 = accountNumber;
      boolean z = savedRecipient;
      String str3 = recipientName;
      StringBuilder sb = new StringBuilder();
      sb.append(StringLookup.resolveString(57));
      sb.append(str);
      sb.append(StringLookup.resolveString(58));
      sb.append(str2);
      sb.append(StringLookup.resolveString(59));
      sb.append(z);
      sb.append(StringLookup.resolveString(60));
      sb.append(str3);
      sb.append(StringLookup.resolveString(61));
      return sb.toString();
    }
  }

  /** The form's states, as the entry form observes them. */
  public final androidx.lifecycle.LiveData<Object> viewStates() {
    return getState();
  }

  /**
   * Empty holder with no members. The marker constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public RecipientViewModel(PaymentTransferService repository) {
    super(IdleState.INSTANCE);
    // Mask 15 sets bits 1, 2, 4 and 8, so every field starts at its default. Both numbers and the
    // name start as null, and savedRecipient starts as false.
    formData = new RecipientFormData(null, null, false, null, 15, null);
    this.repository = repository;
    // The state the holder reports at construction has its bank name cleared and loading switched
    // off. A null value is left alone.
    ViewState viewState = (ViewState) getState().getValue();
    if (viewState != null) {
      ViewState viewState2 = (ViewState) viewState;
      viewState2.setBankName(null);
      viewState2.setLoading(false);
    }
  }

  /**
   * Builds the payload for SubmitState. The registration and account numbers must be non-null,
   * because checkNotNull throws NullPointerException otherwise; submit's isValid check rules that
   * out. The first argument joins the two numbers directly, so "1234" and "5678901" give
   * "12345678901". The second argument puts a resolved separator between them, and the account
   * type follows the saved-recipient flag.
   */
  private final AccountItem buildSubmission() {
    String str = formData.getRegNo();
    Intrinsics.checkNotNull(str);
    String str2 = formData.getAccountNumber();
    Intrinsics.checkNotNull(str2);
    String sb = str + str2;
    String str3 = formData.getRegNo();
    String str4 = formData.getAccountNumber();
    StringBuilder sb2 = new StringBuilder();
    sb2.append(str3);
    sb2.append(StringLookup.resolveString(15298));
    sb2.append(str4);
    return new AccountItem(sb, sb2.toString(), formData.getRecipientName(), formData.isSavedRecipient() ?
            RecipientAccountType.SAVED_RECIPIENT : RecipientAccountType.EXTERNAL_ACCOUNT, formData.getRegNo(), formData.getAccountNumber());
  }

  /**
   * Builds the saved-recipient request from the name plus the registration and account numbers
   * joined with no separator. submit calls it only when isValid holds with savedRecipient set,
   * which guarantees that all three are non-null.
   */
  private final CreateSavedRecipientRequest buildCreateRequest() {
    String str = formData.getRecipientName();
    Intrinsics.checkNotNull(str);
    String str2 = formData.getRegNo();
    Intrinsics.checkNotNull(str2);
    String str3 = formData.getAccountNumber();
    Intrinsics.checkNotNull(str3);
    return new CreateSavedRecipientRequest(str, str2 + str3);
  }

  /**
   * On success the state becomes a SubmitState built from the form as it stands when the response
   * arrives. On failure it becomes an ErrorState holding the thrown error.
   */
  private final void createSavedRecipient() {
    Disposable subscribe =
        repository.createSavedRecipient(buildCreateRequest())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(() -> applySubmitStateFrom(this), new Consumer() {
              @Override
              public final void accept(Object object) {
                handleError((Throwable) object);
              }

              public final void handleError(Throwable th) {
                dispatch(RecipientViewModel.this, state -> errorState(th, (ViewState) state));
              }

              private static final ViewState errorState(Throwable th, ViewState state) {
                Intrinsics.checkNotNull(th);
                return new ErrorState(th);
              }
            });
    bindDisposable(subscribe);
  }

  /**
   * Completion callback for createSavedRecipient, which turns the current form into a SubmitState.
   */
  private static final void applySubmitStateFrom(RecipientViewModel viewModel) {
    viewModel.applyUpdate(state -> submitStateFrom(viewModel, (ViewState) state));
  }

  /**
   * Public entry to applyUpdate, so that the anonymous consumers can push states on this view
   * model.
   */
  public static final void dispatch(RecipientViewModel viewModel, Function1 update) {
    viewModel.applyUpdate(update);
  }

  /**
   * Like every state function in this class, it ignores the state it is given. The idle variants
   * return the shared IdleState.INSTANCE with whatever bankName and loading it last held.
   */
  private static final ViewState doneState(ViewState state) {
    return DoneState.INSTANCE;
  }

  private static final ViewState idleAfterSave(ViewState state) {
    return IdleState.INSTANCE;
  }

  private static final ViewState idleState(ViewState state) {
    return IdleState.INSTANCE;
  }

  /**
   * Keeps the bank name found so far, because IdleState.INSTANCE is returned unchanged after the
   * account number is edited.
   */
  private static final ViewState idleAfterAccountNumber(ViewState state) {
    return IdleState.INSTANCE;
  }

  /**
   * Sets DoneState before the request starts. It is then replaced by IdleState holding the bank
   * name on success, or by an ErrorState on failure.
   */
  private final void lookupBankName(String regNo) {
    applyUpdate(state -> doneState((ViewState) state));
    Disposable subscribe =
        repository.getAccountDetails(regNo)
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(new Consumer() {
              @Override
              public final void accept(Object object) {
                handleResponse((GetBankNameResponse) object);
              }

              public final void handleResponse(GetBankNameResponse response) {
                dispatch(RecipientViewModel.this, state -> bankNameState(response, (ViewState) state));
              }

              private static final ViewState bankNameState(GetBankNameResponse response,
                  ViewState state) {
                // IdleState.INSTANCE is a single static object, so the bank name written here is
                // what every later idle update shows until a reset clears it.
                ViewState idleState = IdleState.INSTANCE;
                idleState.setBankName(response.getBankName());
                idleState.setLoading(false);
                return idleState;
              }
            }, new Consumer() {
              @Override
              public final void accept(Object object) {
                handleError((Throwable) object);
              }

              public final void handleError(Throwable th) {
                dispatch(RecipientViewModel.this, state -> failedState(th, (ViewState) state));
              }

              // An error leaves the IdleState with no bank name and loading ended, and shows the error.
              private static final ViewState failedState(Throwable th, ViewState state) {
                ViewState idleState = IdleState.INSTANCE;
                idleState.setBankName(null);
                idleState.setLoading(false);
                return new ErrorState(th);
              }
            });
    bindDisposable(subscribe);
  }

  /**
   * Used when the registration number is not four characters long, so a stale bank name from an
   * earlier valid number disappears.
   */
  private static final ViewState resetFormState(ViewState state) {
    ViewState idleState = IdleState.INSTANCE;
    idleState.setBankName(null);
    idleState.setLoading(false);
    return idleState;
  }

  /**
   * Direct submit path for a recipient that is not saved. submitStateFrom builds the same state
   * after a saved recipient is created.
   */
  private static final ViewState submitState(RecipientViewModel viewModel, ViewState state) {
    return new SubmitState(viewModel.buildSubmission());
  }

  private static final ViewState submitStateFrom(RecipientViewModel viewModel, ViewState state) {
    return new SubmitState(viewModel.buildSubmission());
  }

  private static final ViewState validationErrorState(ValidationError e, ViewState state) {
    return new ValidationErrorState(e);
  }

  /**
   * Only stores the value; validation waits for submit.
   */
  public final void onAccountNumberChanged(String accountNumber) {
    AppLog.logDebug(TAG, StringLookup.resolveString(15306));
    formData.setAccountNumber(accountNumber);
    applyUpdate(state -> idleAfterAccountNumber((ViewState) state));
  }

  /**
   * Each edit re-checks the length: "123" resets the state and clears the bank name, while "1234"
   * starts a lookup with that value.
   */
  public final void onRegNoChanged(String regNo) {
    AppLog.logDebug(TAG, StringLookup.resolveString(15302));
    formData.setRegNo(regNo);
    if (formData.isRegNoValid()) {
      lookupBankName(regNo);
    } else {
      applyUpdate(state -> resetFormState((ViewState) state));
    }
  }

  /**
   * Toggling the saved-recipient flag also replaces any typed name with a fixed resolved string,
   * so a name entered before toggling is not kept.
   */
  public final void onSavedRecipientChanged(boolean isChecked) {
    AppLog.logDebug(TAG, StringLookup.resolveString(15303));
    formData.setSavedRecipient(isChecked);
    formData.setRecipientName(StringLookup.resolveString(15304));
    applyUpdate(state -> idleAfterSave((ViewState) state));
  }

  public final void submit() {
    AppLog.logDebug(TAG, StringLookup.resolveString(15307));
    // A saved recipient needs a server round trip before SubmitState, while a plain external
    // account gets SubmitState at once.
    if (formData.isValid()) {
      if (formData.isSavedRecipient()) {
        createSavedRecipient();
      } else {
        applyUpdate(state -> submitState(this, (ViewState) state));
      }
    } else {
      // Checks run in the same order as isValid, and only the first failing one is reported. For
      // example, a three-digit registration number with an empty account number yields REG_NO.
      ValidationError validationError = null;
      if (!formData.isRegNoValid()) {
        validationError = ValidationError.REG_NO;
      } else if (!formData.hasAccountNumber()) {
        validationError = ValidationError.ACC_NO;
      } else if (!formData.isRecipientNameValid()) {
        validationError = ValidationError.NEW_RECIPIENT;
      }
      if (validationError != null) {
        ValidationError error = validationError;
        applyUpdate(state -> validationErrorState(error, (ViewState) state));
      }
    }
  }

  /**
   * Stores the name and returns to the shared IdleState, keeping its current bank name.
   */
  public final void updateRecipientName(String name) {
    AppLog.logDebug(TAG, StringLookup.resolveString(15300));
    formData.setRecipientName(name);
    applyUpdate(state -> idleState((ViewState) state));
  }
}
