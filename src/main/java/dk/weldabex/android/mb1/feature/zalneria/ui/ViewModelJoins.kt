package dk.weldabex.android.mb1.feature.zalneria.ui

import app.rx.MainThreadSchedulers
import app.state2.AlertKey
import app.state2.PageSpecificNotificationCache
import io.reactivex.rxjava3.core.Scheduler

/** The main-thread scheduler as the micro-frontend view models read it (through the plugin hook each time). */
object MainSchedulers {
    val mainScheduler: Scheduler get() = MainThreadSchedulers.getMainScheduler()
}

/** The page notices waiting per page area ([PageSpecificNotificationCache]), as the view model calls them. */
object NotificationCache {
    fun findByAreaId(areaId: String): AlertKey? = PageSpecificNotificationCache.INSTANCE.findByAreaId(areaId)

    fun removeByAreaId(areaId: String) = PageSpecificNotificationCache.INSTANCE.removeByAreaId(areaId)
}
