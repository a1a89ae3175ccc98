/*
 * Turns a card's GetCardResponse into a Single of its GooglePayStatus. getEnrollmentStatus, also
 * reached through transform and map, decides from the response alone when adding to Google Wallet
 * is unavailable or no Google token exists. Otherwise it streams the tokens, keeps those
 * GoogleTokenFilter accepts, looks each one up through the WalletProvisioner via TokenStatusMapper
 * and enrollmentStatusFor, and reduces the results with StatusSelector. The static hasGoogleToken
 * and tokenStatus methods let the inner function and TokenStatusMapper call the private helpers.
 * Factory builds an instance around a new WalletProvisioner for a context.
 */
package app.wallet3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notice.Transformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import app.wallet.WalletProvisioner;

import android.content.Context;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;
import dk.weldabex.android.mb1.feature.card.carddetails.model.WalletToken;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import belnora.StringLookup;

public final class CardMapper implements Transformer {
    /**
     * Provisioner asked for each token's payment status; set once by the constructor.
     */
    private final WalletProvisioner client;
    public static final Factory factory = new Factory(null);

    /**
     * False for a null or empty token list, and true at the first GOOGLE token whatever its token
     * provider. So a card whose only Google token has a blank token provider counts here, but
     * GoogleTokenFilter drops that token later, and the resulting empty list becomes
     * ENROLLMENT_AVAILABLE.
     */
    private final boolean containsGoogleToken(GetCardResponse response) {
        List walletTokens = response.getWalletTokens();
        if (walletTokens != null) {
            if (walletTokens.isEmpty()) {
                return false;
            }

            Iterator iterator = walletTokens.iterator();

            while(iterator.hasNext()) {
                WalletToken token = (WalletToken)iterator.next();
                if (token.getWalletProvider() == WalletToken.Provider.GOOGLE) {
                    return true;
                }
            }
        }

        return false;
    }

    public static final boolean hasGoogleToken(CardMapper cardMapper, GetCardResponse response) {
        return cardMapper.containsGoogleToken(response);
    }

    /**
     * Requires a GOOGLE token with a non-empty token provider and throws otherwise; the stream in
     * getEnrollmentStatus only passes tokens that already meet this.
     */
    private final Single enrollmentStatusFor(WalletToken walletToken) {
        if (walletToken.getWalletProvider() != WalletToken.Provider.GOOGLE) {
            throw new IllegalArgumentException(StringLookup.resolveString(19728));
        } else {
            CharSequence tokenProviderText = walletToken.getTokenProvider();
            if (tokenProviderText != null && tokenProviderText.length() != 0) {
                String tokenProvider = walletToken.getTokenProvider();
                String deviceId = walletToken.getDevAccountId();
                // map comes before onErrorReturn, so errors from both the lookup and the mapping
                // go through ErrorStatusMapper; defaultIfEmpty comes last, so a lookup that
                // completes with no value yields ENROLLMENT_AVAILABLE.
                Single status = this.client.getPaymentStatus(tokenProvider, deviceId).map(ResultStatusMapper.INSTANCE).onErrorReturn(ErrorStatusMapper.INSTANCE).defaultIfEmpty(GooglePayStatus.ENROLLMENT_AVAILABLE);
                Intrinsics.checkNotNullExpressionValue(status, StringLookup.resolveString(19726));
                return status;
            } else {
                throw new IllegalStateException(StringLookup.resolveString(19727));
            }
        }
    }

    public static final Single tokenStatus(CardMapper cardMapper, WalletToken walletToken) {
        return cardMapper.enrollmentStatusFor(walletToken);
    }

    /**
     * Single.just plus flatMap defers the decision until subscription, so exceptions from the
     * helpers arrive as errors of the returned Single instead of being thrown here.
     */
    public Single getEnrollmentStatus(GetCardResponse getCardResponse) {
        Intrinsics.checkNotNullParameter(getCardResponse, StringLookup.resolveString(19729));
        Single status = Single.just(getCardResponse).flatMap((new Function() {
            @Override
            public Object apply(Object o) {
                return statusSourceFor((GetCardResponse) o);
            }

            public final SingleSource statusSourceFor(GetCardResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(21974));
                boolean provisionOk = response.isAddToGoogleWalletAvailable();
                boolean tokenExists = CardMapper.hasGoogleToken(CardMapper.this, response);
                SingleSource source;
                // Unavailable adding wins even when tokens exist; with adding available but no
                // Google token, the status is ENROLLMENT_AVAILABLE without any lookup.
                if (!provisionOk) {
                    source = Single.just(GooglePayStatus.ENROLLMENT_NOT_AVAILABLE);
                } else if (!tokenExists) {
                    source = Single.just(GooglePayStatus.ENROLLMENT_AVAILABLE);
                } else {
                    // Non-null here, since hasGoogleToken returns true only for a non-null list.
                    // flatMapSingle may collect statuses out of token order, which StatusSelector
                    // does not depend on.
                    List walletTokens = response.getWalletTokens();
                    Intrinsics.checkNotNull(walletTokens);
                    // Query each usable Google token and reduce the results to a single status
                    source = Observable.fromIterable(walletTokens).subscribeOn(Schedulers.computation()).filter(GoogleTokenFilter.INSTANCE).flatMapSingle(new TokenStatusMapper(CardMapper.this)).toList().map(StatusSelector.INSTANCE);
                }

                return source;
            }
        }));
        Intrinsics.checkNotNullExpressionValue(status, StringLookup.resolveString(19730));
        return status;
    }

    @Override
    public Object transform(Object input) {
        return this.getEnrollmentStatus((GetCardResponse)input);
    }

    // The names the card stream uses for the factory and for the same per-card mapping.
    public static final Factory instance = factory;

    public final Single map(GetCardResponse getCardResponse) {
        return getEnrollmentStatus(getCardResponse);
    }

    public CardMapper(WalletProvisioner client) {
        Intrinsics.checkNotNullParameter(client, StringLookup.resolveString(19725));
        this.client = client;
    }

    /**
     * Each create call builds a fresh WalletProvisioner from the given context.
     */
    public static final class Factory {
        public final CardMapper create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(21985));
            WalletProvisioner provisioner = new WalletProvisioner(context);
            return new CardMapper(provisioner);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
