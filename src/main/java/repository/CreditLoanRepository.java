package repository;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import app.products.ProductActionsApi;
import loan.LoanRepository;

import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductRequest;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideInitializeRequest;
import dk.weldabex.android.mb1.feature.productactions.model.GuideInitializeResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideListRequest;
import dk.weldabex.android.mb1.feature.productactions.model.GuideListResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ManualDetailsResponse;

/** {@link LoanService} on the product actions API: each request's fields become the call's parameters. */
public final class CreditLoanRepository implements LoanService {
    private final ProductActionsApi api;
    private final Context context;

    public CreditLoanRepository(ProductActionsApi api) {
        this(api, null);
    }

    public CreditLoanRepository(ProductActionsApi api, Context context) {
        this.api = api;
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Single<ApplyForCarloanResponse> applyForCarloan(ApplyForCarloanRequest request) {
        return LoanRepository.fromApi(context, api.applyForCarloan(request));
    }

    @Override
    public Single<LoanAccountsResponse> getLoanAccounts() {
        return LoanRepository.fromApi(context, api.getCarloanAccounts());
    }

    @Override
    public Single<ManualDetailsResponse> getManualDetails() {
        return LoanRepository.fromApi(context, api.getManualDetails());
    }

    @Override
    public Single<GuideListResponse> getGuideList(GuideListRequest request) {
        return LoanRepository.fromApi(context, api.getGuideList(request.getGuideId(), request.getAmount()));
    }

    @Override
    public Single<GuideInitializeResponse> initializeGuide(GuideInitializeRequest request) {
        return LoanRepository.fromApi(context, api.initializeGuide(request.getGuideId()));
    }

    @Override
    public Single<CalculateLoanResponse> calculateFastloan(CalculateFastloanRequest request) {
        return LoanRepository.fromApi(context, api.calculateFastloan(request.getActionId(), request.getProductId(),
                request.getAmount(), request.getTermYears()));
    }

    @Override
    public Single<DefaultFastloanProductResponse> getDefaultFastloanProduct(DefaultFastloanProductRequest request) {
        return LoanRepository.fromApi(context, api.getDefaultFastloanProduct(request.getActionId()));
    }
}
