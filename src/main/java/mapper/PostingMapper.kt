package mapper

import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse
import payment.field.HeaderModel
import java.time.YearMonth

/**
 * Turns a page of booked postings into the month sections that the posting lists show: one
 * MonthHeaderModel per calendar month of the posting dates, in the order the bank sends them
 * (newest first). The last month of a page that links on to a next page has more to load.
 */
object PostingMapper {

    fun map(response: PostingResponse): List<HeaderModel> =
        months(response.postingEntries, response.hasNext())

    /**
     * The next page for a month whose "load more" row was shown. The page starts at that month's
     * first posting, so the month's postings in it replace the month's items and the month takes
     * the page's has-more flag (none when it holds no more of the month); the other months of the
     * page are new sections, returned to be added after the ones already shown.
     */
    fun group(response: PostingResponse, header: HeaderModel.MonthHeaderModel): List<HeaderModel> {
        val sections = months(response.postingEntries, response.hasNext())
        val same = sections.firstOrNull { it.month == header.month }
        header.setVisibleWhenEmpty(false)
        if (same != null) {
            val items = header.items
            items.clear()
            items.addAll(same.items)
            header.setVisibleWhenEmpty(same.hasMore())
        }
        return sections.filter { it !== same }
    }

    private fun months(postings: List<Posting>, hasNext: Boolean): List<HeaderModel.MonthHeaderModel> {
        val byMonth = LinkedHashMap<YearMonth, MutableList<Posting>>()
        for (posting in postings) {
            byMonth.getOrPut(YearMonth.from(posting.postingDate)) { ArrayList() }.add(posting)
        }
        val last = byMonth.keys.lastOrNull()
        return byMonth.map { (month, items) -> HeaderModel.MonthHeaderModel(month, items, hasNext && month == last) }
    }
}
