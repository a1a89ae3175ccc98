package repository;

import io.reactivex.rxjava3.core.Single;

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

/**
 * The loan screens' service under the name the car loan application, the fast loan calculation
 * and the credit-loan guide's first and advisory steps use: each call goes to the bank's product
 * actions API when it is subscribed.
 */
public interface LoanService {
    Single<ApplyForCarloanResponse> applyForCarloan(ApplyForCarloanRequest request);

    /** The accounts a car loan can be paid out to and paid from. */
    Single<LoanAccountsResponse> getLoanAccounts();

    Single<ManualDetailsResponse> getManualDetails();

    Single<GuideListResponse> getGuideList(GuideListRequest request);

    Single<GuideInitializeResponse> initializeGuide(GuideInitializeRequest request);

    Single<CalculateLoanResponse> calculateFastloan(CalculateFastloanRequest request);

    Single<DefaultFastloanProductResponse> getDefaultFastloanProduct(DefaultFastloanProductRequest request);
}
