/*
 * Lists standing order frequencies with one FrequencyViewHolder per row, and each tap forwards
 * that row's frequency to the shared callback. The list is kept as passed in, so its size and
 * contents at bind time decide what is shown.
 */
package standingorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.notice.BaseActivity;
import app.ui.binding.LinearTextBinding;

import expenditure.adapters.ResultCallback;

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;

import belnora.StringLookup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StandingOrderAdapter extends RecyclerView.Adapter {
    /**
     * Handed to every holder that is created; the adapter does nothing else with it.
     */
    private final BaseActivity presenter;
    private final List frequencies;
    private final ResultCallback listener;

    public StandingOrderAdapter(BaseActivity baseActivity, List list, ResultCallback resultCallback) {
        super();
        Intrinsics.checkNotNullParameter(baseActivity, StringLookup.resolveString(6151));
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(6152));
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(6153));
        this.presenter = baseActivity;
        this.frequencies = list;
        this.listener = resultCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringLookup.resolveString(6154));
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        BaseActivity baseActivity = this.presenter;
        // Inflating with attachToParent false leaves adding the row to RecyclerView, while the
        // parent still supplies layout parameters.
        LinearTextBinding inflate = LinearTextBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringLookup.resolveString(6155));
        return new FrequencyViewHolder(baseActivity, inflate);
    }

    @Override
    public int getItemCount() {
        return this.frequencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(6156));
        // onCreateViewHolder only creates FrequencyViewHolder instances, and the cast on the next
        // line depends on that. An index outside the list throws from get.
        StandingOrderFrequency standingOrderFrequency = (StandingOrderFrequency) this.frequencies.get(i);
        ((FrequencyViewHolder) viewHolder).bind(standingOrderFrequency, this.listener);
    }
}
