package mapping

import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse
import payment.field.HeaderModel
import java.time.YearMonth

/**
 * Turns a page of booked postings into month sections (MonthHeaderModel), in the order the bank
 * sends them (newest first). The last section of the list carries the load-more flag
 * (visibleWhenEmpty, which is what its hasText reports) while the bank has a next page.
 */
object PostingMapper {

    /** The first page: one section per month of the page. */
    @JvmStatic
    fun toEntries(response: PostingResponse): Array<HeaderModel> {
        val months = group(response.postingEntries)
        months.lastOrNull()?.setVisibleWhenEmpty(response.hasNext())
        return months.toTypedArray()
    }

    /**
     * A further page loaded from [header]: postings of the header's month join it, the others
     * make new sections, which are returned (the header itself is already in the list).
     */
    @JvmStatic
    fun mapToMonthItems(response: PostingResponse, header: HeaderModel.MonthHeaderModel): List<HeaderModel> {
        header.setVisibleWhenEmpty(false)
        val (same, others) = response.postingEntries.partition { YearMonth.from(it.postingDate) == header.month }
        header.items.addAll(same)
        val months = group(others)
        (months.lastOrNull() ?: header).setVisibleWhenEmpty(response.hasNext())
        return months
    }

    /** [toEntries] as the search result calls it. */
    @JvmStatic
    fun map(response: PostingResponse): List<HeaderModel> = toEntries(response).toList()

    /** [mapToMonthItems] as the search result calls it. */
    @JvmStatic
    fun group(response: PostingResponse, header: HeaderModel.MonthHeaderModel): List<HeaderModel> =
        mapToMonthItems(response, header)

    private fun group(postings: List<Posting>): List<HeaderModel.MonthHeaderModel> =
        postings.groupByTo(LinkedHashMap()) { YearMonth.from(it.postingDate) }
            .map { (month, items) -> HeaderModel.MonthHeaderModel(month, ArrayList(items), false) }
}
