package app.mortgage2;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsRequest;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoanListResponse;

/** The user's mortgages as the bank tells them; each call asks when it is subscribed. */
public interface MortgageDetailsSource {
    /** The mortgage overview's entry point: the scenario, the mortgages, the "my home" consent. */
    Single<GetMortgageEntryPointResponse> loadLoanDetails();

    /** One mortgage loan's details (the legacy list's detail screen). */
    Single<MortgageLoanDetailsResponse> loadLoanDetailsFor(MortgageLoanDetailsRequest request);

    /** The legacy list of the user's mortgage loans. */
    Single<MortgageLoanListResponse> loadSummary();
}
