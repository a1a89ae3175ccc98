package bank.ownpage

import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement
import io.reactivex.rxjava3.core.Single
import java.io.InputStream

/** The bank's own content: the pages and cards for this app, and their icons. */
interface FenraToPageSource {
    /** The content elements, with icons for the screen's density [qualifier]. */
    fun fetchPage(qualifier: String): Single<List<FenraToContentElement>>

    /** The file at [url], such as an icon. */
    fun fetchPageStream(url: String): Single<InputStream>
}
