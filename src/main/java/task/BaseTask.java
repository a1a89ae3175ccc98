package task;

import androidx.fragment.app.FragmentActivity;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;

import io.reactivex.rxjava3.core.Single;

import remote.api.PaymentApi;

/**
 * A call to the bank made for a screen: the subclass builds the call (execute) on the bank's API
 * (getApi) and names the signing flow it belongs to (getFlowType).
 */
public abstract class BaseTask {
    protected final FragmentActivity activity;

    public BaseTask(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The signing flow the task's call belongs to. */
    public abstract FlowType getFlowType();

    /** The call to the bank, not yet subscribed to. */
    public abstract Single execute();

    /** The bank's API that the task's call is made on. */
    public PaymentApi getApi() {
        return ServiceLocator.current().resolve(PaymentApi.class);
    }
}
