/*
 * Storage contract for agent ordering records, implemented by SortedAgentDao and returned by
 * AgentDatabase.getRepository.
 */
package dk.weldabex.android.mb1.common.util.datahelper;

import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;

import java.util.List;

public interface SortedAgentStore {
    List loadAll();

    void saveAll(List list);

    SortedAgentRecord toRecord(ExpenditureAgent expenditureAgent);
}
