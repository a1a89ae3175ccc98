package repository;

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

    public CreditLoanRepository(ProductActionsApi api) {
        this.api = api;
    }

    @Override
    public Single<ApplyForCarloanResponse> applyForCarloan(ApplyForCarloanRequest request) {
        return LoanRepository.fromApi(api.applyForCarloan(request));
    }

    @Override
    public Single<LoanAccountsResponse> getLoanAccounts() {
        return LoanRepository.fromApi(api.getCarloanAccounts());
    }

    @Override
    public Single<ManualDetailsResponse> getManualDetails() {
        return LoanRepository.fromApi(api.getManualDetails());
    }

    @Override
    public Single<GuideListResponse> getGuideList(GuideListRequest request) {
        return LoanRepository.fromApi(api.getGuideList(request.getGuideId(), request.getAmount()));
    }

    @Override
    public Single<GuideInitializeResponse> initializeGuide(GuideInitializeRequest request) {
        return LoanRepository.fromApi(api.initializeGuide(request.getGuideId()));
    }

    @Override
    public Single<CalculateLoanResponse> calculateFastloan(CalculateFastloanRequest request) {
        return LoanRepository.fromApi(api.calculateFastloan(request.getActionId(), request.getProductId(),
                request.getAmount(), request.getTermYears()));
    }

    @Override
    public Single<DefaultFastloanProductResponse> getDefaultFastloanProduct(DefaultFastloanProductRequest request) {
        return LoanRepository.fromApi(api.getDefaultFastloanProduct(request.getActionId()));
    }
}
