/*
 * Success callback for the presenter's token exchange. It caches the token under the card's path
 * and builds an exchange URL from the path, the card's source value and the token. It then stores
 * that URL as the card's title in the presenter's notification store.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceSessionToken;
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache;

import app.model3.NavigationTarget;
import salesforce.SalesforceUrls;
import app.model3.Source;

import belnora.StringLookup;

final class SessionTokenHandler implements Consumer {
    final NavigationTarget val$card;
    final LandingPagePresenter val$presenter;

    SessionTokenHandler(NavigationTarget landingCard, LandingPagePresenter landingPagePresenter) {
        this.val$card = landingCard;
        this.val$presenter = landingPagePresenter;
    }

    public final void onSessionToken(SalesforceSessionToken given0) {
        Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(14614));
        // The cache entry is written before the URL is built, so it is kept even when the cast
        // below throws.
        KeyValueCache.INSTANCE.put(val$card.getPath(), given0.getToken());

        SalesforceUrls salesforceUrls = SalesforceUrls.INSTANCE;
        String url = val$card.getPath();
        // Cards that reach this line must have a ValueDestination source. Any other source makes
        // this cast throw after the token has already been cached.
        String topicId = ((Source.ValueDestination) val$card.getSource()).getValue();
        String token = given0.getToken();

        String updatedUrl = salesforceUrls.buildExchangeUrl(url, topicId, token);
        LandingPagePresenter.getNotificationRepository(val$presenter).updateCardTitle(val$card.getId(), updatedUrl);
        // The updated URL carries the session token, so it is not logged.
        AppLog.logDebug(LandingPagePresenter.getTag(), StringLookup.resolveString(14616));
    }

    @Override
    public void accept(Object obj) {
        onSessionToken((SalesforceSessionToken) obj);
    }
}
