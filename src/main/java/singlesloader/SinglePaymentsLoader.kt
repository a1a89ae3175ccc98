package singlesloader

import android.content.Context
import app.rxbase.AbstractPaginatedLoader
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.GetSinglePaymentsResponse
import io.reactivex.rxjava3.core.Single
import outboxapi.OutboxApi

/**
 * Pages through the outbox's single payments under the filter it was built with (account,
 * customer and status, each optional); the browse id of one answer asks for the next page.
 */
class SinglePaymentsLoader(
    context: Context,
    val accountId: String?,
    val customerId: String?,
    val statusNumber: Int?,
) : AbstractPaginatedLoader(context, true) {

    override fun fetchPage(num: Int?): Single<*> =
        getService(OutboxApi::class.java).getSinglePayments(accountId, customerId, statusNumber, num)

    override fun extractItems(obj: Any?): List<*> = (obj as GetSinglePaymentsResponse).payments

    /** No next page unless the answer says there are more payments. */
    override fun extractNextPage(obj: Any?): Int? =
        (obj as GetSinglePaymentsResponse).let { if (it.isMorePayments) it.browseId else null }
}
