package approval

import androidx.fragment.app.FragmentActivity
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.outbox.common.model.ApprovePaymentsRequest
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidateResponse
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidationDateError
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.ValidateSingleRequest
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable
import app.res.StringIds
import io.reactivex.rxjava3.core.Single

/**
 * Validates the outbox's single payments (the given ids, or all under the filter) and approves
 * them. forceApproval (the user accepted moved dates) approves whatever the validation says; else
 * a date problem that can be mended fails with [ValidationDateError] so the user can choose, and
 * any other problem fails with the validation message.
 */
class ApprovePaymentRequest(
    private val forceApproval: Boolean?,
    activity: FragmentActivity,
    private val paymentIds: Collection<String>?,
    private val accountId: String? = null,
    private val customerId: String? = null,
    private val statusNumber: Int? = null,
) : signing.SigningFlow(activity) {

    override fun getFlowType(): FlowType = FlowType.OUTBOX

    override fun createRequest(): Single<*> {
        val appUrl = SigningActivity.intents.buildDescription(context)
        val appSwitchUrl = SigningActivity.intents.getCallbackUri(context)
        val request = ValidateSingleRequest(
            paymentId = paymentIds,
            accountId = accountId,
            customerId = customerId,
            statusNumber = statusNumber,
            updateWrongDates = forceApproval ?: false,
            appUrl = appUrl,
            appSwitchUrl = appSwitchUrl,
        )
        val approve = ApprovePaymentsRequest(appUrl, appSwitchUrl)
        return api.validateSingle(request).flatMap { response: ValidateResponse ->
            when {
                forceApproval == true || (response.canContinue && !response.isDateError && !response.isOtherError) ->
                    api.approvePayments(approve)
                response.isDateError && response.canContinue -> Single.error(ValidationDateError())
                else -> Single.error(ErrorMessageThrowable(context.getString(StringIds.validationError), TAG))
            }
        }
    }

    private companion object {
        val TAG: String = ApprovePaymentRequest::class.java.simpleName
    }
}
