/*
 * Runs on each failed attempt of the presenter's token exchange, including one that the retry then
 * recovers from. It logs a token-exchange-failed metrics event for the card's path and moves the
 * page to a ResultState for that card.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import app.card.model.CardOption;
import app.model3.NavigationTarget;
import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.common.metrics.model.EventId;

import retrofit2.HttpException;

import belnora.StringLookup;

final class TokenExchangeErrorHandler implements Consumer {
    final NavigationTarget val$card;
    final LandingPagePresenter val$presenter;

    TokenExchangeErrorHandler(NavigationTarget card, LandingPagePresenter presenter) {
        this.val$card = card;
        this.val$presenter = presenter;
    }

    public final void handleError(Throwable given0) {
        Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(14623));
        String eventId = EventId.BANKS_OWN_CONTENT_TOKEN_EXCHANGE_FAILED.getEventId();
        // Only an HttpException yields a status code, so a 401 response logs 401. Network and
        // other errors leave statusCode null.
        Integer statusCode = (given0 instanceof HttpException) ? ((HttpException) given0).code() : null;
        String errorMessage = given0.getMessage();

        CardOption eventBuilder = new CardOption(
            eventId,
            statusCode,
            null,
            errorMessage,
            null,
            null,
            val$card.getPath(),
            52,
            null);

        // Logging goes through logEvent, so it is skipped while metrics are off. The ResultState
        // update below happens either way.
        LandingPagePresenter.logMetricsEvent(val$presenter, eventBuilder);
        LandingPagePresenter.updateState(val$presenter, previousState -> new LandingPageState.ResultState(val$card));
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
