/*
 * Declares the expenditure operations: agents, account groups, categories, entries, overviews,
 * splits and consent settings. Most methods return an untyped RxJava Single, so callers must cast
 * what it emits. Four methods declare their element type: getCategories, getAgentList, getSettings
 * and updateConsent. updateAgent and updateEntries return a Completable and report only completion
 * or failure.
 */
package app.expenditure.api;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteRequest;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroupInfoRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureEntriesSplitsRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureOverviewOverTimeRequest;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureSimilarEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesRequest;
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesUpdateRequest;

public interface ExpenditureService {
    Single deleteAgent(ExpenditureAgentDeleteRequest expenditureAgentDeleteRequest);

    /**
     * The implementation sends the request through the API's createAgent call.
     */
    io.reactivex.rxjava3.core.Completable updateAgent(ExpenditureAgentUpdateRequest expenditureAgentUpdateRequest);

    /**
     * Backed by the API's getCategories call in the implementation.
     */
    Single getAccountGroups();

    Single getAccountGroupsSummary();

    Single getAccountGroupInfo(ExpenditureAccountGroupInfoRequest expenditureAccountGroupInfoRequest);

    /**
     * The implementation fills this from the API's getAccounts call, which supplies the
     * MobileBankAccount list.
     */
    Single<java.util.List<dk.weldabex.android.mb1.common.model.MobileBankAccount>> getCategories();

    /**
     * The implementation fills this from the API's getTimePeriodDates call.
     */
    Single<dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureTimePeriodDatesResponse> getAgentList();

    Single getAgentSummary();

    Single getEntries(ExpenditureEntriesRequest expenditureEntriesRequest);

    Single getOverview(ExpenditureOverviewRequest expenditureOverviewRequest);

    Single getOverviewOverTime(ExpenditureOverviewOverTimeRequest expenditureOverviewOverTimeRequest);

    Single getSimilarEntries(ExpenditureSimilarEntriesRequest expenditureSimilarEntriesRequest);

    /**
     * Backed by the API's getAgents call in the implementation.
     */
    Single getSummary();

    Single getEntriesSplits(ExpenditureEntriesSplitsRequest expenditureEntriesSplitsRequest);

    /**
     * The implementation reads this from the API's getConsent call.
     */
    Single<dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentResponse> getSettings();

    /**
     * The only update here that returns a typed response body instead of a Completable.
     */
    Single<dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateResponse> updateConsent(ExpenditureConsentUpdateRequest expenditureConsentUpdateRequest);

    io.reactivex.rxjava3.core.Completable updateEntries(ExpenditureEntriesUpdateRequest expenditureEntriesUpdateRequest);
}
