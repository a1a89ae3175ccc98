/*
 * Logs an RxJava error under the activity's tag as a looked-up prefix plus the throwable's
 * message; subscription-state loading uses it as its error consumer.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui

import io.reactivex.rxjava3.functions.Consumer
import app.logging.AppLog
import belnora.StringLookup

internal object SubscriptionErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.log(
            SubscriptionPageActivity.getTag(),
            StringLookup.get(25187) + throwable.message
        )
    }
}
