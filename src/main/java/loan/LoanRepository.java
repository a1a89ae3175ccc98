package loan;

import io.reactivex.rxjava3.core.Single;

import app.products.ProductActionsApi;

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

/** {@link LoanService} on the product actions API: each request's fields become the call's parameters. */
public final class LoanRepository implements LoanService {
    private final ProductActionsApi api;

    public LoanRepository(ProductActionsApi api) {
        this.api = api;
    }

    /** The API answers on RxJava 2; the screens observe RxJava 3. */
    public static <T> Single<T> fromApi(io.reactivex.Single<T> call) {
        return Single.fromPublisher(call.toFlowable());
    }

    @Override
    public Single<CalculateLoanResponse> calculateLoan(CalculateCarloanRequest request) {
        return fromApi(api.calculateCarloan(request.getActionId(), request.getProductId(), request.getFellowApplicant(),
                request.getCarPrice(), request.getDepositAmount(), request.getTermYears(), request.getYearId()));
    }

    @Override
    public Single<DefaultCarloanProductResponse> getDefaultCarloanProduct(DefaultCarloanProductRequest request) {
        return fromApi(api.getDefaultCarloanProduct(request.getActionId()));
    }

    @Override
    public Single<LoanDetailsResponse> getLoanDetails() {
        return fromApi(api.getLoanDetails());
    }

    @Override
    public Single<CreditDetailsResponse> getCreditDetails() {
        return fromApi(api.getCreditDetails());
    }

    @Override
    public Single<ApplyForFastloanResponse> applyForFastloan(ApplyForFastloanRequest request) {
        return fromApi(api.applyForFastloan(request));
    }

    @Override
    public Single<FastloanGetApplyTextsResponse> getApplyTexts() {
        return fromApi(api.getFastloanTexts());
    }

    @Override
    public Single<LoanAccountsResponse> getLoanAccounts() {
        return fromApi(api.getFastloanAccounts());
    }

    @Override
    public Single<CalculateCreditLoanLoanResponse> calculateCreditLoan(CalculateCreditLoanLoanRequest request) {
        return fromApi(api.calculateLoan(request.getAccountId(), request.getTerm(), request.getPayment()));
    }

    @Override
    public Single<LoanInitializeResponse> initializeLoan(LoanInitializeRequest request) {
        return fromApi(api.initializeLoan(request.getAccountId()));
    }
}
