package app.mortgage2;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import app.di2.ServiceLocator;
import app.mortgage.MortgageApi;
import loan.LoanRepository;

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.GetMortgageDetailsResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsRequest;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoanListResponse;

/** {@link MortgageDetailsSource} on the bank's mortgage API, and a mortgage's details by its number. */
public final class MortgageLoanDetailsLoader implements MortgageDetailsSource {
    public static final Factory factory = new Factory();

    private final MortgageApi api;
    private final Context context;

    public MortgageLoanDetailsLoader(MortgageApi api) {
        this(api, null);
    }

    /** With a context, a failed call reaches the caller as the app's own exception (see LoanRepository). */
    public MortgageLoanDetailsLoader(MortgageApi api, Context context) {
        this.api = api;
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static MortgageLoanDetailsLoader create(Context context) {
        return factory.create(context);
    }

    @Override
    public Single<GetMortgageEntryPointResponse> loadLoanDetails() {
        return LoanRepository.fromApi(context, api.getMortgageEntryPoint(null, belnora.StringLookup.resolveString(0x4000)));
    }

    @Override
    public Single<MortgageLoanDetailsResponse> loadLoanDetailsFor(MortgageLoanDetailsRequest request) {
        return LoanRepository.fromApi(context, api.getMortgageLoanDetails(request.getLoanNumber()));
    }

    @Override
    public Single<MortgageLoanListResponse> loadSummary() {
        return LoanRepository.fromApi(context, api.getMortgageLoans());
    }

    /** The details of the mortgage with this loan number, in groups. */
    public Single<GetMortgageDetailsResponse> loadLoanDetailsByNumber(String loanNumber) {
        return LoanRepository.fromApi(context, api.getMortgageDetails(loanNumber));
    }

    public static final class Factory {
        private Factory() {
        }

        public MortgageLoanDetailsLoader create(Context context) {
            return new MortgageLoanDetailsLoader((MortgageApi) ServiceLocator.instance.getScoped(MortgageApi.class), context);
        }
    }
}
