/*
 * Remove listener that only stores, in a public final field, the ResultCallback its constructor is
 * given.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.notice.RemoveListener;

import expenditure.adapters.ResultCallback;

public final class ExpenditureAgentRemoveListener implements RemoveListener {
	public final ResultCallback owner;

	public ExpenditureAgentRemoveListener(ResultCallback owner)
    {
        this.owner = owner;
    }

}
