package timing

/** Whether a list loaded at a time (ms) is due for a reload; 0 means never loaded. */
object RefreshTimer {
    @JvmStatic
    fun isExpired(lastRefreshMillis: Long, intervalSeconds: Int): Boolean =
        lastRefreshMillis == 0L || System.currentTimeMillis() - lastRefreshMillis >= intervalSeconds * 1000L
}
