package dk.weldabex.android.mb1.feature.outbox.common.ui

import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig

/** Whether a filter is set, as the outbox screen reads it (a property). */
val FilterConfig.isActive: Boolean get() = isActive()
