package launch

/** Tells whether the user has left the app idle, so background keep-alive work can stop. */
interface IdleMonitor {
    fun isIdle(): Boolean
}
