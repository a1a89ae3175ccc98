/*
 * Sends an enrollment request through the API that BaseTask supplies: execute passes the stored
 * request to enroll and returns its Single, and getFlowType marks the task as the standard flow.
 */
package biometric;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;

import io.reactivex.rxjava3.core.Single;

import task.BaseTask;

public class EnrollmentTask extends BaseTask {
    private final EnrollmentRequest request;

    public EnrollmentTask(FragmentActivity activity, EnrollmentRequest enrollmentRequest) {
        super(activity);
        this.request = enrollmentRequest;
    }

    @Override
    public FlowType getFlowType() {
        return FlowType.STANDARD;
    }

    @Override
    public Single execute() {
        return getApi().enroll(this.request);
    }
}
