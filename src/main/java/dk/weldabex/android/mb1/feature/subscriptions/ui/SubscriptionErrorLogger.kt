package dk.weldabex.android.mb1.feature.subscriptions.ui

import functional.Consumer2
import app.logging.AppLog
import belnora.StringLookup

/**
 * Used as the error handler for the subscription state load; it only logs, and the user sees
 * nothing.
 */
internal object SubscriptionErrorLogger : Consumer2<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.log(
            SubscriptionPageActivity.getTag(),
            StringLookup.get(25187) + throwable.message
        )
    }
}
