package dk.weldabex.android.mb1.feature.zalneria.model

/** The load event's context for one micro-frontend page: the page's id is the micro-frontend's name. */
fun ZalneRiaLoadEventContext(pageId: String): ZalneRiaLoadEventContext = ZalneRiaLoadEventContext(null, pageId)
