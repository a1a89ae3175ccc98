package app.expenditure.api;

import T8.o_2;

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

/**
 * Reads return o_2. updateAgent and updateEntries return T8.a_2 and deliver no value.
 */
public interface ExpenditureService {
    o_2 deleteAgent(ExpenditureAgentDeleteRequest expenditureAgentDeleteRequest);

    /**
     * Returns T8.a_2, so callers only see completion or an error.
     */
    T8.a_2 updateAgent(ExpenditureAgentUpdateRequest expenditureAgentUpdateRequest);

    /**
     * The implementations do not follow the method names: getAccountGroups calls api.getCategories
     * and getCategories calls api.getAccounts. Check ExpenditureServiceImpl before relying on a
     * name.
     */
    o_2 getAccountGroups();

    o_2 getAccountGroupsSummary();

    o_2 getAccountGroupInfo(ExpenditureAccountGroupInfoRequest expenditureAccountGroupInfoRequest);

    o_2 getCategories();

    o_2 getAgentList();

    o_2 getAgentSummary();

    o_2 getEntries(ExpenditureEntriesRequest expenditureEntriesRequest);

    o_2 getOverview(ExpenditureOverviewRequest expenditureOverviewRequest);

    o_2 getOverviewOverTime(ExpenditureOverviewOverTimeRequest expenditureOverviewOverTimeRequest);

    o_2 getSimilarEntries(ExpenditureSimilarEntriesRequest expenditureSimilarEntriesRequest);

    o_2 getSummary();

    o_2 getEntriesSplits(ExpenditureEntriesSplitsRequest expenditureEntriesSplitsRequest);

    o_2 getSettings();

    o_2 updateConsent(ExpenditureConsentUpdateRequest expenditureConsentUpdateRequest);

    /**
     * Completion-only, like updateAgent.
     */
    T8.a_2 updateEntries(ExpenditureEntriesUpdateRequest expenditureEntriesUpdateRequest);
}
