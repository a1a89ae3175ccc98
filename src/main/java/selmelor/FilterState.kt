package selmelor

import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.filter.model.Status

/** The filter's states as the filter screens read them (properties). */
val FilterConfig.isActive: Boolean get() = isActive()

val Status.isNotClearItem: Boolean get() = isNotClearItem()
