package launch

import android.os.PowerManager

/** The idle tracker a micro-frontend page uses. */
class DefaultIdleTracker(powerManager: PowerManager?, startedAtMillis: Long) :
    IdleTracker(powerManager, startedAtMillis)
