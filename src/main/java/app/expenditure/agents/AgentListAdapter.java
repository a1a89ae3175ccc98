/*
 * Shows expenditure agents in a reorderable list, with their order saved between uses. The
 * constructor reads saved positions from the sorted agent store, stamps each agent with its
 * sorting index and sorts the backing list before any row is drawn. getView draws each agent, with
 * edit mode tied to the selection state and alternating row backgrounds. After the user reorders
 * rows, saveSortOrder writes the current list order back to the same store, and the next
 * construction sorts by it.
 */
package app.expenditure.agents;

import app.notice.BaseActivity;
import app.notice.ReorderableArrayAdapter;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.common.util.datahelper.SortedAgentRecord;
import dk.weldabex.android.mb1.common.util.datahelper.SortedAgentStore;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AgentListAdapter extends ReorderableArrayAdapter<ExpenditureAgent> {

    /**
     * Persisted agent positions: read once by sortAgents and written in full by saveSortOrder.
     */
    private final SortedAgentStore sortOrder;

    public AgentListAdapter(Context context, ArrayList<ExpenditureAgent> agentsList) {
        super(context, 0, agentsList);
        MobilbankUtils instance = MobilbankUtils.getInstance(context);
        this.sortOrder = instance.getSortedAgentStore();
        sortAgents();
    }

    // Agents without a stored position are placed last.
    private int findSortIndex(ExpenditureAgent agent, List<SortedAgentRecord> sortedList) {
        // Linear scan by agent id; the first record with an equal id wins, so any later records
        // for the same id are ignored.
        for (SortedAgentRecord record : sortedList) {
            if (record.getAgentId().equals(agent.getAgentId())) {
                return record.getSortOrder();
            }
        }
        return Integer.MAX_VALUE;
    }

    private void sortAgents() {
        // Loaded once and then scanned for every agent, so the cost is the number of agents times
        // the number of records.
        List list = this.sortOrder.loadAll();
        for (ExpenditureAgent agent : (ArrayList<ExpenditureAgent>) this.items) {
            agent.setSortingIndex(findSortIndex(agent, list));
        }
        // Ascending by sorting index; indexes 2, MAX_VALUE, 1 become 1, 2, MAX_VALUE.
        // Collections.sort is stable, so agents with equal indexes, such as several without stored
        // positions, keep their incoming order. Comparing with > and < instead of subtracting
        // keeps MAX_VALUE from overflowing.
        Collections.sort(this.items, (lhs, rhs) -> {
            if (lhs.getSortingIndex().intValue() > rhs.getSortingIndex().intValue()) {
                return 1;
            }
            return lhs.getSortingIndex().intValue() < rhs.getSortingIndex().intValue() ? -1 : 0;
        });
    }

    @Override // app.notice.ReorderableArrayAdapter
    public void setSelectionEnabled(boolean allowRemove) {
        super.setSelectionEnabled(allowRemove);
    }

    @Override // app.notice.ReorderableArrayAdapter
    public ExpenditureAgent getItem(int position) {
        // With a backing list present, position must be in range or get throws.
        if (this.items == null) {
            return null;
        }
        return (ExpenditureAgent) items.get(position);
    }

    @Override // app.notice.ReorderableArrayAdapter
    public int getCount() {
        ArrayList items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override // app.notice.ReorderableArrayAdapter
    public long getItemId(int position) {
        ArrayList items = this.items;
        // The id comes from the agent id's hash, so it stays the same for an agent when rows are
        // reordered.
        return items == null ? 0 : ((ExpenditureAgent) items.get(position)).getAgentId().hashCode();
    }

    @Override // app.notice.ReorderableArrayAdapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.expenditure_agent_item, null);
        }
        // The cast requires the root of expenditure_agent_item to be an ExpenditureAgentView,
        // including in recycled views.
        ExpenditureAgentView agentView = (ExpenditureAgentView) convertView;
        agentView.setAgent((ExpenditureAgent) this.items.get(position));
        agentView.setEditMode(isSelectionEnabled());
        BaseActivity.tintView(convertView.findViewById(ViewIds.agent_image), android.widget.ImageView.class, android.graphics.Color.WHITE, getContext());
        // Even positions get the alternate background and odd ones the regular one: row 0 is
        // alternate, row 1 is regular.
        convertView.findViewById(ViewIds.agent_row).setBackgroundResource(
                position % 2 == 0 ? DrawableResources.list_row_background_alternate : DrawableResources.list_row_background);
        return convertView;
    }

    public void saveSortOrder() {
        List list = new ArrayList();
        int index = 1;
        // Positions are 1-based in current list order, so three agents get 1, 2 and 3.
        for (ExpenditureAgent agent : (ArrayList<ExpenditureAgent>) this.items.clone()) {
            SortedAgentRecord record = this.sortOrder.toRecord(agent);
            record.setSortOrder(index);
            index++;
            list.add(record);
        }
        // The whole list is handed to the store in a single call.
        this.sortOrder.saveAll(list);
    }
}
