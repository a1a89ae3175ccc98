package launch

import android.content.Context
import app.timer.PeriodicTicker
import app.timer.TickListener
import dk.weldabex.android.mb1.R
import java.util.concurrent.TimeUnit

/**
 * The running tickers that keep a micro-frontend's bank session and access token alive: each
 * ticks every few minutes and runs its work only while the user is not idle.
 */
object SessionTimerFactory {
    private const val DEFAULT_MINUTES = 4L

    /** Keeps the bank session alive; the period is the app's setting. */
    fun createAutoProlongTimer(context: Context, onTick: () -> Unit, isActive: () -> Boolean): PeriodicTicker =
        start(context.resources.getInteger(R.integer.mfe_keep_alive_minutes).toLong(), onTick, isActive)

    /** Renews the access token. */
    fun createKeepAliveTimer(onTick: () -> Unit, isActive: () -> Boolean): PeriodicTicker =
        start(DEFAULT_MINUTES, onTick, isActive)

    /** Renews a widget's access token. */
    fun createTicker(tickRunnable: () -> Unit, isIdleProvider: () -> Boolean): PeriodicTicker =
        start(DEFAULT_MINUTES, tickRunnable) { !isIdleProvider() }

    private fun start(minutes: Long, onTick: () -> Unit, isActive: () -> Boolean): PeriodicTicker {
        val listener = object : TickListener {
            override fun onTick() {
                if (isActive()) onTick()
            }

            override fun isFinished(): Boolean = false

            override fun onFinished() {}
        }
        return PeriodicTicker(listener, minutes, TimeUnit.MINUTES, Long.MAX_VALUE).resume()
    }
}
