package loan;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanLoanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CreditDetailsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductRequest;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.FastloanGetApplyTextsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanDetailsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanInitializeRequest;
import dk.weldabex.android.mb1.feature.productactions.model.LoanInitializeResponse;

/**
 * The loan screens' service (car loan calculation, fast loan accounts, texts and application, the
 * credit-loan guide's loan and credit steps): each call goes to the bank's product actions API
 * when it is subscribed.
 */
public interface LoanService {
    Single<CalculateLoanResponse> calculateLoan(CalculateCarloanRequest request);

    Single<DefaultCarloanProductResponse> getDefaultCarloanProduct(DefaultCarloanProductRequest request);

    Single<LoanDetailsResponse> getLoanDetails();

    Single<CreditDetailsResponse> getCreditDetails();

    Single<ApplyForFastloanResponse> applyForFastloan(ApplyForFastloanRequest request);

    Single<FastloanGetApplyTextsResponse> getApplyTexts();

    /** The accounts a fast loan can be paid out to and paid from. */
    Single<LoanAccountsResponse> getLoanAccounts();

    Single<CalculateCreditLoanLoanResponse> calculateCreditLoan(CalculateCreditLoanLoanRequest request);

    Single<LoanInitializeResponse> initializeLoan(LoanInitializeRequest request);
}
