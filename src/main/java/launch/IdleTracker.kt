package launch

import android.os.PowerManager

/**
 * The user counts as idle once the screen is off, or once the page has been open longer than a
 * session may be kept alive without a new log-in ([MAX_KEEP_ALIVE_MILLIS] after [startedAtMillis]).
 */
open class IdleTracker(
    private val powerManager: PowerManager?,
    private val startedAtMillis: Long,
) : IdleMonitor {

    override fun isIdle(): Boolean =
        powerManager?.isInteractive == false ||
            System.currentTimeMillis() - startedAtMillis > MAX_KEEP_ALIVE_MILLIS

    fun isActive(): Boolean = !isIdle()

    companion object {
        const val MAX_KEEP_ALIVE_MILLIS = 60L * 60 * 1000
    }
}
