package loan;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import network.ServiceExceptionMapper;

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
    private final Context context;

    public LoanRepository(ProductActionsApi api) {
        this(api, null);
    }

    public LoanRepository(ProductActionsApi api, Context context) {
        this.api = api;
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The API answers on RxJava 2; the screens observe RxJava 3. */
    public static <T> Single<T> fromApi(io.reactivex.Single<T> call) {
        return Single.fromPublisher(call.toFlowable());
    }

    /**
     * As {@link #fromApi(io.reactivex.Single)}, and a failure reaches the caller as the app's own
     * exception (a refused request with the bank's message for the user), mapped as the app's
     * repositories map theirs (BaseRepository). Without a context the failure is passed on as is.
     */
    public static <T> Single<T> fromApi(Context context, io.reactivex.Single<T> call) {
        if (context == null) {
            return fromApi(call);
        }
        return fromApi(call).onErrorResumeNext(
                error -> Single.error(ServiceExceptionMapper.mapThrowable(error, context, true)));
    }

    @Override
    public Single<CalculateLoanResponse> calculateLoan(CalculateCarloanRequest request) {
        return fromApi(context, api.calculateCarloan(request.getActionId(), request.getProductId(), request.getFellowApplicant(),
                request.getCarPrice(), request.getDepositAmount(), request.getTermYears(), request.getYearId()));
    }

    @Override
    public Single<DefaultCarloanProductResponse> getDefaultCarloanProduct(DefaultCarloanProductRequest request) {
        return fromApi(context, api.getDefaultCarloanProduct(request.getActionId()));
    }

    @Override
    public Single<LoanDetailsResponse> getLoanDetails() {
        return fromApi(context, api.getLoanDetails());
    }

    @Override
    public Single<CreditDetailsResponse> getCreditDetails() {
        return fromApi(context, api.getCreditDetails());
    }

    @Override
    public Single<ApplyForFastloanResponse> applyForFastloan(ApplyForFastloanRequest request) {
        return fromApi(context, api.applyForFastloan(request));
    }

    @Override
    public Single<FastloanGetApplyTextsResponse> getApplyTexts() {
        return fromApi(context, api.getFastloanTexts());
    }

    @Override
    public Single<LoanAccountsResponse> getLoanAccounts() {
        return fromApi(context, api.getFastloanAccounts());
    }

    @Override
    public Single<CalculateCreditLoanLoanResponse> calculateCreditLoan(CalculateCreditLoanLoanRequest request) {
        return fromApi(context, api.calculateLoan(request.getAccountId(), request.getTerm(), request.getPayment()));
    }

    @Override
    public Single<LoanInitializeResponse> initializeLoan(LoanInitializeRequest request) {
        return fromApi(context, api.initializeLoan(request.getAccountId()));
    }
}
