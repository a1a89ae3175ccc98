/*
 * Serializable holder for one stored agent ordering: an agent id, a sort key and an integer sort
 * order. The sort key can be set but has no getter, so only this class can read it.
 */
package dk.weldabex.android.mb1.common.util.datahelper;

import java.io.Serializable;

public class SortedAgentRecord implements Serializable {
    protected String agentId;
    protected String sortKey;
    protected int sortOrder;

    public String getAgentId() {
        return this.agentId;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
