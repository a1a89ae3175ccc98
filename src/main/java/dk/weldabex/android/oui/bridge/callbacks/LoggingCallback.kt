/*
 * Callback that receives an event tag together with its EventData for logging.
 */
package dk.weldabex.android.oui.bridge.callbacks

import dk.weldabex.android.oui.bridge.model.EventData

interface LoggingCallback {
    fun logEvent(eventTag: String, eventData: EventData)
}
