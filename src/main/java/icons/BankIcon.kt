package icons

/**
 * A stored menu icon of one of the bank's own pages: the page's id, the (decoded) address the icon
 * came from, its version and the image bytes, so an unchanged icon is not fetched again.
 */
class BankIcon(
    val mfeId: String,
    val url: String,
    val version: String,
    val bytes: ByteArray,
) {
    /** The columns in the order the store binds them: id, name (address), icon key (version), image. */
    val id: String get() = mfeId
    val name: String get() = url
    val iconKey: String get() = version
    val imageData: ByteArray get() = bytes
}
