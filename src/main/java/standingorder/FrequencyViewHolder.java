/*
 * Shows one standing order frequency as a text row and reports a tap on it through a callback.
 * bind installs the click listener on the container and then sets the title through bindTitle.
 */
package standingorder;

import android.view.View;

import app.notice.BaseActivity;
import app.ui.binding.LinearTextBinding;

import expenditure.adapters.ResultCallback;

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;

import belnora.StringLookup;

import kotlin.jvm.internal.Intrinsics;

import viewholders.FragmentViewHolder;

public final class FrequencyViewHolder extends FragmentViewHolder {
    public FrequencyViewHolder(BaseActivity baseActivity, LinearTextBinding linearTextBinding) {
        super(baseActivity, linearTextBinding);
        Intrinsics.checkNotNullParameter(baseActivity, StringLookup.resolveString(6116));
        Intrinsics.checkNotNullParameter(linearTextBinding, StringLookup.resolveString(6117));
    }

    /**
     * The tapped view is not used; only the captured frequency is handed to the callback.
     */
    private static final void onItemClicked(ResultCallback resultCallback, StandingOrderFrequency standingOrderFrequency, View view) {
        resultCallback.onResult(standingOrderFrequency);
    }

    public void bindTitle(StandingOrderFrequency standingOrderFrequency) {
        Intrinsics.checkNotNullParameter(standingOrderFrequency, StringLookup.resolveString(6118));
        ((LinearTextBinding) getBinding()).titleText.setText(standingOrderFrequency.getTitle());
    }

    public final void bind(StandingOrderFrequency standingOrderFrequency, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(standingOrderFrequency, StringLookup.resolveString(6119));
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.resolveString(6120));
        ((LinearTextBinding) getBinding()).container.setOnClickListener(view -> onItemClicked(resultCallback, standingOrderFrequency, view));
        // The listener set just before replaces any earlier one, so a recycled holder reports the
        // frequency it was last bound to.
        bindTitle(standingOrderFrequency);
    }
}
